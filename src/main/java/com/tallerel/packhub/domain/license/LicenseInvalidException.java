/*
 * Unchecked exception with a fixed message for a missing or expired license.
 */
package com.tallerel.packhub.domain.license;

public class LicenseInvalidException extends RuntimeException {
    public LicenseInvalidException() {
        super("no license or license expired");
    }
}
