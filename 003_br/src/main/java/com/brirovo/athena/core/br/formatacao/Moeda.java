package com.brirovo.athena.core.br.formatacao;

import com.brirovo.athena.core.formatting.Formatter;
import com.brirovo.athena.core.i18n.CurrencyType;

import java.math.BigDecimal;

final class Moeda {

	/**
	 * Método para adicionar uma máscara na quantidade monetária informada de acordo 
	 * com a moeda brasileira (<code>BR_REAL</code>).
	 */
	protected static String formatarValor(double valor, int casasDecimais, boolean exibirSimbolo) {
		return Formatter.addCurrencyMask(
				valor, CurrencyType.BR_REAL, casasDecimais, exibirSimbolo);
	}

	protected static String formatarPorExtenso(BigDecimal valor) {
		return ValorPorExtenso.getInstancia().write(valor);
	}

}
