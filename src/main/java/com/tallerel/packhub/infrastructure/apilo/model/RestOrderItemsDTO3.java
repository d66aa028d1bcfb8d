/*
 * Describes one item of an order in the order list: identifiers, name, quantity, unit, type and an
 * image URL, all filled by Jackson through setters. Name, quantity and type carry required and
 * non-null marks and are written even when null, while the rest are optional and follow the
 * mapper's default inclusion. The type text is converted by the nested enum, which rejects
 * anything but "1" and "2". No field depends on another and no value is validated here.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

/**
 * Order item of the order list.
 */
@JsonPropertyOrder({
        // Sets the output key order only; reading does not depend on it.
        RestOrderItemsDTO3.JSON_PROPERTY_ID,
        RestOrderItemsDTO3.JSON_PROPERTY_EAN,
        RestOrderItemsDTO3.JSON_PROPERTY_SKU,
        RestOrderItemsDTO3.JSON_PROPERTY_ORIGINAL_NAME,
        RestOrderItemsDTO3.JSON_PROPERTY_QUANTITY,
        RestOrderItemsDTO3.JSON_PROPERTY_UNIT,
        RestOrderItemsDTO3.JSON_PROPERTY_TYPE,
        RestOrderItemsDTO3.JSON_PROPERTY_MEDIA
})
public class RestOrderItemsDTO3 {
    // A boxed Long, so an absent id stays null rather than becoming 0.
    public static final String JSON_PROPERTY_ID = "id";
    @Nullable
    private Long id;

    // EAN and SKU are independent optional strings, so an item may carry either, both or neither.
    public static final String JSON_PROPERTY_EAN = "ean";
    @Nullable
    private String ean;

    public static final String JSON_PROPERTY_SKU = "sku";
    @Nullable
    private String sku;

    public static final String JSON_PROPERTY_ORIGINAL_NAME = "originalName";
    @Nonnull
    private String originalName;

    public static final String JSON_PROPERTY_QUANTITY = "quantity";
    // A boxed Integer with no range check, so zero or a negative number is stored as is. Unboxing
    // it into an int throws NullPointerException if it was never set, because nothing here
    // enforces the non-null mark.
    @Nonnull
    private Integer quantity;

    public static final String JSON_PROPERTY_UNIT = "unit";
    // Free-form text that is not tied to quantity; no set of units is enforced.
    @Nullable
    private String unit;

    public static final String JSON_PROPERTY_TYPE = "type";
    @Nonnull
    private TypeEnum type;

    // URL of the product image.
    public static final String JSON_PROPERTY_MEDIA = "media";
    @Nullable
    private String media;

    /**
     * 1 = product, 2 = shipping line
     */
    public enum TypeEnum {
        /**
         * Underscore prefix because Java identifiers cannot start with a digit; _2 is read from
         * and written as "2".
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
            // Exact string comparison, so "1" matches but "1.0" or " 1" reaches the throw.
            for (TypeEnum b : TypeEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    // Jackson creates the item with every field null, then calls the setters for the keys that are
    // present.
    public RestOrderItemsDTO3() {
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Long getId() {
        return id;
    }

    @JsonProperty(value = JSON_PROPERTY_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setId(@Nullable Long id) {
        this.id = id;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_EAN, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getEan() {
        return ean;
    }

    @JsonProperty(value = JSON_PROPERTY_EAN, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setEan(@Nullable String ean) {
        this.ean = ean;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_SKU, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getSku() {
        return sku;
    }

    @JsonProperty(value = JSON_PROPERTY_SKU, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setSku(@Nullable String sku) {
        this.sku = sku;
    }

    // Written even when null because of ALWAYS inclusion; the same applies to getQuantity and
    // getType.
    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_ORIGINAL_NAME, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public String getOriginalName() {
        return originalName;
    }

    @JsonProperty(value = JSON_PROPERTY_ORIGINAL_NAME, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setOriginalName(@Nonnull String originalName) {
        this.originalName = originalName;
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_QUANTITY, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public Integer getQuantity() {
        return quantity;
    }

    // Stores the boxed value directly; a null is not rejected despite the annotation.
    @JsonProperty(value = JSON_PROPERTY_QUANTITY, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setQuantity(@Nonnull Integer quantity) {
        this.quantity = quantity;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_UNIT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getUnit() {
        return unit;
    }

    @JsonProperty(value = JSON_PROPERTY_UNIT, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setUnit(@Nullable String unit) {
        this.unit = unit;
    }

    @Nonnull
    @JsonProperty(value = JSON_PROPERTY_TYPE, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public TypeEnum getType() {
        // Code that tells products from shipping lines compares this against _1 and _2, or uses
        // getValue for the raw text.
        return type;
    }

    @JsonProperty(value = JSON_PROPERTY_TYPE, required = true)
    @JsonInclude(value = JsonInclude.Include.ALWAYS)
    public void setType(@Nonnull TypeEnum type) {
        this.type = type;
    }

    // Returns the URL text as received; it is not parsed or checked.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_MEDIA, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getMedia() {
        return media;
    }

    @JsonProperty(value = JSON_PROPERTY_MEDIA, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setMedia(@Nullable String media) {
        this.media = media;
    }
}
