/*
 * Predicts how a weight splits into parcels for a carrier account, using package settings loaded
 * from the carriers settings. Missing or inactive accounts get a not-possible prediction bound to
 * NONE. Weights within one parcel's limit get a single parcel. Heavier weights either throw
 * ShipmentNotPossibleException or are split evenly, with the last parcel absorbing the rounding.
 */
package com.tallerel.packhub.application.order;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.application.settings.GetCarriersSettingsHandler;
import com.tallerel.packhub.domain.order.PackagePrediction;
import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CalculatePackagePredictionHandler {

    private final GetCarriersSettingsHandler getCarriersSettingsHandler;

    /**
     * Off unless configured; when off, any weight above one parcel's limit is rejected even if the
     * carrier supports multiple parcels.
     */
    @Value("${tallerel.features.apilo-multipackage.enabled:false}")
    private boolean apiloMultiPackageEnabled;

    public CalculatePackagePredictionHandler(GetCarriersSettingsHandler getCarriersSettingsHandler) {
        this.getCarriersSettingsHandler = getCarriersSettingsHandler;
    }

    /**
     * Splits the given weight into parcels according to the package settings of the carrier account
     * (or of its parent account, if it has one).
     */
    public PackagePrediction handle(CalculatePackagePredictionCommand command) throws ShipmentNotPossibleException {
        Preconditions.checkNotNull(command);
        CarrierAccountId carrierAccountId = Preconditions.checkNotNull(command.carrierAccountId());
        if (carrierAccountId == CarrierAccountId.NONE || !carrierAccountId.isActive()) {
            return PackagePrediction.shipmentNotPossible(CarrierAccountId.NONE);
        }
        // Child accounts use the parent's package settings, and the returned prediction names the
        // parent rather than the requested account.
        if (carrierAccountId.hasParent()) {
            carrierAccountId = carrierAccountId.getParent();
        }
        CarriersSettings.PackageSettings packageSettings = getCarriersSettingsHandler.handle().getPackageSettings().get(carrierAccountId);
        double totalWeight = command.weight();
        // A zero or negative weight yields one parcel at the carrier's maximum parcel weight.
        if (totalWeight <= 0.0) {
            return PackagePrediction.oneParcel(carrierAccountId, packageSettings.maxParcelWeight(), packageSettings.maxParcelWeight());
        }
        if (totalWeight <= packageSettings.maxParcelWeight()) {
            return PackagePrediction.oneParcel(carrierAccountId, packageSettings.maxParcelWeight(), totalWeight);
        }
        // The carrier check runs before the feature flag, so it is the reason reported when both
        // would fail.
        if (!packageSettings.isMultiPackage()) {
            throw new ShipmentNotPossibleException("mobile.package_prediction.carrier_no_multipackage_support", totalWeight, packageSettings.maxParcelWeight(), carrierAccountId, carrierAccountId);
        }
        if (!apiloMultiPackageEnabled) {
            throw new ShipmentNotPossibleException("mobile.package_prediction.apilo_multipackage_not_supported", totalWeight, packageSettings.maxParcelWeight(), carrierAccountId);
        }
        // Ceiling division: a weight of 25 with a limit of 10 gives 2 from the cast plus 1 for the
        // remainder of 5, while 20 stays at 2.
        int numberOfParcels = (int) (totalWeight / packageSettings.maxParcelWeight());
        if (command.weight() % packageSettings.maxParcelWeight() > 0.0) {
            numberOfParcels++;
        }
        if (numberOfParcels > packageSettings.maxNumberOfParcels()) {
            throw new ShipmentNotPossibleException("mobile.package_prediction.too_many_parcels", totalWeight, numberOfParcels, packageSettings.maxParcelWeight(), packageSettings.maxNumberOfParcels(), carrierAccountId);
        }
        // All parcels but the last get the average rounded to two decimals, and the last gets the
        // remainder. For example, 25 over 3 parcels gives 8.33, 8.33 and 25 − 16.66 = 8.34.
        double avg = totalWeight / numberOfParcels;
        double roundedAvg = Math.round(avg * 100.0) / 100.0;
        double[] parcels = new double[numberOfParcels];
        for (int i = 0; i < numberOfParcels - 1; i++) {
            parcels[i] = roundedAvg;
        }
        double sumPrevious = roundedAvg * (numberOfParcels - 1);
        double last = totalWeight - sumPrevious;
        last = Math.round(last * 100.0) / 100.0;
        parcels[numberOfParcels - 1] = last;
        return PackagePrediction.multiPackage(carrierAccountId, packageSettings.maxParcelWeight(), numberOfParcels, parcels, packageSettings.maxNumberOfParcels());
    }
}
