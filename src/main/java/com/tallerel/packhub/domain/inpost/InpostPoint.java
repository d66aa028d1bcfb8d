/*
 * Point record mapped by Jackson, with location247 bound to the JSON field location_247.
 */
package com.tallerel.packhub.domain.inpost;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public record InpostPoint(
        String name,
        List<String> type,
        @JsonProperty("location_247")
        boolean location247,
        List<String> functions
) {
}
