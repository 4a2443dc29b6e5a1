/*
 * Address contract combining a CEP with a house number and a complement, both kept as strings.
 */
package com.brirovo.athena.core.br.localizacao;

public interface Endereco {
	
	public CEP getCep();
	
	public void setCep(CEP cep);
	

	public String getNumero();

	public void setNumero(String numero);
	

	public String getComplemento();

	public void setComplemento(String complemento);

}
