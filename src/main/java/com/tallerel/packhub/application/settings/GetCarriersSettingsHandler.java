/*
 * Returns the stored carrier settings, or the defaults when nothing is stored.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.settings.CarriersSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class GetCarriersSettingsHandler {

    private final CarriersSettingsRepository settingsRepository;

    public GetCarriersSettingsHandler(CarriersSettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public CarriersSettings handle() {
        // The defaults are only returned here, never saved.
        return settingsRepository.getSettings().orElse(CarriersSettings.defaultSettings());
    }
}
