/*
 * Validates and stores order fetch settings. The bounds are checked first. An OrderFetchSettings
 * is then merged into the stored Apilo settings, or becomes the start of new ones, and the built
 * value is returned.
 */
package com.tallerel.packhub.application.settings;

import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.settings.ApiloSettings;
import com.tallerel.packhub.domain.settings.ApiloSettingsRepository;

import org.springframework.stereotype.Service;

@Service
public class SaveOrderFetchSettingsHandler {
    private final ApiloSettingsRepository apiloSettingsRepository;

    public SaveOrderFetchSettingsHandler(ApiloSettingsRepository apiloSettingsRepository) {
        this.apiloSettingsRepository = apiloSettingsRepository;
    }

    public ApiloSettings.OrderFetchSettings handle(SaveOrderFetchSettingsCommand command) {
        Preconditions.checkNotNull(command);
        // Accepts 5 through 100 inclusive. For example, 4 fails the > 4 test, 100 passes <= 100,
        // and 101 fails.
        Preconditions.checkArgument(command.maxOrders() > 4 && command.maxOrders() <= 100, "maxOrders can't be less than 5 and greater than 100");
        // Accepts 1 through 99; both 0 and 100 are rejected with IllegalArgumentException.
        // notOlderThan is not checked, so it may be null.
        Preconditions.checkArgument(command.autoRefreshThreshold() > 0 && command.autoRefreshThreshold() < 100, "autoRefreshThreshold can't be less than 1 and greater than 99");
        var currentSettings = apiloSettingsRepository.getSettings();

        var fetchSettings = new ApiloSettings.OrderFetchSettings(command.maxOrders(),
                command.autoRefreshThreshold(), command.notOlderThan());
        apiloSettingsRepository.saveSettings(
                currentSettings
                        .map(settings -> settings.withOrderFetchSettings(fetchSettings))
                        .orElseGet(() -> ApiloSettings.of(fetchSettings))
        );

        return fetchSettings;
    }
}
