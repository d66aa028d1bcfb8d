/*
 * Returns the warehouse name from the PackHub settings only when it passes WarehouseName.validate;
 * otherwise it gives empty.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.PackHubSettings;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;
import com.tallerel.packhub.domain.settings.WarehouseName;

import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Slf4j
@Service
public class GetWarehouseNameHandler {

  private final PackHubSettingsRepository packHubSettingsRepository;

  public GetWarehouseNameHandler(PackHubSettingsRepository packHubSettingsRepository) {
    this.packHubSettingsRepository = packHubSettingsRepository;
  }

  public Optional<WarehouseName> handle() {
    Optional<String> stored = packHubSettingsRepository.getSettings()
        .map(PackHubSettings::getWarehouseName);
    // Empty both when no settings are stored and when getWarehouseName returns null, since map
    // turns null into empty.
    if (stored.isEmpty()) {
      return Optional.empty();
    }

    // An invalid stored name is logged and treated as unset instead of throwing, so callers get
    // the same empty result as with no name.
    Optional<WarehouseName.Violation> violation = WarehouseName.validate(stored.get());
    if (violation.isPresent()) {
      log.warn("Ignoring invalid warehouse name in settings: {}", violation.get());
      return Optional.empty();
    }

    return Optional.of(new WarehouseName(stored.get()));
  }
}
