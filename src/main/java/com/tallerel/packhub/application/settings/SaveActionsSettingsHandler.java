/*
 * Stores the actions part of the Apilo settings. An ActionsSettings is built from the command and
 * merged into the stored ApiloSettings if any exist; otherwise new ApiloSettings are created from
 * it alone. The built value is then returned.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.ApiloSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SaveActionsSettingsHandler {
    private final ApiloSettingsRepository apiloSettingsRepository;

    public SaveActionsSettingsHandler(ApiloSettingsRepository apiloSettingsRepository) {
        this.apiloSettingsRepository = apiloSettingsRepository;
    }

    /**
     * The return value is the freshly built ActionsSettings, not a copy read back from the
     * repository after saving.
     */
    public ApiloSettings.ActionsSettings handle(SaveActionSettingsCommand command) {
        Preconditions.checkNotNull(command);
        var currentSettings = apiloSettingsRepository.getSettings();

        var actionsSettings = new ApiloSettings.ActionsSettings(command.shipmentAction(), command.salesDocumentAction());
        // When nothing is stored yet, ApiloSettings.of starts a settings object from just these
        // actions.
        apiloSettingsRepository.saveSettings(
                currentSettings
                        .map(settings -> settings.withActionsSettings(actionsSettings))
                        .orElseGet(() -> ApiloSettings.of(actionsSettings))
        );

        return actionsSettings;
    }
}
