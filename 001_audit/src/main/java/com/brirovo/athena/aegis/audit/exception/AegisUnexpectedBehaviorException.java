/*
 * Checked exception for unexpected reflection failures during auditing, with an optional message.
 */
package com.brirovo.athena.aegis.audit.exception;

public class AegisUnexpectedBehaviorException extends Exception{

	private static final long serialVersionUID = 1L;
	
	public AegisUnexpectedBehaviorException(){
		super();
	}
	
	public AegisUnexpectedBehaviorException(String msg){
		super(msg);
	}
}
