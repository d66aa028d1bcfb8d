/*
 * Fetches one stored media file by its id and hands back its bytes undecoded as a Mono. The
 * private method checks the id and assembles the GET request through the ApiClient; the public
 * method only chooses how the response body is read. The id is the media id that a shipment detail
 * from ShipmentApi carries once its label is ready.
 */
package com.tallerel.packhub.infrastructure.apilo.api;

import com.tallerel.packhub.infrastructure.apilo.invoker.ApiClient;

import jakarta.annotation.Nonnull;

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
 * Client for GET /rest/api/media/{id}/, which answers with the raw file (a PDF label). Uses the
 * BearerAuth scheme.
 */
public class MediaApi {
    private final ApiClient apiClient;

    /**
     * Each instance builds its own ApiClient, so any client configuration has to be applied to
     * this instance through getApiClient; other API classes do not share it.
     */
    public MediaApi() {
        this.apiClient = new ApiClient();
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Create the request spec for getRestMediaGet
     */
    private WebClient.ResponseSpec getRestMediaGetRequestCreation(@Nonnull String id) throws WebClientResponseException {
        // A GET carries no body, so null is passed as the body to invokeAPI.
        Object postBody = null;
        // verify the required parameter 'id' is set
        if (id == null) {
            // Thrown synchronously when getRestMediaGet is called, not as an error inside the
            // Mono, so callers need a try block as well as an error handler.
            throw new WebClientResponseException(
                "Missing the required parameter 'id' when calling getRestMediaGet",
                HttpStatus.BAD_REQUEST.value(), HttpStatus.BAD_REQUEST.getReasonPhrase(), null, null, null);
        }
        final Map<String, Object> pathParams = new HashMap<>();
        // Fills the {id} placeholder in the path, e.g. id "42" gives /rest/api/media/42/.
        pathParams.put("id", id);

        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        // The label arrives as PDF; the bytes are returned as they are, whatever the type.
        final String[] localVarAccepts = {
            "application/pdf", "application/octet-stream"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        final String[] localVarContentTypes = {
        };
        // No content types are listed because the request has no body.
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "BearerAuth" };

        // Only passed to invokeAPI; the body type actually used is the one given to bodyToMono in
        // getRestMediaGet.
        ParameterizedTypeReference<byte[]> localVarReturnType = new ParameterizedTypeReference<byte[]>() {};
        return apiClient.invokeAPI("/rest/api/media/{id}/", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Media file by its id
     * @param id Media id (required)
     * @return byte[]
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<byte[]> getRestMediaGet(@Nonnull String id) throws WebClientResponseException {
        ParameterizedTypeReference<byte[]> localVarReturnType = new ParameterizedTypeReference<byte[]>() {};
        // bodyToMono with byte[] collects the whole file in memory before emitting it; an error
        // status ends the Mono with an error signal.
        return getRestMediaGetRequestCreation(id).bodyToMono(localVarReturnType);
    }
}
