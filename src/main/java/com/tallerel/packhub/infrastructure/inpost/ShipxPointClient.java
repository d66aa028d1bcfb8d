/*
 * Fetches one parcel point by name from the ShipX API through the WebClient qualified as
 * shipxWebClient, blocking the calling thread until the response arrives.
 */
package com.tallerel.packhub.infrastructure.inpost;

import com.tallerel.packhub.domain.inpost.InpostPoint;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.web.reactive.function.client.WebClient;

@Component
public class ShipxPointClient {

  private final WebClient client;

  public ShipxPointClient(@Qualifier("shipxWebClient") WebClient shipxWebClient) {
    this.client = shipxWebClient;
  }

  public InpostPoint getPoint(String name) {
    // retrieve() raises WebClientResponseException for 4xx and 5xx statuses, and an empty body
    // makes block() return null.
    return client
        .get()
        .uri("/points/{name}", name)
        .retrieve()
        .bodyToMono(InpostPoint.class)
        .block();
  }
}
