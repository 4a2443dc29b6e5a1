/*
 * Named format strings. The date ones use pattern letters such as dd, MM and yyyy, and
 * Validator.isValidDate hands a constant's string to Conversor. The document, phone and postcode
 * masks are plain strings of 9s and punctuation.
 */
package com.brirovo.athena.core.i18n;

/**
 * <p>Enum para as máscaras de formatação suportadas.</p>
 */
public enum MaskType {
    BR_DATE("dd/MM/yyyy"),
    BR_DATE_WITH_HOUR("dd/MM/yyyy HH:mm"),
    BR_MONTH_YEAR("MMMM/yyyy"),
    BR_DATE_FULL("EEEE, dd' de 'MMMM' de 'yyyy"),
    BR_DAY_NAME("EEEE"),
    BR_MONTH_NAME("MMMM"),
    BR_CNPJ("99.999.999/9999-99"),
    BR_CPF("999.999.999-99"),
    BR_PHONE("(99)9999-9999"),
    BR_CEP("99999-999"),
    US_DATE("MM/dd/yyyy"),
    US_DATE_WITH_HOUR("MM/dd/yyyy HH:mm");

    private final String format;

    private MaskType(String format) {
        this.format = format;
    }

    /**
     * Retorna o formato da máscara.
     *
     * @see MaskType
     */
    public String getFormat() {
        return format;
    }
}
