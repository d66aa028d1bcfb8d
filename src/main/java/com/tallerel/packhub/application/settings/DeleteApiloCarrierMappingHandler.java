/*
 * Removes one carrier mapping by position: it loads the current mappings, or defaults when none
 * are stored, removes the entry, and saves the result.
 */
package com.tallerel.packhub.application.settings;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class DeleteApiloCarrierMappingHandler {

    private final GetApiloCarrierMappingsSettingsHandler getApiloCarrierMappingsSettingsHandler;
    private final ApiloCarrierMappingsSettingsRepository settingsRepository;

    public DeleteApiloCarrierMappingHandler(GetApiloCarrierMappingsSettingsHandler getApiloCarrierMappingsSettingsHandler,
                                            ApiloCarrierMappingsSettingsRepository settingsRepository) {
        this.getApiloCarrierMappingsSettingsHandler = getApiloCarrierMappingsSettingsHandler;
        this.settingsRepository = settingsRepository;
    }

    public void handle(DeleteApiloCarrierMappingCommand command) {
        checkNotNull(command);
        // Only the lower bound is checked here; an index past the end is left to removeMapping.
        checkArgument(command.index() >= 0, "Index can't be negative");

        // Saving what removeMapping returns makes the removal persist, and it also stores the
        // defaults if nothing was saved before.
        settingsRepository.saveSettings(getApiloCarrierMappingsSettingsHandler.handle().removeMapping(command.index()));
    }
}
