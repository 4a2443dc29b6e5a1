/*
 * Checked exception for failures to parse JSON, with or without a detail message.
 */
package com.brirovo.athena.restclient.exception;

public class AthenaJsonParseException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public AthenaJsonParseException(){
		super();
	}
	public AthenaJsonParseException(String msg){
		super(msg);
	}
}
