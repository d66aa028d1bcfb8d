/*
 * Summary row for the order list, flattened from a domain Order.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderItem;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.order.PaymentStatus;
import com.tallerel.packhub.domain.shipment.Carrier;

import java.time.LocalDate;

public record OrderResponse(
        String id,
        String externalId,
        OrderStatus status,
        LocalDate creationDate,
        int numberOfItems,
        double totalWeight,
        Carrier carrier,
        PaymentStatus paymentStatus,
        String paymentType,
        boolean businessCustomer
) {

    /**
     * numberOfItems sums item quantities rather than counting lines; for example, 2 lines with
     * quantities 3 and 1 give 4. creationDate keeps only the date part of the creation timestamp,
     * so the time of day is dropped.
     */
    public static OrderResponse from(Order order) {
        return new OrderResponse(
                order.getId(),
                order.getExternalId(),
                order.getStatus(),
                order.getCreatedAt().toLocalDate(),
                order.getItems().stream().mapToInt(OrderItem::getQuantity).sum(),
                order.getTotalWeight(),
                order.getCarrier(),
                order.getPaymentStatus(),
                order.getPaymentType(),
                order.isBusinessCustomer()
        );
    }
}
