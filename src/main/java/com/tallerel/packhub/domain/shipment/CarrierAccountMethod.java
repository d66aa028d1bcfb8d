package com.tallerel.packhub.domain.shipment;

import com.google.common.base.Preconditions;

import lombok.Getter;

/**
 * Both id and name must be non-null, and instances are created only through of.
 */
@Getter
public class CarrierAccountMethod {

    private final String id;
    private final String name;

    private CarrierAccountMethod(String id, String name) {
        this.id = Preconditions.checkNotNull(id);
        this.name = Preconditions.checkNotNull(name);
    }

    /**
     * Create a new CarrierAccountMethod instance with the specified id and name.
     *
     * @param id the ID of the carrier account method
     * @param name the name of the carrier account method
     * @return a new CarrierAccountMethod instance
     */
    public static CarrierAccountMethod of(String id, String name) {
        return new CarrierAccountMethod(id, name);
    }
}
