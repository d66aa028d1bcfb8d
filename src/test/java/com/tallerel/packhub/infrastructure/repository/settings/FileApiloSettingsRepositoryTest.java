/*
 * Round-trips settings through the file-backed settings repository. It checks that the client
 * secret and authorization code are stored only as cipher text, that plaintext written by hand is
 * encrypted the first time it is read, and that cipher text which no longer decrypts makes the
 * read come back empty while the file is kept as it is. Reads are expected to come from the file,
 * so changes written to disk behind the repository's back are seen.
 */
package com.tallerel.packhub.infrastructure.repository.settings;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.infrastructure.security.AesCryptoService;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;

class FileApiloSettingsRepositoryTest {

    // Configured as the program's context configures its mapper.
    private final ObjectMapper mapper = Jackson2ObjectMapperBuilder.json().build();

    @Test
    void secretIsEncryptedOnDiskAndReadsBackAfterRestart(@TempDir Path dir) throws Exception {
        // The folder does not exist yet, so saving has to create it.
        Path file = dir.resolve("new-folder/apilo-settings.json");
        new FileApiloSettingsRepository(mapper, new AesCryptoService(), file).saveSettings(ApiloSettings.of(
                new ApiloSettings.ApiSettings("shop", "client", "top-secret", "auth-code", null, null, null, null)));

        assertThat(Files.readString(file)).contains("client").doesNotContain("top-secret", "auth-code");
        // A second repository with its own crypto service must decrypt what the first one wrote,
        // as it would after a restart.
        ApiloSettings.ApiSettings read = new FileApiloSettingsRepository(mapper, new AesCryptoService(), file)
                .getSettings().orElseThrow().getApi();
        assertThat(read.clientSecret()).isEqualTo("top-secret");
        assertThat(read.authorizationCode()).isEqualTo("auth-code");
    }

    @Test
    void plaintextIsEncryptedOnReadButCipherTextThatFailsIsLeftOnDisk(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("apilo-settings.json");
        Files.writeString(file, "{\"api\":{\"accountName\":\"shop\",\"clientId\":\"client\",\"clientSecret\":\"top-secret\"}}");
        var repository = new FileApiloSettingsRepository(mapper, new AesCryptoService(), file);
        // Reading the hand-written plaintext must both return the secret and rewrite the file so
        // the secret is no longer readable in it.
        assertThat(repository.getSettings().orElseThrow().getApi().clientSecret()).isEqualTo("top-secret");
        assertThat(Files.readString(file)).doesNotContain("top-secret");

        // One damaged character in the stored cipher text.
        String stored = mapper.readTree(file.toFile()).path("api").path("clientSecret").asText();
        // Swaps the character at index 10 for A, or for B when it already is A, so the stored text
        // always changes by exactly one character.
        String damaged = Files.readString(file).replace(stored,
                stored.substring(0, 10) + (stored.charAt(10) == 'A' ? 'B' : 'A') + stored.substring(11));
        Files.writeString(file, damaged);
        // A secret that fails to decrypt makes the read return empty rather than throw.
        assertThat(repository.getSettings()).isEmpty();
        assertThat(Files.readString(file)).isEqualTo(damaged);
    }
}
