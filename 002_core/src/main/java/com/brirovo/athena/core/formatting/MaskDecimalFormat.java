/*
 * Package-private currency masking in which every overload ends in mask(value, locale, decimals).
 * Omitted arguments default to two decimals and the JVM default locale. A CurrencyType is mapped
 * to a Locale the same way Formatter does it, and the output always carries the locale's currency
 * symbol before the number.
 */
package com.brirovo.athena.core.formatting;

import com.brirovo.athena.core.i18n.CurrencyType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

final class MaskDecimalFormat {

    /**
     * Adiciona máscara de moeda para número
     */
    public static String mask(double value) {
        return mask(value, 2);
    }

    /**
     * Adiciona máscara de moeda para número
     *
     * @param decimals número de casas decimais
     */
    public static String mask(double value, int decimals) {
        return mask(value, Locale.getDefault(), decimals);
    }

    /**
     * Adiciona máscara de moeda para número
     *
     * @param locale Ex.:{@link Locale}- Locale.US | new Locale("pt", "BR")
     */
    public static String mask(double value, Locale locale) {
        return mask(value, locale, 2);
    }

    /**
     * Adiciona máscara de moeda para número
     */
    public static String mask(double value, CurrencyType currency) {
        return mask(value, currency, 2);
    }

    /**
     * Adiciona máscara de moeda para número
     *
     * @param decimals número de casas decimais
     */
    public static String mask(double value, CurrencyType currency, int decimals) {
        Locale locale = null;
        // BR_REAL and EU_EURO both give ',' for decimals and '.' for grouping, and US_DOLLAR gives
        // the reverse. A null currency throws at the switch.
        switch (currency) {
            case BR_REAL:
                locale = new Locale("pt", "BR");
                break;
            case US_DOLLAR:
                locale = Locale.US;
                break;
            case EU_EURO:
                locale = Locale.GERMAN;
                break;
            default:
                locale = Locale.getDefault();
        }
        return mask(value, locale, decimals);
    }

    /**
     * Adiciona máscara de moeda para número
     *
     * @param decimals número de casas decimais
     */
    public static String mask(double value, Locale locale, int decimals) {
        // The fraction pattern grows as "0", "0.0", "0.00". With two decimals and Locale.US,
        // 1234.5 formats as 1,234.50 after the prefix, and a negative value puts '-' after the
        // prefix.
        String strDecimals = "0";
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                strDecimals = "0.";
            }
            strDecimals += "0";
        }
        return new DecimalFormat("\u00a4 ###,###,##" + strDecimals + ";\u00a4 -###,###,##" + strDecimals, new DecimalFormatSymbols(locale)).format(value);
    }
}
