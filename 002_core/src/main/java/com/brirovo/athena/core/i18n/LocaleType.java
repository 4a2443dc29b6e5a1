/*
 * Supported locales. Each constant builds its Locale once when the enum loads, with language
 * lowercased and country uppercased, and returns that same instance every time.
 */
package com.brirovo.athena.core.i18n;

import java.util.Locale;

/**
 * <p>Enum para os locales suportados.</p>
 */
public enum LocaleType {
    PT_BR("pt", "BR"), EN_US("en", "US");

    private final Locale locale;

    private LocaleType(String language, String country) {
        locale = new Locale(language.toLowerCase(), country.toUpperCase());
    }

    /**
     * Retorna o {@link Locale} correspondente.
     *
     * @see LocaleType
     */
    public Locale getLocale() {
        return locale;
    }
}
