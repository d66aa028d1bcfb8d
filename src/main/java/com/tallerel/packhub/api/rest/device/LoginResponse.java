/*
 * Login reply built from a Device, exposing its status and secret to the client.
 */
package com.tallerel.packhub.api.rest.device;

import com.tallerel.packhub.domain.device.Device;
import com.tallerel.packhub.domain.device.DeviceStatus;

public record LoginResponse(
        DeviceStatus status,
        String deviceSecret
) {

    public static LoginResponse from(Device device) {
        return new LoginResponse(device.getStatus(), device.getSecret());
    }
}
