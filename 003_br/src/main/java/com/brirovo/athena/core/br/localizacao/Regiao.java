/*
 * Region contract grouping UnidadeFederativa instances and pointing up to its Pais, one level of
 * the place hierarchy.
 */
package com.brirovo.athena.core.br.localizacao;

import java.util.Collection;

public interface Regiao extends Local {
	
	public Collection<UnidadeFederativa> getUnidadesFederativas();
	
	public void setUnidadesFederativas(Collection<UnidadeFederativa> ufs);
	

	public Pais getPais();

	public void setPais(Pais pais);

}
