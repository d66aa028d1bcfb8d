/*
 * Wraps a device id; null throws NullPointerException, and empty or whitespace-only text throws
 * IllegalArgumentException.
 */
package com.tallerel.packhub.domain.license;

import java.util.Objects;

public record DeviceId(String value) {

    public DeviceId {
        Objects.requireNonNull(value);
        if (value.isBlank()) {
            throw new IllegalArgumentException("deviceId cannot be blank");
        }
    }
}
