/*
 * Boots the full context on a random port and checks that the first start writes its settings file
 * and keystore and that /ping answers OK.
 */
package com.tallerel.packhub;

import static org.assertj.core.api.Assertions.assertThat;

import com.tallerel.packhub.infrastructure.repository.common.SettingsPathResolver;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * The whole context starts: the first start writes the settings and the keystore, and /ping answers.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class StationStartTest {

    /**
     * Spring Boot binds it to the random port, so relative paths like /ping reach this context.
     */
    @Autowired
    private TestRestTemplate rest;

    @Test
    void startsWritesItsSettingsAndAnswersPing() {
        assertThat(rest.getForObject("/ping", String.class)).isEqualTo("OK");
        assertThat(SettingsPathResolver.resolve("packhub-settings.json")).exists();
        // The keystore is looked for in the real user home, not a test folder.
        assertThat(Path.of(System.getProperty("user.home"), ".packhub-keystore.p12")).exists();
    }
}
