/*
 * Reads and writes the carrier mapping settings as one JSON file through Jackson. The Spring
 * constructor resolves the file name through SettingsPathResolver, while the package-private
 * constructor accepts any path. A missing or unreadable file reads as empty, whereas a failed
 * write reaches the caller as an unchecked exception.
 */
package com.tallerel.packhub.infrastructure.repository.settings;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettings;
import com.tallerel.packhub.domain.settings.ApiloCarrierMappingsSettingsRepository;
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
public class FileApiloCarrierMappingsSettingsRepository implements ApiloCarrierMappingsSettingsRepository {

    private final ObjectMapper objectMapper;
    private final Path settingsPath;

    @Autowired
    public FileApiloCarrierMappingsSettingsRepository(ObjectMapper objectMapper) {
        this(objectMapper, SettingsPathResolver.resolve("apilo-carriers.json"));
    }

    @VisibleForTesting
    FileApiloCarrierMappingsSettingsRepository(ObjectMapper objectMapper, Path settingsPath) {
        this.objectMapper = objectMapper;
        this.settingsPath = settingsPath;
    }

    @Override
    public Optional<ApiloCarrierMappingsSettings> getSettings() {
        // A missing file is the expected state before the first save, so it returns empty without
        // logging.
        if (! Files.exists(settingsPath)) {
            return Optional.empty();
        }

        try {
            // A file holding JSON null also yields empty. Malformed content throws an IOException
            // subclass, which is logged and returned as empty below.
            return Optional.ofNullable(objectMapper.readValue(settingsPath.toFile(), ApiloCarrierMappingsSettings.class));
        } catch (IOException e) {
            log.error("Error during getSettings", e);
            return Optional.empty();
        }
    }

    @Override
    public void saveSettings(ApiloCarrierMappingsSettings settings) {
        try {
            AtomicJsonFileWriter.write(objectMapper, settingsPath, settings);
        } catch (IOException e) {
            // The IOException is rethrown unchecked with the path in the message, so a failed save
            // surfaces to the caller instead of being turned into an empty result as on read.
            throw new RuntimeException("Unable to save settings: " + settingsPath, e);
        }
    }
}
