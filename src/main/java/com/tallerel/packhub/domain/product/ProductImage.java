package com.tallerel.packhub.domain.product;

/**
 * Raw image bytes plus their Content-Type.
 */
public record ProductImage(byte[] data, String contentType) {
}
