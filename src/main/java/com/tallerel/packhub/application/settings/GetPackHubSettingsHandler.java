/*
 * Returns the PackHub settings, making sure a device id exists. Stored settings whose licence has
 * a non-blank device id are returned unchanged. Otherwise new settings holding a fresh random UUID
 * are built, saved and returned.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.PackHubSettings;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;

import java.util.Optional;
import java.util.UUID;

import org.jspecify.annotations.NonNull;
import org.springframework.stereotype.Service;

@Service
public class GetPackHubSettingsHandler {

    private final PackHubSettingsRepository settingsRepository;

    public GetPackHubSettingsHandler(PackHubSettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    public PackHubSettings handle() {
        Optional<PackHubSettings> settings = settingsRepository.getSettings();
        if (settings.isPresent()) {
            String deviceId = settings.get().getLicence().deviceId();
            // A null or blank device id such as "  " replaces the stored record.
            // PackHubSettings.of gets only the new id, so stored fields are not copied into the
            // replacement.
            if (deviceId == null || deviceId.isBlank()) {
                return createNewSettings();
            } else {
                return settings.get();
            }
        } else {
            return createNewSettings();
        }
    }

    private @NonNull PackHubSettings createNewSettings() {
        // The id is the 36-character text form of a random UUID; it is saved before being
        // returned.
        PackHubSettings packHubSettings = PackHubSettings.of(UUID.randomUUID().toString());
        settingsRepository.saveSettings(packHubSettings);
        return packHubSettings;
    }
}
