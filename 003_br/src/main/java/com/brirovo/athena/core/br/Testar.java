/*
 * Runs two manual checks from main: prints a large amount spelled out in words, then prints the
 * CNPJ validation result for a digit string.
 */
package com.brirovo.athena.core.br;

import com.brirovo.athena.core.br.formatacao.Formatador;
import com.brirovo.athena.core.br.validacao.Validador;

import java.math.BigDecimal;

public class Testar {
	
	public static void main(String[] args) {
		System.out.println(Formatador.formatarMoedaPorExtenso(new BigDecimal("27897359876000798000001")));
		
		System.out.println(Validador.isCNPJValido("9999999999999"));
		
	}
	
}
