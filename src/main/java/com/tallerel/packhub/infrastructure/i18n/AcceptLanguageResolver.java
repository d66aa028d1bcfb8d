/*
 * Maps an HTTP Accept-Language header to a supported AppLanguage. It falls back to PL when the
 * header is absent, malformed or matches nothing.
 */
package com.tallerel.packhub.infrastructure.i18n;

import com.tallerel.packhub.domain.settings.AppLanguage;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class AcceptLanguageResolver {

  /**
   * Built once from every AppLanguage constant, so a new constant's locale becomes matchable
   * without other changes here.
   */
  private static final List<Locale> SUPPORTED_LOCALES =
      Arrays.stream(AppLanguage.values()).map(AppLanguage::toLocale).toList();

  private AcceptLanguageResolver() {}

  public static AppLanguage resolve(String acceptLanguageHeader) {
    if (acceptLanguageHeader == null || acceptLanguageHeader.isBlank()) {
      return AppLanguage.PL;
    }
    Locale matched;
    try {
      // parse throws IllegalArgumentException on malformed headers; lookup picks the supported
      // locale that best fits the header's weighted ranges, or returns null.
      List<Locale.LanguageRange> ranges = Locale.LanguageRange.parse(acceptLanguageHeader);
      matched = Locale.lookup(ranges, SUPPORTED_LOCALES);
    } catch (IllegalArgumentException e) {
      return AppLanguage.PL;
    }
    if (matched == null) {
      return AppLanguage.PL;
    }
    for (AppLanguage language : AppLanguage.values()) {
      if (language.toLocale().equals(matched)) {
        return language;
      }
    }
    return AppLanguage.PL;
  }
}
