/*
 * Removes a device by id after rejecting a null command or a null id with NullPointerException.
 * What an unknown id does is up to the repository.
 */
package com.tallerel.packhub.application.device;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.device.DeviceRepository;

import org.springframework.stereotype.Service;

@Service
public class DeleteDeviceHandler {

    private final DeviceRepository deviceRepository;

    public DeleteDeviceHandler(DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    public void handle(DeleteDeviceCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.deviceId());

        deviceRepository.removeDevice(command.deviceId());
    }
}
