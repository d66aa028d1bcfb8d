/*
 * Command carrying the id of the device to move into registered status.
 */
package com.tallerel.packhub.application.device;

public record RegisterDeviceCommand(String deviceId) {
}
