/*
 * Status code and message of a failed web service call, kept by AthenaRestClientException.
 */
package com.brirovo.athena.restclient.exception;

public class ResponseMessage {
	private final int statusCode;
	private final String message;

	public ResponseMessage(int statusCode, String message) {
		this.statusCode = statusCode;
		this.message = message;
	}
	public int getStatusCode() {
		return statusCode;
	}
	public String getMessage() {
		return message;
	}
}
