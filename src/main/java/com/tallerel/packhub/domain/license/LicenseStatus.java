/*
 * Outcomes of a license check; LicenseInfo has one factory for each.
 */
package com.tallerel.packhub.domain.license;

public enum LicenseStatus {
    VALID,
    EXPIRED,
    NO_CUSTOMER_KEY,
    INVALID_CUSTOMER_KEY,
    INVALID_DEVICE_ID_OR_SECRET,
    WAREHOUSE_LIMIT_REACHED,
    ERROR
}
