/*
 * Holds the numeric status sent as the body of an order status change, set through setStatus.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;

/**
 * Body of PUT /rest/api/orders/{id}/status/.
 */
@JsonPropertyOrder({
        RestStatusOrderDTO.JSON_PROPERTY_STATUS
})
public class RestStatusOrderDTO {
    public static final String JSON_PROPERTY_STATUS = "status";
    // Null until setStatus is called; the constructor sets nothing.
    @Nonnull
    private Integer status;

    public RestStatusOrderDTO() {
    }

    // Include.ALWAYS with required=true writes "status" even while it is still null, so an unset
    // status goes out as null rather than being left out.
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_STATUS, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Integer getStatus() {
        return status;
    }

    @JsonProperty(value = JSON_PROPERTY_STATUS, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setStatus(@Nonnull Integer status) {
        this.status = status;
    }
}
