/*
 * Holds the receiver address of a shipment request: a type of house, company or parcel, the
 * receiver's names, street name and number, zip code, city, country, phone, email and two parcel
 * fields. Every field is optional and set one by one. Nothing here checks that the filled fields
 * suit the chosen type, so that is the caller's task. Jackson writes the fields in the annotated
 * order with type first, and writes the enum as its lower-case value.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.annotation.Nullable;

/**
 * Receiver address of a new shipment.
 */
@JsonPropertyOrder({
        // Keeps the JSON order fixed: type, the two names, street, zip code, city, country,
        // contact data, then the parcel fields.
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_TYPE,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_NAME,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_NAME2,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_STREET_NAME,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_STREET_NUMBER,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_ZIP_CODE,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_CITY,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_COUNTRY,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_PHONE,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_EMAIL,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_PARCEL_ID_EXTERNAL,
        NewShipmentDTOAddressReceiver.JSON_PROPERTY_PARCEL_NAME
})
public class NewShipmentDTOAddressReceiver {
    public static final String JSON_PROPERTY_TYPE = "type";
    // Null unless set; once set, the type property carries one of the three lower-case values of
    // TypeEnum.
    @Nullable
    private TypeEnum type;

    public static final String JSON_PROPERTY_NAME = "name";
    @Nullable
    private String name;

    // Company name of a company address.
    public static final String JSON_PROPERTY_NAME2 = "name2";
    @Nullable
    private String name2;

    public static final String JSON_PROPERTY_STREET_NAME = "streetName";
    @Nullable
    private String streetName;

    public static final String JSON_PROPERTY_STREET_NUMBER = "streetNumber";
    // A string, so values such as 12A or 5/7 fit; street name and number are separate fields, so
    // an address line must be split before it is set.
    @Nullable
    private String streetNumber;

    public static final String JSON_PROPERTY_ZIP_CODE = "zipCode";
    // A string, which keeps leading zeros that a number would drop, e.g. 01234.
    @Nullable
    private String zipCode;

    public static final String JSON_PROPERTY_CITY = "city";
    @Nullable
    private String city;

    public static final String JSON_PROPERTY_COUNTRY = "country";
    // Free text; this class sets no format for it.
    @Nullable
    private String country;

    public static final String JSON_PROPERTY_PHONE = "phone";
    // Phone and email are plain strings with no format check here.
    @Nullable
    private String phone;

    public static final String JSON_PROPERTY_EMAIL = "email";
    @Nullable
    private String email;

    public static final String JSON_PROPERTY_PARCEL_ID_EXTERNAL = "parcelIdExternal";
    // Both parcel fields stay null unless set; nothing in this class ties them to type PARCEL.
    @Nullable
    private String parcelIdExternal;

    public static final String JSON_PROPERTY_PARCEL_NAME = "parcelName";
    @Nullable
    private String parcelName;

    /**
     * Rodzaj adresu odbiorcy
     */
    public enum TypeEnum {
        /**
         * Each constant carries its wire value, e.g. HOUSE is written as "house".
         */
        HOUSE("house"),

        COMPANY("company"),

        PARCEL("parcel");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        /**
         * Also used when reading, so only house, company and parcel map to constants; any other
         * string fails to decode under Jackson's defaults.
         */
        @JsonValue
        public String getValue() {
            return value;
        }
    }

    // Used by Jackson; all fields start null.
    public NewShipmentDTOAddressReceiver() {
    }

    // USE_DEFAULTS leaves null handling to the writing mapper; ApiClient's mapper keeps Jackson's
    // default of writing nulls, so an unset type is sent as null.
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public TypeEnum getType() {
        return type;
    }

    @JsonProperty(value = JSON_PROPERTY_TYPE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setType(@Nullable TypeEnum type) {
        // Null clears a type set earlier.
        this.type = type;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getName() {
        return name;
    }

    @JsonProperty(value = JSON_PROPERTY_NAME, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setName(@Nullable String name) {
        // Plain assignment, as in every setter here: no trimming or length check is done.
        this.name = name;
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_NAME2, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getName2() {
        return name2;
    }

    @JsonProperty(value = JSON_PROPERTY_NAME2, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setName2(@Nullable String name2) {
        this.name2 = name2;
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
    @JsonProperty(value = JSON_PROPERTY_PHONE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getPhone() {
        return phone;
    }

    @JsonProperty(value = JSON_PROPERTY_PHONE, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPhone(@Nullable String phone) {
        // Stored unchanged, so any formatting such as a country prefix must be applied before this
        // call.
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
        // Stored unchanged; no address check is made.
        this.email = email;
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
}
