/*
 * Fetches the latest station or mobile version from a remote service with a blocking WebClient
 * call. Both public methods share fetchVersionInfo and differ only by endpoint path. Non-2xx
 * responses, errors and timeouts all produce an empty Optional instead of an exception.
 */
package com.tallerel.packhub.infrastructure.version;

import com.tallerel.packhub.domain.version.CurrentVersionInfo;
import com.tallerel.packhub.domain.version.VersionMsClient;

import java.time.Duration;
import java.util.Optional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

@Component
@RequiredArgsConstructor
@Slf4j
public class VersionMsClientImpl implements VersionMsClient {

  private final WebClient licenseWebClient;
  /**
   * The five-second limit covers the whole exchange, including decoding the body.
   */
  private static final Duration TIMEOUT = Duration.ofSeconds(5);

  @Override
  public Optional<CurrentVersionInfo> getCurrentVersionInfo() {
    return fetchVersionInfo("/api/version/v1/station");
  }

  @Override
  public Optional<CurrentVersionInfo> getCurrentMobileVersionInfo() {
    return fetchVersionInfo("/api/version/v1/mobile");
  }

  // Returns empty on any failure (service offline, 4xx/5xx, timeout).
  private Optional<CurrentVersionInfo> fetchVersionInfo(String uri) {
    return licenseWebClient.get()
        .uri(uri)
        .<Optional<CurrentVersionInfo>>exchangeToMono(response -> {
          if (response.statusCode().is2xxSuccessful()) {
            // A 2xx response with an empty body emits nothing here, which defaultIfEmpty below
            // turns into an empty Optional.
            return response.bodyToMono(VersionResponse.class)
                .map(body -> Optional.of(CurrentVersionInfo.of(
                    body.appVersion(),
                    body.buildVersion(),
                    body.url()
                )));
          }
          return Mono.just(Optional.empty());
        })
        .timeout(TIMEOUT)
        .onErrorResume(ex -> {
          // Only the exception message is logged, without the stack trace.
          log.error("Version check error for {}: {}", uri, ex.getMessage());
          return Mono.just(Optional.empty());
        })
        .defaultIfEmpty(Optional.empty())
        .block();
  }
}
