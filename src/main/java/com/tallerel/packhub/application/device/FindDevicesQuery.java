/*
 * Query input whose status may be null to ask for devices of every status.
 */
package com.tallerel.packhub.application.device;

import com.tallerel.packhub.domain.device.DeviceStatus;

public record FindDevicesQuery(DeviceStatus status) {
}
