/*
 * Wraps a client key, rejecting null with NullPointerException and empty or whitespace-only text
 * with IllegalArgumentException.
 */
package com.tallerel.packhub.domain.license;

import java.util.Objects;

public record ClientKey(String value) {

    public ClientKey {
        Objects.requireNonNull(value);
        if (value.isBlank()) {
            throw new IllegalArgumentException("clientKey cannot be blank");
        }
    }
}
