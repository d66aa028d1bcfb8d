/*
 * Client for license activation and validation; validate needs a DeviceSecret, which
 * ActivationResult carries, plus key, device and warehouse.
 */
package com.tallerel.packhub.domain.license;

import com.tallerel.packhub.domain.settings.WarehouseName;

public interface LicenseMsClient {

    ActivationResult activate(ClientKey clientKey, DeviceId deviceId, WarehouseName warehouseName);

    ActivationResult forceActivate(ClientKey clientKey, DeviceId deviceId, WarehouseName warehouseName);

    LicenseInfo validate(ClientKey clientKey, DeviceId deviceId, DeviceSecret deviceSecret, WarehouseName warehouseName);
}
