/*
 * Clears the stored client key by reading the current settings through GetPackHubSettingsHandler,
 * applying revokeClientKey to them and writing the result back through the repository.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class RevokeClientKeyHandler {
    private final PackHubSettingsRepository packHubSettingsRepository;
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;

    public RevokeClientKeyHandler(
            PackHubSettingsRepository packHubSettingsRepository,
            GetPackHubSettingsHandler getPackHubSettingsHandler) {
        this.packHubSettingsRepository = packHubSettingsRepository;
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
    }

    /**
     * Takes no input. The value saved is the one revokeClientKey returns, not the object that was
     * read, so the read has to come first.
     */
    public void handle() {
        packHubSettingsRepository.saveSettings(
                getPackHubSettingsHandler.handle().revokeClientKey()
        );
    }
}
