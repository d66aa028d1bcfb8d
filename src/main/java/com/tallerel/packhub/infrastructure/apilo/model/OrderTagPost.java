/*
 * Request body that carries one integer tag id; callers build it with the fluent tag method and
 * Jackson writes it through the getter.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nonnull;

/**
 * Body of POST /rest/api/orders/{id}/tag/.
 */
@JsonPropertyOrder({
        OrderTagPost.JSON_PROPERTY_TAG
})
public class OrderTagPost {
    public static final String JSON_PROPERTY_TAG = "tag";
    @Nonnull
    private Integer tag;

    public OrderTagPost() {
    }

    // Returns this, so new OrderTagPost().tag(5) builds the body in one expression and is written
    // as {"tag":5}.
    public OrderTagPost tag(@Nonnull Integer tag) {
        this.tag = tag;
        return this;
    }

    // ALWAYS inclusion writes the key even when tag was never set, giving {"tag":null}; nothing
    // here checks the non-null mark.
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_TAG, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Integer getTag() {
        return tag;
    }
}
