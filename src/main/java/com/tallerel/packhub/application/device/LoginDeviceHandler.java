/*
 * Logs a device in. Once the id is non-blank and the license is valid, it returns the stored
 * device, or for an unknown id it saves and returns a new one from Device.waiting.
 */
package com.tallerel.packhub.application.device;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.device.Device;
import com.tallerel.packhub.domain.device.DeviceRepository;
import com.tallerel.packhub.domain.license.LicenseInvalidException;
import com.tallerel.packhub.domain.license.LicenseManager;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class LoginDeviceHandler {

    private final LicenseManager licenseManager;
    private final DeviceRepository deviceRepository;

    public LoginDeviceHandler(LicenseManager licenseManager,
                              DeviceRepository deviceRepository) {
        this.licenseManager = licenseManager;
        this.deviceRepository = deviceRepository;
    }

    public Device handle(LoginDeviceCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.deviceId());
        Preconditions.checkArgument(!command.deviceId().isBlank(), "Device ID must not be blank");

        // The license check runs before any repository access, so an invalid license never creates
        // a device.
        if (!licenseManager.getLicense().isValid()) {
            throw new LicenseInvalidException();
        }

        Optional<Device> deviceOptional = deviceRepository.getDeviceById(command.deviceId());
        // orElseGet only saves when the lookup is empty, so an existing device comes back
        // unchanged.
        return deviceOptional.orElseGet(() -> deviceRepository.saveDevice(Device.waiting(command.deviceId())));
    }
}
