/*
 * Package settings keyed by carrier account. SavePackageSettingsHandler passes the whole map to
 * loadNewPackageSettings.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;

import java.util.Map;

public record SavePackageSettingsCommand(
        Map<CarrierAccountId, CarriersSettings.PackageSettings> packageSettings
) {
}
