/*
 * Renames the warehouse. After null checks on the command and its name, it saves the settings from
 * GetPackHubSettingsHandler with withWarehouseName applied.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SaveWarehouseNameHandler {
    private final PackHubSettingsRepository packHubSettingsRepository;
    private final GetPackHubSettingsHandler getPackHubSettingsHandler;

    public SaveWarehouseNameHandler(
            PackHubSettingsRepository packHubSettingsRepository,
            GetPackHubSettingsHandler getPackHubSettingsHandler) {
        this.packHubSettingsRepository = packHubSettingsRepository;
        this.getPackHubSettingsHandler = getPackHubSettingsHandler;
    }

    public void handle(SaveWarehouseNameCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.warehouseName());

        // Returns nothing, so callers that need the stored name must read the settings again.
        packHubSettingsRepository.saveSettings(
                getPackHubSettingsHandler.handle().withWarehouseName(command.warehouseName())
        );
    }
}
