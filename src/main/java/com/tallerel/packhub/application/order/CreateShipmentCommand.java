/*
 * Names the order whose shipment CreateShipmentHandler should process.
 */
package com.tallerel.packhub.application.order;

public record CreateShipmentCommand(String orderId) {
}
