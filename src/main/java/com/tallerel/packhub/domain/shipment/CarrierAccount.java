package com.tallerel.packhub.domain.shipment;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The default method is always first in allMethods. Additional methods follow in insertion order
 * and appear in both lists.
 */
@Getter
public class CarrierAccount {

    private final CarrierAccountId id;
    private final CarrierAccountMethod defaultMethod;
    private final List<CarrierAccountMethod> allMethods = new ArrayList<>();
    private final List<CarrierAccountMethod> additionalMethods = new ArrayList<>();

    private CarrierAccount(CarrierAccountId id, CarrierAccountMethod defaultMethod) {
        this.id = Preconditions.checkNotNull(id);
        this.defaultMethod = Preconditions.checkNotNull(defaultMethod);
        // The default method is never put into additionalMethods.
        this.allMethods.add(defaultMethod);
    }

    /**
     * Create a new CarrierAccount instance with the specified id and default method.
     *
     * @param id the ID of the carrier account
     * @param defaultMethod the default method of the carrier account
     * @return a new CarrierAccount instance
     */
    public static CarrierAccount of(CarrierAccountId id, CarrierAccountMethod defaultMethod) {
        return new CarrierAccount(id, defaultMethod);
    }

    /**
     * Add an additional method to the carrier account.
     *
     * @param method the additional method to add
     * @return the updated CarrierAccount instance
     */
    public CarrierAccount withAdditionalMethod(CarrierAccountMethod method) {
        this.allMethods.add(method);
        this.additionalMethods.add(Preconditions.checkNotNull(method));

        return this;
    }

    /**
     * Check if the carrier account has additional methods.
     *
     * @return true if there are additional methods, false otherwise
     */
    public boolean hasAdditionalMethods() {
        // Ignores the default method, so this is true only after withAdditionalMethod.
        return !this.additionalMethods.isEmpty();
    }
}
