/*
 * Immutable view-layer record holding a product's identifiers, display fields, weight and image
 * URL.
 */
package com.tallerel.packhub.ui.apilo.order;

import com.tallerel.packhub.domain.product.Product;

public record ProductModel(
        String sku,
        String ean,
        String name,
        String unit,
        double weight,
        String imageUrl
) {
    /**
     * Copies each getter one to one with no null checks or conversions, so a null product fails
     * here.
     */
    public static ProductModel from(Product product) {
        return new ProductModel(
                product.getSku(),
                product.getEan(),
                product.getName(),
                product.getUnit(),
                product.getWeight(),
                product.getImageUrl()
        );
    }
}
