package com.tallerel.packhub.domain.product;

/**
 * Downloads image bytes from image URLs.
 */
public interface ProductImageFetcher {

    /**
     * Signals failure by throwing. A timeout arrives as the ProductImageTimeoutException subtype.
     */
    ProductImage fetch(String url) throws ProductImageFetchException;
}
