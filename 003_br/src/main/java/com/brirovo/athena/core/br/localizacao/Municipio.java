/*
 * Municipality contract: a named place holding its Bairro collection and linked upward to its
 * UnidadeFederativa.
 */
package com.brirovo.athena.core.br.localizacao;

import java.util.Collection;

public interface Municipio extends Local {
	
	public Collection<Bairro> getBairros();
	
	public void setBairros(Collection<Bairro> bairros);
	

	public UnidadeFederativa getUnidadeFederativa();

	public void setUnidadeFederativa(UnidadeFederativa uf);

}
