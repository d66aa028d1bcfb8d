/*
 * Flattens a domain order into read-only values for the order views; Lombok generates one getter
 * per field.
 */
package com.tallerel.packhub.ui.apilo.order;

import com.tallerel.packhub.domain.order.Order;
import com.tallerel.packhub.domain.order.OrderStatus;
import com.tallerel.packhub.domain.shipment.Carrier;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Getter;

@Getter
public class OrderModel {

    private final String id;
    private final OffsetDateTime createdAt;
    private final List<OrderItemModel> items;
    private final OrderStatus status;
    private final double totalWeight;
    private final boolean hasCarrier;
    private final String carrier;
    private final int totalQuantity;
    private final OffsetDateTime shippedAt;

    public OrderModel(String id, OffsetDateTime createdAt, List<OrderItemModel> items, OrderStatus status, double totalWeight, boolean hasCarrier, String carrier, OffsetDateTime shippedAt) {
        this.id = id;
        this.createdAt = createdAt;
        this.items = items;
        this.status = status;
        this.totalWeight = totalWeight;
        this.carrier = carrier;
        this.hasCarrier = hasCarrier;
        this.shippedAt = shippedAt;
        // Sums item quantities, so items of quantity 2 and 3 give 5, and an empty list gives 0; a
        // null list throws.
        this.totalQuantity = items.stream().mapToInt(OrderItemModel::quantity).sum();
    }

    public static OrderModel from(Order order) {
        return new OrderModel(
                order.getId(),
                order.getCreatedAt(),
                order.getItems().stream().map(OrderItemModel::from).toList(),
                order.getStatus(),
                order.getTotalWeight(),
                order.getCarrier() != Carrier.NONE,
                carrierLabelOf(order.getCarrier()),
                order.getShippedAt()
        );
    }

    /**
     * The switch expression covers every Carrier constant without a default, so adding a constant
     * stops this from compiling until it gets a case.
     */
    private static String carrierLabelOf(Carrier carrier) {
        return switch (carrier) {
            case INPOST -> "InPost";
            case DPD -> "DPD";
            case ALLEGRO -> "Allegro";
            case DHL -> "DHL";
            case NONE -> "Brak";
        };
    }
}
