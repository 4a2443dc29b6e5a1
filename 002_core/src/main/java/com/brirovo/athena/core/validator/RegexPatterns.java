/*
 * Regular expressions shared by Formatter's removal helpers, which delete every match, and by
 * Validator, which requires the whole input to match.
 */
package com.brirovo.athena.core.validator;

/**
 * <p>Enum para os padrões de expressão regular suportados.</p>
 */
public enum RegexPatterns {
    NUMBERS("[0-9]+"),
    LETTERS("[a-zA-Z]+"),
    SPECIAL_CHARS("[^a-zA-Z0-9]+"),
    NAME("\\p{L}+( \\p{L}+)*"),
    EMAIL("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[a-zA-Z]{2,}"),
    IP_ADDRESS("((25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])"),
    URL_ADDRESS("(https?|ftp)://[\\w-]+(\\.[\\w-]+)*(:[0-9]+)?(/\\S*)?");

    private final String strRegex;

    private RegexPatterns(String strRegex) {
        this.strRegex = strRegex;
    }

    /**
     * Retorna a expressão regular do padrão.
     */
    public String getStrRegex() {
        return strRegex;
    }
}
