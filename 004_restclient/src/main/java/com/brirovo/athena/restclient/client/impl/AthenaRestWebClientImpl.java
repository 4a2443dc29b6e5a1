package com.brirovo.athena.restclient.client.impl;

import com.brirovo.athena.core.AthenaUtil;
import com.brirovo.athena.core.AthenaUtilException;
import com.brirovo.athena.restclient.client.AthenaRestClient;
import com.brirovo.athena.restclient.entity.AthenaRestEntity;
import com.brirovo.athena.restclient.exception.AthenaJsonParseException;
import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.api.client.filter.ClientFilter;
import com.sun.jersey.api.json.JSONConfiguration;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.jaxrs.JacksonJsonProvider;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Implementação base de um Cliente de WebService
 * 
 *
 * @param <T>
 */
public abstract class AthenaRestWebClientImpl<T extends AthenaRestEntity<K>, K extends Serializable> extends HttpServlet implements AthenaRestClient<T, K> {

	private static final long serialVersionUID = 1L;

	/**
	 * Endereço de conexão GET do WebService
	 */
	protected static String URI_GET_RESOURCE = "";

	/**
	 * Endereço de conexão POST do WebService
	 */
	protected static String URI_POST_RESOURCE = "";

	/**
	 * Endereço de conexão PUT do WebService
	 */
	protected static String URI_PUT_RESOURCE = "";

	/**
	 * Endereço de conexão DELETE do WebService
	 */
	protected static String URI_DELETE_RESOURCE = "";

	/**
	 * Get ParameterizedType
	 */
	@SuppressWarnings("unchecked")
	private final transient ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();

	/**
	 * Obtem o Class Type da entidade
	 * 
	 * @return Class<T>
	 */
	@SuppressWarnings("unchecked")
	private Class<T> getEntityType() {

		return (Class<T>) type.getActualTypeArguments()[0];
	}

	/**
	 * Converte o objeto para JSON
	 * 
	 * @param entity
	 *            <T extends AthenaRestEntity<K>>
	 * @return String em JSON
	 */
	@Override
	public String convertToJSON(final T entity) throws AthenaJsonParseException {

		String json = null;
		ObjectMapper mapper = new ObjectMapper();

		try {
			json = mapper.writeValueAsString(entity);
		} catch (NullPointerException e) {

			throw new AthenaJsonParseException(e.getMessage());
		} catch (JsonGenerationException e) {

			throw new AthenaJsonParseException(e.getMessage());
		} catch (JsonMappingException e) {

			throw new AthenaJsonParseException(e.getMessage());
		} catch (IOException e) {

			throw new AthenaJsonParseException(e.getMessage());
		}

		return json;
	}

	/**
	 * Converte JSON para objeto
	 * 
	 * @param jsonEntity
	 *            String
	 * @return <T extends AthenaRestEntity<K>>
	 */
	@Override
	public T convertJSONToT(final String jsonEntity) throws AthenaJsonParseException {

		T entity = null;
		ObjectMapper mapper = new ObjectMapper();
		JsonFactory factory = mapper.getJsonFactory();

		try {
			Class<T> clazz = getEntityType();
			JsonParser jp = factory.createJsonParser(jsonEntity);

			JsonNode actualObj = mapper.readTree(jp);

			entity = mapper.readValue(actualObj, clazz);

		} catch (JsonGenerationException e) {

			throw new AthenaJsonParseException(e.getMessage());
		} catch (JsonMappingException e) {

			throw new AthenaJsonParseException(e.getMessage());
		} catch (IOException e) {

			throw new AthenaJsonParseException(e.getMessage());
		}

		return entity;
	}

