/*
 * Pairs a UI product model with a quantity, converted from a domain order item.
 */
package com.tallerel.packhub.ui.apilo.order;

import com.tallerel.packhub.domain.order.OrderItem;

public record OrderItemModel(ProductModel product, int quantity) {

    public static OrderItemModel from(OrderItem orderItem) {
        return new OrderItemModel(ProductModel.from(orderItem.getProduct()), orderItem.getQuantity());
    }
}
