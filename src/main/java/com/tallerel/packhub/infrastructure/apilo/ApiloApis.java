/*
 * Holds one long-lived instance of each generated Apilo API class and points their shared HTTP
 * clients at the right server. configure sets the five data APIs to one base path and bearer
 * token. configureAuthorizationApi sets the authorization API to the same kind of base path, using
 * the client id and secret as basic credentials. All of these settings are changed in place, so
 * every holder of an API object sees the latest call's values. Lombok generates getters for the
 * API objects only.
 */
package com.tallerel.packhub.infrastructure.apilo;

import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.infrastructure.apilo.api.AuthorizationApi;
import com.tallerel.packhub.infrastructure.apilo.api.ConnectionApi;
import com.tallerel.packhub.infrastructure.apilo.api.MediaApi;
import com.tallerel.packhub.infrastructure.apilo.api.OrderApi;
import com.tallerel.packhub.infrastructure.apilo.api.ShipmentApi;
import com.tallerel.packhub.infrastructure.apilo.api.WarehouseApi;
import com.tallerel.packhub.infrastructure.apilo.invoker.ApiClient;

import lombok.AccessLevel;
import lombok.Getter;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Getter
public class ApiloApis {

  /**
   * Read from the property tallerel.apilo.url and null when that property is absent; when set and
   * not blank it overrides the per-account host for every API.
   */
  @Getter(AccessLevel.NONE)
  @Value("${tallerel.apilo.url:#{null}}")
  private String apiloUrl;

  /**
   * Each API object is created once with its own ApiClient, which the methods below reconfigure in
   * place rather than replace.
   */
  private final AuthorizationApi authorizationApi = new AuthorizationApi();
  private final OrderApi orderApi = new OrderApi();
  private final ConnectionApi connectionApi = new ConnectionApi();
  private final WarehouseApi warehouseApi = new WarehouseApi();
  private final ShipmentApi shipmentApi = new ShipmentApi();
  private final MediaApi mediaApi = new MediaApi();

  /**
   * Unlike the data APIs, this one authenticates with username and password (client id and
   * secret). The returned object is the shared field itself.
   */
  public AuthorizationApi configureAuthorizationApi(String accountName, String clientId, String clientSecret) {
    ApiClient apiClient = authorizationApi.getApiClient();
    apiClient.setBasePath(getBasePath(accountName));
    apiClient.setUsername(clientId);
    apiClient.setPassword(clientSecret);

    return authorizationApi;
  }

  /**
   * Leaves the authorization API untouched; only the five data APIs receive the bearer token.
   */
  public void configure(ApiloSettings.ApiSettings apiSettings) {
    String basePath = getBasePath(apiSettings.accountName());
    String accessToken = apiSettings.accessToken();

    configureApiClient(orderApi.getApiClient(), basePath, accessToken);
    configureApiClient(connectionApi.getApiClient(), basePath, accessToken);
    configureApiClient(warehouseApi.getApiClient(), basePath, accessToken);
    configureApiClient(shipmentApi.getApiClient(), basePath, accessToken);
    configureApiClient(mediaApi.getApiClient(), basePath, accessToken);
  }

  private void configureApiClient(ApiClient apiClient, String basePath, String accessToken) {
    apiClient.setBasePath(basePath);
    apiClient.setBearerToken(accessToken);
  }

  private String getBasePath(String accountName) {
    if (apiloUrl != null && !apiloUrl.isBlank()) {
      return apiloUrl;
    }
    return "https://" + accountName + ".apilo.com";
  }
}
