/*
 * Applies new Apilo API credentials. If they match the stored ones, nothing happens. Otherwise the
 * client logs in with them, the resulting ApiSettings are merged into the stored settings, and the
 * client is initialized with them. The connection status is set to UNKNOWN before login and to
 * WORKING only after saving and initialization, so a login that throws leaves the status at
 * UNKNOWN with nothing saved.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.ApiloSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SaveApiSettingsHandler {
    private final ApiloSettingsRepository apiloSettingsRepository;
    private final ApiloClient apiloClient;

    public SaveApiSettingsHandler(ApiloSettingsRepository apiloSettingsRepository,
                                  ApiloClient apiloClient) {
        this.apiloSettingsRepository = apiloSettingsRepository;
        this.apiloClient = apiloClient;
    }

    /**
     * Exceptions from login reach the caller before anything is written to the repository.
     */
    public ApiloSettings.ApiSettings handle(SaveApiSettingsCommand command)
            throws ApiloConnectionException, ApiloAuthorizationException {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.accountName());
        Preconditions.checkNotNull(command.clientId());
        Preconditions.checkNotNull(command.clientSecret());
        var currentSettings = apiloSettingsRepository.getSettings();
        // Skips the login when the stored credentials equal the command's. For example,
        // resubmitting the same values returns the stored settings without calling login.
        if (currentSettings.isPresent() && !hasChanged(currentSettings.get().getApi(), command)) {
            return currentSettings.get().getApi();
        }

        apiloClient.setConnectionStatus(ApiloConnectionStatus.UNKNOWN);
        // The settings that get saved come from login's result, not directly from the command.
        var apiSettings = apiloClient.login(command.accountName(), command.clientId(),
                command.clientSecret(), command.authorizationCode());
        apiloSettingsRepository.saveSettings(
                currentSettings
                        .map(settings -> settings.withApiloSettings(apiSettings))
                        .orElseGet(() -> ApiloSettings.of(apiSettings))
        );
        apiloClient.initialize(apiSettings);
        apiloClient.setConnectionStatus(ApiloConnectionStatus.WORKING);

        return apiSettings;
    }

    /**
     * Calls equals on each stored value, so a null stored field throws NullPointerException. A
     * null command authorizationCode compared with a non-null stored one counts as changed.
     */
    private boolean hasChanged(ApiloSettings.ApiSettings apilo, SaveApiSettingsCommand command) {
        return !apilo.accountName().equals(command.accountName())
                || !apilo.clientId().equals(command.clientId())
                || !apilo.clientSecret().equals(command.clientSecret())
                || !apilo.authorizationCode().equals(command.authorizationCode());
    }
}
