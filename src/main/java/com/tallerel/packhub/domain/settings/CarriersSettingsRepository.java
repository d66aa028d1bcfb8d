/*
 * Loads and saves the carrier package settings; loading returns an Optional.
 */
package com.tallerel.packhub.domain.settings;

import java.util.Optional;

public interface CarriersSettingsRepository {

    Optional<CarriersSettings> getSettings();

    void saveSettings(CarriersSettings settings);
}
