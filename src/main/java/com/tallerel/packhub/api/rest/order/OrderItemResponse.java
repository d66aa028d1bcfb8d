/*
 * An order item as sent to clients: its product, converted with the order id so the image path can
 * be built, and the quantity.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.domain.order.OrderItem;

public record OrderItemResponse(
        ProductResponse product,
        int quantity
) {

    public static OrderItemResponse from(String orderId, OrderItem orderItem) {
        return new OrderItemResponse(ProductResponse.from(orderId, orderItem.getProduct()), orderItem.getQuantity());
    }
}
