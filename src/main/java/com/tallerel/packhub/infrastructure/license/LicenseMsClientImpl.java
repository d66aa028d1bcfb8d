/*
 * Calls the remote license service over HTTP to activate a device or validate an existing
 * activation, and turns each response status into a LicenseInfo state. Activation and forced
 * activation share one private method that differs only in the endpoint path. Validation follows
 * the same pattern and also maps 401. Each call posts a JSON body, waits at most five seconds and
 * blocks for the result. Network failures, timeouts and parse errors become LicenseInfo.error()
 * instead of being thrown.
 */
package com.tallerel.packhub.infrastructure.license;

import com.tallerel.packhub.domain.license.ActivationResult;
import com.tallerel.packhub.domain.license.ClientKey;
import com.tallerel.packhub.domain.license.DeviceId;
import com.tallerel.packhub.domain.license.DeviceSecret;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseMsClient;
import com.tallerel.packhub.domain.settings.WarehouseName;

import java.time.Duration;
import java.time.LocalDate;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClient;

import reactor.core.publisher.Mono;

@Slf4j
@Component
@RequiredArgsConstructor
public class LicenseMsClientImpl implements LicenseMsClient {

  private final WebClient licenseWebClient;

  /**
   * Covers the whole exchange, including reading the body; when it runs out, onErrorResume turns
   * the timeout into an error result.
   */
  private static final Duration TIMEOUT = Duration.ofSeconds(5);

  @Override
  public ActivationResult forceActivate(ClientKey clientKey, DeviceId deviceId, WarehouseName warehouseName) {
    // Same request body as activate, posted to the force-activate path.
    return activate(clientKey, deviceId, warehouseName, true);
  }

  @Override
  public ActivationResult activate(ClientKey clientKey, DeviceId deviceId, WarehouseName warehouseName) {
    return activate(clientKey, deviceId, warehouseName, false);
  }

  private ActivationResult activate(ClientKey clientKey, DeviceId deviceId, WarehouseName warehouseName, boolean force) {
    // A missing warehouse name is sent as null, but clientKey and deviceId must be non-null
    // because their values are read directly.
    ActivateRequest request = new ActivateRequest(
        clientKey.value(),
        deviceId.value(),
        nameOrNull(warehouseName)
    );

    return licenseWebClient.post()
        .uri(force ? "/api/license/v1/force-activate" : "/api/license/v1/activate")
        .contentType(MediaType.APPLICATION_JSON)
        .bodyValue(request)
        .exchangeToMono(response -> {
          // Success yields a valid license plus the device secret returned by the service.
          // validUntil must be an ISO yyyy-MM-dd string; otherwise LocalDate.parse throws and
          // onErrorResume returns an error result.
          if (response.statusCode().is2xxSuccessful()) {
            return response.bodyToMono(ActivateResponse.class)
                .map(body -> new ActivationResult(
                    LicenseInfo.valid(
                        body.edition(),
                        body.maxCollectorsPerWarehouse(),
                        LocalDate.parse(body.validUntil())
                    ),
                    new DeviceSecret(body.deviceSecret())
                ));
          }
          // Unknown client key; no device secret is issued for any non-success status.
          if (response.statusCode() == HttpStatus.NOT_FOUND) {
            return response.bodyToMono(LicenseErrorResponse.class)
                .map(body -> new ActivationResult(
                    LicenseInfo.invalidCustomerKey(),
                    null
                ));
          }
          // Conflict means the warehouse limit is reached; the edition and expiry from the error
          // body are carried into the result.
          if (response.statusCode() == HttpStatus.CONFLICT) {
            return response.bodyToMono(LicenseErrorResponse.class)
                .map(body -> new ActivationResult(
                    LicenseInfo.warehouseLimitReached(
                        body.edition(),
                        LocalDate.parse(body.validUntil())
                    ),
                    null
                ));
          }
          // Payment required maps to an expired license carrying the edition and expiry date from
          // the body.
          if (response.statusCode() == HttpStatus.PAYMENT_REQUIRED) {
            return response.bodyToMono(LicenseErrorResponse.class)
                .map(body -> new ActivationResult(
                    LicenseInfo.expired(
                        body.edition(),
                        LocalDate.parse(body.validUntil())
                    ),
                    null
                ));
          }
          // Any other status is logged with its body and reported as a generic error.
          return response.bodyToMono(LicenseErrorResponse.class)
              .map(body -> {
                log.warn("Activation failed: {} body={}", response.statusCode(), body);
                return new ActivationResult(LicenseInfo.error(), null);
              });
        })
        .timeout(TIMEOUT)
        .onErrorResume(ex -> {
          // Handles transport failures, the timeout and exceptions thrown while mapping bodies, so
          // these become an error result rather than an exception.
          log.error("Activation network error: {}", ex.getMessage());
          return Mono.just(new ActivationResult(LicenseInfo.error(), null));
        })
        .block();
  }

