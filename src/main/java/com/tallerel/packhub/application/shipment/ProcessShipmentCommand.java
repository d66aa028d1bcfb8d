/*
 * Carries the order whose shipment should be created and whose labels then printed.
 */
package com.tallerel.packhub.application.shipment;

import com.tallerel.packhub.domain.order.Order;

public record ProcessShipmentCommand(Order order) {
}
