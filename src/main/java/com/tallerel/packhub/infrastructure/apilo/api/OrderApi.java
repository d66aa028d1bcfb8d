/*
 * Reads and updates orders on the remote order service over HTTP. Each public method delegates to
 * a private builder that checks required arguments, fills path, query and body, picks Accept and
 * Content-Type, names the BearerAuth scheme and returns a WebClient.ResponseSpec from the
 * ApiClient; the public method then decides how the body is decoded. Requests of the same shape
 * share mappingRequestCreation for the parameterless map lookups and writeRequestCreation for
 * id-plus-JSON writes, while requireParameter gives every required-argument check the same 400
 * error. Nothing is sent until the returned Mono is subscribed.
 */
package com.tallerel.packhub.infrastructure.apilo.api;

import com.tallerel.packhub.infrastructure.apilo.invoker.ApiClient;
import com.tallerel.packhub.infrastructure.apilo.model.GetRestOrdersIndex200Response;
import com.tallerel.packhub.infrastructure.apilo.model.GetRestOrdersShipmentList200Response;
import com.tallerel.packhub.infrastructure.apilo.model.MappingDTO;
import com.tallerel.packhub.infrastructure.apilo.model.OrderTagPost;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderDetailDTO;
import com.tallerel.packhub.infrastructure.apilo.model.RestOrderNoteDTO2;
import com.tallerel.packhub.infrastructure.apilo.model.RestStatusOrderDTO;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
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
 * Client for the order endpoints under /rest/api/orders/. All of them use the BearerAuth scheme.
 */
public class OrderApi {
    /**
     * The only state; every builder below goes through it, so one configuration applies to all
     * order calls made with this instance.
     */
    private final ApiClient apiClient;

    /**
     * Creates a private ApiClient rather than receiving one, so nothing set on another API class's
     * client reaches this one.
     */
    public OrderApi() {
        this.apiClient = new ApiClient();
    }

