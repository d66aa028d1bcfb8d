/*
 * Re-validates an already initialized license with the licence service and shows the outcome in
 * LicenseManager and the UI. It does nothing until client key, device id and encrypted device
 * secret are all stored, and it never activates. A service ERROR or any exception keeps the
 * previous license in LicenseManager. Other results replace it and may revoke the client key or
 * show a notice.
 */
package com.tallerel.packhub.application.license;

import com.tallerel.packhub.application.settings.GetPackHubSettingsHandler;
import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.application.settings.RevokeClientKeyHandler;
import com.tallerel.packhub.domain.license.ClientKey;
import com.tallerel.packhub.domain.license.DeviceId;
import com.tallerel.packhub.domain.license.DeviceSecret;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.domain.license.LicenseMsClient;
import com.tallerel.packhub.domain.license.LicenseStatus;
import com.tallerel.packhub.domain.security.CryptoService;
import com.tallerel.packhub.domain.ui.UiNotifier;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
public class ValidateLicenseHandler {
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;
    private final LicenseMsClient licenseMsClient;
    private final LicenseManager licenseManager;
    private final RevokeClientKeyHandler revokeClientKeyHandler;
    private final CryptoService cryptoService;
    private final UiNotifier uiNotifier;
    private final GetWarehouseNameHandler getWarehouseNameHandler;

    public ValidateLicenseHandler(GetPackHubSettingsHandler getPackHubSettingsHandler,
                                  LicenseMsClient licenseMsClient,
                                  LicenseManager licenseManager,
                                  RevokeClientKeyHandler revokeClientKeyHandler,
                                  CryptoService cryptoService,
                                  UiNotifier uiNotifier,
                                  GetWarehouseNameHandler getWarehouseNameHandler) {
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
        this.licenseMsClient = licenseMsClient;
        this.licenseManager = licenseManager;
        this.revokeClientKeyHandler = revokeClientKeyHandler;
        this.cryptoService = cryptoService;
        this.uiNotifier = uiNotifier;
        this.getWarehouseNameHandler = getWarehouseNameHandler;
    }

    /**
     * synchronized, so overlapping runs on this instance cannot interleave setLicense calls and
     * notifications.
     */
    public synchronized void handle() {
        var licenceSettings = getPackHubSettingsHandler.handle().getLicence();
        // Each missing or blank setting returns silently and leaves LicenseManager as it is.
        if (licenceSettings.clientKey() == null || licenceSettings.clientKey().isBlank()) {
            return;
        }
        if (licenceSettings.deviceId() == null || licenceSettings.deviceId().isBlank()) {
            return;
        }
        if (licenceSettings.deviceSecret() == null || licenceSettings.deviceSecret().isBlank()) {
            return;
        }

        try {
            // The stored secret is encrypted and is decrypted only for this call.
            LicenseInfo licenseInfo = licenseMsClient.validate(new ClientKey(licenceSettings.clientKey()),
                    new DeviceId(licenceSettings.deviceId()),
                    new DeviceSecret(cryptoService.decrypt(licenceSettings.deviceSecret())),
                    getWarehouseNameHandler.handle().orElse(null));

            // Unlike initialization, ERROR is not stored here, so an ERROR response never replaces
            // the last known license.
            if (licenseInfo.getStatus() == LicenseStatus.ERROR) {
                return;
            }

            licenseManager.setLicense(licenseInfo);

            // Branch order sets priority: a rejected key beats expiry, and expiry beats the
            // expiring-soon banner, so each run shows at most one notice.
            if (licenseInfo.getStatus() == LicenseStatus.NO_CUSTOMER_KEY || licenseInfo.getStatus() == LicenseStatus.INVALID_CUSTOMER_KEY) {
                revokeClientKeyHandler.handle();
                uiNotifier.showNoLicense();
            } else if (licenseInfo.isExpired()) {
                uiNotifier.showLicenseExpired();
            } else if (licenseInfo.isExpiringSoon()) {
                uiNotifier.showLicenseExpiringBanner(licenseInfo.getValidUntil());
            }
        } catch (Exception e) {
            log.warn("License validation failed, keeping last known license state", e);
        }
    }
}
