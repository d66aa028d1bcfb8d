/*
 * Collects the options of one parcel in a list of plain objects, so option DTOs of different kinds
 * can sit side by side, each written by Jackson from its runtime type.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * One parcel of a new shipment with its options (weight, dimensions).
 */
@JsonPropertyOrder({
        RestShipmentParcelDTO.JSON_PROPERTY_OPTIONS
})
public class RestShipmentParcelDTO {
    public static final String JSON_PROPERTY_OPTIONS = "options";
    @Nullable
    private List<Object> options = new ArrayList<>();

    public RestShipmentParcelDTO() {
    }

    // Recreates the list if it is null, then appends; duplicates and null items are kept as given.
    public RestShipmentParcelDTO addOptionsItem(Object optionsItem) {
        if (this.options == null) {
            this.options = new ArrayList<>();
        }
        this.options.add(optionsItem);
        return this;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_OPTIONS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<Object> getOptions() {
        // Returns the list itself, so changes through it show in this parcel.
        return options;
    }
}
