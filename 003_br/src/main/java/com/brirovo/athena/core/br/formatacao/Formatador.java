package com.brirovo.athena.core.br.formatacao;

import com.brirovo.athena.core.br.validacao.Validador;

import java.math.BigDecimal;

public final class Formatador {

	public static String adicionarMascaraMoeda(double valor, boolean exibirSimbolo) {
		return Moeda.formatarValor(valor, 2, exibirSimbolo);
	}

	public static String adicionarMascaraMoeda(double valor, int casasDecimais, boolean exibirSimbolo) {
		return Moeda.formatarValor(valor, casasDecimais, exibirSimbolo);
	}

	public static String formatarMoedaPorExtenso(BigDecimal valor) {
		return Moeda.formatarPorExtenso(valor);
	}
	
	/**
	 * Método para mascarar o cep no padrao 99999-999.
	 */
	public static String adicionarMascaraCEP(String cep) {
		String novo = cep.trim();

		if (Validador.isCEPValido(cep)) {
			novo = 
				novo.substring(0, 5) + "-" +
				novo.substring(5, 8);
		}

		return novo;
	}

	/**
	 * Método para mascarar o cpf no padrao 999.999.999-99.
	 */
	public static String adicionarMascaraCPF(String cpf) {
		String novo = cpf.trim();

		if (Validador.isCPFValido(cpf)) {
			novo = 
				novo.substring(0, 3) + "." +
				novo.substring(3, 6) + "." +
				novo.substring(6, 9) + "-" + 
				novo.substring(9, 11);
		}

		return novo;
	}

	/**
	 * Método para mascarar o cnpj no padrao 99.999.999/9999-99.
	 */
	public static String adicionarMascaraCNPJ(String cnpj) {
		String novo = cnpj.trim();

		if (Validador.isCNPJValido(cnpj)) {
			novo = 
				novo.substring(0, 2) + "." +
				novo.substring(2, 5) + "." +
				novo.substring(5, 8) + "/" +
				novo.substring(8,12) + "-" + 
				novo.substring(12,14);
		}

		return novo;
	}

	/**
	 * Formata um número de telefone (sem o símbolo +55) no padrão com o DDD
	 * entre parênteses e o número separado em dois blocos de 4 dígitos.
	 * <br>Ex.: (99)9999-9999.
	 */
	public static String adicionarMascaraTelefone(String telefone) {
		String novo = telefone.trim();

		if (Validador.isTelefoneValido(telefone)) {
			novo = 
				"(" + novo.substring(0, 2) + ")" +
				novo.substring(2, 6) + "-" +
				novo.substring(6, 10);
		}

		return novo;
	}

	public static String removerMascaraCEP(String cep) {
		return cep.replace("-", "");
	}
	
	public static String removerMascaraCPF(String cpf) {
		return cpf.replace(".", "").replace("-", "");
	}
	
	public static String removerMascaraCNPJ(String cnpj) {
		return cnpj.replace(".", "").replace("-", "").replace("/", "");
		
	}
	
	public static String removerMascaraTelefone(String telefone) {
		return telefone.replace("(", "").replace(")", "").replace("-", "");
	}
	
}
