/*
 * Loads the Apilo settings. Stored settings have their missing values filled with defaults, and an
 * absent record yields either defaults or null, as the query asks.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.ApiloSettingsRepository;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class GetApiloSettingsHandler {

    private final ApiloSettingsRepository apiloSettingsRepository;

    public GetApiloSettingsHandler(ApiloSettingsRepository apiloSettingsRepository) {
        this.apiloSettingsRepository = apiloSettingsRepository;
    }

    public ApiloSettings handle(GetApiloSettingsQuery query) {
        Optional<ApiloSettings> settingsOptional = apiloSettingsRepository.getSettings();
        if (settingsOptional.isPresent()) {
            // Stored settings always pass through setDefaultsIfNull before being returned.
            return settingsOptional.get().setDefaultsIfNull();
        } else {
            // With the flag false, a missing record gives null, so such callers must check for
            // null.
            return query.returnDefaultIfDoesNotExist() ? ApiloSettings.defaultSettings() : null;
        }
    }
}
