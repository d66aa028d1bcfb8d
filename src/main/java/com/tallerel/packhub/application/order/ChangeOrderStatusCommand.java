/*
 * Requests a new status for an order; the handler refuses READY_FOR_SHIPPING and SHIPPED.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.domain.order.OrderStatus;

public record ChangeOrderStatusCommand(String orderId, OrderStatus status) {
}
