/*
 * Gathers what a shipment needs for one order: id, carrier account and delivery address are
 * required and checked non-null at creation, and the rest is set through chained setters that
 * change the object in place. isCod and getFullOrderId derive their answers from those fields.
 */
package com.tallerel.packhub.domain.order;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.shipment.CarrierAccount;

import java.util.List;

import lombok.Getter;

@Getter
public class OrderShipmentDetails {

    private final String orderId;
    private final CarrierAccount carrierAccount;
    private final DeliveryAddress deliveryAddress;
    private String orderExternalId;
    private double totalWeight;
    private List<Parcel> parcels;
    private String codAmount;
    private String codCurrency;
    private String orderNote;

    private OrderShipmentDetails(String orderId, CarrierAccount carrierAccount, DeliveryAddress deliveryAddress) {
        this.orderId = Preconditions.checkNotNull(orderId);
        this.carrierAccount = Preconditions.checkNotNull(carrierAccount);
        this.deliveryAddress = Preconditions.checkNotNull(deliveryAddress);
    }

    public static OrderShipmentDetails of(String orderId, CarrierAccount carrierAccount, DeliveryAddress deliveryAddress) {
        return new OrderShipmentDetails(orderId, carrierAccount, deliveryAddress);
    }

    public OrderShipmentDetails withOrderExternalId(String orderExternalId) {
        this.orderExternalId = orderExternalId;
        return this;
    }

    /**
     * Stored as given; nothing here recomputes it from the parcels.
     */
    public OrderShipmentDetails withTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
        return this;
    }

    public OrderShipmentDetails withParcels(List<Parcel> parcels) {
        this.parcels = parcels;
        return this;
    }

    public OrderShipmentDetails withCodDetails(String codAmount, String codCurrency) {
        this.codAmount = codAmount;
        this.codCurrency = codCurrency;
        return this;
    }

    public String getFullOrderId() {
        // Without an external id only the id is returned; with id 123 and external id A-9 the
        // result is 123 (A-9).
        if(orderExternalId == null) {
            return orderId;
        }
        return orderId + " (" + orderExternalId + ")";
    }

    public boolean isCod() {
        // Only the amount decides, so withCodDetails(null, currency) leaves isCod false.
        return codAmount != null;
    }

    public OrderShipmentDetails withOrderNote(String orderNote) {
        this.orderNote = orderNote;
        return this;
    }
}
