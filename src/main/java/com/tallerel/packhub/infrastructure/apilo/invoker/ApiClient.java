/*
 * Sends the Apilo calls through one WebClient whose Jackson encoder and decoder share a mapper;
 * that mapper reads java.time values, ignores unknown JSON properties and writes dates as ISO
 * text, and the in-memory limit is raised. An API class builds its query map with
 * parameterToMultiValueMap and picks headers with selectHeaderAccept and selectHeaderContentType.
 * It then calls invokeAPI, which expands the URI from basePath, adds the headers of the named auth
 * schemes and returns the response spec unsent. Base path and credentials are mutable fields read
 * while each request is built.
 */
package com.tallerel.packhub.infrastructure.apilo.invoker;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.net.URI;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.codec.json.Jackson2JsonDecoder;
import org.springframework.http.codec.json.Jackson2JsonEncoder;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.reactive.function.client.ExchangeStrategies;
import org.springframework.web.reactive.function.client.WebClient;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Shared invoker of the generated Apilo APIs: builds the URI, the headers and the authentication of
 * a call and hands back the WebClient response spec. Errors are left to the caller's subscription,
 * where a non-2xx status arrives as a WebClientResponseException.
 */
public class ApiClient {

    /**
     * Pages of 500 products and PDF labels are larger than the 256 KB WebClient default.
     */
    private static final int MAX_IN_MEMORY_SIZE = 32 * 1024 * 1024;

    /**
     * Read by invokeAPI for every request; a request built before setBasePath goes to this local
     * default.
     */
    private String basePath = "http://localhost";
    private String username;
    private String password;
    /**
     * While null, the BearerAuth scheme adds no header.
     */
    private String bearerToken;

    private final WebClient webClient;

