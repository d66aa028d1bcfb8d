/*
 * Holds the carrier account and shipping method that a delivery is mapped to, plus an optional
 * nested help object, for Jackson to read from and write to JSON. All three fields are optional
 * and each has a fluent method, a getter and a setter. equals, hashCode and toString cover all
 * three.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.Objects;

@JsonPropertyOrder({ RestOrderMappedDeliveryDTO.JSON_PROPERTY_CARRIER_ACCOUNT_ID,
        RestOrderMappedDeliveryDTO.JSON_PROPERTY_CARRIER_METHOD, RestOrderMappedDeliveryDTO.JSON_PROPERTY_HELP })
public class RestOrderMappedDeliveryDTO {
    public static final String JSON_PROPERTY_CARRIER_ACCOUNT_ID = "carrierAccountId";
    private @Nullable Integer carrierAccountId;

    public static final String JSON_PROPERTY_CARRIER_METHOD = "carrierMethod";
    private @Nullable String carrierMethod;

    // The JSON key starts with an underscore while the Java field does not. This constant is what
    // binds "_help" to getHelp and setHelp.
    public static final String JSON_PROPERTY_HELP = "_help";
    private @Nullable RestHelpDTO help;

    public RestOrderMappedDeliveryDTO() {
    }

    // Returns this so that values can be chained, as in new
    // RestOrderMappedDeliveryDTO().carrierAccountId(5).carrierMethod("m").
    public RestOrderMappedDeliveryDTO carrierAccountId(@Nullable Integer carrierAccountId) {
        this.carrierAccountId = carrierAccountId;
        return this;
    }

    /**
     * ID konta przewoźnika w Apilo.
     * 
     * @return carrierAccountId
     **/
    @jakarta.annotation.Nullable
    @JsonProperty(value = JSON_PROPERTY_CARRIER_ACCOUNT_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getCarrierAccountId() {
        return carrierAccountId;
    }

    // Optional keys use USE_DEFAULTS, so whether a null value is written or omitted depends on the
    // mapper's inclusion setting.
    @JsonProperty(value = JSON_PROPERTY_CARRIER_ACCOUNT_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setCarrierAccountId(@Nullable Integer carrierAccountId) {
        this.carrierAccountId = carrierAccountId;
    }

    public RestOrderMappedDeliveryDTO carrierMethod(@Nullable String carrierMethod) {
        this.carrierMethod = carrierMethod;
        return this;
    }

    /**
     * Metoda przesyłki tego konta.
     * 
     * @return carrierMethod
     **/
    @jakarta.annotation.Nullable
    @JsonProperty(value = JSON_PROPERTY_CARRIER_METHOD, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getCarrierMethod() {
        return carrierMethod;
    }

    @JsonProperty(value = JSON_PROPERTY_CARRIER_METHOD, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setCarrierMethod(@Nullable String carrierMethod) {
        this.carrierMethod = carrierMethod;
    }

    public RestOrderMappedDeliveryDTO help(@Nullable RestHelpDTO help) {
        this.help = help;
        return this;
    }

    /**
     * Get help
     * 
     * @return help
     **/
    @jakarta.annotation.Nullable
    @JsonProperty(value = JSON_PROPERTY_HELP, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public RestHelpDTO getHelp() {
        return help;
    }

    @JsonProperty(value = JSON_PROPERTY_HELP, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setHelp(@Nullable RestHelpDTO help) {
        this.help = help;
    }

    // Equal only for the exact same class with matching carrierAccountId, carrierMethod and help.
    // Objects.equals treats two nulls as equal, and the help comparison relies on that type's own
    // equals.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RestOrderMappedDeliveryDTO restOrderMappedDeliveryDTO = (RestOrderMappedDeliveryDTO) o;
        return Objects.equals(this.carrierAccountId, restOrderMappedDeliveryDTO.carrierAccountId) &&
                Objects.equals(this.carrierMethod, restOrderMappedDeliveryDTO.carrierMethod) &&
                Objects.equals(this.help, restOrderMappedDeliveryDTO.help);
    }

    // Hashes the same three fields as equals, so equal instances share a hash. Changing a field
    // later changes the hash of an object already stored in a hash-based collection.
    @Override
    public int hashCode() {
        return Objects.hash(carrierAccountId, carrierMethod, help);
    }

    // Lists each field on its own line. The nested help object's text is indented one level by
    // toIndentedString.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RestOrderMappedDeliveryDTO {\n");
        sb.append("    carrierAccountId: ").append(toIndentedString(carrierAccountId)).append("\n");
        sb.append("    carrierMethod: ").append(toIndentedString(carrierMethod)).append("\n");
        sb.append("    help: ").append(toIndentedString(help)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null.
        if (o == null) {
            return "null";
        }
        // Inserts four spaces after each newline, so the lines of the nested help object's own
        // output line up under its label.
        return o.toString().replace("\n", "\n    ");
    }

}
