/*
 * Holds the app's mutable settings: licence data, shipment options, language and warehouse name.
 * The with-methods and revokeClientKey change this instance in place and return it, so calls chain
 * and every holder of the object sees the change.
 */
package com.tallerel.packhub.domain.settings;

import com.google.common.base.Preconditions;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class PackHubSettings {

    private LicenceSettings licence;
    private ShipmentSettings shipment;
    private AppLanguage language;
    private String warehouseName;

    /**
     * Leaves warehouseName null.
     */
    public PackHubSettings(LicenceSettings licence, ShipmentSettings shipment, AppLanguage language) {
        this(licence, shipment, language, null);
    }

    /**
     * Builds first-run settings: the licence has only the device ID, the printer name is null and
     * the language is PL; a null ID throws NullPointerException and a blank one
     * IllegalArgumentException.
     */
    public static PackHubSettings of(String deviceId) {
        Preconditions.checkNotNull(deviceId);
        Preconditions.checkArgument(!deviceId.isBlank(), "Device ID cannot be empty");

        return new PackHubSettings(
                new LicenceSettings(null, deviceId, null),
                defaultShipmentSettings(),
                AppLanguage.PL
        );
    }

    /**
     * Falls back to PL when language is null, as after the no-argument constructor or
     * withLanguage(null).
     */
    public AppLanguage getLanguage() {
        return language == null ? AppLanguage.PL : language;
    }

    public PackHubSettings withLanguage(AppLanguage language) {
        this.language = language;
        return this;
    }

    /**
     * Stores the record's already trimmed and validated text.
     */
    public PackHubSettings withWarehouseName(WarehouseName warehouseName) {
        this.warehouseName = warehouseName.value();
        return this;
    }

    public PackHubSettings withShipmentSettings(ShipmentSettings shipmentSettings) {
        this.shipment = shipmentSettings;
        return this;
    }

    /**
     * Needs a non-null licence; the device ID and secret are kept.
     */
    public PackHubSettings withClientKey(String clientKey) {
        this.licence = new LicenceSettings(clientKey, this.licence.deviceId(), this.licence.deviceSecret());
        return this;
    }

    /**
     * Clears both the client key and the device secret but keeps the device ID.
     */
    public PackHubSettings revokeClientKey() {
        this.licence = new LicenceSettings(null, this.licence.deviceId(), null);
        return this;
    }

    public PackHubSettings withDeviceSecret(String deviceSecret) {
        this.licence = new LicenceSettings(this.licence.clientKey(), this.licence.deviceId(), deviceSecret);
        return this;
    }

    private static ShipmentSettings defaultShipmentSettings() {
        return new ShipmentSettings(null);
    }

    public record LicenceSettings(String clientKey, String deviceId, String deviceSecret) {}
    public record ShipmentSettings(String printerName) {}
}
