package com.brirovo.athena.querybuilder.entity;

import java.io.Serializable;

/**
 * Entidade persistida por um AthenaEntityDAO, identificada por sua chave.
 */
public interface AthenaEntity<K extends Serializable> {

	K getKey();

	void setKey(K key);
}
