/*
 * Package-private base that gives every place type a readable and writable name.
 */
package com.brirovo.athena.core.br.localizacao;

interface Local {
	
	public String getNome();
	
	public void setNome(String nome);

}
