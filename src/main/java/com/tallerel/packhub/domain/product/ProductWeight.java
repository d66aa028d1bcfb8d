/*
 * Value record pairing a SKU with its weight.
 */
package com.tallerel.packhub.domain.product;

public record ProductWeight(String sku, double weight) {
}
