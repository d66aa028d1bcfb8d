/*
 * Order fetch limits. The handler allows maxOrders from 5 to 100 and autoRefreshThreshold from 1
 * to 99, and leaves notOlderThan unchecked.
 */
package com.tallerel.packhub.application.settings;

import java.time.LocalDate;

public record SaveOrderFetchSettingsCommand(
        int maxOrders,
        int autoRefreshThreshold,
        LocalDate notOlderThan
) {
}