  @Override
  public LicenseInfo validate(ClientKey clientKey, DeviceId deviceId, DeviceSecret deviceSecret, WarehouseName warehouseName) {
    log.info("Calling /validate for clientKey={} deviceId={}", clientKey, deviceId);
    // Same shape as the activation request, plus the device secret obtained from a successful
    // activation.
    ValidateRequest request = new ValidateRequest(
        clientKey.value(),
        deviceId.value(),
        deviceSecret.value(),
        nameOrNull(warehouseName)
    );

    return licenseWebClient.post()
        .uri("/api/license/v1/validate")
        .contentType(MediaType.APPLICATION_JSON)
        .bodyValue(request)
        .exchangeToMono(response -> {
          // The success body is read as ActivateResponse; its deviceSecret field is ignored here
          // and only the license is returned.
          if (response.statusCode().is2xxSuccessful()) {
            return response.bodyToMono(ActivateResponse.class)
                .map(body -> LicenseInfo.valid(
                    body.edition(),
                    body.maxCollectorsPerWarehouse(),
                    LocalDate.parse(body.validUntil())
                ));
          }
          if (response.statusCode() == HttpStatus.NOT_FOUND) {
            return response.bodyToMono(LicenseErrorResponse.class)
                .map(body -> LicenseInfo.invalidCustomerKey());
          }
          if (response.statusCode() == HttpStatus.CONFLICT) {
            return response.bodyToMono(LicenseErrorResponse.class)
                .map(body -> LicenseInfo.warehouseLimitReached(
                    body.edition(),
                    LocalDate.parse(body.validUntil())
                ));
          }
          if (response.statusCode() == HttpStatus.PAYMENT_REQUIRED) {
            return response.bodyToMono(LicenseErrorResponse.class)
                .map(body -> LicenseInfo.expired(
                    body.edition(),
                    LocalDate.parse(body.validUntil())
                ));
          }
          // Unauthorized is handled only in validation and means the device id or secret was
          // rejected.
          if (response.statusCode() == HttpStatus.UNAUTHORIZED) {
            return response.bodyToMono(LicenseErrorResponse.class)
                .map(body -> LicenseInfo.invalidDeviceIdOrSecret());
          }
          // Other statuses are logged and mapped to LicenseInfo.error(), as in activation.
          return response.bodyToMono(LicenseErrorResponse.class)
              .map(body -> {
                log.warn("Validation failed: {} body={}", response.statusCode(), body);
                return LicenseInfo.error();
              });
        })
        .timeout(TIMEOUT)
        .onErrorResume(ex -> {
          // Network failures, the five-second timeout and date parse errors end here as an error
          // result.
          log.error("Validation network error: {}", ex.getMessage());
          return Mono.just(LicenseInfo.error());
        })
        .block();
  }

  /**
   * Lets callers omit the warehouse; the field is then sent as null.
   */
  private static String nameOrNull(WarehouseName warehouseName) {
    return warehouseName == null ? null : warehouseName.value();
  }
}
