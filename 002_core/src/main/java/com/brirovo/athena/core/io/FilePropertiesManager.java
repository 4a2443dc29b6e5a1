/*
 * Loads a classpath properties resource once at construction and answers lookups on it. Names
 * without a leading '/' resolve relative to this class's package.
 */
package com.brirovo.athena.core.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * <h1>Classe utilizada para manipulação de arquivos .properties.</h1>
 */
public class FilePropertiesManager {

	private Properties file;
	
	public FilePropertiesManager(String fileName) {
		InputStream in = getClass().getResourceAsStream(fileName);
		try {
			if (in == null) {
				throw new FileNotFoundException(fileName);
			}
			loadProperties(in);
		} catch (IOException e) {
			// A missing resource or a read failure ends construction.
			throw new UncheckedIOException(e);
		}
	}
	
	private void loadProperties(InputStream in) throws IOException {
		file = new Properties();
		try {
			file.load(in);
		} finally {
			in.close();
		}
	}

	public String getContent(String chave) {
		return file.getProperty(chave).trim();
	}
	
	/**
	 * Verifica se o valor está entre os itens, separados por ";", da chave informada.
	 */
	public boolean hasContentValue(String chave, String value) {
		boolean resultado = false;
		// Items are compared exactly after splitting on ';': "a;b" holds "b", but "a; b" does not,
		// because only the whole value is trimmed.
		for (String key : getContent(chave).split(";")) {
			if(key.equals(value)) {
				resultado = true;
				break;
			}
		}
		return resultado;
	}
}
