/*
 * Reads the id of one created shipment; Jackson fills it through the setter, and it stays null
 * when the answer lacks shipmentId.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

/**
 * One shipment created by POST /rest/api/shipping/shipment/.
 */
@JsonPropertyOrder({
        NewShipmentCreatedDTO.JSON_PROPERTY_SHIPMENT_ID
})
public class NewShipmentCreatedDTO {
    public static final String JSON_PROPERTY_SHIPMENT_ID = "shipmentId";
    // Boxed Integer, so a missing id reads as null rather than 0.
    @Nullable
    private Integer shipmentId;

    // Needed by Jackson, which creates the object before setting the id.
    public NewShipmentCreatedDTO() {
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_SHIPMENT_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getShipmentId() {
        return shipmentId;
    }

    @JsonProperty(value = JSON_PROPERTY_SHIPMENT_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setShipmentId(@Nullable Integer shipmentId) {
        this.shipmentId = shipmentId;
    }
}
