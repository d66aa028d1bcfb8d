/*
 * Runs the warehouse product search. The public method passes its seven optional filters to a
 * private builder, which turns each non-null filter into a query parameter, asks for JSON, names
 * the BearerAuth scheme and hands everything to ApiClient.invokeAPI. The URI and headers are fixed
 * at that call, but the HTTP request goes out only when the returned Mono is subscribed. The
 * ApiClient is created here and reached through getApiClient, so its base path and bearer token
 * must be set before the search method is called.
 */
package com.tallerel.packhub.infrastructure.apilo.api;

import com.tallerel.packhub.infrastructure.apilo.invoker.ApiClient;
import com.tallerel.packhub.infrastructure.apilo.model.GetProductsResponse;

import jakarta.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.reactive.function.client.WebClientResponseException;

import reactor.core.publisher.Mono;

/**
 * Client for GET /rest/api/warehouse/product/, the product list that carries the weights. Uses the
 * BearerAuth scheme.
 */
public class WarehouseApi {
    /**
     * Owned by this object alone; invokeAPI reads its base path and token each time a request is
     * built.
     */
    private final ApiClient apiClient;

    public WarehouseApi() {
        this.apiClient = new ApiClient();
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Create the request spec for getRestWarehouseProductIndex
     */
    private WebClient.ResponseSpec getRestWarehouseProductIndexRequestCreation(@Nullable Integer id, @Nullable String sku, @Nullable String name,
            @Nullable String ean, @Nullable Integer status, @Nullable Integer offset, @Nullable Integer limit) throws WebClientResponseException {
        // Stays null because a GET carries no body, so invokeAPI skips bodyValue.
        Object postBody = null;
        final Map<String, Object> pathParams = new HashMap<>();

        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        // A null filter adds nothing, so only the given filters reach the URL. With sku "A1",
        // limit 500 and the rest null, the query is ?sku=A1&limit=500, in this order because
        // LinkedMultiValueMap keeps insertion order.
        queryParams.putAll(apiClient.parameterToMultiValueMap("id", id));
        queryParams.putAll(apiClient.parameterToMultiValueMap("sku", sku));
        queryParams.putAll(apiClient.parameterToMultiValueMap("name", name));
        queryParams.putAll(apiClient.parameterToMultiValueMap("ean", ean));
        queryParams.putAll(apiClient.parameterToMultiValueMap("status", status));
        // offset and limit choose one page of the result; the page's totalCount tells whether more
        // pages follow.
        queryParams.putAll(apiClient.parameterToMultiValueMap("offset", offset));
        queryParams.putAll(apiClient.parameterToMultiValueMap("limit", limit));

        final String[] localVarAccepts = {
            "application/json"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        final String[] localVarContentTypes = {
        };
        // The empty array yields null, so no Content-Type header is sent.
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // The Authorization header is added only if the ApiClient holds a bearer token; otherwise
        // the request goes out without one.
        String[] localVarAuthNames = new String[] { "BearerAuth" };

        ParameterizedTypeReference<GetProductsResponse> localVarReturnType = new ParameterizedTypeReference<GetProductsResponse>() {};
        return apiClient.invokeAPI("/rest/api/warehouse/product/", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Warehouse products, filtered by the given values
     * @return GetProductsResponse
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<GetProductsResponse> getRestWarehouseProductIndex(@Nullable Integer id, @Nullable String sku, @Nullable String name,
            @Nullable String ean, @Nullable Integer status, @Nullable Integer offset, @Nullable Integer limit) throws WebClientResponseException {
        // The body is decoded by ApiClient's mapper, which ignores unknown JSON fields; a non-2xx
        // status errors the Mono instead of throwing from this method.
        ParameterizedTypeReference<GetProductsResponse> localVarReturnType = new ParameterizedTypeReference<GetProductsResponse>() {};
        return getRestWarehouseProductIndexRequestCreation(id, sku, name, ean, status, offset, limit).bodyToMono(localVarReturnType);
    }
}
