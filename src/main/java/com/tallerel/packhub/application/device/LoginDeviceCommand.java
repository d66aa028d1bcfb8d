/*
 * Command carrying the id of the device that is logging in.
 */
package com.tallerel.packhub.application.device;

public record LoginDeviceCommand(String deviceId) {
}
