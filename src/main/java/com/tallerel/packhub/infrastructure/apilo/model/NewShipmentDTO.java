/*
 * Describes a shipment request for one order: the order id, the optional carrier account and
 * method, lists of options and parcels, and the receiver address. The lists start empty and grow
 * through addOptionsItem and addParcelsItem, which return this for chaining. There are no list
 * setters, so those methods or the live lists from the getters are the way to fill them. orderId
 * is always written, even when null, while the other fields follow the default inclusion of the
 * mapper that writes them, in the order given by the annotation.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of POST /rest/api/shipping/shipment/.
 */
@JsonPropertyOrder({
        NewShipmentDTO.JSON_PROPERTY_ORDER_ID,
        NewShipmentDTO.JSON_PROPERTY_CARRIER_ACCOUNT_ID,
        NewShipmentDTO.JSON_PROPERTY_METHOD,
        NewShipmentDTO.JSON_PROPERTY_OPTIONS,
        NewShipmentDTO.JSON_PROPERTY_PARCELS,
        NewShipmentDTO.JSON_PROPERTY_ADDRESS_RECEIVER
})
public class NewShipmentDTO {
    public static final String JSON_PROPERTY_ORDER_ID = "orderId";
    @Nonnull
    private String orderId;

    // Null for orders without a carrier account.
    public static final String JSON_PROPERTY_CARRIER_ACCOUNT_ID = "carrierAccountId";
    @Nullable
    private Integer carrierAccountId;

    public static final String JSON_PROPERTY_METHOD = "method";
    @Nullable
    private String method;

    // Typed option DTOs and plain maps (choice options) side by side.
    public static final String JSON_PROPERTY_OPTIONS = "options";
    // Typed as Object, so each element is written as whatever JSON its runtime class produces; a
    // DTO and a map both become a JSON object.
    @Nullable
    private List<Object> options = new ArrayList<>();

    public static final String JSON_PROPERTY_PARCELS = "parcels";
    // Parcels are written in the order they were added.
    @Nullable
    private List<RestShipmentParcelDTO> parcels = new ArrayList<>();

    public static final String JSON_PROPERTY_ADDRESS_RECEIVER = "addressReceiver";
    // Written as a nested object, in the field order of its own class.
    @Nullable
    private NewShipmentDTOAddressReceiver addressReceiver;

    public NewShipmentDTO() {
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_ORDER_ID, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getOrderId() {
        return orderId;
    }

    @JsonProperty(value = JSON_PROPERTY_ORDER_ID, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setOrderId(@Nonnull String orderId) {
        this.orderId = orderId;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_CARRIER_ACCOUNT_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getCarrierAccountId() {
        return carrierAccountId;
    }

    @JsonProperty(value = JSON_PROPERTY_CARRIER_ACCOUNT_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setCarrierAccountId(@Nullable Integer carrierAccountId) {
        this.carrierAccountId = carrierAccountId;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_METHOD, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getMethod() {
        return method;
    }

    @JsonProperty(value = JSON_PROPERTY_METHOD, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setMethod(@Nullable String method) {
        this.method = method;
    }

    // Recreates the list if it is null, then appends; e.g. two calls on a fresh object give an
    // options array of two elements.
    public NewShipmentDTO addOptionsItem(Object optionsItem) {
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
        // The live list, so adding to it changes what is sent.
        return options;
    }

    // Same pattern as addOptionsItem; a chain such as addParcelsItem(a).addParcelsItem(b) sends
    // parcels a then b.
    public NewShipmentDTO addParcelsItem(RestShipmentParcelDTO parcelsItem) {
        if (this.parcels == null) {
            this.parcels = new ArrayList<>();
        }
        this.parcels.add(parcelsItem);
        return this;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_PARCELS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public List<RestShipmentParcelDTO> getParcels() {
        return parcels;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_ADDRESS_RECEIVER, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public NewShipmentDTOAddressReceiver getAddressReceiver() {
        return addressReceiver;
    }

    @JsonProperty(value = JSON_PROPERTY_ADDRESS_RECEIVER, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setAddressReceiver(@Nullable NewShipmentDTOAddressReceiver addressReceiver) {
        this.addressReceiver = addressReceiver;
    }
}
