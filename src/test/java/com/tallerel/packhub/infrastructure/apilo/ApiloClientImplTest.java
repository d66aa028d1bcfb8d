/*
 * Builds ApiloClientImpl by hand, without Spring, against a JDK HttpServer on a random loopback
 * port. The server answers 429 to the first N requests and 200 afterwards, counting every request.
 * The counts show how many times ping was retried: N throttled answers and then success, or the
 * retry limit of the default ApiloClientProperties and then a connection error.
 */
package com.tallerel.packhub.infrastructure.apilo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.sun.net.httpserver.HttpServer;
import com.tallerel.packhub.application.port.ApiloConnectionException;
import com.tallerel.packhub.domain.apilo.ApiloConnectionStatus;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.infrastructure.config.apilo.ApiloClientProperties;
import com.tallerel.packhub.infrastructure.config.order.OrderApiloProperties;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Throttling (429) against a local server that answers the ping with 429 a given number of times.
 */
class ApiloClientImplTest {

    /**
     * Atomic because the server's thread increments it while the test thread reads it; JUnit's
     * default lifecycle gives each test a fresh instance and so a fresh count.
     */
    private final AtomicInteger calls = new AtomicInteger();
    private HttpServer server;

    @AfterEach
    void stop() {
        // Reads the field, so every test must build its server through clientOfServerThrottling;
        // stop(0) closes the server without a grace delay.
        server.stop(0);
    }

    @Test
    void aTooManyRequestsAnswerIsRetried() throws Exception {
        ApiloClientImpl client = clientOfServerThrottling(2);

        client.ping();

        // Two 429 answers, then 200 on the third request, so the count is 3.
        assertThat(calls).hasValue(3);
    }

    @Test
    void throttlingBeyondTheRetriesIsAConnectionError() throws Exception {
        // The count never exceeds Integer.MAX_VALUE, so every answer is 429.
        ApiloClientImpl client = clientOfServerThrottling(Integer.MAX_VALUE);

        assertThatThrownBy(client::ping).isInstanceOf(ApiloConnectionException.class);
        // One first request plus one for each allowed retry.
        assertThat(calls).hasValue(1 + new ApiloClientProperties().getMaxRetryAttempts());
        assertThat(client.getConnectionStatus()).isEqualTo(ApiloConnectionStatus.CONNECTION_ERROR);
    }

    private ApiloClientImpl clientOfServerThrottling(int throttledCalls) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rest/api/", exchange -> {
            // Request number n is throttled while n is at most throttledCalls; with 2, requests 1
            // and 2 get 429 and request 3 gets 200.
            boolean throttled = calls.incrementAndGet() <= throttledCalls;
            byte[] body = (throttled ? "{\"message\":\"slow down\"}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The body length is known in advance, so the response is sent with a fixed length.
            exchange.sendResponseHeaders(throttled ? 429 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        ApiloApis apis = new ApiloApis();
        // Nothing injects apiloUrl without Spring, so reflection points it at the local server's
        // port.
        ReflectionTestUtils.setField(apis, "apiloUrl", "http://127.0.0.1:" + server.getAddress().getPort());
        ApiloClientProperties properties = new ApiloClientProperties();
        // A 10 ms base backoff keeps the retries quick.
        properties.setRetryBaseBackoffMillis(10);
        ApiloClientImpl client = new ApiloClientImpl(apis, null, null, new OrderApiloProperties(), properties);
        // The tokens expire in one day and in thirty days, so neither has expired when ping runs.
        client.initialize(new ApiloSettings.ApiSettings("account", "id", "secret", "code", "token",
                OffsetDateTime.now().plusDays(1), "refresh", OffsetDateTime.now().plusDays(30)));
        return client;
    }
}
