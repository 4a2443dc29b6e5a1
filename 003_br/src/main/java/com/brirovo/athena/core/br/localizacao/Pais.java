/*
 * Country contract: a named place with a capital Municipio and its collection of Regiao.
 */
package com.brirovo.athena.core.br.localizacao;

import java.util.Collection;

public interface Pais extends Local {
	
	public Municipio getCapital();
	
	public void setCapital(Municipio capital);
	

	public Collection<Regiao> getRegioes();

	public void setRegioes(Collection<Regiao> regioes);

}
