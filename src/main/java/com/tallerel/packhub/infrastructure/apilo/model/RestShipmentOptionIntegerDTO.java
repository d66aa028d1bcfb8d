/*
 * Carries one shipment option as an id with a whole-number value; the value goes through a plain
 * setter, which Jackson can also use when reading "value" from JSON.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

/**
 * Shipment option with a whole-number value.
 */
@JsonPropertyOrder({
        RestShipmentOptionIntegerDTO.JSON_PROPERTY_ID,
        RestShipmentOptionIntegerDTO.JSON_PROPERTY_VALUE
})
public class RestShipmentOptionIntegerDTO {
    public static final String JSON_PROPERTY_ID = "id";
    @Nonnull
    private String id;

    public static final String JSON_PROPERTY_VALUE = "value";
    @Nullable
    private Integer value;

    public RestShipmentOptionIntegerDTO() {
    }

    public RestShipmentOptionIntegerDTO id(@Nonnull String id) {
        this.id = id;
        return this;
    }

    // Written even when null, since required=true is paired with Include.ALWAYS.
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_ID, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getId() {
        return id;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_VALUE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getValue() {
        return value;
    }

    // Carries the same property name as the getter, so reading and writing map to one JSON field
    // "value"; null is accepted.
    @JsonProperty(value = JSON_PROPERTY_VALUE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setValue(@Nullable Integer value) {
        this.value = value;
    }
}
