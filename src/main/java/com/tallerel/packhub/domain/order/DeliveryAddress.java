/*
 * Base delivery address: client name and type are fixed at construction, and every other field is
 * filled through chained setters that change the object in place.
 */
package com.tallerel.packhub.domain.order;

import lombok.Getter;

@Getter
public abstract class DeliveryAddress {

    private final String clientName;
    private final DeliveryAddressType type;
    private String streetName;
    private String streetNumber;
    private String city;
    private String zipCode;
    private String country;
    private String phoneNumber;
    private String email;

    /**
     * Protected, so each subclass supplies its own type, as the house and company factories do.
     */
    protected DeliveryAddress(String clientName, DeliveryAddressType type) {
        this.clientName = clientName;
        this.type = type;
    }

    /**
     * Returns the base type, so a subclass setter such as withCompanyName cannot follow in the
     * same chain.
     */
    public DeliveryAddress withStreetName(String streetName) {
        this.streetName = streetName;
        return this;
    }

    public DeliveryAddress withStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
        return this;
    }

    public DeliveryAddress withCity(String city) {
        this.city = city;
        return this;
    }

    public DeliveryAddress withZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }

    public DeliveryAddress withCountry(String country) {
        this.country = country;
        return this;
    }

    public DeliveryAddress withPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public DeliveryAddress withEmail(String email) {
        this.email = email;
        return this;
    }

}