    /**
     * Exposes the client so callers can configure it after construction; changes affect every
     * later request from this instance.
     */
    public ApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Create the request spec for getRestOrdersIndex
     */
    private WebClient.ResponseSpec getRestOrdersIndexRequestCreation(@Nullable OffsetDateTime createdAfter, @Nullable OffsetDateTime createdBefore,
            @Nullable OffsetDateTime orderedAfter, @Nullable OffsetDateTime orderedBefore, @Nullable OffsetDateTime updatedAfter,
            @Nullable OffsetDateTime updatedBefore, @Nullable String id, @Nullable String idExternal, @Nullable Integer platformAccountId,
            @Nullable Integer orderStatus, @Nullable List<Integer> orderStatusIds, @Nullable Integer paymentStatus,
            @Nullable Integer paymentType, @Nullable Integer carrierId, @Nullable Boolean isInvoice, @Nullable String customerLogin,
            @Nullable String sort, @Nullable Integer offset, @Nullable Integer limit) throws WebClientResponseException {
        // The list endpoint takes no body and no path variables; every filter travels in the query
        // string.
        Object postBody = null;
        // create path and map variables
        final Map<String, Object> pathParams = new HashMap<>();

        // LinkedMultiValueMap keeps insertion order and allows repeated keys, which the status
        // list needs.
        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        // Headers, cookies and form fields stay empty for every order request; only query, path
        // and body vary across this class.
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        // Null values add no query parameter; the list of statuses goes out as one parameter per
        // status.
        queryParams.putAll(apiClient.parameterToMultiValueMap("createdAfter", createdAfter));
        // Every argument is optional; with all of them null the request goes out with an empty
        // query string.
        queryParams.putAll(apiClient.parameterToMultiValueMap("createdBefore", createdBefore));
        queryParams.putAll(apiClient.parameterToMultiValueMap("orderedAfter", orderedAfter));
        queryParams.putAll(apiClient.parameterToMultiValueMap("orderedBefore", orderedBefore));
        queryParams.putAll(apiClient.parameterToMultiValueMap("updatedAfter", updatedAfter));
        queryParams.putAll(apiClient.parameterToMultiValueMap("updatedBefore", updatedBefore));
        queryParams.putAll(apiClient.parameterToMultiValueMap("id", id));
        queryParams.putAll(apiClient.parameterToMultiValueMap("idExternal", idExternal));
        queryParams.putAll(apiClient.parameterToMultiValueMap("platformAccountId", platformAccountId));
        queryParams.putAll(apiClient.parameterToMultiValueMap("orderStatus", orderStatus));
        queryParams.putAll(apiClient.parameterToMultiValueMap("orderStatusIds", orderStatusIds));
        queryParams.putAll(apiClient.parameterToMultiValueMap("paymentStatus", paymentStatus));
        queryParams.putAll(apiClient.parameterToMultiValueMap("paymentType", paymentType));
        queryParams.putAll(apiClient.parameterToMultiValueMap("carrierId", carrierId));
        queryParams.putAll(apiClient.parameterToMultiValueMap("isInvoice", isInvoice));
        queryParams.putAll(apiClient.parameterToMultiValueMap("customerLogin", customerLogin));
        queryParams.putAll(apiClient.parameterToMultiValueMap("sort", sort));
        // offset and limit are passed through unchanged; no range check happens here, so a
        // negative value reaches the server as is.
        queryParams.putAll(apiClient.parameterToMultiValueMap("offset", offset));
        queryParams.putAll(apiClient.parameterToMultiValueMap("limit", limit));

        // Only JSON is accepted because the answer is decoded into GetRestOrdersIndex200Response.
        final String[] localVarAccepts = {
            "application/json"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Empty because a GET sends no body, so there is no content type to choose.
        final String[] localVarContentTypes = {
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        // Names the authentication scheme by key; how the credential is attached is left to
        // ApiClient.
        String[] localVarAuthNames = new String[] { "BearerAuth" };

        // Handed to invokeAPI only; decoding is decided by the reference given to bodyToMono in
        // the public method, which is built separately.
        ParameterizedTypeReference<GetRestOrdersIndex200Response> localVarReturnType = new ParameterizedTypeReference<GetRestOrdersIndex200Response>() {};
        // Returns a ResponseSpec, not a result, so the public wrapper can pick between a plain
        // body and a ResponseEntity.
        return apiClient.invokeAPI("/rest/api/orders/", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Orders list, filtered, sorted and limited by the given values
     * @return GetRestOrdersIndex200Response
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<GetRestOrdersIndex200Response> getRestOrdersIndex(@Nullable OffsetDateTime createdAfter, @Nullable OffsetDateTime createdBefore,
            @Nullable OffsetDateTime orderedAfter, @Nullable OffsetDateTime orderedBefore, @Nullable OffsetDateTime updatedAfter,
            @Nullable OffsetDateTime updatedBefore, @Nullable String id, @Nullable String idExternal, @Nullable Integer platformAccountId,
            @Nullable Integer orderStatus, @Nullable List<Integer> orderStatusIds, @Nullable Integer paymentStatus,
            @Nullable Integer paymentType, @Nullable Integer carrierId, @Nullable Boolean isInvoice, @Nullable String customerLogin,
            @Nullable String sort, @Nullable Integer offset, @Nullable Integer limit) throws WebClientResponseException {
        ParameterizedTypeReference<GetRestOrdersIndex200Response> localVarReturnType = new ParameterizedTypeReference<GetRestOrdersIndex200Response>() {};
        // Arguments are forwarded in the order declared; the two signatures have to stay in step,
        // since neighbouring parameters share a type (six OffsetDateTime values in a row) and a
        // swap would still compile.
        return getRestOrdersIndexRequestCreation(createdAfter, createdBefore, orderedAfter, orderedBefore, updatedAfter, updatedBefore,
                id, idExternal, platformAccountId, orderStatus, orderStatusIds, paymentStatus, paymentType, carrierId, isInvoice,
                customerLogin, sort, offset, limit).bodyToMono(localVarReturnType);
    }

    /**
     * Create the request spec for getRestOrdersPaymentMap
     */
    private WebClient.ResponseSpec getRestOrdersPaymentMapRequestCreation() throws WebClientResponseException {
        return mappingRequestCreation("/rest/api/orders/payment/map/");
    }

    /**
     * Payment types map
     * @return ResponseEntity&lt;List&lt;MappingDTO&gt;&gt;
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<ResponseEntity<List<MappingDTO>>> getRestOrdersPaymentMapWithHttpInfo() throws WebClientResponseException {
        // The element type is given, not List<MappingDTO>, because toEntityList collects the
        // elements into a list itself.
        ParameterizedTypeReference<MappingDTO> localVarReturnType = new ParameterizedTypeReference<MappingDTO>() {};
        // toEntityList keeps the status code and headers alongside the decoded list, which is why
        // this method returns a ResponseEntity rather than the bare list.
        return getRestOrdersPaymentMapRequestCreation().toEntityList(localVarReturnType);
    }

    /**
     * Create the request spec for getRestOrdersTagList
     */
    private WebClient.ResponseSpec getRestOrdersTagListRequestCreation() throws WebClientResponseException {
        // Same builder as the payment map, pointed at the tag path.
        return mappingRequestCreation("/rest/api/orders/tag/");
    }

    /**
     * Order tags map
     * @return ResponseEntity&lt;List&lt;MappingDTO&gt;&gt;
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<ResponseEntity<List<MappingDTO>>> getRestOrdersTagListWithHttpInfo() throws WebClientResponseException {
        // Same decoding as the payment map: a ResponseEntity whose body is the list of MappingDTO
        // entries.
        ParameterizedTypeReference<MappingDTO> localVarReturnType = new ParameterizedTypeReference<MappingDTO>() {};
        return getRestOrdersTagListRequestCreation().toEntityList(localVarReturnType);
    }

    /**
     * The payment and tag maps differ only by path: no body, no parameters, a JSON array of
     * MappingDTO.
     */
    private WebClient.ResponseSpec mappingRequestCreation(String path) throws WebClientResponseException {
        Object postBody = null;
        // Left empty, so the path passed in must contain no {placeholders}; one would have nothing
        // to fill it.
        final Map<String, Object> pathParams = new HashMap<>();

        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        // Accept is JSON because the maps arrive as a JSON array.
        final String[] localVarAccepts = {
            "application/json"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Empty, as these lookups send no body.
        final String[] localVarContentTypes = {
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "BearerAuth" };

        // Only passed through to invokeAPI; the callers decode with their own MappingDTO reference
        // via toEntityList.
        ParameterizedTypeReference<MappingDTO> localVarReturnType = new ParameterizedTypeReference<MappingDTO>() {};
        // path is used verbatim as the URI template, e.g. /rest/api/orders/tag/ for the tag list.
        return apiClient.invokeAPI(path, HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Create the request spec for getRestOrdersDetail
     */
    private WebClient.ResponseSpec getRestOrdersDetailRequestCreation(@Nonnull String id) throws WebClientResponseException {
        // Null body because this is a GET; only the order id is sent.
        Object postBody = null;
        // Checked before anything is built, so a null id throws from getRestOrdersDetail itself,
        // e.g. with the message Missing the required parameter 'id' when calling
        // getRestOrdersDetail.
        requireParameter(id, "id", "getRestOrdersDetail");
        final Map<String, Object> pathParams = new HashMap<>();
        // The key must match the {id} placeholder in the path template below.
        pathParams.put("id", id);

        // Detail takes no query parameters; everything that identifies the order is in the path.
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

        ParameterizedTypeReference<RestOrderDetailDTO> localVarReturnType = new ParameterizedTypeReference<RestOrderDetailDTO>() {};
        return apiClient.invokeAPI("/rest/api/orders/{id}/", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Order detail with items, addresses and notes
     * @param id Order id (required)
     * @return RestOrderDetailDTO
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<RestOrderDetailDTO> getRestOrdersDetail(@Nonnull String id) throws WebClientResponseException {
        // Decoded into a single RestOrderDetailDTO; an empty response body completes the Mono
        // without a value.
        ParameterizedTypeReference<RestOrderDetailDTO> localVarReturnType = new ParameterizedTypeReference<RestOrderDetailDTO>() {};
        // An error status from the server ends the Mono with a WebClientResponseException instead
        // of a value.
        return getRestOrdersDetailRequestCreation(id).bodyToMono(localVarReturnType);
    }

    /**
     * Create the request spec for putRestOrdersStatusChange
     */
    private WebClient.ResponseSpec putRestOrdersStatusChangeRequestCreation(@Nonnull String id, @Nonnull RestStatusOrderDTO restStatusOrderDTO) throws WebClientResponseException {
        // The method name is passed only so that a missing argument produces a message naming
        // putRestOrdersStatusChange.
        return writeRequestCreation("/rest/api/orders/{id}/status/", HttpMethod.PUT, id, restStatusOrderDTO, "putRestOrdersStatusChange");
    }

    /**
     * Change of the order status
     * @param id Order id (required)
     * @param restStatusOrderDTO  (required)
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<Void> putRestOrdersStatusChange(@Nonnull String id, @Nonnull RestStatusOrderDTO restStatusOrderDTO) throws WebClientResponseException {
        // With Void the body, if any, is discarded; the Mono completes empty on success.
        ParameterizedTypeReference<Void> localVarReturnType = new ParameterizedTypeReference<Void>() {};
        return putRestOrdersStatusChangeRequestCreation(id, restStatusOrderDTO).bodyToMono(localVarReturnType);
    }

    /**
     * Create the request spec for postRestOrdersOrderNoteCreate
     */
    private WebClient.ResponseSpec postRestOrdersOrderNoteCreateRequestCreation(@Nonnull String id, @Nonnull RestOrderNoteDTO2 restOrderNoteDTO2) throws WebClientResponseException {
        // POST, unlike the PUT used for status, but otherwise the same shape.
        return writeRequestCreation("/rest/api/orders/{id}/note/", HttpMethod.POST, id, restOrderNoteDTO2, "postRestOrdersOrderNoteCreate");
    }

    /**
     * New order note
     * @param id Order id (required)
     * @param restOrderNoteDTO2  (required)
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<Void> postRestOrdersOrderNoteCreate(@Nonnull String id, @Nonnull RestOrderNoteDTO2 restOrderNoteDTO2) throws WebClientResponseException {
        // Success is the Mono completing without a value; it must be subscribed or blocked on for
        // the note to be sent at all.
        ParameterizedTypeReference<Void> localVarReturnType = new ParameterizedTypeReference<Void>() {};
        return postRestOrdersOrderNoteCreateRequestCreation(id, restOrderNoteDTO2).bodyToMono(localVarReturnType);
    }

    /**
     * Create the request spec for postRestOrdersOrderTagCreate
     */
    private WebClient.ResponseSpec postRestOrdersOrderTagCreateRequestCreation(@Nonnull String id, @Nonnull OrderTagPost orderTagPost) throws WebClientResponseException {
        // Same shape again; only the path and the body type differ from the note request.
        return writeRequestCreation("/rest/api/orders/{id}/tag/", HttpMethod.POST, id, orderTagPost, "postRestOrdersOrderTagCreate");
    }

    /**
     * Adds a tag to the order
     * @param id Order id (required)
     * @param orderTagPost  (required)
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<Void> postRestOrdersOrderTagCreate(@Nonnull String id, @Nonnull OrderTagPost orderTagPost) throws WebClientResponseException {
        // Like the other writes, the result carries no data; only completion or an error is
        // signalled.
        ParameterizedTypeReference<Void> localVarReturnType = new ParameterizedTypeReference<Void>() {};
        return postRestOrdersOrderTagCreateRequestCreation(id, orderTagPost).bodyToMono(localVarReturnType);
    }

    /**
     * Status, note and tag writes share this shape: the order id in the path, a JSON body, and no
     * body read back.
     */
    private WebClient.ResponseSpec writeRequestCreation(String path, HttpMethod method, String id, Object body, String operation) throws WebClientResponseException {
        // id is checked before body, so when both are null the message names 'id', e.g. Missing
        // the required parameter 'id' when calling postRestOrdersOrderTagCreate.
        requireParameter(id, "id", operation);
        // The body check uses the generic name 'body' for every operation, not the parameter name
        // of the public method, e.g. a null OrderTagPost reports 'body'.
        requireParameter(body, "body", operation);
        // body is sent as it is; serialising it to JSON is left to ApiClient.
        Object postBody = body;
        final Map<String, Object> pathParams = new HashMap<>();
        // Fills the {id} in each write path, e.g. id "A1" with the status path gives
        // /rest/api/orders/A1/status/.
        pathParams.put("id", id);

        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // JSON is both sent and accepted for every write, whatever body type the caller passes.
        final String[] localVarContentTypes = {
            "application/json"
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "BearerAuth" };

        // Void because none of the writes read a body back.
        ParameterizedTypeReference<Void> localVarReturnType = new ParameterizedTypeReference<Void>() {};
        // method comes from the caller, so the same builder serves both the PUT and the POSTs.
        return apiClient.invokeAPI(path, method, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Create the request spec for getRestOrdersShipmentList
     */
    private WebClient.ResponseSpec getRestOrdersShipmentListRequestCreation(@Nonnull String id, @Nullable Integer offset, @Nullable Integer limit) throws WebClientResponseException {
        // GET again: no body, the order id in the path and optional paging in the query.
        Object postBody = null;
        // Same early check as the detail request, with this operation's name in the message.
        requireParameter(id, "id", "getRestOrdersShipmentList");
        final Map<String, Object> pathParams = new HashMap<>();
        pathParams.put("id", id);

        final MultiValueMap<String, String> queryParams = new LinkedMultiValueMap<>();
        final HttpHeaders headerParams = new HttpHeaders();
        final MultiValueMap<String, String> cookieParams = new LinkedMultiValueMap<>();
        final MultiValueMap<String, Object> formParams = new LinkedMultiValueMap<>();

        // Only offset and limit vary here, e.g. offset 20 and limit 10 give ?offset=20&limit=10 on
        // the shipment path.
        queryParams.putAll(apiClient.parameterToMultiValueMap("offset", offset));
        queryParams.putAll(apiClient.parameterToMultiValueMap("limit", limit));

        final String[] localVarAccepts = {
            "application/json"
        };
        final List<MediaType> localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        final String[] localVarContentTypes = {
        };
        final MediaType localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);

        String[] localVarAuthNames = new String[] { "BearerAuth" };

        // Only passed on to invokeAPI; the public method decodes with its own reference of the
        // same type.
        ParameterizedTypeReference<GetRestOrdersShipmentList200Response> localVarReturnType = new ParameterizedTypeReference<GetRestOrdersShipmentList200Response>() {};
        // The {id} here is an order id, not a shipment id.
        return apiClient.invokeAPI("/rest/api/orders/{id}/shipment/", HttpMethod.GET, pathParams, queryParams, postBody, headerParams, cookieParams, formParams, localVarAccept, localVarContentType, localVarAuthNames, localVarReturnType);
    }

    /**
     * Shipments of the order
     * @param id Order id (required)
     * @param offset  (optional)
     * @param limit  (optional)
     * @return GetRestOrdersShipmentList200Response
     * @throws WebClientResponseException if an error occurs while attempting to invoke the API
     */
    public Mono<GetRestOrdersShipmentList200Response> getRestOrdersShipmentList(@Nonnull String id, @Nullable Integer offset, @Nullable Integer limit) throws WebClientResponseException {
        ParameterizedTypeReference<GetRestOrdersShipmentList200Response> localVarReturnType = new ParameterizedTypeReference<GetRestOrdersShipmentList200Response>() {};
        // Decoded as one GetRestOrdersShipmentList200Response wrapper rather than a bare list.
        return getRestOrdersShipmentListRequestCreation(id, offset, limit).bodyToMono(localVarReturnType);
    }

    /**
     * Like the other generated APIs, a missing required parameter throws at once with status 400,
     * before any HTTP exchange.
     */
    private static void requireParameter(Object value, String name, String operation) {
        // Only null is rejected; any other value, blank included, passes.
        if (value == null) {
            // Status 400 with reason phrase Bad Request and no headers, body or charset, so the
            // error looks like a server rejection to any handler that inspects the status.
            throw new WebClientResponseException("Missing the required parameter '" + name + "' when calling " + operation,
                HttpStatus.BAD_REQUEST.value(), HttpStatus.BAD_REQUEST.getReasonPhrase(), null, null, null);
        }
    }
}
