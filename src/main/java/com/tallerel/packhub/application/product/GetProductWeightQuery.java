/*
 * Carries the SKU to look up; the handler rejects a null query or a null SKU.
 */
package com.tallerel.packhub.application.product;

public record GetProductWeightQuery(String sku) {
}
