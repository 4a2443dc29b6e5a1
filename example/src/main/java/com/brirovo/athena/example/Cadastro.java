/*
 * Example service whose cadastrar is marked for process auditing. It trims and upper-cases a name,
 * prints it and returns it, so " Carla " becomes "CARLA".
 */
package com.brirovo.athena.example;

import com.brirovo.athena.aegis.audit.AegisAuditableProcess;

public class Cadastro {

	@AegisAuditableProcess
	public String cadastrar(String nome) {
		String normalizado = normalizar(nome);
		registrar(normalizado);
		return normalizado;
	}

	private String normalizar(String nome) {
		return nome.trim().toUpperCase();
	}

	void registrar(String nome) {
		System.out.println("registrado: " + nome);
	}
}
