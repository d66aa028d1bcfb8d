/*
 * Holds the two fields sent to exchange a token: the grant type, written through its @JsonValue as
 * authorization_code or refresh_token, and the token string. Both are marked required and always
 * included, so an unset field is sent as JSON null rather than left out; setting both before the
 * request is the caller's job.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nonnull;

/**
 * Body of POST /rest/auth/token/: an authorization code or a refresh token to exchange.
 */
@JsonPropertyOrder({
        // Fixes the JSON order as grantType, then token.
        AuthorizationRequest.JSON_PROPERTY_GRANT_TYPE,
        AuthorizationRequest.JSON_PROPERTY_TOKEN
})
public class AuthorizationRequest {
    public static final String JSON_PROPERTY_GRANT_TYPE = "grantType";
    @Nonnull
    private GrantTypeEnum grantType;

    public static final String JSON_PROPERTY_TOKEN = "token";
    @Nonnull
    private String token;

    /**
     * Which kind of token is sent.
     */
    public enum GrantTypeEnum {
        AUTHORIZATION_CODE("authorization_code"),

        REFRESH_TOKEN("refresh_token");

        private final String value;

        GrantTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Gives the wire value, e.g. REFRESH_TOKEN is written as "refresh_token"; Jackson also
         * reads by this value.
         */
        @JsonValue
        public String getValue() {
            return value;
        }
    }

    // Used by Jackson; both fields start null until their setters run.
    public AuthorizationRequest() {
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_GRANT_TYPE, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public GrantTypeEnum getGrantType() {
        return grantType;
    }

    @JsonProperty(value = JSON_PROPERTY_GRANT_TYPE, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setGrantType(@Nonnull GrantTypeEnum grantType) {
        this.grantType = grantType;
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_TOKEN, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getToken() {
        return token;
    }

    @JsonProperty(value = JSON_PROPERTY_TOKEN, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setToken(@Nonnull String token) {
        this.token = token;
    }
}
