/*
 * Annotation marking a maintenance point, and all three elements are required.
 */
package com.brirovo.athena.core.tag;

/**
 * <h1>Anotação para marcação de pontos de manutenção no código.</h1>
 * 
 */
public @interface TagManutencao {

	String autor();
	
	String data();
	
	String ticket();
}
