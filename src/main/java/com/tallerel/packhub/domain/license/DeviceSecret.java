/*
 * Wraps a device secret; null fails with NullPointerException, blank text such as a single space
 * with IllegalArgumentException.
 */
package com.tallerel.packhub.domain.license;

import java.util.Objects;

public record DeviceSecret(String value) {

    public DeviceSecret {
        Objects.requireNonNull(value);
        if (value.isBlank()) {
            throw new IllegalArgumentException("deviceSecret cannot be blank");

        }
    }

}
