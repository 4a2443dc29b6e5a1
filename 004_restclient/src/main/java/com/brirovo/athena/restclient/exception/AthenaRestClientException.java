/*
 * Unchecked JAX-RS exception that keeps its status code and message in a ResponseMessage, which
 * both getters read from.
 */
package com.brirovo.athena.restclient.exception;

import javax.ws.rs.WebApplicationException;

public class AthenaRestClientException extends WebApplicationException{
	private static final long serialVersionUID = 1L;
	private ResponseMessage messagem;

	public AthenaRestClientException(int statusCode, String messagem) {
		super(statusCode);
		this.messagem = new ResponseMessage(statusCode, messagem);
	}
	public int getStatusCode() {
		return messagem.getStatusCode();
	}
	/**
	 * Overrides the inherited message so it comes from the stored ResponseMessage instead of the
	 * superclass.
	 */
	public String getMessage() {
		return messagem.getMessage();
	}
}
