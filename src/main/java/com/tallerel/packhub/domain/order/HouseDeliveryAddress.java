/*
 * Home delivery address with no fields beyond the base, built through of with its type fixed to
 * HOUSE.
 */
package com.tallerel.packhub.domain.order;

public class HouseDeliveryAddress extends DeliveryAddress {
    private HouseDeliveryAddress(String clientName) {
        super(clientName, DeliveryAddressType.HOUSE);
    }

    public static HouseDeliveryAddress of(String clientName) {
        return new HouseDeliveryAddress(clientName);
    }
}
