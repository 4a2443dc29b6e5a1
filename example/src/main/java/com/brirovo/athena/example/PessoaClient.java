/*
 * Typed REST client for the example Pessoa, with the POST and GET resources pointing at one URL
 * given at construction. salvar posts an entity, and buscar fetches <resource>/<key> and parses
 * the JSON body.
 */
package com.brirovo.athena.example;

import com.brirovo.athena.restclient.client.impl.AthenaRestWebClientImpl;
import com.brirovo.athena.restclient.exception.AthenaJsonParseException;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.filter.ClientFilter;

import java.util.ArrayList;

public class PessoaClient extends AthenaRestWebClientImpl<Pessoa, Long> {

	private static final long serialVersionUID = 1L;

	public PessoaClient(String resource) {
		// These inherited fields are filled here, so salvar and buscar work only with the URL
		// given at construction.
		URI_POST_RESOURCE = resource;
		URI_GET_RESOURCE = resource;
	}

	public ClientResponse salvar(Pessoa pessoa) {
		return getClientResponse(URI_POST_RESOURCE, "POST", new ArrayList<ClientFilter>(), pessoa);
	}

	public Pessoa buscar(Long key) throws AthenaJsonParseException {
		// The key is appended with string concatenation, so a null key requests <resource>/null.
		return convertJSONToT(getClientResponse(URI_GET_RESOURCE + "/" + key, "GET").getEntity(String.class));
	}
}
