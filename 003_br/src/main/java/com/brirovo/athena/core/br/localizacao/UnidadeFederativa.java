/*
 * Federative unit contract with a sigla, a capital Municipio, its municipalities and its parent
 * Regiao, sitting between Regiao and Municipio in the hierarchy.
 */
package com.brirovo.athena.core.br.localizacao;

import java.util.Collection;

public interface UnidadeFederativa extends Local {
	
	public String getSigla();
	
	public void setSigla(String sigla);
	

	public Municipio getCapital();

	public void setCapital(Municipio capital);
	

	public Collection<Municipio> getMunicipios();

	public void setMunicipios(Collection<Municipio> municipios);
	

	public Regiao getRegiao();

	public void setRegiao(Regiao regiao);

}
