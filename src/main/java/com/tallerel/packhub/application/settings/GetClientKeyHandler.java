/*
 * Reads the licence client key from the stored PackHub settings.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class GetClientKeyHandler {

  private final PackHubSettingsRepository packHubSettingsRepository;

  public GetClientKeyHandler(PackHubSettingsRepository packHubSettingsRepository) {
    this.packHubSettingsRepository = packHubSettingsRepository;
  }

  public Optional<String> handle() {
    return packHubSettingsRepository.getSettings().map(s -> {
      if (s.getLicence() != null) {
        return s.getLicence().clientKey();
      }
      // Returning null inside map makes the Optional empty, so empty means either no settings or
      // no licence.
      return null;
    });
  }
}
