/*
 * Carries the carrier account and the total weight that the prediction handler splits into
 * parcels.
 */
package com.tallerel.packhub.application.order;

import com.tallerel.packhub.domain.shipment.CarrierAccountId;

public record CalculatePackagePredictionCommand(CarrierAccountId carrierAccountId, double weight) {
}
