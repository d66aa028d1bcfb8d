/*
 * Registers a device within license limits. The license must be valid, and the count of REGISTERED
 * devices must be below the per-warehouse collector limit, before Device::register is applied
 * through the repository.
 */
package com.tallerel.packhub.application.device;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.device.Device;
import com.tallerel.packhub.domain.device.DeviceRepository;
import com.tallerel.packhub.domain.device.DeviceStatus;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseInvalidException;
import com.tallerel.packhub.domain.license.LicenseManager;
import com.tallerel.packhub.domain.license.MaxNumberOfCollectorsExceededException;

import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class RegisterDeviceHandler {

    private final DeviceRepository deviceRepository;
    private final LicenseManager licenseManager;

    public RegisterDeviceHandler(DeviceRepository deviceRepository,
                                 LicenseManager licenseManager) {
        this.deviceRepository = deviceRepository;
        this.licenseManager = licenseManager;
    }

    public void handle(RegisterDeviceCommand command) {
        Preconditions.checkNotNull(command);
        Preconditions.checkNotNull(command.deviceId());

        LicenseInfo license = licenseManager.getLicense();
        if (!license.isValid()) {
            throw new LicenseInvalidException();
        }

        // Counts only devices already REGISTERED. With a limit of 3 and 3 registered, 3 >= 3
        // throws, so a fourth is refused. The target device is not excluded from the count, so at
        // the limit even a device that is already registered is refused.
        if (deviceRepository.getDevices(Optional.of(DeviceStatus.REGISTERED)).size() >= license.getMaxCollectorsPerWarehouse()) {
            throw new MaxNumberOfCollectorsExceededException();
        }

        deviceRepository.updateDevice(command.deviceId(), Device::register);
    }
}
