/*
 * Creates shipments on the remote shipping service and reads a shipment back by id, both through
 * the ApiClient with the BearerAuth scheme. Each public method calls a private builder that
 * rejects a null required argument by throwing at once, assembles the request and returns a
 * WebClient.ResponseSpec, which the public method decodes with bodyToMono. A caller wanting the
 * label reads the detail until its media is set and hands that id to MediaApi.getRestMediaGet; no
 * waiting or retrying happens in this class.
 */
package com.tallerel.packhub.infrastructure.apilo.api;

import com.tallerel.packhub.infrastructure.apilo.invoker.ApiClient;
import com.tallerel.packhub.infrastructure.apilo.model.NewShipmentDTO;
import com.tallerel.packhub.infrastructure.apilo.model.PostRestShipmentNewShipment200Response;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderShipmentDTO3;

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
 * Client for the shipping endpoints: creating a shipment and reading one back (its label media id).
 * Both use the BearerAuth scheme.
 */
public class ShipmentApi {
    /**
     * Private to this instance; configuration for the shipping calls is applied through
     * getApiClient.
     */
    private final ApiClient apiClient;

    /**
     * Builds a fresh client, so a ShipmentApi never shares settings with OrderApi or MediaApi
     * instances.
     */
    public ShipmentApi() {
        this.apiClient = new ApiClient();
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Create the request spec for postRestShipmentNewShipment
     */
    private WebClient.ResponseSpec postRestShipmentNewShipmentRequestCreation(@Nonnull NewShipmentDTO newShipmentDTO) throws WebClientResponseException {
        // The DTO is taken as the request body as it is; serialising it to JSON is left to
        // ApiClient.
        Object postBody = newShipmentDTO;
        // verify the required parameter 'newShipmentDTO' is set
        if (newShipmentDTO == null) {
            // Thrown from postRestShipmentNewShipment directly, before a Mono exists, so a
            // reactive onError handler alone never sees it.
            throw new WebClientResponseException(
                "Missing the required parameter 'newShipmentDTO' when calling postRestShipmentNewShipment",
                HttpStatus.BAD_REQUEST.value(), HttpStatus.BAD_REQUEST.getReasonPhrase(), null, null, null);
        }
        // Empty because the create path has no placeholders.
        final Map<String, Object> pathParams = new HashMap<>();

        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // JSON body out and JSON answer back; this is the only request in this class that sends a
        // body.
        final String[] localVarContentTypes = {
            "application/json"
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "BearerAuth" };

        // Only handed to invokeAPI; the decoding type comes from the reference built in
        // postRestShipmentNewShipment.
        ParameterizedTypeReference<PostRestShipmentNewShipment200Response> localVarReturnType = new ParameterizedTypeReference<PostRestShipmentNewShipment200Response>() {};
        // Each call posts a new shipment; nothing here stops two calls from creating two shipments
        // for the same order.
        return apiClient.invokeAPI("/rest/api/shipping/shipment/", HttpMethod.POST, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * New shipment for an order
     * @param newShipmentDTO  (required)
     * @return PostRestShipmentNewShipment200Response
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<PostRestShipmentNewShipment200Response> postRestShipmentNewShipment(@Nonnull NewShipmentDTO newShipmentDTO) throws WebClientResponseException {
        ParameterizedTypeReference<PostRestShipmentNewShipment200Response> localVarReturnType = new ParameterizedTypeReference<PostRestShipmentNewShipment200Response>() {};
        // The response wrapper is decoded as a whole; an error status ends the Mono with a
        // WebClientResponseException.
        return postRestShipmentNewShipmentRequestCreation(newShipmentDTO).bodyToMono(localVarReturnType);
    }

    /**
     * Create the request spec for getRestShipmentDetails
     */
    private WebClient.ResponseSpec getRestShipmentDetailsRequestCreation(@Nonnull String id) throws WebClientResponseException {
        // A GET, so there is no body.
        Object postBody = null;
        // verify the required parameter 'id' is set
        if (id == null) {
            // Same synchronous check as the create call, naming getRestShipmentDetails in the
            // message.
            throw new WebClientResponseException(
                "Missing the required parameter 'id' when calling getRestShipmentDetails",
                HttpStatus.BAD_REQUEST.value(), HttpStatus.BAD_REQUEST.getReasonPhrase(), null, null, null);
        }
        final Map<String, Object> pathParams = new HashMap<>();
        // The shipment id fills {id}, e.g. "7" gives /rest/api/shipping/shipment/7/.
        pathParams.put("id", id);

        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Empty, as a GET carries no body to type.
        final String[] localVarContentTypes = {
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "BearerAuth" };

        ParameterizedTypeReference<RestOrderShipmentDTO3> localVarReturnType = new ParameterizedTypeReference<RestOrderShipmentDTO3>() {};
        // Repeating the call resends the same GET; this class keeps no state between calls.
        return apiClient.invokeAPI("/rest/api/shipping/shipment/{id}/", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Shipment detail; its media stays null until the label is ready
     * @param id Shipment id (required)
     * @return RestOrderShipmentDTO3
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<RestOrderShipmentDTO3> getRestShipmentDetails(@Nonnull String id) throws WebClientResponseException {
        ParameterizedTypeReference<RestOrderShipmentDTO3> localVarReturnType = new ParameterizedTypeReference<RestOrderShipmentDTO3>() {};
        // A detail whose media is still null completes normally, so the caller, not this method,
        // decides whether to ask again.
        return getRestShipmentDetailsRequestCreation(id).bodyToMono(localVarReturnType);
    }
}
