/*
 * Abstract checked base for persistence errors; every subclass must pass a message.
 */
package com.brirovo.athena.aegis.audit.util;

public abstract class AthenaPersistenceException extends Exception{
	
	private static final long serialVersionUID = 1L;
	
	public AthenaPersistenceException(String pMsg) {
		super(pMsg);
	}

}
