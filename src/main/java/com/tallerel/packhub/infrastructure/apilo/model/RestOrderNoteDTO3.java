/*
 * Reads an order note from the order detail: its numeric type, optional text and creation time,
 * filled by Jackson through the setters. The type number is converted by the nested enum's
 * fromValue, which takes an Integer and accepts only 1 and 2. That enum is a separate type from
 * the one in RestOrderNoteDTO2, so a value moves between them through getValue.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;

/**
 * Order note as returned with the order detail.
 */
@JsonPropertyOrder({
        RestOrderNoteDTO3.JSON_PROPERTY_TYPE,
        RestOrderNoteDTO3.JSON_PROPERTY_COMMENT,
        RestOrderNoteDTO3.JSON_PROPERTY_CREATED_AT
})
public class RestOrderNoteDTO3 {
    // Marked required, but nothing here fails if the field stays null.
    public static final String JSON_PROPERTY_TYPE = "type";
    @Nonnull
    private TypeEnum type;

    public static final String JSON_PROPERTY_COMMENT = "comment";
    @Nullable
    private String comment;

    // Holds a date, a time and an offset; reading it relies on the mapper supporting java.time
    // types.
    public static final String JSON_PROPERTY_CREATED_AT = "createdAt";
    @Nullable
    private OffsetDateTime createdAt;

    /**
     * 1 = note of the customer, 2 = internal note
     */
    public enum TypeEnum {
        /**
         * Read from and written as the number 1.
         */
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

        /**
         * Exact match only: an unknown value fails the read of the whole object.
         */
        @JsonCreator
        public static TypeEnum fromValue(Integer value) {
            // Integer.equals compares by value, so any Integer holding 2 matches NUMBER_2 whether
            // or not it is a cached instance.
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // A value such as 3 gives Unexpected value '3'. A null argument also compares false
            // for every constant and ends here.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public RestOrderNoteDTO3() {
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

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_COMMENT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getComment() {
        return comment;
    }

    // Accepts null, and an empty comment is stored exactly as received.
    @JsonProperty(value = JSON_PROPERTY_COMMENT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setComment(@Nullable String comment) {
        this.comment = comment;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_CREATED_AT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public OffsetDateTime getCreatedAt() {
        return createdAt;
    }

    // Stores the value exactly as passed; any zone adjustment happens in the mapper, not here.
    @JsonProperty(value = JSON_PROPERTY_CREATED_AT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setCreatedAt(@Nullable OffsetDateTime createdAt) {
        this.createdAt = createdAt;
    }
}
