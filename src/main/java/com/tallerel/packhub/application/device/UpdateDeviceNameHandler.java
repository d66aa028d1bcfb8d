/*
 * Renames a device by handing the repository a function that returns device.withName(name). A null
 * command or device id is rejected, while the name is passed through unchecked.
 */
package com.tallerel.packhub.application.device;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.device.Device;
import com.tallerel.packhub.domain.device.DeviceRepository;
import com.tallerel.packhub.domain.license.LicenseManager;

import org.springframework.stereotype.Service;

@Service
public class UpdateDeviceNameHandler {

    private final DeviceRepository deviceRepository;

    public UpdateDeviceNameHandler(DeviceRepository deviceRepository, LicenseManager licenseManager) {
        this.deviceRepository = deviceRepository;
    }

    public void handle(UpdateDeviceNameCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.deviceId());

        deviceRepository.updateDevice(command.deviceId(), device -> device.withName(command.name()));
    }
}
