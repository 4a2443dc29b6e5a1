/*
 * Checks Formatter's currency masks, character removal and padding.
 */
package com.brirovo.athena.core.formatting;

import static org.junit.Assert.assertEquals;

import com.brirovo.athena.core.i18n.CurrencyType;

import java.util.Locale;

import org.junit.Test;

public class FormatterTest {

    @Test
    public void addsCurrencyMask() {
        assertEquals("R$ 1.234,50", Formatter.addCurrencyMask(1234.5, CurrencyType.BR_REAL, 2, true));
        // The minus sign follows the currency symbol: "R$ -1.234,50".
        assertEquals("R$ -1.234,50", Formatter.addCurrencyMask(-1234.5, CurrencyType.BR_REAL, 2, true));
        assertEquals("$ 1,234.50", Formatter.addCurrencyMask(1234.5, CurrencyType.US_DOLLAR, 2, true));
        assertEquals("1.234,5", Formatter.addCurrencyMask(1234.5, CurrencyType.EU_EURO, 1, false));
        // With zero decimals, 1234.4 rounds to "1,234" under the US locale.
        assertEquals("1,234", Formatter.addCurrencyMask(1234.4, Locale.US, 0, false));
        Locale before = Locale.getDefault();
        // The default locale is switched to US to show that BR_REAL output does not follow it; the
        // finally block restores it so other tests are unaffected.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1.234,50", Formatter.addCurrencyMask(1234.5, CurrencyType.BR_REAL, 2, false));
            assertEquals("-1.234,50", Formatter.addCurrencyMask(-1234.5, CurrencyType.BR_REAL, 2, false));
            // The overload without a currency type follows the default locale, here US, giving "$
            // 9.99".
            assertEquals("$ 9.99", Formatter.addCurrencyMask(Double.valueOf(9.99), 2, true));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void removesChars() {
        // Every match of the regex is removed: non-digits leave "999".
        assertEquals("999", Formatter.removeChars("R$ 9,99", "\\D"));
        assertEquals("ab", Formatter.removeNumbers("a1b22"));
        assertEquals("1!", Formatter.removeLetters("ab1!"));
        assertEquals("ab1", Formatter.removeSpecialChars("a b-1!"));
        // Accents are stripped and the letter case is kept.
        assertEquals("a o aEI", Formatter.replaceSpecialCharsToASCII("ã õ áÈÍ"));
    }

    @Test
    public void padsWithoutCutting() {
        assertEquals("00042", Formatter.formatNumberLeadingZeros(42, 5));
        // Input longer than the width is returned whole, never cut.
        assertEquals("123456", Formatter.formatNumberLeadingZeros(123456, 5));
        assertEquals("ab  ", Formatter.formatStringWithBlank("ab", 4));
        assertEquals("**ab", Formatter.formatStringWithChar('*', "ab", 4, false));
        // "abcde" exceeds the width of 4 and is returned unchanged.
        assertEquals("abcde", Formatter.formatStringWithChar('*', "abcde", 4, true));
    }
}
