/*
 * Holds the list that Jackson reads from the shipment-creation answer under the key shipments,
 * with one element per created shipment.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of POST /rest/api/shipping/shipment/: one entry per created shipment.
 */
@JsonPropertyOrder({
        PostRestShipmentNewShipment200Response.JSON_PROPERTY_SHIPMENTS
})
public class PostRestShipmentNewShipment200Response {
    public static final String JSON_PROPERTY_SHIPMENTS = "shipments";
    // Starts as an empty list, so an answer without the shipments key yields an empty list. An
    // explicit JSON null goes through the setter and leaves null, so callers still see null in
    // that case.
    @Nullable
    private List<NewShipmentCreatedDTO> shipments = new ArrayList<>();

    public PostRestShipmentNewShipment200Response() {
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_SHIPMENTS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<NewShipmentCreatedDTO> getShipments() {
        return shipments;
    }

    @JsonProperty(value = JSON_PROPERTY_SHIPMENTS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setShipments(@Nullable List<NewShipmentCreatedDTO> shipments) {
        this.shipments = shipments;
    }
}
