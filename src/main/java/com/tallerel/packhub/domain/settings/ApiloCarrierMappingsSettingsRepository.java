/*
 * Loads and saves the carrier mapping settings as one object; loading returns an Optional.
 */
package com.tallerel.packhub.domain.settings;

import java.util.Optional;

public interface ApiloCarrierMappingsSettingsRepository {

    Optional<ApiloCarrierMappingsSettings> getSettings();

    void saveSettings(ApiloCarrierMappingsSettings settings);
}
