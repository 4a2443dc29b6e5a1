package com.brirovo.athena.restclient.client.impl;

import com.sun.jersey.api.client.Client;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.sun.jersey.api.client.config.ClientConfig;
import com.sun.jersey.api.client.config.DefaultClientConfig;
import com.sun.jersey.api.client.filter.ClientFilter;
import com.sun.jersey.api.json.JSONConfiguration;

import java.util.List;

/**
 * Implementação base de um Cliente de WebService
 * 
 *
 */
public abstract class AthenaRestClientImpl {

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

		return this.getClientResponse(resource, action, null, null, null);

	}

	/**
	 * Executa uma chamada para um WebService
	 * 
	 * @param resource
	 *            url do WebService
	 * @param action
	 *            ação que deve ser feita no WebService
	 * @param payload
	 *            objeto que o POST deve receber
	 * @return ClientResponse
	 */
	protected ClientResponse getClientResponse(final String resource, final String action, final Object payload) {

		return this.getClientResponse(resource, action, payload, null, null);

	}

	/**
	 * Executa uma chamada para um WebService
	 * 
	 * @param resource
	 *            url do WebService
	 * @param action
	 *            ação que deve ser feita no WebService
	 * @param payload
	 *            objeto que pode ser enviado junto com a requisição
	 * @param clientConfig
	 *            configuração do cliente (null usa a padrão)
	 * @param clientFilters
	 *            lista de filtros
	 * @return ClientResponse
	 */
	protected ClientResponse getClientResponse(final String resource, final String action, final Object payload, final ClientConfig clientConfig, List<ClientFilter> clientFilters) {

		ClientConfig config;

		if (clientConfig == null) {
			config = new DefaultClientConfig();
			config.getFeatures().put(JSONConfiguration.FEATURE_POJO_MAPPING, Boolean.TRUE);
		} else {
			config = clientConfig;
		}

		final Client client = Client.create(config);

		if (clientFilters != null) {
			for (ClientFilter clientFilter : clientFilters) {
				client.addFilter(clientFilter);
			}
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