    public ApiClient() {
        ObjectMapper mapper = new ObjectMapper()
                .registerModule(new JavaTimeModule())
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        Jackson2JsonDecoder decoder = new Jackson2JsonDecoder(mapper, MediaType.APPLICATION_JSON);
        // Sets the limit on the decoder itself, since this decoder is supplied in place of the
        // default JSON decoder.
        decoder.setMaxInMemorySize(MAX_IN_MEMORY_SIZE);
        ExchangeStrategies strategies = ExchangeStrategies.builder()
                .codecs(configurer -> {
                    // Encoder and decoder use the same mapper, so request bodies and responses
                    // follow the same date and property rules.
                    configurer.defaultCodecs().jackson2JsonEncoder(new Jackson2JsonEncoder(mapper, MediaType.APPLICATION_JSON));
                    configurer.defaultCodecs().jackson2JsonDecoder(decoder);
                    configurer.defaultCodecs().maxInMemorySize(MAX_IN_MEMORY_SIZE);
                })
                .build();
        this.webClient = WebClient.builder().exchangeStrategies(strategies).build();
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    /**
     * Credentials of the BasicAuth scheme.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Token of the BearerAuth scheme.
     */
    public void setBearerToken(String bearerToken) {
        this.bearerToken = bearerToken;
    }

    /**
     * Formats a query value: date-times as ISO-8601 with offset, everything else through toString.
     */
    public String parameterToString(Object param) {
        if (param == null) {
            // A null collection element therefore becomes an empty value, e.g. id= with nothing
            // after the sign.
            return "";
        } else if (param instanceof OffsetDateTime dateTime) {
            // Keeps the offset, such as Z or +02:00, so the server gets the exact instant.
            return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(dateTime);
        }
        return String.valueOf(param);
    }

    /**
     * A null value adds nothing; a collection adds one entry per element (multi format).
     */
    public MultiValueMap<String, String> parameterToMultiValueMap(String name, Object value) {
        final MultiValueMap<String, String> params = new LinkedMultiValueMap<>();
        // A missing name counts like a missing value: the empty map merges into the caller's query
        // and adds nothing.
        if (name == null || name.isEmpty() || value == null) {
            return params;
        }
        if (value instanceof Collection<?> values) {
            // Each element becomes its own pair with the same name, e.g. a list of 1 and 2 under
            // id gives id=1&id=2.
            for (Object item : values) {
                params.add(name, parameterToString(item));
            }
        } else {
            params.add(name, parameterToString(value));
        }
        return params;
    }

    /**
     * JSON wins when offered; otherwise every type given is accepted. Null for an empty array.
     */
    public List<MediaType> selectHeaderAccept(String[] accepts) {
        if (accepts.length == 0) {
            return null;
        }
        for (String accept : accepts) {
            MediaType mediaType = MediaType.parseMediaType(accept);
            if (isJsonMime(mediaType)) {
                // Only the first JSON type is kept, even when other types were offered with it.
                return List.of(mediaType);
            }
        }
        // No JSON type was offered, so every given type is accepted, e.g. application/pdf and
        // text/plain both appear in the Accept header.
        return MediaType.parseMediaTypes(String.join(",", accepts));
    }

    /**
     * JSON when offered, else the first type. Null for an empty array (no request body).
     */
    public MediaType selectHeaderContentType(String[] contentTypes) {
        if (contentTypes.length == 0) {
            return null;
        }
        for (String contentType : contentTypes) {
            MediaType mediaType = MediaType.parseMediaType(contentType);
            if (isJsonMime(mediaType)) {
                return mediaType;
            }
        }
        return MediaType.parseMediaType(contentTypes[0]);
    }

    private boolean isJsonMime(MediaType mediaType) {
        return mediaType != null && (MediaType.APPLICATION_JSON.isCompatibleWith(mediaType)
                || mediaType.getSubtype().matches("^.*\\+json[;]?\\s*$"));
    }

    /**
     * Invokes an API. Path and query values are expanded as URI variables, so they are strictly
     * encoded (a '+' in a date-time offset is sent as %2B). Form parameters are not supported.
     */
    public <T> WebClient.ResponseSpec invokeAPI(String path, HttpMethod method, Map<String, Object> pathParams,
                                                MultiValueMap<String, String> queryParams, Object body,
                                                HttpHeaders headerParams, MultiValueMap<String, String> cookieParams,
                                                MultiValueMap<String, Object> formParams, List<MediaType> accept,
                                                MediaType contentType, String[] authNames,
                                                ParameterizedTypeReference<T> returnType) {
        // path() appends, so a base path with its own prefix keeps that prefix in front of the API
        // path.
        final UriComponentsBuilder builder = UriComponentsBuilder.fromUriString(basePath).path(path);
        // A copy, so adding the query placeholders leaves the caller's map unchanged.
        final Map<String, Object> uriVariables = new HashMap<>(pathParams);
        int index = 0;
        for (Map.Entry<String, List<String>> entry : queryParams.entrySet()) {
            for (String value : entry.getValue()) {
                // Every value gets its own placeholder, so repeated names keep all values: id with
                // 1 and 2 becomes id={queryParam0}&id={queryParam1}, expanded to id=1&id=2.
                String variable = "queryParam" + index++;
                builder.queryParam(entry.getKey(), "{" + variable + "}");
                uriVariables.put(variable, value);
            }
        }
        // encode() fixes the template first and then encodes each expanded value on its own, so
        // characters that have a meaning in a query cannot split it; a sku of A&B is sent as
        // A%26B.
        final URI uri = builder.encode().buildAndExpand(uriVariables).toUri();

        // Must run before the headers are copied below, because it writes the Authorization header
        // into this same headerParams object.
        updateParamsForAuth(authNames, headerParams);

        final WebClient.RequestBodySpec requestBuilder = webClient.method(method).uri(uri);
        if (accept != null) {
            requestBuilder.accept(accept.toArray(new MediaType[0]));
        }
        if (contentType != null) {
            requestBuilder.contentType(contentType);
        }
        requestBuilder.headers(headers -> headers.addAll(headerParams));
        requestBuilder.cookies(cookies -> cookies.addAll(cookieParams));
        if (body != null) {
            requestBuilder.bodyValue(body);
        }
        // No request has been sent yet; it goes out when the caller subscribes to a body taken
        // from this spec.
        return requestBuilder.retrieve();
    }

    private void updateParamsForAuth(String[] authNames, HttpHeaders headerParams) {
        // Unknown names and schemes without credentials are skipped. If both schemes apply, each
        // sets the Authorization header, and the one later in authNames replaces the earlier.
        for (String authName : authNames) {
            if ("BasicAuth".equals(authName) && username != null && password != null) {
                headerParams.setBasicAuth(username, password);
            } else if ("BearerAuth".equals(authName) && bearerToken != null) {
                headerParams.setBearerAuth(bearerToken);
            }
        }
    }
}
