/*
 * Read-only named group exposing the User instances it contains.
 */
package com.brirovo.athena.core.br.person;

import java.util.Collection;

public interface UserGroup {
	
	public String getName();
	

	public Collection<User> getUsers();

}
