/*
 * Checked exception that carries only a message text, with no chained cause.
 */
package com.brirovo.athena.core.conversor.exception;

public class ConversorException extends Exception {
    private static final long serialVersionUID = 1L;

    public ConversorException(String msg) {
        super(msg);
    }
}
