/*
 * Gives the carrier mappings from the repository, or the defaults when none are stored; the add,
 * delete and move handlers all start from this value.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettings;
import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class GetApiloCarrierMappingsSettingsHandler {

    private final ApiloCarrierMappingsSettingsRepository settingsRepository;

    public GetApiloCarrierMappingsSettingsHandler(ApiloCarrierMappingsSettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public ApiloCarrierMappingsSettings handle() {
        // The defaults are not saved here; they are stored only when a write handler saves a
        // changed copy.
        return settingsRepository.getSettings().orElse(ApiloCarrierMappingsSettings.defaultSettings());
    }
}
