/*
 * Product data for clients, plus a relative path to this server's image endpoint for the order
 * item.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.domain.product.Product;

import java.nio.charset.StandardCharsets;

import org.springframework.web.util.UriUtils;

public record ProductResponse(
        String sku,
        String ean,
        String name,
        String unit,
        String imageUrl,
        String imagePath
) {

    public static ProductResponse from(String orderId, Product product) {
        return new ProductResponse(
                product.getSku(),
                product.getEan(),
                product.getName(),
                product.getUnit(),
                product.getImageUrl(),
                imagePath(orderId, product)
        );
    }

    /**
     * Path-only reference to the product image endpoint.
     * Returns null when the product has no imageUrl or no id.
     */
    private static String imagePath(String orderId, Product product) {
        // A blank imageUrl, such as one made only of spaces, also counts as missing.
        if (product.getImageUrl() == null || product.getImageUrl().isBlank() || product.getId() == null) {
            return null;
        }
        // Both ids are percent-encoded as single path segments, so an id like a/b becomes a%2Fb
        // and cannot add a segment. The product id fills the itemId slot of
        // /c/orders/{orderId}/items/{itemId}/image.
        return "/c/orders/" + UriUtils.encodePathSegment(orderId, StandardCharsets.UTF_8)
                + "/items/" + UriUtils.encodePathSegment(product.getId(), StandardCharsets.UTF_8)
                + "/image";
    }
}
