/*
 * Persists the Apilo connection settings as JSON and keeps the credential fields encrypted in the
 * file through CryptoService. saveSettings encrypts the client secret, authorization code, access
 * token and refresh token before writing, and getSettings decrypts them after reading. Account
 * name, client id, both expiry times, order fetch and action settings pass through untouched. A
 * file whose credential fields are still plaintext is detected on read and rewritten in encrypted
 * form through saveSettings.
 */
package com.tallerel.packhub.infrastructure.repository.settings;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.tallerel.packhub.domain.security.CryptoService;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.ApiloSettings.ApiSettings;
import com.tallerel.packhub.domain.settings.ApiloSettingsRepository;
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
public class FileApiloSettingsRepository implements ApiloSettingsRepository {

    private final ObjectMapper objectMapper;
    private final CryptoService cryptoService;
    private final Path settingsPath;

    @Autowired
    public FileApiloSettingsRepository(ObjectMapper objectMapper, CryptoService cryptoService) {
        this(objectMapper, cryptoService, SettingsPathResolver.resolve("apilo-settings.json"));
    }

    @VisibleForTesting
    FileApiloSettingsRepository(ObjectMapper objectMapper, CryptoService cryptoService, Path settingsPath) {
        this.objectMapper = objectMapper;
        this.cryptoService = cryptoService;
        this.settingsPath = settingsPath;
    }

    @Override
    public Optional<ApiloSettings> getSettings() {
        if (! Files.exists(settingsPath)) {
            return Optional.empty();
        }

        try {
            ApiloSettings settings = objectMapper.readValue(settingsPath.toFile(), ApiloSettings.class);
            // A file holding JSON null, or one with no api section, has nothing to decrypt and is
            // returned as read; null becomes empty.
            if (settings == null || settings.getApi() == null) {
                return Optional.ofNullable(settings);
            }

            // Decryption yields a fresh ApiSettings, so a new ApiloSettings is assembled around
            // it, with orderFetch and actions carried over unchanged.
            DecryptedApiSettings decrypted = decryptSensitiveFields(settings.getApi());
            ApiloSettings result = new ApiloSettings(
                    decrypted.apiSettings(),
                    settings.getOrderFetch(),
                    settings.getActions()
            );

            // The rewrite goes through saveSettings, which encrypts the plaintext values just
            // read, so the next read decrypts normally and no longer reports migration. If that
            // write fails, its RuntimeException is not caught by the handler below and leaves
            // getSettings instead of producing an empty result.
            if (decrypted.migratedFromPlaintext()) {
                log.info("Ustawienia API Apilo w {} są zapisane w starym, niezaszyfrowanym formacie - zapisuję je ponownie w formie zaszyfrowanej", settingsPath);
                saveSettings(result);
            }

            return Optional.of(result);
        } catch (IOException | IllegalStateException e) {
            // Cipher text that no longer decrypts is reported like an unreadable file and left
            // on disk as it is.
            log.error("Error during getSettings", e);
            return Optional.empty();
        }
    }

    @Override
    public void saveSettings(ApiloSettings settings) {
        try {
            ApiloSettings toWrite = settings;
            // Settings without an api section are written as given. Otherwise an encrypted copy is
            // written, and the caller's object keeps its plaintext values.
            if (settings.getApi() != null) {
                toWrite = new ApiloSettings(
                        encryptSensitiveFields(settings.getApi()),
                        settings.getOrderFetch(),
                        settings.getActions()
                );
            }
            AtomicJsonFileWriter.write(objectMapper, settingsPath, toWrite);
        } catch (IOException e) {
            throw new RuntimeException("Unable to save settings: " + settingsPath, e);
        }
    }

    /**
     * Only the four credential fields are encrypted; the expiry fields stay readable in the file.
     */
    private ApiSettings encryptSensitiveFields(ApiSettings api) {
        return new ApiSettings(
                api.accountName(),
                api.clientId(),
                encrypt(api.clientSecret()),
                encrypt(api.authorizationCode()),
                encrypt(api.accessToken()),
                api.accessTokenExpiry(),
                encrypt(api.refreshToken()),
                api.refreshTokenExpiry()
        );
    }

    // A value that is not Base64 cipher text at all (IllegalArgumentException) means the file still
    // holds plaintext values from before encryption was introduced. Cipher text that fails to
    // decrypt, under another key or damaged, throws IllegalStateException on to getSettings.
    private DecryptedApiSettings decryptSensitiveFields(ApiSettings api) {
        // The fields are decrypted one after another. The first IllegalArgumentException discards
        // any values already decrypted and returns the whole api section as read, flagged as
        // plaintext.
        try {
            ApiSettings decrypted = new ApiSettings(
                    api.accountName(),
                    api.clientId(),
                    decrypt(api.clientSecret()),
                    decrypt(api.authorizationCode()),
                    decrypt(api.accessToken()),
                    api.accessTokenExpiry(),
                    decrypt(api.refreshToken()),
                    api.refreshTokenExpiry()
            );
            return new DecryptedApiSettings(decrypted, false);
        } catch (IllegalArgumentException e) {
            return new DecryptedApiSettings(api, true);
        }
    }

    /**
     * Null and blank values bypass the crypto service and are stored as they are. An empty
     * refreshToken therefore stays empty in the file and, on read, never triggers the plaintext
     * path.
     */
    private String encrypt(String value) {
        return isBlank(value) ? value : cryptoService.encrypt(value);
    }

    private String decrypt(String value) {
        return isBlank(value) ? value : cryptoService.decrypt(value);
    }

    private boolean isBlank(String value) {
        return value == null || value.isBlank();
    }

    /**
     * Pairs the api section to use with a flag saying whether it was read as plaintext and must be
     * rewritten.
     */
    private record DecryptedApiSettings(
            ApiSettings apiSettings,
            boolean migratedFromPlaintext
    ) {
    }
}
