/*
 * Holds a product and a quantity in final fields; the private constructor leaves of() as the only
 * way to build one.
 */
package com.tallerel.packhub.domain.order;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.product.Product;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * One order line. The product is kept as the same instance, so weights set on it later count here.
 */
@Getter
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class OrderItem {

    private final Product product;
    private final int quantity;

    /**
     * A null product throws NullPointerException here; quantity is stored as given.
     */
    public static OrderItem of(Product product, int quantity) {
        return new OrderItem(Preconditions.checkNotNull(product), quantity);
    }
}
