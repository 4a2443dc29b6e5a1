/*
 * Annotation marking a review point, and all four elements are required.
 */
package com.brirovo.athena.core.tag;

/**
 * <h1>Anotação para marcação de pontos de revisão no código.</h1>
 * 
 */
public @interface TagRevisao {

	String autor();
	
	String data();
	
	String ticket();
	
	String responsavel();
}
