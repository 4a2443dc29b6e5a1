/*
 * Spells a non-negative amount in Portuguese words. The amount is truncated to two decimals, and
 * the integer part is split into three-digit groups starting from the lowest. Each group is worded
 * from the hundreds, tens and units tables, a scale name is attached, and groups are joined with
 * commas or "e". Cents follow after " e ". The single instance holds no mutable state.
 */
package com.brirovo.athena.core.br.formatacao;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Escreve uma quantia por extenso em reais e centavos (as duas primeiras casas decimais),
 * até a casa dos sextilhões.
 */
final class ValorPorExtenso {

	private static final ValorPorExtenso INSTANCIA = new ValorPorExtenso();

	private static final String[] UNIDADES = { "", "um", "dois", "três", "quatro", "cinco", "seis", "sete", "oito", "nove",
			"dez", "onze", "doze", "treze", "quatorze", "quinze", "dezesseis", "dezessete", "dezoito", "dezenove" };

	private static final String[] DEZENAS = { "", "", "vinte", "trinta", "quarenta", "cinquenta", "sessenta", "setenta",
			"oitenta", "noventa" };

	private static final String[] CENTENAS = { "", "cento", "duzentos", "trezentos", "quatrocentos", "quinhentos",
			"seiscentos", "setecentos", "oitocentos", "novecentos" };

	private static final String[][] ESCALAS = { { "", "" }, { "mil", "mil" }, { "milhão", "milhões" },
			{ "bilhão", "bilhões" }, { "trilhão", "trilhões" }, { "quatrilhão", "quatrilhões" },
			{ "quintilhão", "quintilhões" }, { "sextilhão", "sextilhões" } };

	private static final BigInteger MIL = BigInteger.valueOf(1000);

	private static final BigInteger MILHAO = BigInteger.valueOf(1000000);

	private ValorPorExtenso() {
	}

	static ValorPorExtenso getInstancia() {
		return INSTANCIA;
	}

	String write(BigDecimal valor) {
		// Truncation, not rounding: 1.999 becomes 1.99.
		BigDecimal truncado = valor.setScale(2, RoundingMode.DOWN);
		BigInteger reais = truncado.toBigInteger();
		// For 12.34, the remainder 0.34 shifted two places gives 34 cents.
		int centavos = truncado.remainder(BigDecimal.ONE).movePointRight(2).intValue();
		StringBuilder texto = new StringBuilder();
		if (reais.signum() > 0) {
			texto.append(escreverInteiro(reais));
			if (reais.equals(BigInteger.ONE)) {
				texto.append(" real");
			} else {
				// An exact multiple of a million takes "de": 2000000 gives "dois milhões de
				// reais", while 1001000 gives "reais".
				texto.append(reais.mod(MILHAO).signum() == 0 ? " de reais" : " reais");
			}
		}
		if (centavos > 0) {
			if (texto.length() > 0) {
				texto.append(" e ");
			}
			texto.append(escreverGrupo(centavos)).append(centavos == 1 ? " centavo" : " centavos");
		}
		// A zero amount yields no words, so the fixed text is returned.
		return texto.length() > 0 ? texto.toString() : "zero reais";
	}

	private String escreverInteiro(BigInteger inteiro) {
		List<Integer> grupos = new ArrayList<Integer>();
		// 1234567 yields the groups [567, 234, 1], lowest first, so the index is the scale.
		for (BigInteger resto = inteiro; resto.signum() > 0; resto = resto.divide(MIL)) {
			grupos.add(resto.mod(MIL).intValue());
		}
		// Nine or more groups, that is 10^24 and up, exceed the eight scale names.
		if (grupos.size() > ESCALAS.length) {
			throw new IllegalArgumentException("Valor acima da casa dos sextilhões: " + inteiro);
		}
		int ultimoGrupo = 0;
		// This finds the lowest non-zero group; it ends because the caller only passes positive
		// numbers.
		while (grupos.get(ultimoGrupo) == 0) {
			ultimoGrupo++;
		}
		StringBuilder texto = new StringBuilder();
		for (int i = grupos.size() - 1; i >= 0; i--) {
			int grupo = grupos.get(i);
			if (grupo == 0) {
				continue;
			}
			if (texto.length() > 0) {
				// o último grupo liga-se com "e" quando tem só dezenas e unidades ou só centenas
				texto.append(i == ultimoGrupo && (grupo < 100 || grupo % 100 == 0) ? " e " : ", ");
			}
			// A lone 1 in the thousands group is written as just "mil": 1000 gives "mil", not "um
			// mil".
			if (i != 1 || grupo != 1) {
				texto.append(escreverGrupo(grupo)).append(i > 0 ? " " : "");
			}
			// A group of 1 takes the singular, so 1000000 gives "um milhão"; index 0 adds an empty
			// name. For example, 2001 gives groups [1, 2], which become "dois mil" and then " e
			// um".
			texto.append(ESCALAS[i][grupo == 1 ? 0 : 1]);
		}
		return texto.toString();
	}

	private String escreverGrupo(int numero) {
		// Exactly 100 is "cem", but 101 goes on to "cento e um".
		if (numero == 100) {
			return "cem";
		}
		List<String> partes = new ArrayList<String>();
		if (numero >= 100) {
			partes.add(CENTENAS[numero / 100]);
		}
		int resto = numero % 100;
		// Values below 20 use the units table directly (15 gives "quinze"), while 45 gives
		// "quarenta e cinco".
		if (resto >= 20) {
			partes.add(DEZENAS[resto / 10]);
			resto = resto % 10;
		}
		if (resto > 0) {
			partes.add(UNIDADES[resto]);
		}
		return String.join(" e ", partes);
	}
}
