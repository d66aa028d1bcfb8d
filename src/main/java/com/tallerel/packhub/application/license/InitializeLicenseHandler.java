/*
 * Initializes the license. A client key that differs from the stored one first revokes the current
 * license. The handler then validates with the stored encrypted device secret, or activates to
 * obtain a secret. The service result is put into LicenseManager before its status is examined. A
 * customer-key status revokes the saved client key; otherwise the given key and any new secret are
 * persisted. A command with a null key reuses the stored key, so the same flow also serves as
 * re-validation.
 */
package com.tallerel.packhub.application.license;

import com.tallerel.packhub.application.settings.GetPackHubSettingsHandler;
import com.tallerel.packhub.application.settings.GetWarehouseNameHandler;
import com.tallerel.packhub.application.settings.RevokeClientKeyHandler;
import com.tallerel.packhub.application.settings.SaveClientKeyCommand;
import com.tallerel.packhub.application.settings.SaveClientKeyHandler;
import com.tallerel.packhub.application.settings.SaveDeviceSecretCommand;
import com.tallerel.packhub.application.settings.SaveDeviceSecretHandler;
import com.tallerel.packhub.domain.license.ClientKey;
import com.tallerel.packhub.domain.license.DeviceId;
import com.tallerel.packhub.domain.license.DeviceSecret;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.domain.license.LicenseMsClient;
import com.tallerel.packhub.domain.license.LicenseStatus;
import com.tallerel.packhub.domain.security.CryptoService;
import com.tallerel.packhub.domain.settings.WarehouseName;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class InitializeLicenseHandler {
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;
    private final LicenseManager licenseManager;
    private final LicenseMsClient licenseMsClient;
    private final SaveClientKeyHandler saveClientKeyHandler;
    private final RevokeClientKeyHandler revokeClientKeyHandler;
    private final SaveDeviceSecretHandler saveDeviceSecretHandler;
    private final CryptoService cryptoService;
    private final GetWarehouseNameHandler getWarehouseNameHandler;

    public InitializeLicenseHandler(GetPackHubSettingsHandler getPackHubSettingsHandler,
                                    LicenseManager licenseManager,
                                    LicenseMsClient licenseMsClient,
                                    SaveClientKeyHandler saveClientKeyHandler,
                                    RevokeClientKeyHandler revokeClientKeyHandler,
                                    SaveDeviceSecretHandler saveDeviceSecretHandler,
                                    CryptoService cryptoService,
                                    GetWarehouseNameHandler getWarehouseNameHandler) {
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
        this.licenseManager = licenseManager;
        this.licenseMsClient = licenseMsClient;
        this.saveClientKeyHandler = saveClientKeyHandler;
        this.revokeClientKeyHandler = revokeClientKeyHandler;
        this.saveDeviceSecretHandler = saveDeviceSecretHandler;
        this.cryptoService = cryptoService;
        this.getWarehouseNameHandler = getWarehouseNameHandler;
    }

    /**
     * Order matters: revocation for a changed key must happen before activation sets the new
     * license.
     */
    public void handle(InitializeLicenseCommand command) {
        validateNewClientKey(command);
        activateOrValidateLicense(command);
    }

    private void validateNewClientKey(InitializeLicenseCommand command) {
        ClientKey clientKey = command.clientKey();
        // A null key means the stored key stays in use, so nothing is revoked.
        if (clientKey == null) {
            return;
        }

        String currentClientKey = getPackHubSettingsHandler.handle().getLicence().clientKey();
        // When the key equals the stored one, the current license stays. Only a different key
        // revokes it.
        if (clientKey.value().equals(currentClientKey)) {
            return;
        }

        licenseManager.revokeLicense();
    }

    /**
     * synchronized, so on this instance only one call at a time reads settings, calls the service
     * and saves the results.
     */
    private synchronized void activateOrValidateLicense(InitializeLicenseCommand command) {
        var licenceSettings = getPackHubSettingsHandler.handle().getLicence();
        Optional<ClientKey> clientKeyToSave = Optional.ofNullable(command.clientKey());
        // The command key wins over the stored key. With a null command key and a stored key
        // present, the stored key is used.
        String clientKey = clientKeyToSave.isPresent() ? clientKeyToSave.get().value() : licenceSettings.clientKey();
        if (clientKey == null || clientKey.isBlank()) {
            licenseManager.revokeLicense();
            return;
        }

        String deviceId = licenceSettings.deviceId();
        // Without a device id neither activation nor validation can run, so the license is revoked
        // and nothing is saved.
        if (deviceId == null || deviceId.isBlank()) {
            licenseManager.revokeLicense();
            return;
        }

        LicenseInfo licenseInfo;
        // Warehouse name comes from the command, else from settings, else null.
        WarehouseName warehouseName = Optional.ofNullable(command.warehouseName())
                .or(getWarehouseNameHandler::handle)
                .orElse(null);

        Optional<DeviceSecret> deviceSecretToSave = Optional.empty();

        // A stored secret selects validation with its decrypted value. A missing or blank one
        // selects activation, which also returns a new secret to save.
        if (licenceSettings.deviceSecret() != null && !licenceSettings.deviceSecret().isBlank()) {
            // already initialized
            licenseInfo = licenseMsClient.validate(new ClientKey(clientKey),
                    new DeviceId(deviceId),
                    new DeviceSecret(cryptoService.decrypt(licenceSettings.deviceSecret())),
                    warehouseName);
        } else {
            // first time initialization (or retry)
            var activationResult = licenseMsClient.activate(new ClientKey(clientKey), new DeviceId(deviceId), warehouseName);
            licenseInfo = activationResult.licenseInfo();
            deviceSecretToSave = Optional.ofNullable(activationResult.deviceSecret());
        }

        licenseManager.setLicense(licenseInfo);
        // The ERROR result stays in LicenseManager, but saved settings are left untouched, so a
        // later call can try again.
        if (licenseInfo.getStatus() == LicenseStatus.ERROR) {
            return;
        }
        // A rejected customer key clears the saved key. Any other status persists the command key,
        // if one was given, and a newly issued secret.
        if (licenseInfo.getStatus() == LicenseStatus.NO_CUSTOMER_KEY || licenseInfo.getStatus() == LicenseStatus.INVALID_CUSTOMER_KEY) {
            revokeClientKeyHandler.handle();
        } else {
            clientKeyToSave.ifPresent(key -> saveClientKeyHandler.handle(new SaveClientKeyCommand(clientKey)));
            deviceSecretToSave.ifPresent(deviceSecret -> saveDeviceSecretHandler.handle(new SaveDeviceSecretCommand(deviceSecret)));
        }
    }
}
