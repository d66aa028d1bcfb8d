package com.tallerel.packhub.infrastructure.apilo.api;

import com.tallerel.packhub.infrastructure.apilo.invoker.ApiClient;
import com.tallerel.packhub.infrastructure.apilo.model.AuthorizationRequest;
import com.tallerel.packhub.infrastructure.apilo.model.AuthorizationResponse;

import jakarta.annotation.Nonnull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.reactive.function.client.WebClientResponseException;

import reactor.core.publisher.Mono;

/**
 * Client for POST /rest/auth/token/, which answers with an AuthorizationResponse. Unlike the
 * connection endpoints, it uses the BasicAuth scheme.
 */
public class AuthorizationApi {
    private ApiClient apiClient;

    /**
     * Builds its own default ApiClient; use the other constructor to share a configured one.
     */
    public AuthorizationApi() {
        this(new ApiClient());
    }

    public AuthorizationApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Replaces the client for every later call made through this instance.
     */
    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Create the request spec for postRestAuthTokenpost
     * @param authorizationRequest  (required)
     * @return WebClient.ResponseSpec
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    private WebClient.ResponseSpec postRestAuthTokenpostRequestCreation(@Nonnull AuthorizationRequest authorizationRequest) throws WebClientResponseException {
        Object postBody = authorizationRequest;
        // verify the required parameter 'authorizationRequest' is set
        if (authorizationRequest == null) {
            // The null check throws at once with status 400, before any HTTP exchange. The caller
            // sees it at call time, not through the returned Mono.
            throw new WebClientResponseException(
                "Missing the required parameter 'authorizationRequest' when calling postRestAuthTokenpost",
                HttpStatus.BAD_REQUEST.value(), HttpStatus.BAD_REQUEST.getReasonPhrase(), null, null,  null);
        }
        // create path and map variables
        final Map<String, Object> pathParams = new HashMap<>();

        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        final String[] localVarAccepts = { 
            "application/json"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        final String[] localVarContentTypes = { 
            "application/json"
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // Selects the BasicAuth scheme for this call by name.
        String[] localVarAuthNames = new String[] { "BasicAuth" };

        // The anonymous subclass keeps the generic type at runtime so the body can be decoded into
        // AuthorizationResponse.
        ParameterizedTypeReference<AuthorizationResponse> localVarReturnType = new ParameterizedTypeReference<AuthorizationResponse>() {};
        return apiClient.invokeAPI("/rest/auth/token/", HttpMethod.POST, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Endpoint to get API token
     * @param authorizationRequest  (required)
     * @return AuthorizationResponse
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<AuthorizationResponse> postRestAuthTokenpost(@Nonnull AuthorizationRequest authorizationRequest) throws WebClientResponseException {
        ParameterizedTypeReference<AuthorizationResponse> localVarReturnType = new ParameterizedTypeReference<AuthorizationResponse>() {};
        // Yields only the decoded body; use the WithHttpInfo variant when status or headers are
        // needed.
        return postRestAuthTokenpostRequestCreation(authorizationRequest).bodyToMono(localVarReturnType);
    }

    /**
     * Endpoint to get API token
     * @param authorizationRequest  (required)
     * @return ResponseEntity&lt;AuthorizationResponse&gt;
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<ResponseEntity<AuthorizationResponse>> postRestAuthTokenpostWithHttpInfo(@Nonnull AuthorizationRequest authorizationRequest) throws WebClientResponseException {
        ParameterizedTypeReference<AuthorizationResponse> localVarReturnType = new ParameterizedTypeReference<AuthorizationResponse>() {};
        // Wraps body, status and headers together in a ResponseEntity.
        return postRestAuthTokenpostRequestCreation(authorizationRequest).toEntity(localVarReturnType);
    }

    /**
     * Endpoint to get API token
     * @param authorizationRequest  (required)
     * @return ResponseSpec
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public WebClient.ResponseSpec postRestAuthTokenpostWithResponseSpec(@Nonnull AuthorizationRequest authorizationRequest) throws WebClientResponseException {
        // Returns the raw spec so the caller decides how to read the response.
        return postRestAuthTokenpostRequestCreation(authorizationRequest);
    }
}
