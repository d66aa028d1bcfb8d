/*
 * Stores the PackHub application settings as one JSON file through Jackson. Reads follow the same
 * pattern as the other settings files, so absent, null or unparsable content gives empty. Saving
 * refuses settings that lack a licence device id, so every file this class writes carries a
 * non-empty one.
 */
package com.tallerel.packhub.infrastructure.repository.settings;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.tallerel.packhub.domain.settings.PackHubSettings;
import com.tallerel.packhub.domain.settings.PackHubSettingsRepository;
import com.tallerel.packhub.infrastructure.repository.common.AtomicJsonFileWriter;
import com.tallerel.packhub.infrastructure.repository.common.SettingsPathResolver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
@Slf4j
public class FilePackHubSettingsRepository implements PackHubSettingsRepository {

    private final ObjectMapper objectMapper;
    private final Path settingsPath;

    @Autowired
    public FilePackHubSettingsRepository(ObjectMapper objectMapper) {
        // The default constructor resolves the file name through SettingsPathResolver. The
        // package-private constructor lets tests point at another path.
        this(objectMapper, SettingsPathResolver.resolve("packhub-settings.json"));
    }

    @VisibleForTesting
    FilePackHubSettingsRepository(ObjectMapper objectMapper, Path settingsPath) {
        this.objectMapper = objectMapper;
        this.settingsPath = settingsPath;
    }

    @Override
    public Optional<PackHubSettings> getSettings() {
        // A missing file returns empty without logging, as it is expected before the first save.
        if (! Files.exists(settingsPath)) {
            return Optional.empty();
        }

        try {
            return Optional.ofNullable(objectMapper.readValue(settingsPath.toFile(), PackHubSettings.class));
        } catch (IOException e) {
            log.error("Error during getSettings", e);
            return Optional.empty();
        }
    }

    @Override
    public void saveSettings(PackHubSettings settings) {
        try {
            // A null licence, a null deviceId and "" are all rejected, but a blank id such as " "
            // passes because only isEmpty is checked. The IllegalStateException is not caught by
            // the IOException handler below, so it reaches the caller and nothing is written.
            if (settings.getLicence() == null || settings.getLicence().deviceId() == null || settings.getLicence().deviceId().isEmpty()) {
                throw new IllegalStateException("DeviceId is not set");
            }
            AtomicJsonFileWriter.write(objectMapper, settingsPath, settings);
        } catch (IOException e) {
            throw new RuntimeException("Unable to save settings: " + settingsPath, e);
        }
    }
}
