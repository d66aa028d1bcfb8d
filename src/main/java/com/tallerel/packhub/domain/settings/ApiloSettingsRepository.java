/*
 * Loads and saves the single ApiloSettings object; loading returns an Optional.
 */
package com.tallerel.packhub.domain.settings;

import java.util.Optional;

public interface ApiloSettingsRepository {

    Optional<ApiloSettings> getSettings();

    void saveSettings(ApiloSettings settings);
}
