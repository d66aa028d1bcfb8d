/*
 * Address kinds; the house and company subclasses fix theirs in their constructors.
 */
package com.tallerel.packhub.domain.order;

public enum DeliveryAddressType {
    HOUSE,
    COMPANY,
    PARCEL
}
