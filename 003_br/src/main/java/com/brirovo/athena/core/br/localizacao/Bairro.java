/*
 * Neighbourhood contract: a named place that holds its CEP collection and points back to its
 * Municipio.
 */
package com.brirovo.athena.core.br.localizacao;

import java.util.Collection;

public interface Bairro extends Local {
	
	public Collection<CEP> getCeps();
	
	public void setCeps(Collection<CEP> ceps);

	public Municipio getMunicipio();

	public void setMunicipio(Municipio municipio);

}
