/*
 * Command with the device id and the new name to apply.
 */
package com.tallerel.packhub.application.device;

public record UpdateDeviceNameCommand(String deviceId, String name) {
}
