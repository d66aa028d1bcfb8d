/*
 * Package prediction for clients: the maximum parcel weight, the parcel count and each parcel's
 * weight.
 */
package com.tallerel.packhub.api.rest.order;

public record PackagePredictionResponse(
        double maxWeightOfParcel,
        int numberOfParcels,
        double[] weightsOfParcels
) {
}
