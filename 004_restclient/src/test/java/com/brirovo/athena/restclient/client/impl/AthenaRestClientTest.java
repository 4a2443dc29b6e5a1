/*
 * Exercises the REST client classes against an EntityWebService started once for the whole class
 * and stopped after the last test. It covers JSON conversion of Pessoa, hand-built JSON objects,
 * and POST/GET/PUT/DELETE round trips through both the typed client and the plain JSON client. The
 * round-trip tests rely on the order of their own calls, because the service keeps its entities in
 * memory between requests.
 */
package com.brirovo.athena.restclient.client.impl;

import static org.junit.Assert.*;

import com.brirovo.athena.restclient.exception.AthenaJsonParseException;
import com.brirovo.athena.restclient.exception.AthenaRestClientException;
import com.brirovo.athena.stubs.EntityWebService;
import com.sun.jersey.api.client.ClientResponse;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class AthenaRestClientTest {

	/**
	 * These empty subclasses only fix the type parameters: Pessoa entities with Long keys for the
	 * typed client.
	 */
	static class PessoaClient extends AthenaRestWebClientImpl<Pessoa, Long> {
		private static final long serialVersionUID = 1L;
	}

	static class JsonClient extends AthenaRestClientImpl {
	}

	private static EntityWebService service;
	private static String resource;
	private final PessoaClient client = new PessoaClient();

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the system pick a free port. getPort reports the chosen port, and the
		// resource URL is built from it.
		service = new EntityWebService(0);
		resource = "http://localhost:" + service.getPort() + "/pessoas";
	}

	@AfterClass
	public static void stop() {
		service.stop();
	}

	@Test
	public void convertsToJsonAndBack() throws Exception {
		Pessoa pessoa = new Pessoa(1L, "Ana");
		pessoa.setResponsavel(new Pessoa(2L, "Bia"));
		Pessoa lida = client.convertJSONToT(client.convertToJSON(pessoa));
		assertEquals(Long.valueOf(1), lida.getKey());
		assertEquals("Ana", lida.getNome());
		assertEquals("Bia", lida.getResponsavel().getNome());
	}

	@Test(expected = AthenaJsonParseException.class)
	public void malformedJsonThrows() throws Exception {
		client.convertJSONToT("{\"key\":1,");
	}

	@Test
	public void buildsJsonObjectFromFields() throws Exception {
		Pessoa pessoa = new Pessoa(1L, "Ana");
		// The expected text shows that the key is written as the string "1" and that a null
		// responsavel is left out.
		assertEquals("{\"key\":\"1\",\"nome\":\"Ana\"}", client.buildJsonObject(pessoa));
		pessoa.setResponsavel(new Pessoa(2L, null));
		// The nested entity is written as its key plus its getType value under "type".
		assertEquals("{\"key\":\"1\",\"nome\":\"Ana\",\"responsavel\":{\"key\":\"2\",\"type\":\"pessoa\"}}",
				client.buildJsonObject(pessoa));
		pessoa.setNome("D'Ávila \"Zé\" \\");
		// Reading the output back with a real JSON parser shows that the apostrophe, quotes,
		// backslash and accents are escaped correctly.
		assertEquals("D'Ávila \"Zé\" \\", new ObjectMapper().readTree(client.buildJsonObject(pessoa)).get("nome").getTextValue());
	}

	@Test
	public void webClientCallsService() throws Exception {
		// The service answers 201 to POST, 200 to PUT, 204 to DELETE and 404 for a missing key.
		// Entity 7 is created, read, replaced, read again, deleted, and then no longer found.
		ClientResponse post = client.getClientResponse(resource, "POST", new java.util.ArrayList<>(), new Pessoa(7L, "Ana"));
		assertEquals(201, post.getStatus());
		assertEquals("Ana", client.convertJSONToT(client.getClientResponse(resource + "/7", "GET").getEntity(String.class)).getNome());
		assertEquals(200, client.getClientResponse(resource, "PUT", new java.util.ArrayList<>(), new Pessoa(7L, "Bia")).getStatus());
		assertEquals("Bia", client.getClientResponse(resource + "/7", "GET").getEntity(Pessoa.class).getNome());
		assertEquals(204, client.getClientResponse(resource + "/7", "DELETE").getStatus());
		assertEquals(404, client.getClientResponse(resource + "/7", "GET").getStatus());
	}

	@Test
	public void baseClientCallsService() {
		JsonClient json = new JsonClient();
		// The service stores each body under resource/<key>, so the string key "x" is later
		// reached at resource + "/x".
		assertEquals(201, json.getClientResponse(resource, "POST", "{\"key\":\"x\",\"nome\":\"Ana\"}").getStatus());
		assertEquals(200, json.getClientResponse(resource, "PUT", "{\"key\":\"x\",\"nome\":\"Bia\"}").getStatus());
		assertEquals("{\"key\":\"x\",\"nome\":\"Bia\"}", json.getClientResponse(resource + "/x", "GET").getEntity(String.class));
		assertEquals(204, json.getClientResponse(resource + "/x", "DELETE").getStatus());
		// The second DELETE finds nothing left under that key and gets 404.
		assertEquals(404, json.getClientResponse(resource + "/x", "DELETE").getStatus());
	}

	@Test
	public void exceptionKeepsStatusAndMessage() {
		AthenaRestClientException e = new AthenaRestClientException(404, "Pessoa não encontrada");
		assertEquals(404, e.getStatusCode());
		assertEquals("Pessoa não encontrada", e.getMessage());
		// The response held by the exception carries the same status code as the exception.
		assertEquals(404, e.getResponse().getStatus());
	}
}
