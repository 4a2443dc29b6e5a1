/*
 * Checks the Validator predicates against matching inputs and near-miss inputs.
 */
package com.brirovo.athena.core.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brirovo.athena.core.i18n.MaskType;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void acceptsValidInput() {
        assertTrue(Validator.isNullOrEmptyString(null));
        assertTrue(Validator.isNullOrEmptyString(""));
        assertTrue(Validator.isValidString("abc", "[a-c]+"));
        assertTrue(Validator.isValidAlpha("abc", false));
        assertTrue(Validator.isValidAlpha("ab c!", true));
        assertTrue(Validator.isValidNumeric("123"));
        assertTrue(Validator.isValidName("José da Silva"));
        assertTrue(Validator.isValidEmail("ana@example.com"));
        assertTrue(Validator.isValidIP("192.168.0.1"));
        assertTrue(Validator.isValidCurrency("9.99"));
        assertTrue(Validator.isValidURL("https://example.com/a?b=1"));
        // 29/02 is accepted in a leap year, while 31/02 is rejected.
        assertTrue(Validator.isValidDate("29/02/2020", MaskType.BR_DATE));
    }

    @Test
    public void rejectsInvalidInput() {
        assertFalse(Validator.isNullOrEmptyString(" "));
        assertFalse(Validator.isValidString("abcd", "[a-c]+"));
        assertFalse(Validator.isValidAlpha("ab1", false));
        assertFalse(Validator.isValidAlpha("ab1", true));
        assertFalse(Validator.isValidNumeric("12a"));
        assertFalse(Validator.isValidName("J0sé"));
        assertFalse(Validator.isValidEmail("ana@"));
        assertFalse(Validator.isValidEmail("ana.example.com"));
        assertFalse(Validator.isValidIP("256.1.1.1"));
        assertFalse(Validator.isValidIP("1.2.3"));
        assertFalse(Validator.isValidCurrency("9,99"));
        assertFalse(Validator.isValidCurrency(null));
        assertFalse(Validator.isValidURL("example com"));
        assertFalse(Validator.isValidDate("31/02/2020", MaskType.BR_DATE));
        // Text whose layout does not match the pattern fails.
        assertFalse(Validator.isValidDate("2020-02-01", "dd/MM/yyyy"));
    }
}
