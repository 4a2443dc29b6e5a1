/*
 * Checked exception thrown by AthenaUtil, built from a message or wrapping another exception as
 * its cause.
 */
package com.brirovo.athena.core;

public class AthenaUtilException extends Exception {

	private static final long serialVersionUID = 1L;

	public AthenaUtilException(String msg) {
		super(msg);
	}
	
	public AthenaUtilException(Exception e) {
		super(e);
	}
}
