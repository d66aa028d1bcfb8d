/*
 * Maps a warehouse product to two optional strings, sku and weight, which Jackson fills through
 * the setters. Neither field has a default, so an absent key leaves it null.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

/**
 * Warehouse product as listed by GET /rest/api/warehouse/product/. The weight is kept as the text Apilo sent.
 */
@JsonPropertyOrder({
        ProductModel.JSON_PROPERTY_SKU,
        ProductModel.JSON_PROPERTY_WEIGHT
})
public class ProductModel {
    public static final String JSON_PROPERTY_SKU = "sku";
    @Nullable
    private String sku;

    // Text such as "1.25" (kg); parsed by the caller, which skips values it cannot read.
    public static final String JSON_PROPERTY_WEIGHT = "weight";
    // Held as a String so that a weight that cannot be read as a number reaches the caller instead
    // of failing the read of the product.
    @Nullable
    private String weight;

    public ProductModel() {
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_SKU, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getSku() {
        return sku;
    }

    @JsonProperty(value = JSON_PROPERTY_SKU, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setSku(@Nullable String sku) {
        this.sku = sku;
    }

    // Returns the raw text untouched, so a value such as "1,25" with a comma is passed on as it
    // arrived.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_WEIGHT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getWeight() {
        return weight;
    }

    @JsonProperty(value = JSON_PROPERTY_WEIGHT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setWeight(@Nullable String weight) {
        this.weight = weight;
    }
}
