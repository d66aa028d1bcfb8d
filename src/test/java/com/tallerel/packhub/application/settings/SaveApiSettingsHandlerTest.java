/*
 * Checks saving Apilo credentials through the inherited connect. The right secret logs in, stores
 * non-blank tokens with a future expiry and leaves the client WORKING. A wrong secret throws
 * ApiloAuthorizationException, sets AUTHORIZATION_ERROR and stores nothing.
 */
package com.tallerel.packhub.application.settings;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.tallerel.packhub.ApiloStandInTest;
import com.tallerel.packhub.application.port.ApiloAuthorizationException;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.settings.ApiloSettings;

import java.time.OffsetDateTime;

import org.junit.jupiter.api.Test;

class SaveApiSettingsHandlerTest extends ApiloStandInTest {

    @Test
    void savingCredentialsLogsInAndStoresTheTokens() throws Exception {
        ApiloSettings.ApiSettings saved = connect("stub-secret");

        ApiloSettings.ApiSettings stored = apiloSettingsRepository.getSettings().orElseThrow().getApi();
        assertThat(stored.accessToken()).isNotBlank().isEqualTo(saved.accessToken());
        assertThat(stored.refreshToken()).isNotBlank().isEqualTo(saved.refreshToken());
        assertThat(stored.accessTokenExpiry()).isAfter(OffsetDateTime.now());
        assertThat(apiloClient.getConnectionStatus()).isEqualTo(ApiloConnectionStatus.WORKING);
        // The stub's whoami recognises the stored token as belonging to the packhub-test client.
        assertThat(standIn("/rest/api/whoami/").path("clientId").asText()).isEqualTo("packhub-test");
    }

    @Test
    void aWrongSecretIsAnAuthorizationErrorAndNothingIsStored() throws Exception {
        assertThatThrownBy(() -> connect("wrong-secret")).isInstanceOf(ApiloAuthorizationException.class);

        assertThat(apiloClient.getConnectionStatus()).isEqualTo(ApiloConnectionStatus.AUTHORIZATION_ERROR);
        // Empty settings show that a failed login saves nothing, not even the credentials that
        // were entered.
        assertThat(apiloSettingsRepository.getSettings()).isEmpty();
    }
}
