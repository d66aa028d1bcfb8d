/*
 * Holds only the kind of a customer address in an order list entry, converted by the nested enum's
 * fromValue. That enum accepts the same four lowercase words as the enum in RestOrderAddressDTO5,
 * but the two are distinct types. Moving a value between them therefore goes through getValue.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nullable;

/**
 * Customer address of the order list; only its kind is read.
 */
@JsonPropertyOrder({
        RestOrderAddressDTO7.JSON_PROPERTY_PROPERTY_CLASS
})
public class RestOrderAddressDTO7 {
    public static final String JSON_PROPERTY_PROPERTY_CLASS = "propertyClass";
    // Null when the key is absent; an unrecognised value throws instead of becoming null.
    @Nullable
    private PropertyClassEnum propertyClass;

    /**
     * Rodzaj adresu; an unknown kind fails the read of the whole order.
     */
    public enum PropertyClassEnum {
        HOUSE("house"),

        CUSTOMER("customer"),

        PARCEL("parcel"),

        COMPANY("company");

        private final String value;

        PropertyClassEnum(String value) {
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
        public static PropertyClassEnum fromValue(String value) {
            // Exact, case-sensitive comparison, so "Company" matches no constant.
            for (PropertyClassEnum b : PropertyClassEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public RestOrderAddressDTO7() {
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_PROPERTY_CLASS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public PropertyClassEnum getPropertyClass() {
        return propertyClass;
    }

    // Accepts null; no other state in the class depends on this field.
    @JsonProperty(value = JSON_PROPERTY_PROPERTY_CLASS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPropertyClass(@Nullable PropertyClassEnum propertyClass) {
        this.propertyClass = propertyClass;
    }
}
