/*
 * Holds the locale of the language in the stored PackHub settings, read once at construction, so
 * later settings changes are not seen by this bean.
 */
package com.tallerel.packhub.infrastructure.i18n;

import com.tallerel.packhub.application.settings.GetPackHubSettingsHandler;

import java.util.Locale;

import org.springframework.stereotype.Component;

@Component
public class LocaleProvider {

  private final Locale locale;

  public LocaleProvider(GetPackHubSettingsHandler getPackHubSettingsHandler) {
    this.locale = getPackHubSettingsHandler.handle().getLanguage().toLocale();
  }

  public Locale getLocale() {
    return locale;
  }
}
