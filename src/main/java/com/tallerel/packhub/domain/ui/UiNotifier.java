package com.tallerel.packhub.domain.ui;

import java.time.LocalDate;

/**
 * Domain-side channel for notifications to the UI layer.
 */
public interface UiNotifier {

    /** Show the "license expiring" banner. */
    void showLicenseExpiringBanner(LocalDate expires);

    /** Show the "license expired" state. */
    void showLicenseExpired();

    /** Show the "no licence" state. */
    void showNoLicense();

    /**
     * Show an error identified by {@code message}, with optional context arguments.
     */
    void showError(NotificationMessage message, Object... args);
}
