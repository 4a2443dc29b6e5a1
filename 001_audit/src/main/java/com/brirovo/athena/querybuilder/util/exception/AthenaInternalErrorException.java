/*
 * Checked exception that carries only a message, for internal failures.
 */
package com.brirovo.athena.querybuilder.util.exception;

public class AthenaInternalErrorException extends Exception {

	private static final long serialVersionUID = 1L;

	public AthenaInternalErrorException(String msg) {
		super(msg);
	}
}
