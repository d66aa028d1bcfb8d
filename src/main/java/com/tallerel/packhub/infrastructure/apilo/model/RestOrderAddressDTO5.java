/*
 * Carries an order's delivery address as a flat set of optional strings plus a kind enum, all
 * filled by Jackson through the setters. Every string property is nullable and not required, so
 * any subset of keys may arrive, and a missing key leaves its field null. The propertyClass text
 * is converted by PropertyClassEnum.fromValue, which accepts only four lowercase words and throws
 * otherwise. When the object is written, each property follows the mapper's default inclusion and
 * the keys follow the JsonPropertyOrder list.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nullable;

/**
 * Delivery address of the order detail.
 */
@JsonPropertyOrder({
        // Fixes the key order used when this object is written; reading accepts the keys in any
        // order.
        RestOrderAddressDTO5.JSON_PROPERTY_NAME,
        RestOrderAddressDTO5.JSON_PROPERTY_PHONE,
        RestOrderAddressDTO5.JSON_PROPERTY_EMAIL,
        RestOrderAddressDTO5.JSON_PROPERTY_STREET_NAME,
        RestOrderAddressDTO5.JSON_PROPERTY_STREET_NUMBER,
        RestOrderAddressDTO5.JSON_PROPERTY_CITY,
        RestOrderAddressDTO5.JSON_PROPERTY_ZIP_CODE,
        RestOrderAddressDTO5.JSON_PROPERTY_COUNTRY,
        RestOrderAddressDTO5.JSON_PROPERTY_COMPANY_NAME,
        RestOrderAddressDTO5.JSON_PROPERTY_PARCEL_ID_EXTERNAL,
        RestOrderAddressDTO5.JSON_PROPERTY_PARCEL_NAME,
        RestOrderAddressDTO5.JSON_PROPERTY_PROPERTY_CLASS
})
public class RestOrderAddressDTO5 {
    // Like every string here, this is optional and nullable: a missing key leaves the field null,
    // and no field depends on another.
    public static final String JSON_PROPERTY_NAME = "name";
    @Nullable
    private String name;

    public static final String JSON_PROPERTY_PHONE = "phone";
    @Nullable
    private String phone;

    public static final String JSON_PROPERTY_EMAIL = "email";
    @Nullable
    private String email;

    // Street name and number are separate strings, so a number such as "12A" or "5/7" is kept
    // verbatim.
    public static final String JSON_PROPERTY_STREET_NAME = "streetName";
    @Nullable
    private String streetName;

    public static final String JSON_PROPERTY_STREET_NUMBER = "streetNumber";
    @Nullable
    private String streetNumber;

    public static final String JSON_PROPERTY_CITY = "city";
    @Nullable
    private String city;

    // Kept as text, so a code with leading zeros or a dash, such as "01-234", survives unchanged.
    public static final String JSON_PROPERTY_ZIP_CODE = "zipCode";
    @Nullable
    private String zipCode;

    public static final String JSON_PROPERTY_COUNTRY = "country";
    @Nullable
    private String country;

    public static final String JSON_PROPERTY_COMPANY_NAME = "companyName";
    @Nullable
    private String companyName;

    // Set independently of propertyClass; nothing in this class requires the parcel fields to be
    // present for PARCEL or empty otherwise.
    public static final String JSON_PROPERTY_PARCEL_ID_EXTERNAL = "parcelIdExternal";
    @Nullable
    private String parcelIdExternal;

    public static final String JSON_PROPERTY_PARCEL_NAME = "parcelName";
    @Nullable
    private String parcelName;

    // Null when the key is absent. A present but unknown value does not become null; it fails the
    // read through fromValue.
    public static final String JSON_PROPERTY_PROPERTY_CLASS = "propertyClass";
    @Nullable
    private PropertyClassEnum propertyClass;

    /**
     * Rodzaj adresu; an unknown kind fails the read of the whole order.
     */
    public enum PropertyClassEnum {
        /**
         * Each constant stores its exact lowercase JSON text, so HOUSE is read from and written as
         * "house".
         */
        HOUSE("house"),

        CUSTOMER("customer"),

        PARCEL("parcel"),

