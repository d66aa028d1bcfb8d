/*
 * Holds a parcel's length, width and height as optional whole numbers, filled by chaining
 * length(), width() and height() and written by Jackson as an object in that order through the
 * annotated getters.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

/**
 * Parcel dimensions in centimetres.
 */
@JsonPropertyOrder({
        RestShipmentOptionsDimensionsValueDTO.JSON_PROPERTY_LENGTH,
        RestShipmentOptionsDimensionsValueDTO.JSON_PROPERTY_WIDTH,
        RestShipmentOptionsDimensionsValueDTO.JSON_PROPERTY_HEIGHT
})
public class RestShipmentOptionsDimensionsValueDTO {
    // Integer rather than int, so an unset side stays null instead of reading as zero.
    public static final String JSON_PROPERTY_LENGTH = "length";
    @Nullable
    private Integer length;

    public static final String JSON_PROPERTY_WIDTH = "width";
    @Nullable
    private Integer width;

    public static final String JSON_PROPERTY_HEIGHT = "height";
    @Nullable
    private Integer height;

    // All three sides start null; nothing here checks that they are positive or set together.
    public RestShipmentOptionsDimensionsValueDTO() {
    }

    public RestShipmentOptionsDimensionsValueDTO length(@Nullable Integer length) {
        this.length = length;
        return this;
    }

    // Each getter leaves null handling to the mapper's default inclusion, so a missing side may be
    // written as null or left out.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_LENGTH, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getLength() {
        return length;
    }

    public RestShipmentOptionsDimensionsValueDTO width(@Nullable Integer width) {
        this.width = width;
        return this;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_WIDTH, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getWidth() {
        return width;
    }

    public RestShipmentOptionsDimensionsValueDTO height(@Nullable Integer height) {
        this.height = height;
        return this;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_HEIGHT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getHeight() {
        return height;
    }
}
