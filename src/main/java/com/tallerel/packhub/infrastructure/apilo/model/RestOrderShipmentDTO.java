/*
 * Carries a shipment reference with two optional identifiers, an integer id and a string
 * idExternal. Jackson writes and reads them through the annotated accessors, and the chaining
 * methods set them and return the same instance. Neither property is required, and equals,
 * hashCode and toString each use both fields.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

import java.util.Objects;

/**
 * Obiekt wysyłki
 */

@JsonPropertyOrder({
        RestOrderShipmentDTO.JSON_PROPERTY_ID,
        RestOrderShipmentDTO.JSON_PROPERTY_ID_EXTERNAL
})
public class RestOrderShipmentDTO {
    public static final String JSON_PROPERTY_ID = "id";
    // Both fields stay null until set; because their accessors use USE_DEFAULTS, whether a null
    // one is written depends on the mapper's inclusion setting.
    @Nullable
    private Integer id;
    public static final String JSON_PROPERTY_ID_EXTERNAL = "idExternal";
    @Nullable
    private String idExternal;
    public RestOrderShipmentDTO() {
    }
    /**
     * Unikalny identyfikator przesyłki.
     */
    public RestOrderShipmentDTO id(@Nullable Integer id) {
        this.id = id;
        // Returns this, so new RestOrderShipmentDTO().id(7).idExternal("A1") builds the object in
        // one expression.
        return this;
    }

    /**
     * Unikalny identyfikator przesyłki.
     * @return id
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_ID, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getId() {
        return id;
    }


    @JsonProperty(value = JSON_PROPERTY_ID, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setId(@Nullable Integer id) {
        this.id = id;
    }

    /**
     * Unikalny identyfikator systemu zewnętrznego.
     */
    public RestOrderShipmentDTO idExternal(@Nullable String idExternal) {
        this.idExternal = idExternal;
        return this;
    }

    /**
     * Unikalny identyfikator systemu zewnętrznego.
     * @return idExternal
     */
    @Nullable
    @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public String getIdExternal() {
        return idExternal;
    }


    @JsonProperty(value = JSON_PROPERTY_ID_EXTERNAL, required =  false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setIdExternal(@Nullable String idExternal) {
        this.idExternal = idExternal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a subclass instance never compares equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RestOrderShipmentDTO restOrderShipmentDTO = (RestOrderShipmentDTO) o;
        return Objects.equals(this.id, restOrderShipmentDTO.id) &&
                Objects.equals(this.idExternal, restOrderShipmentDTO.idExternal);
    }

    @Override
    public int hashCode() {
        // Must keep the same field list as equals; changing id or idExternal after the object goes
        // into a hash-based collection strands the entry.
        return Objects.hash(id, idExternal);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RestOrderShipmentDTO {\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    idExternal: ").append(toIndentedString(idExternal)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Null yields the word null; otherwise each embedded newline gains four spaces so nested
        // text stays aligned.
        return o.toString().replace("\n", "\n    ");
    }
}
