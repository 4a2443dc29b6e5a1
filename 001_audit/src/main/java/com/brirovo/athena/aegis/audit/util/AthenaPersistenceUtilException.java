/*
 * Error raised by the persistence utilities when reflective field collection fails, carrying its
 * message.
 */
package com.brirovo.athena.aegis.audit.util;

public class AthenaPersistenceUtilException extends AthenaPersistenceException{

	private static final long serialVersionUID = 1L;
	
	public AthenaPersistenceUtilException(String pMsg) {
		super(pMsg);
	}

}
