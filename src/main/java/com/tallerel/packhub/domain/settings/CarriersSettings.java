/*
 * Per-carrier-account parcel limits (maximum parcel weight, maximum parcel count and default
 * content) kept in a map keyed by carrier account. defaultSettings creates an entry for every
 * account. loadNewPackageSettings and getPackageSettings both top up the current map with defaults
 * for accounts that are active, have no parent and lack an entry. Both public methods are
 * synchronized on the instance, so replacing the map and topping it up never overlap.
 */
package com.tallerel.packhub.domain.settings;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;

import java.util.EnumMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
public class CarriersSettings {

    /**
     * An EnumMap by default, but loadNewPackageSettings and the all-args constructor install
     * whatever map they receive. That map must support put for the top-up to work.
     */
    private Map<CarrierAccountId, PackageSettings> packageSettings = new EnumMap<>(CarrierAccountId.class);

    public static CarriersSettings defaultSettings() {
        CarriersSettings settings = new CarriersSettings();
        for (CarrierAccountId carrierAccountId : CarrierAccountId.values()) {
            // Unlike the top-up, this adds every account, including inactive and child accounts,
            // each with the default that applies to it.
            settings.packageSettings.put(carrierAccountId, defaultPackageSettingsFor(carrierAccountId));
        }
        return settings;
    }

    public synchronized void loadNewPackageSettings(Map<CarrierAccountId, PackageSettings> carrierAccountSettings) {
        // The passed map is kept by reference and then changed by the top-up.
        packageSettings = carrierAccountSettings;
        // Loads stored settings and adds default settings for the ones
        // that don't exist in the storage
        loadDefaultPackageSettingsIfNeeded();
    }

    public synchronized Map<CarrierAccountId, PackageSettings> getPackageSettings() {
        loadDefaultPackageSettingsIfNeeded();
        // Returns the internal map itself, so changes the caller makes to it alter these settings.
        return packageSettings;
    }

    private void loadDefaultPackageSettingsIfNeeded() {
        for (CarrierAccountId carrierAccountId : CarrierAccountId.values()) {
            // Existing entries are never overwritten, including entries for inactive or child
            // accounts.
            if (!packageSettings.containsKey(carrierAccountId)
                && carrierAccountId.isActive()
                && !carrierAccountId.hasParent()) {
                packageSettings.put(carrierAccountId, defaultPackageSettingsFor(carrierAccountId));
            }
        }
    }

    /**
     * Example: DPD_COURIER gets a 31.5 maximum weight and up to 5 parcels, so isMultiPackage is
     * true. INPOST_LOCKER allows 1 parcel and is single-package. Any account not listed gets 0 and
     * 0.
     */
    private static PackageSettings defaultPackageSettingsFor(CarrierAccountId carrierAccountId) {
        if (carrierAccountId == CarrierAccountId.INPOST_LOCKER) {
            return new PackageSettings(25, 1, null); // one parcel
        } else if (carrierAccountId == CarrierAccountId.INPOST_COURIER) {
            return new PackageSettings(30, 5, null); // multi-package
        } else if (carrierAccountId == CarrierAccountId.DPD_LOCKER) {
            return new PackageSettings(20, 5, null); // multi-package
        } else if (carrierAccountId == CarrierAccountId.DPD_COURIER) {
            return new PackageSettings(31.5, 5, null); // multi-package
        } else if (carrierAccountId == CarrierAccountId.DHL) {
            return new PackageSettings(25, 5, "-"); // multi-package
        } else {
            return new PackageSettings(0, 0, null); // no package
        }
    }

    /**
     * isMultiPackage is marked JsonIgnore so that Jackson does not write it as a property next to
     * the three record components.
     */
    public record PackageSettings(double maxParcelWeight, int maxNumberOfParcels, String defaultContent) {
        @JsonIgnore
        public boolean isMultiPackage() {
            return maxNumberOfParcels > 1;
        }
    }
}
