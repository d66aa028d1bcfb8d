/*
 * Describes a license state for Jackson round trips and in-code checks. Each status has its own
 * factory; only valid() carries a collector limit, the others set it to 0, and the key, device and
 * error cases also drop edition and date. The derived checks are @JsonIgnore, so they are not
 * written out as JSON properties.
 */
package com.tallerel.packhub.domain.license;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.LocalDate;
import java.util.Objects;

import lombok.Getter;

@Getter
public class LicenseInfo {

    private final String edition;
    private final int maxCollectorsPerWarehouse;
    private final LocalDate validUntil;
    private final LicenseStatus status;

    @JsonCreator
    public LicenseInfo(@JsonProperty("edition") String edition,
                       @JsonProperty("maxCollectorsPerWarehouse") int maxCollectorsPerWarehouse,
                       @JsonProperty("validUntil") LocalDate validUntil,
                       @JsonProperty("status") LicenseStatus status) {
        this.edition = edition;
        this.maxCollectorsPerWarehouse = maxCollectorsPerWarehouse;
        this.validUntil = validUntil;
        // A missing status fails here with NullPointerException, so JSON without a status cannot
        // be read into this class.
        this.status = Objects.requireNonNull(status);
    }

    public static LicenseInfo valid(String edition, int maxCollectorsPerWarehouse, LocalDate validUntil) {
        return new LicenseInfo(edition, maxCollectorsPerWarehouse, validUntil, LicenseStatus.VALID);
    }

    public static LicenseInfo expired(String edition, LocalDate validUntil) {
        return new LicenseInfo(edition, 0, validUntil, LicenseStatus.EXPIRED);
    }

    public static LicenseInfo noCustomerKey() {
        return new LicenseInfo(null, 0, null, LicenseStatus.NO_CUSTOMER_KEY);
    }

    public static LicenseInfo invalidCustomerKey() {
        return new LicenseInfo(null, 0, null, LicenseStatus.INVALID_CUSTOMER_KEY);
    }

    public static LicenseInfo invalidDeviceIdOrSecret() {
        return new LicenseInfo(null, 0, null, LicenseStatus.INVALID_DEVICE_ID_OR_SECRET);
    }

    public static LicenseInfo warehouseLimitReached(String edition, LocalDate validUntil) {
        return new LicenseInfo(edition, 0, validUntil, LicenseStatus.WAREHOUSE_LIMIT_REACHED);
    }

    public static LicenseInfo error() {
        return new LicenseInfo(null, 0, null, LicenseStatus.ERROR);
    }

    @JsonIgnore
    public boolean isValid() {
        return status == LicenseStatus.VALID;
    }

    @JsonIgnore
    public boolean isExpired() {
        // Also true for a VALID status once validUntil is before today, so isValid and isExpired
        // can both hold.
        return status == LicenseStatus.EXPIRED || (validUntil != null && validUntil.isBefore(LocalDate.now()));
    }

    @JsonIgnore
    public boolean isExpiringSoon() {
        // Compares against today plus 3 days: with today as day D, a validUntil of D+2 counts, D+3
        // does not, and past dates count too.
        return validUntil != null && validUntil.isBefore(LocalDate.now().plusDays(3));
    }

}
