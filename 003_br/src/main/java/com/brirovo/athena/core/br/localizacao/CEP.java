/*
 * Postal code record pairing a number and street name with the Bairro that contains it.
 */
package com.brirovo.athena.core.br.localizacao;

public interface CEP {
	
	public String getNumero();

	public void setNumero(String numero);
	

	public String getLogradouro();

	public void setLogradouro(String logradouro);
	

	public Bairro getBairro();

	public void setBairro(Bairro bairro);

}
