/*
 * Checked exception for a failed product image fetch, with or without an underlying cause.
 */
package com.tallerel.packhub.domain.product;

public class ProductImageFetchException extends Exception {

    public ProductImageFetchException(String message) {
        super(message);
    }

    public ProductImageFetchException(String message, Throwable cause) {
        super(message, cause);
    }
}
