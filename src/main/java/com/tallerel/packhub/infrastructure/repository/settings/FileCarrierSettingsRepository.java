/*
 * Reads and writes carrier settings as one JSON file through Jackson, at a file resolved by
 * SettingsPathResolver unless the package-private constructor supplies a path. Reading returns
 * empty when the file is absent, holds JSON null or fails to parse, and only a parse failure is
 * logged. Saving writes through AtomicJsonFileWriter and turns an IOException into an unchecked
 * exception naming the path.
 */
package com.tallerel.packhub.infrastructure.repository.settings;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.tallerel.packhub.domain.settings.CarriersSettings;
import com.tallerel.packhub.domain.settings.CarriersSettingsRepository;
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
public class FileCarrierSettingsRepository implements CarriersSettingsRepository {

    private final ObjectMapper objectMapper;
    private final Path settingsPath;

    @Autowired
    public FileCarrierSettingsRepository(ObjectMapper objectMapper) {
        this(objectMapper, SettingsPathResolver.resolve("carriers.json"));
    }

    @VisibleForTesting
    FileCarrierSettingsRepository(ObjectMapper objectMapper, Path settingsPath) {
        this.objectMapper = objectMapper;
        this.settingsPath = settingsPath;
    }

    @Override
    public Optional<CarriersSettings> getSettings() {
        // Checking for the file first keeps a never-saved settings file out of the error log.
        if (! Files.exists(settingsPath)) {
            return Optional.empty();
        }

        try {
            // Parse errors are logged and reported as empty, so callers cannot tell a damaged file
            // from a missing one.
            return Optional.ofNullable(objectMapper.readValue(settingsPath.toFile(), CarriersSettings.class));
        } catch (IOException e) {
            log.error("Error during getSettings", e);
            return Optional.empty();
        }
    }

    @Override
    public void saveSettings(CarriersSettings settings) {
        try {
            AtomicJsonFileWriter.write(objectMapper, settingsPath, settings);
        } catch (IOException e) {
            // Unlike reads, a failed write is not reduced to a log entry: the caller gets an
            // unchecked exception carrying the path and the original cause.
            throw new RuntimeException("Unable to save settings: " + settingsPath, e);
        }
    }
}
