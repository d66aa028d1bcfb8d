/*
 * Device states; register moves a device from WAITING to REGISTERED only.
 */
package com.tallerel.packhub.domain.device;

public enum DeviceStatus {
    REGISTERED,
    WAITING
}
