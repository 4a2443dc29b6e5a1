/*
 * Read-only user contract exposing an email and the UserGroup it belongs to.
 */
package com.brirovo.athena.core.br.person;

public interface User {
	
	public String getEmail();
	

	public UserGroup getGroup();

}
