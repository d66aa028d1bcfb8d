/*
 * Port for loading possibly absent settings and saving PackHubSettings.
 */
package com.tallerel.packhub.domain.settings;

import java.util.Optional;

public interface PackHubSettingsRepository {

    Optional<PackHubSettings> getSettings();

    void saveSettings(PackHubSettings settings);
}
