/*
 * Lists devices, optionally limited to one status. A null status in the query reaches the
 * repository as an empty Optional, never as null.
 */
package com.tallerel.packhub.application.device;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.device.Device;
import com.tallerel.packhub.domain.device.DeviceRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class FindDevicesHandler {

    private final DeviceRepository deviceRepository;

    public FindDevicesHandler(DeviceRepository deviceRepository) {
        this.deviceRepository = deviceRepository;
    }

    public List<Device> handle(FindDevicesQuery query) {
        Preconditions.checkNotNull(query);
        return deviceRepository.getDevices(Optional.ofNullable(query.status()));
    }
}
