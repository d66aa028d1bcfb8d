/*
 * Device storage contract, keyed by string id; updates are given as a Consumer that changes a
 * Device.
 */
package com.tallerel.packhub.domain.device;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public interface DeviceRepository {

    Optional<Device> getDeviceById(String id);

    Device saveDevice(Device device);

    List<Device> getDevices(Optional<DeviceStatus> status);

    void updateDevice(String deviceId, Consumer<Device> updater);
    
    void removeDevice(String deviceId);
}
