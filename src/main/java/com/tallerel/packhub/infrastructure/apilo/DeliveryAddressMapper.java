/*
 * Converts delivery addresses from Apilo's order address model into the domain's address types,
 * and from domain addresses into the receiver block of a new shipment request. Inbound, the
 * property class picks the domain subtype, then the fields shared by all subtypes are copied;
 * outbound, the shared fields are copied and the subtype-specific ones are added by address type.
 */
package com.tallerel.packhub.infrastructure.apilo;

import com.tallerel.packhub.domain.order.CompanyDeliveryAddress;
import com.tallerel.packhub.domain.order.DeliveryAddress;
import com.tallerel.packhub.domain.order.DeliveryAddressType;
import com.tallerel.packhub.domain.order.HouseDeliveryAddress;
import com.tallerel.packhub.domain.order.ParcelDeliveryAddress;
import com.tallerel.packhub.infrastructure.apilo.model.NewShipmentDTOAddressReceiver;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderAddressDTO5;

class DeliveryAddressMapper {
    private DeliveryAddressMapper() {
        // static helper
    }

    /**
     * A missing property class is treated as HOUSE, and CUSTOMER also becomes a house address, so
     * the domain keeps only house, parcel and company kinds. Only the parcel and company subtypes
     * copy extra fields.
     */
    static DeliveryAddress map(RestOrderAddressDTO5 addressDto) {
        RestOrderAddressDTO5.PropertyClassEnum propertyClass = addressDto.getPropertyClass() != null ?
                addressDto.getPropertyClass() :
                RestOrderAddressDTO5.PropertyClassEnum.HOUSE;
        DeliveryAddress deliveryAddress = switch (propertyClass) {
            case HOUSE, CUSTOMER -> HouseDeliveryAddress.of(addressDto.getName());
            case PARCEL -> ParcelDeliveryAddress.of(addressDto.getName())
                    .withParcelId(addressDto.getParcelIdExternal())
                    .withParcelName(addressDto.getParcelName());
            case COMPANY -> CompanyDeliveryAddress.of(addressDto.getName())
                    .withCompanyName(addressDto.getCompanyName());
        };
        // Applied after the switch so every subtype receives the same street, city, zip code,
        // country, phone and email fields.
        return deliveryAddress
                .withStreetName(addressDto.getStreetName())
                .withStreetNumber(addressDto.getStreetNumber())
                .withCity(addressDto.getCity())
                .withZipCode(addressDto.getZipCode())
                .withCountry(addressDto.getCountry())
                .withPhoneNumber(addressDto.getPhone())
                .withEmail(addressDto.getEmail());
    }

    /**
     * Company addresses send the company name as name2; parcel addresses add the external parcel
     * id and parcel name; house addresses send the shared fields only. An address read in as
     * CUSTOMER goes out as HOUSE.
     */
    public static NewShipmentDTOAddressReceiver map(DeliveryAddress deliveryAddress) {
        NewShipmentDTOAddressReceiver addressReceiver = new NewShipmentDTOAddressReceiver();
        addressReceiver.setType(map(deliveryAddress.getType()));
        addressReceiver.setName(deliveryAddress.getClientName());
        addressReceiver.setStreetName(deliveryAddress.getStreetName());
        addressReceiver.setStreetNumber(deliveryAddress.getStreetNumber());
        addressReceiver.setZipCode(deliveryAddress.getZipCode());
        addressReceiver.setCity(deliveryAddress.getCity());
        addressReceiver.setCountry(deliveryAddress.getCountry());
        addressReceiver.setPhone(deliveryAddress.getPhoneNumber());
        addressReceiver.setEmail(deliveryAddress.getEmail());
        if (deliveryAddress.getType() == DeliveryAddressType.COMPANY)
            addressReceiver.setName2(((CompanyDeliveryAddress)deliveryAddress).getCompanyName());
        else if (deliveryAddress.getType() == DeliveryAddressType.PARCEL) {
            addressReceiver.setParcelIdExternal(((ParcelDeliveryAddress)deliveryAddress).getParcelId());
            addressReceiver.setParcelName(((ParcelDeliveryAddress)deliveryAddress).getParcelName());
        }

        return addressReceiver;
    }

    /**
     * Exhaustive switch over the domain address type, so a new type fails compilation until it is
     * mapped here.
     */
    private static NewShipmentDTOAddressReceiver.TypeEnum map(DeliveryAddressType type) {
        return switch (type) {
            case HOUSE -> NewShipmentDTOAddressReceiver.TypeEnum.HOUSE;
            case COMPANY -> NewShipmentDTOAddressReceiver.TypeEnum.COMPANY;
            case PARCEL -> NewShipmentDTOAddressReceiver.TypeEnum.PARCEL;
        };
    }
}
