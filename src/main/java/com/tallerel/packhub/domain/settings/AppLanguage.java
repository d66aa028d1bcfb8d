package com.tallerel.packhub.domain.settings;

import java.util.Locale;

/**
 * Languages the app UI can be shown in.
 */
public enum AppLanguage {

    /**
     * Locales carry only a language, with no region.
     */
    PL(Locale.forLanguageTag("pl"), "Polski"),
    EN(Locale.forLanguageTag("en"), "English"),
    DE(Locale.forLanguageTag("de"), "Deutsch"),
    /**
     * "uk" is the ISO 639 language tag, so UK names a language, not a country.
     */
    UK(Locale.forLanguageTag("uk"), "Українська");

    private final Locale locale;
    private final String nativeName;

    AppLanguage(Locale locale, String nativeName) {
        this.locale = locale;
        this.nativeName = nativeName;
    }

    public Locale toLocale() {
        return locale;
    }

    /**
     * Name of the language written in that language.
     */
    public String nativeName() {
        return nativeName;
    }
}
