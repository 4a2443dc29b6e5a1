/*
 * Currencies that the formatting helpers map to a fixed Locale.
 */
package com.brirovo.athena.core.i18n;

/**
 * <p>Enum para os tipos de moeda suportados.</p>
 */
public enum CurrencyType {

    BR_REAL, US_DOLLAR, EU_EURO;

    private CurrencyType() {
    }
}
