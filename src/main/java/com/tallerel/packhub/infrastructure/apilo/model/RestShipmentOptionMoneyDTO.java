/*
 * Carries one shipment option whose value is a nested amount-and-currency object; the id is set by
 * chaining id(), the value by setValue, which Jackson also uses when reading "value".
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

/**
 * Shipment option with an amount of money.
 */
@JsonPropertyOrder({
        RestShipmentOptionMoneyDTO.JSON_PROPERTY_ID,
        RestShipmentOptionMoneyDTO.JSON_PROPERTY_VALUE
})
public class RestShipmentOptionMoneyDTO {
    public static final String JSON_PROPERTY_ID = "id";
    @Nonnull
    private String id;

    public static final String JSON_PROPERTY_VALUE = "value";
    @Nullable
    private RestShipmentOptionMoneyValueDTO value;

    public RestShipmentOptionMoneyDTO() {
    }

    public RestShipmentOptionMoneyDTO id(@Nonnull String id) {
        this.id = id;
        return this;
    }

    // required=true with Include.ALWAYS writes the id even when it was never set.
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_ID, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getId() {
        return id;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_VALUE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public RestShipmentOptionMoneyValueDTO getValue() {
        return value;
    }

    // Keeps the passed object itself, not a copy, so later amount() or currency() calls on it
    // change this option too; a null value is left to the mapper's default inclusion.
    @JsonProperty(value = JSON_PROPERTY_VALUE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setValue(@Nullable RestShipmentOptionMoneyValueDTO value) {
        this.value = value;
    }
}
