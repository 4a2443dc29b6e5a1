/*
 * Stand-in for the caller's own JSON web service, which can't be had here. It keeps JSON entities
 * in memory by their "key": POST and PUT of <resource> store the body under <resource>/<key>, GET
 * of <resource>/<key> returns it or 404, DELETE of <resource>/<key> removes it or answers 404.
 * It listens on localhost, on the port given by the system property athena.stub.port (default 8089).
 */
package com.brirovo.athena.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;

public class EntityWebService {

	private final Map<String, String> entities = new ConcurrentHashMap<String, String>();

	private final ObjectMapper mapper = new ObjectMapper();

	private final HttpServer server;

	public EntityWebService(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
		String method = exchange.getRequestMethod();
		String body = null;
		int status;
		if ("POST".equals(method) || "PUT".equals(method)) {
			body = read(exchange.getRequestBody());
			JsonNode key = null;
			try {
				JsonNode node = mapper.readTree(body);
				key = node == null ? null : node.get("key");
			} catch (IOException e) {
				// not JSON: answered as a bad request below
			}
			if (key == null || key.isNull()) {
				body = null;
				status = 400;
			} else {
				entities.put(path + "/" + key.asText(), body);
				status = "POST".equals(method) ? 201 : 200;
			}
		} else if ("GET".equals(method)) {
			body = entities.get(path);
			status = body == null ? 404 : 200;
		} else if ("DELETE".equals(method)) {
			status = entities.remove(path) == null ? 404 : 204;
		} else {
			status = 405;
		}
		if (body == null) {
			exchange.sendResponseHeaders(status, -1);
		} else {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, bytes.length);
			OutputStream os = exchange.getResponseBody();
			os.write(bytes);
			os.close();
		}
		exchange.close();
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws IOException {
		EntityWebService service = new EntityWebService(Integer.getInteger("athena.stub.port", 8089));
		System.out.println("Entity web service stand-in on http://localhost:" + service.getPort() + "/");
	}
}
