/*
 * Carries one shipment option as an id plus a yes/no value. It is built by chaining id() and
 * value(), and Jackson writes it through the annotated getters, id first.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

/**
 * Shipment option with a yes/no value.
 */
@JsonPropertyOrder({
        RestShipmentOptionBooleanDTO.JSON_PROPERTY_ID,
        RestShipmentOptionBooleanDTO.JSON_PROPERTY_VALUE
})
public class RestShipmentOptionBooleanDTO {
    public static final String JSON_PROPERTY_ID = "id";
    @Nonnull
    private String id;

    public static final String JSON_PROPERTY_VALUE = "value";
    @Nullable
    private Boolean value;

    public RestShipmentOptionBooleanDTO() {
    }

    public RestShipmentOptionBooleanDTO id(@Nonnull String id) {
        this.id = id;
        return this;
    }

    // required=true with Include.ALWAYS writes "id" even when it is null, whatever the mapper's
    // default inclusion is.
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_ID, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getId() {
        return id;
    }

    public RestShipmentOptionBooleanDTO value(@Nullable Boolean value) {
        this.value = value;
        return this;
    }

    // USE_DEFAULTS leaves it to the mapper's default inclusion whether a null value is written or
    // dropped.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_VALUE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getValue() {
        return value;
    }
}
