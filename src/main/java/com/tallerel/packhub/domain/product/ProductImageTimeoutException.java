package com.tallerel.packhub.domain.product;

/**
 * Thrown when fetching a product image exceeded the allowed time.
 */
public class ProductImageTimeoutException extends ProductImageFetchException {

    /**
     * Subtype of the fetch exception, so catch it before the parent to tell timeouts apart.
     */
    public ProductImageTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
