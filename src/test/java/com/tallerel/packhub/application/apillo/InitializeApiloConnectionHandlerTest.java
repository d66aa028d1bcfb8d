/*
 * Checks the startup handler that restores the Apilo connection from the stored settings. With a
 * still valid access token it only pings; with an expired one it refreshes and stores both new
 * tokens. Each test connects first, then resets the client status to UNKNOWN, so WORKING can come
 * only from the handler.
 */
package com.tallerel.packhub.application.apillo;

import static org.assertj.core.api.Assertions.assertThat;

import com.tallerel.packhub.ApiloStandInTest;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.settings.ApiloSettings;

import java.time.OffsetDateTime;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class InitializeApiloConnectionHandlerTest extends ApiloStandInTest {

    @Autowired
    InitializeApiloConnectionHandler handler;

    @Test
    void aValidAccessTokenIsPingedAndTheConnectionWorks() throws Exception {
        ApiloSettings.ApiSettings saved = connect("stub-secret");
        apiloClient.setConnectionStatus(ApiloConnectionStatus.UNKNOWN);

        handler.handle();

        assertThat(apiloClient.getConnectionStatus()).isEqualTo(ApiloConnectionStatus.WORKING);
        // The stored token is unchanged, which shows that no refresh took place.
        assertThat(apiloSettingsRepository.getSettings().orElseThrow().getApi().accessToken()).isEqualTo(saved.accessToken());
    }

    @Test
    void anExpiredAccessTokenIsRefreshedAndTheNewTokensAreStored() throws Exception {
        ApiloSettings.ApiSettings saved = connect("stub-secret");
        ApiloSettings settings = apiloSettingsRepository.getSettings().orElseThrow();
        // A copy of the saved credentials where only the access-token expiry moves one minute into
        // the past; the refresh token keeps its valid expiry.
        apiloSettingsRepository.saveSettings(settings.withApiloSettings(new ApiloSettings.ApiSettings(
                saved.accountName(), saved.clientId(), saved.clientSecret(), saved.authorizationCode(), saved.accessToken(),
                OffsetDateTime.now().minusMinutes(1), saved.refreshToken(), saved.refreshTokenExpiry())));
        apiloClient.setConnectionStatus(ApiloConnectionStatus.UNKNOWN);

        handler.handle();

        ApiloSettings.ApiSettings stored = apiloSettingsRepository.getSettings().orElseThrow().getApi();
        assertThat(stored.accessToken()).isNotEqualTo(saved.accessToken());
        assertThat(stored.refreshToken()).isNotEqualTo(saved.refreshToken());
        assertThat(stored.accessTokenExpiry()).isAfter(OffsetDateTime.now());
        assertThat(apiloClient.getConnectionStatus()).isEqualTo(ApiloConnectionStatus.WORKING);
        // The stub's whoami, answered for the new token, still names the packhub-test client.
        assertThat(standIn("/rest/api/whoami/").path("clientId").asText()).isEqualTo("packhub-test");
    }
}
