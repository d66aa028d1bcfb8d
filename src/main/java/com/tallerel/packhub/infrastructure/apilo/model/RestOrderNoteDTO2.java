/*
 * Builds a new order note for sending: callers set type and comment through the fluent methods,
 * and Jackson writes both keys, in that order, through the getters. The nested enum is written as
 * a JSON number. Unlike the enum in RestOrderNoteDTO3, it has no fromValue creator.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nonnull;

/**
 * New order note, body of POST /rest/api/orders/{id}/note/.
 */
@JsonPropertyOrder({
        RestOrderNoteDTO2.JSON_PROPERTY_TYPE,
        RestOrderNoteDTO2.JSON_PROPERTY_COMMENT
})
public class RestOrderNoteDTO2 {
    public static final String JSON_PROPERTY_TYPE = "type";
    @Nonnull
    private TypeEnum type;

    public static final String JSON_PROPERTY_COMMENT = "comment";
    @Nonnull
    private String comment;

    /**
     * 1 = note of the customer, 2 = internal note
     */
    public enum TypeEnum {
        NUMBER_1(1),

        NUMBER_2(2);

        private final Integer value;

        TypeEnum(Integer value) {
            this.value = value;
        }

        @JsonValue
        public Integer getValue() {
            return value;
        }
    }

    public RestOrderNoteDTO2() {
    }

    // Returns this, so new RestOrderNoteDTO2().type(TypeEnum.NUMBER_2).comment("x") is written as
    // {"type":2,"comment":"x"}.
    public RestOrderNoteDTO2 type(@Nonnull TypeEnum type) {
        this.type = type;
        return this;
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_TYPE, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public TypeEnum getType() {
        return type;
    }

    public RestOrderNoteDTO2 comment(@Nonnull String comment) {
        this.comment = comment;
        return this;
    }

    // ALWAYS inclusion writes "comment":null if comment was never set.
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_COMMENT, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getComment() {
        return comment;
    }
}
