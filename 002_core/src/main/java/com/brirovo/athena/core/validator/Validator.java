/*
 * Static checks that return booleans instead of throwing. Most delegate to isValidString with a
 * pattern from RegexPatterns, which must match the whole input. isValidAlpha reuses Formatter's
 * removal helpers, and the currency and date checks treat any parsing exception as invalid.
 */
package com.brirovo.athena.core.validator;

import com.brirovo.athena.core.conversor.Conversor;
import com.brirovo.athena.core.formatting.Formatter;
import com.brirovo.athena.core.i18n.MaskType;

import java.util.regex.Pattern;

/**
 * <h1>Biblioteca de métodos para validação de string.</h1>
 * 
 */
public class Validator {
    /**
     * Checa se uma variável é nula ou vazia.
     *
     * @return Se nula ou vazia retorna TRUE, caso contrário
     * retorna FALSE.
     */
    public static boolean isNullOrEmptyString(String str) {
        // Only null and "" count as empty, so a string of spaces returns false.
        if ((str != null) && (!str.isEmpty())) {
            return false;
        }
        return true;
    }

    /**
     * @return Retorna apenas TRUE caso não haja nenhum caractere diferente da
     * máscara informada.
     */
    public static boolean isValidString(String str, String strRegex) {
        // Pattern.matches requires the entire string to match, not just a part of it, and compiles
        // the pattern on each call.
        return Pattern.matches(strRegex, str);
    }

    /**
     * @return Retorna apenas TRUE caso não haja nenhum caractere alfanumérico
     * diferente de letra (a-Z|A-Z).
     */
    public static boolean isValidAlpha(String str, boolean ignoreSpecialChars) {
        // Strips letters, and optionally special characters, then checks that nothing remains:
        // "ab1" leaves "1" and fails, while "" passes.
        str = Formatter.removeLetters(str);
        if (ignoreSpecialChars) {
            str = Formatter.removeSpecialChars(str);
        }
        return str.isEmpty();
    }

    /**
     * @return Retorna apenas TRUE caso não haja nenhum caractere diferente de
     * número.
     */
    public static boolean isValidNumeric(String strNumber) {
        // Uses the same NUMBERS pattern that removeNumbers deletes with, here as a whole-string
        // match.
        return Validator.isValidString(strNumber, RegexPatterns.NUMBERS.getStrRegex());
    }

    /**
     * Método para validar uma String como NOME.
     */
    public static boolean isValidName(String strName) {
        return Validator.isValidString(strName, RegexPatterns.NAME.getStrRegex());
    }

    /**
     * Método para validar uma String como um endereço eletrônico.
     */
    public static boolean isValidEmail(String strEmail) {
        return Validator.isValidString(strEmail, RegexPatterns.EMAIL.getStrRegex());
    }

    /**
     * Método para validar uma String como um endereço de IP.
     */
    public static boolean isValidIP(String strIP) {
        return Validator.isValidString(strIP, RegexPatterns.IP_ADDRESS.getStrRegex());
    }

    /**
     * Método para validar uma String como um valor monetário (Double).
     *
     * @param strCurrValue String contendo o valor a ser validado.
     */
    public static boolean isValidCurrency(String strCurrValue) {
        try {
            // Parses with Double's rules, so "9.99", "1e3" and "NaN" pass while "9,99" fails. Null
            // throws NullPointerException, which the catch turns into false.
            new Double(strCurrValue);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Método para validar uma String como um endereço URL.
     */
    public static boolean isValidURL(String strURL) {
        return Validator.isValidString(strURL, RegexPatterns.URL_ADDRESS.getStrRegex());
    }

    /**
     * Método para validar uma String representando uma data e máscara.
     *
     * @param date String contendo a data a ser convertida.
     * @param maskType Máscara utilizada para a DATA.
     * @return Retorna TRUE caso a String data informada seja válida de acordo
     * com a máscara passada.
     */
    public static boolean isValidDate(String date, MaskType maskType) {
        // Unwraps the mask's string, so a null maskType throws here instead of returning false.
        return Validator.isValidDate(date, maskType.getFormat());
    }

    /**
     * Método para validar uma String representando uma data e máscara.
     *
     * @param date String contendo a data a ser convertida.
     * @param strMask Máscara utilizada para a DATA.
     * @return Retorna TRUE caso a String data informada seja válida de acordo
     * com a máscara passada.
     */
    public static boolean isValidDate(String date, String strMask) {
        boolean result = true;
        try {
            // Validity rests entirely on whether the conversion throws, and the returned date is
            // discarded.
            Conversor.convertStringToDate(date, strMask);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
