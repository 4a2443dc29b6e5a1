/*
 * Static helpers that format numbers as grouped decimal text and clean or pad strings. The
 * currency overloads all end in the Locale version: a boxed Double uses the default locale, and a
 * CurrencyType is first mapped to a Locale. The removal helpers all go through removeChars with
 * patterns from RegexPatterns. The padding helpers grow a string one character at a time, and no
 * state is kept between calls.
 */
package com.brirovo.athena.core.formatting;

import com.brirovo.athena.core.i18n.CurrencyType;
import com.brirovo.athena.core.validator.RegexPatterns;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <h1>Biblioteca de métodos para formatação/manipulação de strings</h1>
 * <p>Concentra métodos de formatação que centralizam o tratamento de strings dentro da aplicação.</p>
 */
public abstract class Formatter {

    /**
     * Adiciona máscara de moeda para número
     * @param decimais número de casas decimais
     */
    public static String addCurrencyMask(Double valor, int decimais, boolean showCurrencySymbol) {
        // Unboxing a null Double throws NullPointerException here, and the JVM default locale
        // decides the separators.
        return addCurrencyMask(valor.doubleValue(), Locale.getDefault(), decimais, showCurrencySymbol);
    }

    /**
     * Adiciona máscara de moeda para número
     * @param decimals número de casas decimais
     */
    public static String addCurrencyMask(double value, CurrencyType currency, int decimals, boolean showCurrencySymbol) {
        Locale locale = null;
        // Each currency picks a fixed locale whose symbols supply the separators. Euros use German
        // conventions, so 1234.5 gets '.' for grouping and ',' for decimals, the same as reais. A
        // null currency throws NullPointerException at the switch.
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
        return addCurrencyMask(value, locale, decimals, showCurrencySymbol);
    }

    /**
     * Adiciona máscara de moeda para número
     * @param locale Ex.:{@link Locale}- Locale.US | new Locale("pt", "BR")
     * @param decimals número de casas decimais
     */
    public static String addCurrencyMask(double value, Locale locale, int decimals, boolean showCurrencySymbol) {
        // Builds the fractional part of the pattern: decimals 2 goes "0", then "0.0", then "0.00",
        // while decimals 0 or less leaves "0".
        String strDecimals = "0";
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                strDecimals = "0.";
            }
            strDecimals += "0";
        }
        // "###,###,##0.00" groups every three integer digits. The part after ';' only supplies the
        // prefix for negative values, and pt-BR symbols give 1234.5 as 1.234,50.
        if (showCurrencySymbol) {
            return new DecimalFormat("\u00a4 ###,###,##" + strDecimals + ";\u00a4 -###,###,##" + strDecimals, new DecimalFormatSymbols(locale))
                    .format(value);
        } else {
            return new DecimalFormat("###,###,##" + strDecimals + ";-###,###,##" + strDecimals, new DecimalFormatSymbols(locale)).format(value);
        }
    }

    /**
     * Remove todos os caracteres que atendem ao regex da String informada.
     *
     * @param text Ex.: "9,99", "R$ 9,99", "abc"
     * @param pattern Ex.: "\\D|(_+)", "\\s+"
     * @return String sem os caracteres atendentes ao regex informado.
     */
    public static String removeChars(String text, String pattern) {
        // The pattern is compiled on every call and every match is deleted, so "R$ 9,99" with \D
        // leaves "999".
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        return matcher.replaceAll("");
    }

    /**
     * Remove todos os números de uma String mantendo os demais caracteres.
     */
    public static String removeNumbers(String text) {
        return removeChars(text, RegexPatterns.NUMBERS.getStrRegex());
    }

    /**
     * Remove todas as letras de uma String mantendo os demais caracteres.
     */
    public static String removeLetters(String text) {
        return removeChars(text, RegexPatterns.LETTERS.getStrRegex());
    }

    /**
     * Remove todos os caracteres (espaço) e/ou especiais de uma String mantendo os demais caracteres.
     */
    public static String removeSpecialChars(String text) {
        return removeChars(text, RegexPatterns.SPECIAL_CHARS.getStrRegex());
    }

    /**
     * Método para substituir todos os caracteres especiais de uma string por seu caractere ASCII correspondente.
     *
     * @param str Ex.: "ã õ", "áÈÍ"
     * @return Ex.: "a o", "aEI"
     */
    public static String replaceSpecialCharsToASCII(String str) {
        // NFD splits accented letters into a base letter plus combining marks. Stripping
        // everything outside ASCII then drops the marks, so "ã" becomes "a", and non-ASCII
        // characters with no decomposition vanish entirely.
        return Normalizer.normalize(str, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    /**
     * Prepends zeros until the text reaches length, so 42 with length 5 gives "00042". Text
     * already that long or longer comes back unchanged and is never cut.
     */
    public static String formatNumberLeadingZeros(Number number, int length) {
        String result = number.toString();
        int actualLength = result.length();
        for (int i = actualLength; i < length; i++) {
            result = "0".concat(result);
        }
        return result;
    }

    public static String formatStringWithBlank(String str, int length) {
        return formatStringWithChar(' ', str, length, true);
    }

    /**
     * Pads on the right or left until length is reached and never truncates: '*', "ab", 4, false
     * gives "**ab".
     */
    public static String formatStringWithChar(char character, String str, int length, boolean putInRight) {
        int actualLength = str.length();
        for (int i = actualLength; i < length; i++) {
            if (putInRight) {
                str = str.concat(Character.toString(character));
            } else {
                str = Character.toString(character).concat(str);
            }
        }
        return str;
    }
}
