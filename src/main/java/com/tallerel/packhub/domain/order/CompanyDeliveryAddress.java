/*
 * Company variant of a delivery address that adds a company name. Because base setters return
 * DeliveryAddress, call withCompanyName before them or the chain loses this type.
 */
package com.tallerel.packhub.domain.order;

import lombok.Getter;

@Getter
public class CompanyDeliveryAddress extends DeliveryAddress {

    private String companyName;

    private CompanyDeliveryAddress(String clientName) {
        super(clientName, DeliveryAddressType.COMPANY);
    }

    public static CompanyDeliveryAddress of(String clientName) {
        return new CompanyDeliveryAddress(clientName);
    }

    public CompanyDeliveryAddress withCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }
}
