/*
 * Carries the id of the order whose shipment labels should be reprinted.
 */
package com.tallerel.packhub.application.shipment;

public record PrintLabelsCommand(String orderId) {
}
