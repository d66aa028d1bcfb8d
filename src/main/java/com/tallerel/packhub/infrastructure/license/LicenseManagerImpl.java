/*
 * Holds the current license in memory; it starts in the no-customer-key state and returns to it on
 * revoke.
 */
package com.tallerel.packhub.infrastructure.license;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.license.LicenseInfo;
import com.tallerel.packhub.domain.license.LicenseManager;

import org.springframework.stereotype.Component;

@Component
public class LicenseManagerImpl implements LicenseManager {

  /**
   * Volatile, so getLicense sees the latest value without taking a lock.
   */
  private volatile LicenseInfo currentLicense = LicenseInfo.noCustomerKey();

  @Override
  public synchronized void setLicense(LicenseInfo license) {
    // A null license is rejected with NullPointerException, and the previous license stays in
    // place.
    this.currentLicense = Preconditions.checkNotNull(license);
  }

  @Override
  public LicenseInfo getLicense() {
    return currentLicense;
  }

  @Override
  public void revokeLicense() {
    this.currentLicense = LicenseInfo.noCustomerKey();
  }
}