        COMPANY("company");

        /**
         * Set once in the constructor and never changed, so getValue always returns the same text
         * for a given constant.
         */
        private final String value;

        PropertyClassEnum(String value) {
            this.value = value;
        }

        /**
         * Makes Jackson write this text instead of the constant name, so output uses "parcel"
         * rather than "PARCEL".
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        /**
         * Exact match only: an unknown value fails the read of the whole object.
         */
        @JsonCreator
        public static PropertyClassEnum fromValue(String value) {
            // Linear scan over the four constants. The comparison is case-sensitive, so "House"
            // matches nothing and reaches the throw.
            for (PropertyClassEnum b : PropertyClassEnum.values()) {
                // Calling equals on the stored value means a null argument compares false for
                // every constant and ends in the exception below.
                if (b.value.equals(value)) {
                    return b;
                }
            }
            // The message quotes the rejected text, for example Unexpected value 'House', which
            // shows which input broke the read.
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    // Jackson uses this empty constructor before filling fields one setter at a time, so a fresh
    // instance has every field null.
    public RestOrderAddressDTO5() {
    }

    // Returns the stored reference as is; every getter below does the same and none of them trims,
    // defaults or validates.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getName() {
        return name;
    }

    // Accepts null, which clears the name; every setter below behaves the same way.
    @JsonProperty(value = JSON_PROPERTY_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_PHONE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getPhone() {
        return phone;
    }

    @JsonProperty(value = JSON_PROPERTY_PHONE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPhone(@Nullable String phone) {
        this.phone = phone;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_EMAIL, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getEmail() {
        return email;
    }

    @JsonProperty(value = JSON_PROPERTY_EMAIL, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setEmail(@Nullable String email) {
        this.email = email;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_STREET_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getStreetName() {
        return streetName;
    }

    @JsonProperty(value = JSON_PROPERTY_STREET_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setStreetName(@Nullable String streetName) {
        this.streetName = streetName;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_STREET_NUMBER, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getStreetNumber() {
        return streetNumber;
    }

    @JsonProperty(value = JSON_PROPERTY_STREET_NUMBER, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setStreetNumber(@Nullable String streetNumber) {
        this.streetNumber = streetNumber;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_CITY, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getCity() {
        return city;
    }

    @JsonProperty(value = JSON_PROPERTY_CITY, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setCity(@Nullable String city) {
        this.city = city;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_ZIP_CODE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getZipCode() {
        return zipCode;
    }

    @JsonProperty(value = JSON_PROPERTY_ZIP_CODE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setZipCode(@Nullable String zipCode) {
        this.zipCode = zipCode;
    }

    // Free text; no country code format is checked here.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_COUNTRY, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getCountry() {
        return country;
    }

    @JsonProperty(value = JSON_PROPERTY_COUNTRY, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setCountry(@Nullable String country) {
        this.country = country;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_COMPANY_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getCompanyName() {
        return companyName;
    }

    @JsonProperty(value = JSON_PROPERTY_COMPANY_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setCompanyName(@Nullable String companyName) {
        this.companyName = companyName;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_PARCEL_ID_EXTERNAL, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getParcelIdExternal() {
        return parcelIdExternal;
    }

    @JsonProperty(value = JSON_PROPERTY_PARCEL_ID_EXTERNAL, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setParcelIdExternal(@Nullable String parcelIdExternal) {
        this.parcelIdExternal = parcelIdExternal;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_PARCEL_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getParcelName() {
        return parcelName;
    }

    @JsonProperty(value = JSON_PROPERTY_PARCEL_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setParcelName(@Nullable String parcelName) {
        this.parcelName = parcelName;
    }

    // Returns null both when the key was absent and when the setter was called with null.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_PROPERTY_CLASS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public PropertyClassEnum getPropertyClass() {
        return propertyClass;
    }

    // Receives a constant that is already converted, since the conversion from text happens in
    // fromValue before this is called.
    @JsonProperty(value = JSON_PROPERTY_PROPERTY_CLASS, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPropertyClass(@Nullable PropertyClassEnum propertyClass) {
        this.propertyClass = propertyClass;
    }
}
