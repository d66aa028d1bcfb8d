/*
 * Reads the name and type of one item in the order detail, with the type converted from the
 * strings "1" or "2" by the nested enum. Both properties are marked required and non-null, but the
 * setters store whatever Jackson passes and nothing here checks it. The getters hand back the
 * stored values unchanged.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nonnull;

/**
 * Order item of the order detail; only the type and the name of the shipping line are read.
 */
@JsonPropertyOrder({
        RestOrderItemsDTO2.JSON_PROPERTY_ORIGINAL_NAME,
        RestOrderItemsDTO2.JSON_PROPERTY_TYPE
})
public class RestOrderItemsDTO2 {
    public static final String JSON_PROPERTY_ORIGINAL_NAME = "originalName";
    @Nonnull
    private String originalName;

    public static final String JSON_PROPERTY_TYPE = "type";
    @Nonnull
    private TypeEnum type;

    /**
     * 1 = product, 2 = shipping line
     */
    public enum TypeEnum {
        /**
         * Java identifiers cannot start with a digit, hence the underscore; the JSON text for _1
         * is "1".
         */
        _1("1"),

        _2("2");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * Exact match only: an unknown value fails the read of the whole object.
         */
        @JsonCreator
        public static TypeEnum fromValue(String value) {
            // Compares strings, so only the exact text "1" or "2" matches; "01" or " 2" reaches
            // the throw.
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public RestOrderItemsDTO2() {
    }

    // ALWAYS inclusion writes this key even when the value is null; getType below does the same.
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_ORIGINAL_NAME, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getOriginalName() {
        return originalName;
    }

    // Stores the argument directly; a null is not rejected despite the annotation.
    @JsonProperty(value = JSON_PROPERTY_ORIGINAL_NAME, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setOriginalName(@Nonnull String originalName) {
        this.originalName = originalName;
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_TYPE, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public TypeEnum getType() {
        return type;
    }

    @JsonProperty(value = JSON_PROPERTY_TYPE, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setType(@Nonnull TypeEnum type) {
        this.type = type;
    }
}
