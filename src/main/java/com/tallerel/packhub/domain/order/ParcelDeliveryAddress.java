/*
 * Delivery address of type PARCEL that also carries a parcel name and a parcel id.
 */
package com.tallerel.packhub.domain.order;

import lombok.Getter;

@Getter
public class ParcelDeliveryAddress extends DeliveryAddress {

    private String parcelName;
    private String parcelId;

    private ParcelDeliveryAddress(String clientName) {
        super(clientName, DeliveryAddressType.PARCEL);
    }

    public static ParcelDeliveryAddress of(String clientName) {
        return new ParcelDeliveryAddress(clientName);
    }

    /**
     * The with methods change this instance and return it, so
     * of(...).withParcelName(...).withParcelId(...) builds the address in one chain. Fields that
     * are never set stay null.
     */
    public ParcelDeliveryAddress withParcelName(String parcelName) {
        this.parcelName = parcelName;
        return this;
    }

    public ParcelDeliveryAddress withParcelId(String parcelId) {
        this.parcelId = parcelId;
        return this;
    }
}
