/*
 * Carries the order id for the additional-info lookup; the handler rejects a null id with
 * NullPointerException.
 */
package com.tallerel.packhub.application.order;

public record GetOrderAdditionalInfoQuery(String orderId) {
}
