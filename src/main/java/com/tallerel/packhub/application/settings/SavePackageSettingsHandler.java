/*
 * Updates carrier package settings. The current CarriersSettings are fetched through
 * GetCarriersSettingsHandler, the command's map is loaded into that object, and the same object is
 * saved.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.settings.CarriersSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SavePackageSettingsHandler {
    private final GetCarriersSettingsHandler getCarriersSettingsHandler;
    private final CarriersSettingsRepository settingsRepository;

    public SavePackageSettingsHandler(
            GetCarriersSettingsHandler getCarriersSettingsHandler,
            CarriersSettingsRepository settingsRepository) {
        this.getCarriersSettingsHandler = getCarriersSettingsHandler;
        this.settingsRepository = settingsRepository;
    }

    public void handle(SavePackageSettingsCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.packageSettings());
        var settings = getCarriersSettingsHandler.handle();
        // The call's result is not used; the object that gets saved is settings itself, after this
        // call.
        settings.loadNewPackageSettings(command.packageSettings());
        settingsRepository.saveSettings(settings);
    }
}