	/**
	 * Monta o objeto JSON a partir das propriedades de uma classe
	 * 
	 * @param restEntity
	 *            AthenaRestEntity<K>
	 * @return String
	 */
	@Override
	public String buildJsonObject(final AthenaRestEntity<K> restEntity) throws AthenaJsonParseException {
		ObjectNode jsonEntity = new ObjectMapper().createObjectNode();

		List<Field> fields = null;

		try {
			fields = AthenaUtil.getAtributosEntidade(restEntity);
		} catch (AthenaUtilException e) {
			throw new AthenaJsonParseException(e.getMessage());
		}

		Object value = null;
		for (Field field : fields) {

			try {
				value = field.get(restEntity);
			} catch (IllegalArgumentException | IllegalAccessException e) {
				throw new AthenaJsonParseException(e.getMessage());
			}
			if (value != null) {
				if (value instanceof AthenaRestEntity) {
					ObjectNode referencia = jsonEntity.putObject(field.getName());
					referencia.put("key", String.valueOf(((AthenaRestEntity<?>) value).getKey()));
					referencia.put("type", String.valueOf(((AthenaRestEntity<?>) value).getType()));
				} else {
					jsonEntity.put(field.getName(), String.valueOf(value));
				}
			}
		}

		return jsonEntity.toString();
	}

	/**
	 * Executa uma chamada para um WebService
	 * 
	 * @param resource
	 *            url do WebService
	 * @param action
	 *            ação que deve ser feita no WebService
	 * @return ClientResponse
	 */
	protected ClientResponse getClientResponse(final String resource, final String action) {

		return getClientResponse(resource, action, new ArrayList<ClientFilter>(), null);

	}

	/**
	 * Executa uma chamada para um WebService
	 * 
	 * @param resource
	 *            url do WebService
	 * @param action
	 *            ação que deve ser feita no WebService
	 * @param filters
	 *            lista de filtros
	 * @return ClientResponse
	 */
	protected ClientResponse getClientResponse(final String resource, final String action, final List<ClientFilter> filters) {

		return getClientResponse(resource, action, filters, null);

	}

	/**
	 * Executa uma chamada para um WebService
	 * 
	 * @param resource
	 *            url do WebService
	 * @param action
	 *            ação que deve ser feita no WebService
	 * @param filters
	 *            lista de filtros
	 * @param payload
	 *            objeto que pode ser enviado em conjunto com o POST
	 * @return ClientResponse
	 */
	protected ClientResponse getClientResponse(final String resource, final String action, final List<ClientFilter> filters,
			final AthenaRestEntity<?> payload) {

		ClientConfig clientConfig = new DefaultClientConfig();
		clientConfig.getFeatures().put(JSONConfiguration.FEATURE_POJO_MAPPING, Boolean.TRUE);
		clientConfig.getClasses().add(JacksonJsonProvider.class);

		final Client client = Client.create(clientConfig);

		for (ClientFilter clientFilter : filters) {
			client.addFilter(clientFilter);
		}

		WebResource webResource = client.resource(resource);

		final String APP_JSON = "application/json";
		ClientResponse cr = null;
		switch (action) {
		case "GET":
			cr = webResource.accept(APP_JSON).type(APP_JSON).get(ClientResponse.class);
			break;
		case "PUT":
			if (payload != null) {
				cr = webResource.accept(APP_JSON).type(APP_JSON).put(ClientResponse.class, payload);
			} else {
				cr = webResource.accept(APP_JSON).type(APP_JSON).put(ClientResponse.class);
			}
			break;
		case "POST":
			if (payload != null) {
				cr = webResource.accept(APP_JSON).type(APP_JSON).post(ClientResponse.class, payload);
			} else {
				cr = webResource.accept(APP_JSON).type(APP_JSON).post(ClientResponse.class);
			}
			break;
		case "DELETE":
			if (payload != null) {
				cr = webResource.accept(APP_JSON).type(APP_JSON).delete(ClientResponse.class, payload);
			} else {
				cr = webResource.accept(APP_JSON).type(APP_JSON).delete(ClientResponse.class);
			}
			break;
		}

		return cr;
	}
}
