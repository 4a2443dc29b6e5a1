/*
 * Four charsets, each keeping its name upper-cased at construction and returning it from
 * getCharset.
 */
package com.brirovo.athena.core.charset;

public enum CharsetType {

	UTF_8("UTF-8"),
	UTF_16("UTF-16"),
	UTF_32("UTF-32"),
	ISO_8859_1("ISO-8859-1");
	
	private String charset;
	
	CharsetType(String charset) {
		this.charset = charset.toUpperCase();
	}

	public String getCharset() {
		return charset;
	}
}
