/*
 * Brings the Apilo client into a usable state from stored settings and records the outcome as a
 * connection status on the client. Missing settings give NO_SETTINGS, and an expired refresh token
 * gives TOKENS_INVALID. WORKING is set only after initialize succeeds, following either a token
 * refresh or a ping. Failures of the refresh or the ping are logged and leave the status as it
 * was.
 */
package com.tallerel.packhub.application.apillo;

import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.settings.GetApiloSettingsHandler;
import com.tallerel.packhub.application.settings.GetApiloSettingsQuery;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.ApiloSettingsRepository;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class InitializeApiloConnectionHandler {

    private final GetApiloSettingsHandler getApiloSettingsHandler;
    private final ApiloClient apiloClient;
    private final ApiloSettingsRepository apiloSettingsRepository;

    public InitializeApiloConnectionHandler(
            GetApiloSettingsHandler getApiloSettingsHandler,
            ApiloClient apiloClient,
            ApiloSettingsRepository apiloSettingsRepository
    ) {
        this.getApiloSettingsHandler = getApiloSettingsHandler;
        this.apiloClient = apiloClient;
        this.apiloSettingsRepository = apiloSettingsRepository;
    }

    public void handle() {
        final ApiloSettings apiloSettings = getApiloSettingsHandler.handle(new GetApiloSettingsQuery(false));

        // Null settings, a null API section or an empty one all count as not configured, and the
        // method stops here.
        if(apiloSettings == null || apiloSettings.getApi() == null || apiloSettings.getApi().isEmpty()) {
            apiloClient.setConnectionStatus(ApiloConnectionStatus.NO_SETTINGS);
            return;
        }

        if(apiloSettings.getApi().isAccessTokenExpiredOrShouldBeRefreshed()) {
            // An access token that is due can only be renewed while the refresh token is still
            // live; otherwise no call to the API is made.
            if(apiloSettings.getApi().isRefreshTokenExpired()) {
                apiloClient.setConnectionStatus(ApiloConnectionStatus.TOKENS_INVALID);
            } else {
                try {
                    final ApiloSettings.ApiSettings apiSettings = apiloClient.refreshAccessToken(
                            apiloSettings.getApi().accountName(),
                            apiloSettings.getApi().clientId(),
                            apiloSettings.getApi().clientSecret(),
                            apiloSettings.getApi().refreshToken()
                    );

                    // The new tokens are saved before initialize, so they persist even if the
                    // client setup fails afterwards.
                    apiloSettingsRepository.saveSettings(apiloSettings.withApiloSettings(apiSettings));
                    apiloClient.initialize(apiSettings);
                    // The status is set last, so an exception above never leaves WORKING set by
                    // this call.
                    apiloClient.setConnectionStatus(ApiloConnectionStatus.WORKING);
                } catch (Exception e) {
                    log.error("Error during refreshAccessToken", e);
                }
            }
        } else {
            try {
                apiloClient.initialize(apiloSettings.getApi());
                // The ping checks the stored, still-valid token against the API before the status
                // is marked WORKING.
                apiloClient.ping();
                apiloClient.setConnectionStatus(ApiloConnectionStatus.WORKING);
            } catch (Exception e) {
                log.error("Error during ping", e);
            }
        }
    }
}
