/*
 * Serves a product image for an order item as raw bytes. A timeout from the handler maps to 504
 * and any other fetch failure to 502. An absent image answers 404, and a found image answers 200
 * with its own content type and a private one-day cache header.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.application.product.GetProductImageHandler;
import com.tallerel.packhub.application.product.GetProductImageQuery;
import com.tallerel.packhub.domain.product.ProductImage;
import com.tallerel.packhub.domain.product.ProductImageFetchException;
import com.tallerel.packhub.domain.product.ProductImageTimeoutException;

import java.time.Duration;
import java.util.Optional;

import org.springframework.http.CacheControl;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/c/orders")
public class ProductImageController {

    /**
     * Marked private so only the requesting client, not shared caches, may keep the image, for up
     * to one day (max-age 86400 seconds).
     */
    static final CacheControl CACHE_CONTROL = CacheControl.maxAge(Duration.ofDays(1)).cachePrivate();

    private final GetProductImageHandler getProductImageHandler;

    public ProductImageController(GetProductImageHandler getProductImageHandler) {
        this.getProductImageHandler = getProductImageHandler;
    }

    @GetMapping("/{orderId}/items/{itemId}/image")
    public ResponseEntity<byte[]> getProductImage(@PathVariable String orderId,
                                                  @PathVariable String itemId) {
        Optional<ProductImage> image;
        try {
            image = getProductImageHandler.handle(new GetProductImageQuery(orderId, itemId));
        } catch (ProductImageTimeoutException e) {
            return ResponseEntity.status(HttpStatus.GATEWAY_TIMEOUT).build();
        } catch (ProductImageFetchException e) {
            return ResponseEntity.status(HttpStatus.BAD_GATEWAY).build();
        }
        // An empty result without an exception means no image exists for that item.
        if (image.isEmpty()) {
            return ResponseEntity.notFound().build();
        }
        ProductImage productImage = image.get();
        // The image's content type string is parsed as given; an unparsable value makes
        // parseMediaType throw InvalidMediaTypeException, which then reaches the controller
        // advice.
        return ResponseEntity.ok()
                .contentType(MediaType.parseMediaType(productImage.contentType()))
                .cacheControl(CACHE_CONTROL)
                .body(productImage.data());
    }
}
