/*
 * Wraps the device secret to store. SaveDeviceSecretHandler encrypts its value before saving.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.license.DeviceSecret;

public record SaveDeviceSecretCommand(DeviceSecret deviceSecret) {
}
