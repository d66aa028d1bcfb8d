/*
 * Names the order that should receive the sales-document tag in Apilo.
 */
package com.tallerel.packhub.application.order;

public record CreateSalesDocumentCommand(String orderId) {
}
