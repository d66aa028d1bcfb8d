/*
 * Query input carrying a device id and the secret it presented.
 */
package com.tallerel.packhub.application.device;

public record CheckIfDeviceRegisteredQuery(String deviceId, String deviceSecret) {
}
