/*
 * Carries the license state and device secret returned by activation.
 */
package com.tallerel.packhub.domain.license;

public record ActivationResult(LicenseInfo licenseInfo, DeviceSecret deviceSecret) {
}
