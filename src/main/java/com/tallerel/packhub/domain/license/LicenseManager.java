/*
 * Holds the current license: set it, read it, or revoke it.
 */
package com.tallerel.packhub.domain.license;

public interface LicenseManager {
    void setLicense(LicenseInfo license);

    LicenseInfo getLicense();

    void revokeLicense();
}
