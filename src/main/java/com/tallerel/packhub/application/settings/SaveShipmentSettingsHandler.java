/*
 * Stores the shipment printer setting. ShipmentSettings is built from the printer name and applied
 * to the stored PackHub settings, or to those from GetPackHubSettingsHandler when none are stored.
 * The built value is then returned.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.settings.PackHubSettings;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SaveShipmentSettingsHandler {
    private final PackHubSettingsRepository packHubSettingsRepository;
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;

    public SaveShipmentSettingsHandler(PackHubSettingsRepository packHubSettingsRepository, GetPackHubSettingsHandler getPackHubSettingsHandler) {
        this.packHubSettingsRepository = packHubSettingsRepository;
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
    }

    /**
     * Only the command is null-checked; a null printerName is passed into ShipmentSettings as is.
     */
    public PackHubSettings.ShipmentSettings handle(SaveShipmentSettingsCommand command) {
        Preconditions.checkNotNull(command);
        var currentSettings = packHubSettingsRepository.getSettings();

        var shipmentSettings = new PackHubSettings.ShipmentSettings(command.printerName());
        // The fallback runs only when the repository returns an empty Optional, because orElseGet
        // evaluates it lazily.
        packHubSettingsRepository.saveSettings(
                currentSettings
                        .map(settings -> settings.withShipmentSettings(shipmentSettings))
                        .orElseGet(() -> getPackHubSettingsHandler.handle().withShipmentSettings(shipmentSettings))
        );

        return shipmentSettings;
    }
}
