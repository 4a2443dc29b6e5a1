/*
 * Appends one line of text to a log file, opening and closing the file on every call.
 */
package com.brirovo.athena.core.io;

import java.io.FileWriter;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AthenaLogWriter {
	
	/**
	 * <p>Método construtor privado para não permitir a instanciação da classe</p>
	 */
	private AthenaLogWriter() {
	}
	
	/**
	 * 
	 * @param text Texto a ser gravado no arquivo de log.
	 * @param fileName Nome do arquivo onde será gravado o log.
	 * @param logFilePath Diretório onde será gravado o arquivo de log (Pode ser um caminho de rede).
	 */
	public static void write(String text, String fileName, String logFilePath) {
		try {
			System.out.println("preparando para escrever log em arquivo...");
			String newLine = System.getProperty("line.separator");
			// With no directory given, falls back to a logs folder under the working directory,
			// written with backslash separators. That folder is not created here.
			if (logFilePath == null || logFilePath.isEmpty()) {
				logFilePath = System.getProperty("user.dir") + "\\logs\\";
			}
			// Directory and name are joined by plain concatenation, so the directory must end with
			// a separator, and true opens the file in append mode.
			try (FileWriter fw = new FileWriter((logFilePath + fileName), true)) {
				fw.write(text + newLine);
			}
			System.out.println("log registrado no arquivo (" + logFilePath + fileName + ")");
		} catch (IOException ex) {
			// Failures, including a missing directory, are only logged at SEVERE and never reach
			// the caller.
			Logger.getLogger(System.getProperty("user.dir")).log(Level.SEVERE,null, ex);
		}
	}
}
