package com.tallerel.packhub.infrastructure.apilo.api;

import com.tallerel.packhub.infrastructure.apilo.invoker.ApiClient;
import com.tallerel.packhub.infrastructure.apilo.model.ContentDTO;
import com.tallerel.packhub.infrastructure.apilo.model.HelloResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.reactive.function.client.WebClientResponseException;

import reactor.core.publisher.Mono;

/**
 * Client for the two read-only connection endpoints, GET /rest/api/ and GET /rest/api/whoami/.
 * Both use the BearerAuth scheme.
 */
public class ConnectionApi {
    private ApiClient apiClient;

    /**
     * Builds its own default ApiClient; pass a configured one to share its settings.
     */
    public ConnectionApi() {
        this(new ApiClient());
    }

    public ConnectionApi(ApiClient apiClient) {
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
     * Create the request spec for getRestIndexIndex
     * @return WebClient.ResponseSpec
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    private WebClient.ResponseSpec getRestIndexIndexRequestCreation() throws WebClientResponseException {
        // A GET sends no body, so the body stays null and no path, query, header, cookie or form
        // parameters are set.
        Object postBody = null;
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
        // Left empty because no request body is sent; only the Accept header is negotiated.
        final String[] localVarContentTypes = {
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "BearerAuth" };

        // The anonymous subclass keeps the generic type at runtime so the body can be decoded into
        // HelloResponse.
        ParameterizedTypeReference<HelloResponse> localVarReturnType = new ParameterizedTypeReference<HelloResponse>() {};
        return apiClient.invokeAPI("/rest/api/", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Index endpoint
     *
     * @return HelloResponse
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<HelloResponse> getRestIndexIndex() throws WebClientResponseException {
        ParameterizedTypeReference<HelloResponse> localVarReturnType = new ParameterizedTypeReference<HelloResponse>() {};
        // Yields only the decoded body; the WithHttpInfo variant also exposes status and headers.
        return getRestIndexIndexRequestCreation().bodyToMono(localVarReturnType);
    }

    /**
     * Index endpoint
     *
     * @return ResponseEntity&lt;HelloResponse&gt;
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<ResponseEntity<HelloResponse>> getRestIndexIndexWithHttpInfo() throws WebClientResponseException {
        ParameterizedTypeReference<HelloResponse> localVarReturnType = new ParameterizedTypeReference<HelloResponse>() {};
        // Wraps body, status and headers together in a ResponseEntity.
        return getRestIndexIndexRequestCreation().toEntity(localVarReturnType);
    }

    /**
     * Index endpoint
     *
     * @return ResponseSpec
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public WebClient.ResponseSpec getRestIndexIndexWithResponseSpec() throws WebClientResponseException {
        // Returns the raw spec so the caller decides how to read the response.
        return getRestIndexIndexRequestCreation();
    }
    /**
     * Create the request spec for getRestIndexWhoami
     * @return WebClient.ResponseSpec
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    private WebClient.ResponseSpec getRestIndexWhoamiRequestCreation() throws WebClientResponseException {
        // Same shape as the index request, with no body, no parameters and bearer auth. Only the
        // path and the result type differ.
        Object postBody = null;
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
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "BearerAuth" };

        // Decodes into ContentDTO, unlike the index endpoint, which yields HelloResponse.
        ParameterizedTypeReference<ContentDTO> localVarReturnType = new ParameterizedTypeReference<ContentDTO>() {};
        return apiClient.invokeAPI("/rest/api/whoami/", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Whoami endpoint
     *
     * @return ContentDTO
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<ContentDTO> getRestIndexWhoami() throws WebClientResponseException {
        ParameterizedTypeReference<ContentDTO> localVarReturnType = new ParameterizedTypeReference<ContentDTO>() {};
        // Yields only the decoded body; the WithHttpInfo variant also exposes status and headers.
        return getRestIndexWhoamiRequestCreation().bodyToMono(localVarReturnType);
    }

    /**
     * Whoami endpoint
     *
     * @return ResponseEntity&lt;ContentDTO&gt;
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<ResponseEntity<ContentDTO>> getRestIndexWhoamiWithHttpInfo() throws WebClientResponseException {
        ParameterizedTypeReference<ContentDTO> localVarReturnType = new ParameterizedTypeReference<ContentDTO>() {};
        // Wraps body, status and headers together in a ResponseEntity.
        return getRestIndexWhoamiRequestCreation().toEntity(localVarReturnType);
    }

    /**
     * Whoami endpoint
     *
     * @return ResponseSpec
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public WebClient.ResponseSpec getRestIndexWhoamiWithResponseSpec() throws WebClientResponseException {
        // Returns the raw spec so the caller decides how to read the response.
        return getRestIndexWhoamiRequestCreation();
    }
}
