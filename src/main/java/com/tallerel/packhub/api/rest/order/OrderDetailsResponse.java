/*
 * Packing view of one order. When shipment is not possible, shipmentPossible is false, packageInfo
 * holds the localized reason, packagePrediction is null and maxNumberOfParcels is 0; otherwise
 * packageInfo is null.
 */
package com.tallerel.packhub.api.rest.order;

import com.tallerel.packhub.domain.order.PaymentStatus;
import com.tallerel.packhub.domain.shipment.Carrier;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;

import java.util.List;

public record OrderDetailsResponse(
        String id,
        String externalId,
        PaymentStatus paymentStatus,
        String paymentType,
        double totalWeight,
        List<OrderItemResponse> items,
        Carrier carrier,
        CarrierAccountId carrierAccountId,
        SettingsResponse settings,
        String note,
        boolean shipmentPossible,
        String packageInfo,
        PackagePredictionResponse packagePrediction,
        int maxNumberOfParcels
) {
}
