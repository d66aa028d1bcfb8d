/*
 * Stores a new client key. Null or blank keys are rejected; otherwise withClientKey is applied to
 * the settings returned by GetPackHubSettingsHandler and the result is saved.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SaveClientKeyHandler {
    private final PackHubSettingsRepository packHubSettingsRepository;
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;

    public SaveClientKeyHandler(
            PackHubSettingsRepository packHubSettingsRepository,
            GetPackHubSettingsHandler getPackHubSettingsHandler) {
        this.packHubSettingsRepository = packHubSettingsRepository;
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
    }

    public void handle(SaveClientKeyCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.clientKey());
        // isBlank also rejects whitespace-only keys such as "  " with IllegalArgumentException.
        // The null check before it is needed, because isBlank on null would throw
        // NullPointerException without this message.
        Preconditions.checkArgument(!command.clientKey().isBlank(), "Client key can't be blank");

        packHubSettingsRepository.saveSettings(
                getPackHubSettingsHandler.handle().withClientKey(command.clientKey())
        );
    }
}
