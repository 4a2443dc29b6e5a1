package com.brirovo.athena.restclient.entity;

import java.io.Serializable;

/**
 * Todas as classes a serem usadas num REST do Athena deve herdar essa classe...
 * 
 *
 */
public interface AthenaRestEntity<K extends Serializable> {

	/**
	 * Obtem a chave da Entidade
	 */
	K getKey();

	/**
	 * Seta a chave para a Entidade
	 */
	void setKey(final K key);

	/**
	 * Obtem o tipo da Entidade
	 */
	String getType();

}
