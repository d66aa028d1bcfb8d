/*
 * Re-activates this installation with the licence service, using the stored client key and device
 * id plus the warehouse name when one is set. On a valid result the device secret from the service
 * is saved and the license info is returned. Missing settings or an invalid result give
 * LicenseInfo.error(), and nothing is saved.
 */
package com.tallerel.packhub.application.license;

import com.tallerel.packhub.application.settings.GetPackHubSettingsHandler;
import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.application.settings.SaveDeviceSecretCommand;
import com.tallerel.packhub.application.settings.SaveDeviceSecretHandler;
import com.tallerel.packhub.domain.license.ClientKey;
import com.tallerel.packhub.domain.license.DeviceId;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseMsClient;

import org.springframework.stereotype.Service;

@Service
public class ForceActivateDeviceHandler {

    private final LicenseMsClient licenseMsClient;
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;
    private final SaveDeviceSecretHandler saveDeviceSecretHandler;
    private final GetWarehouseNameHandler getWarehouseNameHandler;

    public ForceActivateDeviceHandler(LicenseMsClient licenseMsClient,
                                      GetPackHubSettingsHandler getPackHubSettingsHandler,
                                      SaveDeviceSecretHandler saveDeviceSecretHandler,
                                      GetWarehouseNameHandler getWarehouseNameHandler) {
        this.licenseMsClient = licenseMsClient;
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
        this.saveDeviceSecretHandler = saveDeviceSecretHandler;
        this.getWarehouseNameHandler = getWarehouseNameHandler;
    }

    public LicenseInfo handle() {
        // Settings are read on every call, so keys saved just before are the ones used.
        var licenceSettings = getPackHubSettingsHandler.handle().getLicence();

        // Both values are needed to build ClientKey and DeviceId, so either one missing returns
        // before any service call.
        if (licenceSettings.clientKey() == null || licenceSettings.deviceId() == null) {
            return LicenseInfo.error();
        }

        var activationResult = licenseMsClient.forceActivate(
                new ClientKey(licenceSettings.clientKey()),
                new DeviceId(licenceSettings.deviceId()),
                getWarehouseNameHandler.handle().orElse(null));

        LicenseInfo licenseInfo = activationResult.licenseInfo();

        // Checked before saving, so an invalid activation never overwrites the stored device
        // secret.
        if (!licenseInfo.isValid()) {
            return LicenseInfo.error();
        }

        saveDeviceSecretHandler.handle(new SaveDeviceSecretCommand(activationResult.deviceSecret()));
        return licenseInfo;
    }
}
