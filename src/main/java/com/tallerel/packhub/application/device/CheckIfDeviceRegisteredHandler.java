/*
 * Answers whether a device exists, is REGISTERED and accepts the secret in the query. Every failed
 * step yields false, never an exception.
 */
package com.tallerel.packhub.application.device;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.device.Device;
import com.tallerel.packhub.domain.device.DeviceRepository;
import com.tallerel.packhub.domain.device.DeviceStatus;

import org.springframework.stereotype.Service;

@Service
public class CheckIfDeviceRegisteredHandler {

    private final DeviceRepository deviceRepository;

    public CheckIfDeviceRegisteredHandler(DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    public boolean handle(CheckIfDeviceRegisteredQuery query) {
        Preconditions.checkNotNull(query);
        Preconditions.checkNotNull(query.deviceId());

        // Each filter empties the Optional when it fails, so an unknown id, another status or a
        // secret mismatch all end as false.
        return deviceRepository.getDeviceById(query.deviceId())
                .filter(device -> device.getStatus() == DeviceStatus.REGISTERED)
                .filter(device -> hasMatchingSecret(device, query.deviceSecret()))
                .isPresent();
    }

    /**
     * Returns true when the device has no stored secret, so such a device passes with any provided
     * secret, null included.
     */
    private boolean hasMatchingSecret(Device device, String providedSecret) {
        return device.getSecret() == null
                || device.getSecret().equals(providedSecret);
    }
}
