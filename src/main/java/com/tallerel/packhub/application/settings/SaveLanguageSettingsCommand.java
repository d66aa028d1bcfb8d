/*
 * Language to store. SaveLanguageSettingsHandler requires it to be non-null.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.AppLanguage;

public record SaveLanguageSettingsCommand(AppLanguage language) {
}
