/*
 * Receives the result of a token exchange: an access token and a refresh token, each with its
 * expiry instant. Jackson fills the four fields through the setters, and the expiry times parse
 * from ISO-8601 text because ApiClient's mapper registers JavaTimeModule. All four are marked
 * required and are written in the annotated order when serialized.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;

import java.time.OffsetDateTime;

/**
 * Tokens issued by POST /rest/auth/token/ with their expiry times.
 */
@JsonPropertyOrder({
        AuthorizationResponse.JSON_PROPERTY_ACCESS_TOKEN,
        AuthorizationResponse.JSON_PROPERTY_ACCESS_TOKEN_EXPIRE_AT,
        AuthorizationResponse.JSON_PROPERTY_REFRESH_TOKEN,
        AuthorizationResponse.JSON_PROPERTY_REFRESH_TOKEN_EXPIRE_AT
})
public class AuthorizationResponse {
    public static final String JSON_PROPERTY_ACCESS_TOKEN = "accessToken";
    // Only the setter assigns it, so it stays null if the answer lacks accessToken; the
    // annotations mark it but run no check.
    @Nonnull
    private String accessToken;

    public static final String JSON_PROPERTY_ACCESS_TOKEN_EXPIRE_AT = "accessTokenExpireAt";
    // Keeps the offset, so isBefore against the current time compares true instants whatever zone
    // the server used.
    @Nonnull
    private OffsetDateTime accessTokenExpireAt;

    public static final String JSON_PROPERTY_REFRESH_TOKEN = "refreshToken";
    // The value to send back as the token of an AuthorizationRequest with grant type
    // REFRESH_TOKEN, to exchange it for new tokens.
    @Nonnull
    private String refreshToken;

    public static final String JSON_PROPERTY_REFRESH_TOKEN_EXPIRE_AT = "refreshTokenExpireAt";
    @Nonnull
    private OffsetDateTime refreshTokenExpireAt;

    // Used by Jackson, which fills the object through the setters afterwards.
    public AuthorizationResponse() {
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_ACCESS_TOKEN, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getAccessToken() {
        return accessToken;
    }

    @JsonProperty(value = JSON_PROPERTY_ACCESS_TOKEN, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setAccessToken(@Nonnull String accessToken) {
        this.accessToken = accessToken;
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_ACCESS_TOKEN_EXPIRE_AT, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public OffsetDateTime getAccessTokenExpireAt() {
        return accessTokenExpireAt;
    }

    @JsonProperty(value = JSON_PROPERTY_ACCESS_TOKEN_EXPIRE_AT, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setAccessTokenExpireAt(@Nonnull OffsetDateTime accessTokenExpireAt) {
        this.accessTokenExpireAt = accessTokenExpireAt;
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_REFRESH_TOKEN, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getRefreshToken() {
        return refreshToken;
    }

    @JsonProperty(value = JSON_PROPERTY_REFRESH_TOKEN, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setRefreshToken(@Nonnull String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_REFRESH_TOKEN_EXPIRE_AT, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public OffsetDateTime getRefreshTokenExpireAt() {
        return refreshTokenExpireAt;
    }

    @JsonProperty(value = JSON_PROPERTY_REFRESH_TOKEN_EXPIRE_AT, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setRefreshTokenExpireAt(@Nonnull OffsetDateTime refreshTokenExpireAt) {
        this.refreshTokenExpireAt = refreshTokenExpireAt;
    }
}
