/*
 * Moves one carrier mapping down by position: it loads the current mappings, or defaults when none
 * are stored, applies moveMappingDown, and saves the result.
 */
package com.tallerel.packhub.application.settings;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class MoveApiloCarrierMappingDownHandler {

    private final GetApiloCarrierMappingsSettingsHandler getApiloCarrierMappingsSettingsHandler;
    private final ApiloCarrierMappingsSettingsRepository settingsRepository;

    public MoveApiloCarrierMappingDownHandler(GetApiloCarrierMappingsSettingsHandler getApiloCarrierMappingsSettingsHandler,
                                              ApiloCarrierMappingsSettingsRepository settingsRepository) {
        this.getApiloCarrierMappingsSettingsHandler = getApiloCarrierMappingsSettingsHandler;
        this.settingsRepository = settingsRepository;
    }

    public void handle(MoveApiloCarrierMappingDownCommand command) {
        checkNotNull(command);
        // Only negatives are rejected here; the last index and indexes past the end are left to
        // moveMappingDown.
        checkArgument(command.index() >= 0, "Index can't be negative");

        // Saving what moveMappingDown returns makes the new order persist, and it also stores the
        // defaults if nothing was saved before.
        settingsRepository.saveSettings(getApiloCarrierMappingsSettingsHandler.handle().moveMappingDown(command.index()));
    }
}
