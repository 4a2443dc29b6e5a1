package com.brirovo.athena.restclient.client;

import com.brirovo.athena.restclient.entity.AthenaRestEntity;
import com.brirovo.athena.restclient.exception.AthenaJsonParseException;

import java.io.Serializable;

/**
 * Todas as interfaces de Cliente de um WebServices devem herdar esta classe para garantir que os metodos de conversoes estejam implementados
 * 
 *
 * @param <T> extends AthenaRestEntity<K>
 * @param <K> extends Serializable
 */
public interface AthenaRestClient<T extends AthenaRestEntity<K>, K extends Serializable> {

	/**
	 * Converte o objeto para JSON
	 * 
	 * @param entity
	 *            <T extends AthenaRestEntity<K>>
	 * @return String em JSON
	 * @throws AthenaJsonParseException
	 */
	String convertToJSON(T entity) throws AthenaJsonParseException;

	/**
	 * Converte JSON para objeto
	 * 
	 * @param jsonEntity
	 *            String
	 * @return <T extends AthenaRestEntity<K>>
	 * @throws AthenaJsonParseException
	 */
	T convertJSONToT(String jsonEntity) throws AthenaJsonParseException;

	/**
	 * Monta o objeto JSON a partir das propriedades de uma classe
	 * 
	 * @param restEntity
	 *            AthenaRestEntity<K>
	 * @return String em JSON
	 * @throws AthenaJsonParseException
	 */
	String buildJsonObject(AthenaRestEntity<K> restEntity) throws AthenaJsonParseException;

}
