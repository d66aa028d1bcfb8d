/*
 * Changes the app language. After checking that the command and its language are non-null, it
 * saves the current settings from GetPackHubSettingsHandler with withLanguage applied.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SaveLanguageSettingsHandler {
    private final PackHubSettingsRepository packHubSettingsRepository;
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;

    public SaveLanguageSettingsHandler(
            PackHubSettingsRepository packHubSettingsRepository,
            GetPackHubSettingsHandler getPackHubSettingsHandler) {
        this.packHubSettingsRepository = packHubSettingsRepository;
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
    }

    /**
     * Nothing is written if either check fails, because the read and the save both come after the
     * checks.
     */
    public void handle(SaveLanguageSettingsCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.language());

        packHubSettingsRepository.saveSettings(
                getPackHubSettingsHandler.handle().withLanguage(command.language())
        );
    }
}
