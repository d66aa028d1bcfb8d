/*
 * Holds one id-name entry as read by Jackson through the setters. Both fields are optional and
 * stay null when absent, and other JSON fields beside them are dropped by ApiClient's mapper.
 */
package com.tallerel.packhub.infrastructure.apilo.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import jakarta.annotation.Nullable;

/**
 * One id-name pair of an Apilo map (payment types, order tags).
 */
@JsonPropertyOrder({
        MappingDTO.JSON_PROPERTY_ID,
        MappingDTO.JSON_PROPERTY_NAME
})
public class MappingDTO {
    // Boxed Integer, so a missing id is null rather than 0.
    public static final String JSON_PROPERTY_ID = "id";
    @Nullable
    private Integer id;

    // Free text; nothing here requires it to be unique.
    public static final String JSON_PROPERTY_NAME = "name";
    @Nullable
    private String name;

    // Jackson creates the object empty and then calls the setters.
    public MappingDTO() {
    }

    @Nullable
    @JsonProperty(value = JSON_PROPERTY_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Integer getId() {
        return id;
    }

    @JsonProperty(value = JSON_PROPERTY_ID, required = false)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setId(@Nullable Integer id) {
        this.id = id;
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
        this.name = name;
    }
}
