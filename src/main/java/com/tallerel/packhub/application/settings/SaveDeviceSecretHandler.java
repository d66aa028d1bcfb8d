/*
 * Saves a device secret in encrypted form. The raw value from the command goes through
 * CryptoService.encrypt, and the encrypted result is set on the current settings obtained from
 * GetPackHubSettingsHandler before they are written back.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.security.CryptoService;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SaveDeviceSecretHandler {
    private final CryptoService cryptoService;
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;
    private final PackHubSettingsRepository packHubSettingsRepository;

    public SaveDeviceSecretHandler(
            CryptoService cryptoService,
            GetPackHubSettingsHandler getPackHubSettingsHandler,
            PackHubSettingsRepository packHubSettingsRepository) {
        this.cryptoService = cryptoService;
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
        this.packHubSettingsRepository = packHubSettingsRepository;
    }

    /**
     * Both the command and its DeviceSecret must be non-null. Otherwise Preconditions throws
     * NullPointerException before any encryption or saving happens.
     */
    public void handle(SaveDeviceSecretCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.deviceSecret());
        packHubSettingsRepository.saveSettings(
                getPackHubSettingsHandler.handle().withDeviceSecret(
                        cryptoService.encrypt(command.deviceSecret().value())
                )
        );
    }
}
