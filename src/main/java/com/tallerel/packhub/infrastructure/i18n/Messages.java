/*
 * Looks up localized text in the i18n.messages resource bundle and fills in arguments with
 * String.format, using either the settings locale or an explicit one.
 */
package com.tallerel.packhub.infrastructure.i18n;

import com.tallerel.packhub.domain.shipment.CarrierAccountId;

import java.util.Locale;
import java.util.ResourceBundle;

import org.springframework.stereotype.Component;

@Component
public class Messages {

  private static final String BUNDLE_BASE_NAME = "i18n.messages";

  private final LocaleProvider localeProvider;

  public Messages(LocaleProvider localeProvider) {
    this.localeProvider = localeProvider;
  }

  public String get(String key, Object... args) {
    return get(localeProvider.getLocale(), key, args);
  }

  public String get(Locale locale, String key, Object... args) {
    ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_BASE_NAME, locale);
    // getString throws MissingResourceException when the key is absent from the bundle.
    String pattern = bundle.getString(key);
    // Without arguments the pattern is returned unformatted, so percent specifiers in it are left
    // as written.
    if (args.length == 0) {
      return pattern;
    }
    Object[] resolvedArgs = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      // Each CarrierAccountId argument is replaced by its localized text from the carrier.<name>
      // key before formatting.
      resolvedArgs[i] =
          args[i] instanceof CarrierAccountId carrierAccountId
              ? get(locale, "carrier." + carrierAccountId.name())
              : args[i];
    }
    return String.format(locale, pattern, resolvedArgs);
  }
}
