/*
 * Result of predicting how an order is split into parcels for one carrier account. Three static
 * factories pick the shape: a not-possible result, a single parcel, or a multi-package split given
 * by the caller. The private constructor rejects a null carrier account with a
 * NullPointerException, and Lombok generates getters for every field.
 */
package com.tallerel.packhub.domain.order;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;

import lombok.Getter;

@Getter
public class PackagePrediction {

    private final CarrierAccountId carrierAccountId;
    private final double maxWeightOfParcel;
    private final int numberOfParcels;
    /**
     * The constructor stores the array it receives without copying it, so later changes to that
     * array show through the getter.
     */
    private final double[] weightsOfParcels;
    private final int maxNumberOfParcels;

    private PackagePrediction(CarrierAccountId carrierAccountId,
                              double maxWeightOfParcel,
                              int numberOfParcels,
                              double[] weightsOfParcels,
                              int maxNumberOfParcels) {
        this.carrierAccountId = Preconditions.checkNotNull(carrierAccountId);
        this.maxWeightOfParcel = maxWeightOfParcel;
        this.numberOfParcels = numberOfParcels;
        this.weightsOfParcels = weightsOfParcels;
        this.maxNumberOfParcels = maxNumberOfParcels;
    }

    public static PackagePrediction shipmentNotPossible(CarrierAccountId carrierAccountId) {
        // A not-possible prediction has numberOfParcels and maxNumberOfParcels both 0 and a
        // zero-length weights array.
        return new PackagePrediction(carrierAccountId, 0, 0, new double[0], 0);
    }

    public static PackagePrediction oneParcel(CarrierAccountId carrierAccountId, double maxWeightOfParcel, double weightOfParcel) {
        return new PackagePrediction(carrierAccountId, maxWeightOfParcel, 1, new double[]{weightOfParcel}, 1);
    }

    public static PackagePrediction multiPackage(CarrierAccountId carrierAccountId,
                                                 double maxWeightOfParcel,
                                                 int numberOfParcels,
                                                 double[] weightsOfParcels,
                                                 int maxNumberOfParcels) {
        // Values are stored as given, with no check between numberOfParcels, the array length and
        // maxNumberOfParcels, so callers must keep them consistent.
        return new PackagePrediction(carrierAccountId, maxWeightOfParcel, numberOfParcels, weightsOfParcels, maxNumberOfParcels);
    }
}
