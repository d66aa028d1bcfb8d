/*
 * Product data whose identity fields are set once through of. Two mutable fields, weight and
 * imageUrl, are filled later by with methods that return the same instance.
 */
package com.tallerel.packhub.domain.product;

import com.google.common.base.Preconditions;

import jakarta.annotation.Nullable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class Product {

    private final String id;
    private final String sku;
    private final String ean;
    private final String name;
    private final String unit;
    /**
     * Stays 0.0 until withWeight is called. Because withWeight accepts only positive values, 0
     * means no weight has been set.
     */
    private double weight;
    private String imageUrl;

    public static Product of(String id, @Nullable String sku, @Nullable String ean, String name, String unit) {
        // Only name is checked for null. sku and ean are declared nullable, and id and unit pass
        // through unchecked.
        Preconditions.checkNotNull(name);
        return new Product(id, sku, ean, name, unit);
    }

    public Product withImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public Product withWeight(double weight) {
        Preconditions.checkArgument(weight > 0, "Product weight must be greater than zero");
        this.weight = weight;
        return this;
    }
}
