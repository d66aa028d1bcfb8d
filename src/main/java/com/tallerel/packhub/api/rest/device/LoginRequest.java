/*
 * Request body for device login, carrying only the device identifier.
 */
package com.tallerel.packhub.api.rest.device;

public record LoginRequest(
        String deviceId
) {}
