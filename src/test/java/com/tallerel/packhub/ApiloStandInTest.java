package com.tallerel.packhub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tallerel.packhub.application.port.ApiloClient;
import com.tallerel.packhub.application.settings.SaveApiSettingsCommand;
import com.tallerel.packhub.application.settings.SaveApiSettingsHandler;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.ApiloSettingsRepository;
import com.tallerel.packhub.infrastructure.repository.common.SettingsPathResolver;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * The program's Spring context wired to one Apilo stand-in (stubs/apilo) shared by every subclass; the
 * licence service points at a closed local port (test config). Subclasses use distinct seed orders, since the
 * stand-in keeps its state for the whole run.
 */
@SpringBootTest
public abstract class ApiloStandInTest {

    protected static final StubServer APILO;

    static {
        // Runs when the class is first loaded; a failed start becomes an IllegalStateException
        // that fails class initialization, and every subclass with it.
        try {
            APILO = StubServer.start("stubs/apilo/apilo_stub.py");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Closed by a JVM shutdown hook rather than after a class, because later subclasses still
        // use the same process.
        Runtime.getRuntime().addShutdownHook(new Thread(APILO::close));
    }

    @DynamicPropertySource
    static void apiloUrl(DynamicPropertyRegistry registry) {
        // Passed as a supplier, so the URL is read when Spring resolves the property.
        registry.add("tallerel.apilo.url", APILO::url);
    }

    @Autowired
    protected SaveApiSettingsHandler saveApiSettingsHandler;
    @Autowired
    protected ApiloSettingsRepository apiloSettingsRepository;
    @Autowired
    protected ApiloClient apiloClient;

    protected static void deleteApiloSettings() throws Exception {
        Files.deleteIfExists(SettingsPathResolver.resolve("apilo-settings.json"));
    }

    /**
     * Saves the stand-in's credentials from scratch, so the program logs in and marks the connection
     * WORKING.
     */
    protected ApiloSettings.ApiSettings connect(String clientSecret) throws Exception {
        deleteApiloSettings();
        return saveApiSettingsHandler.handle(
                new SaveApiSettingsCommand("tallerel", "packhub-test", clientSecret, "stub-auth-code"));
    }

    /**
     * Reads the stand-in's state straight over HTTP with the stored access token.
     */
    protected JsonNode standIn(String path) throws Exception {
        // Throws NoSuchElementException when no settings are stored.
        String token = apiloSettingsRepository.getSettings().orElseThrow().getApi().accessToken();
        // The status code is not checked; whatever body comes back is parsed as JSON.
        HttpResponse<String> response = HttpClient.newHttpClient().send(
                HttpRequest.newBuilder(URI.create(APILO.url() + path)).header("Authorization", "Bearer " + token).build(),
                HttpResponse.BodyHandlers.ofString());
        return new ObjectMapper().readTree(response.body());
    }
}
