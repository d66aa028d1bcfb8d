/*
 * Command naming the single device to remove by its id.
 */
package com.tallerel.packhub.application.device;

public record DeleteDeviceCommand(String deviceId) {
}
