package com.brirovo.athena.core.br.validacao;

/**
 * Validação de documentos e números brasileiros, informados apenas com os dígitos (sem máscara).
 */
public final class Validador {

	public static boolean isCEPValido(String cep) {
		return isNumero(cep, 8);
	}

	/**
	 * Telefone com o DDD e 8 dígitos.
	 */
	public static boolean isTelefoneValido(String telefone) {
		return isNumero(telefone, 10);
	}

	/**
	 * CPF com os dois dígitos verificadores corretos (módulo 11) e não composto por um único dígito repetido.
	 */
	public static boolean isCPFValido(String cpf) {
		return isNumero(cpf, 11) && !cpf.matches("(\\d)\\1{10}") && isDigitosVerificadoresValidos(cpf, 11);
	}

	/**
	 * CNPJ com os dois dígitos verificadores corretos (módulo 11).
	 */
	public static boolean isCNPJValido(String cnpj) {
		return isNumero(cnpj, 14) && isDigitosVerificadoresValidos(cnpj, 9);
	}

	private static boolean isNumero(String valor, int tamanho) {
		return valor != null && valor.matches("[0-9]{" + tamanho + "}");
	}

	private static boolean isDigitosVerificadoresValidos(String numero, int pesoMaximo) {
		int tamanho = numero.length();
		return calcularDigito(numero, tamanho - 2, pesoMaximo) == numero.charAt(tamanho - 2) - '0'
				&& calcularDigito(numero, tamanho - 1, pesoMaximo) == numero.charAt(tamanho - 1) - '0';
	}

	/**
	 * Soma os dígitos anteriores à posição com pesos de 2 em diante, da direita para a esquerda,
	 * voltando a 2 depois do peso máximo.
	 */
	private static int calcularDigito(String numero, int posicao, int pesoMaximo) {
		int soma = 0;
		int peso = 2;
		for (int i = posicao - 1; i >= 0; i--) {
			soma += (numero.charAt(i) - '0') * peso;
			peso = peso == pesoMaximo ? 2 : peso + 1;
		}
		int resto = soma % 11;
		return resto < 2 ? 0 : 11 - resto;
	}
}
