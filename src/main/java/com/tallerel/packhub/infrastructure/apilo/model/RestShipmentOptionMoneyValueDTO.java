/*
 * Holds the amount and currency of a money option as two optional strings, set by chaining
 * amount() and currency() and written by Jackson in that order.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

/**
 * Amount and currency of a money option.
 */
@JsonPropertyOrder({
        RestShipmentOptionMoneyValueDTO.JSON_PROPERTY_AMOUNT,
        RestShipmentOptionMoneyValueDTO.JSON_PROPERTY_CURRENCY
})
public class RestShipmentOptionMoneyValueDTO {
    // The amount is kept as text, so whatever string the caller passes is sent unchanged, with no
    // parsing or rounding here.
    public static final String JSON_PROPERTY_AMOUNT = "amount";
    @Nullable
    private String amount;

    public static final String JSON_PROPERTY_CURRENCY = "currency";
    @Nullable
    private String currency;

    public RestShipmentOptionMoneyValueDTO() {
    }

    public RestShipmentOptionMoneyValueDTO amount(@Nullable String amount) {
        this.amount = amount;
        return this;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_AMOUNT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getAmount() {
        return amount;
    }

    public RestShipmentOptionMoneyValueDTO currency(@Nullable String currency) {
        this.currency = currency;
        return this;
    }

    // Both properties use the mapper's default inclusion, so an unset currency may be written as
    // null or left out.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_CURRENCY, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getCurrency() {
        return currency;
    }
}
