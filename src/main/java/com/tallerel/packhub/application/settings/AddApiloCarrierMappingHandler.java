/*
 * Validates an add request, loads the current carrier mappings through
 * GetApiloCarrierMappingsSettingsHandler (defaults when none are stored), adds the mapping and
 * saves the result. The delete and move handlers follow the same load, change and save steps on
 * the same repository.
 */
package com.tallerel.packhub.application.settings;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class AddApiloCarrierMappingHandler {

    private final GetApiloCarrierMappingsSettingsHandler getApiloCarrierMappingsSettingsHandler;
    private final ApiloCarrierMappingsSettingsRepository settingsRepository;

    public AddApiloCarrierMappingHandler(GetApiloCarrierMappingsSettingsHandler getApiloCarrierMappingsSettingsHandler,
                                         ApiloCarrierMappingsSettingsRepository settingsRepository) {
        this.getApiloCarrierMappingsSettingsHandler = getApiloCarrierMappingsSettingsHandler;
        this.settingsRepository = settingsRepository;
    }

    public void handle(AddApiloCarrierMappingCommand command) {
        checkNotNull(command);
        checkNotNull(command.text());
        // Guava's checks throw NullPointerException for a null field and IllegalArgumentException
        // for text such as "   ".
        checkArgument(!command.text().isBlank(), "Text can't be blank");
        checkNotNull(command.mappingType());
        checkNotNull(command.carrierAccountId());

        // The value addMapping returns is what gets saved. When nothing was stored yet, the new
        // mapping joins the defaults, and that combination becomes the first saved settings.
        settingsRepository.saveSettings(getApiloCarrierMappingsSettingsHandler.handle().addMapping(
                command.text(),
                command.mappingType(),
                command.carrierAccountId())
        );
    }
}
