/*
 * Checks Formatador's Brazilian formatting against fixed inputs. It covers currency masks, amounts
 * written out in Portuguese words, and adding and removing CPF, CNPJ, CEP and phone masks. Each
 * assertion pairs one input with its exact expected string, so any change in spacing, separators
 * or wording fails a test.
 */
package com.brirovo.athena.core.br.formatacao;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;

public class FormatadorTest {

	@Test
	public void adicionaMascaraMoeda() {
		// The default locale is switched to US so the test shows that the currency mask still uses
		// Brazilian separators, a dot for thousands and a comma for decimals. The finally block
		// restores the old locale so other tests are not affected.
		Locale anterior = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			assertEquals("R$ 1.234,50", Formatador.adicionarMascaraMoeda(1234.5, true));
			// With the arguments 1 and false the result has one decimal place and no "R$" prefix,
			// as the expected "1.234,5" shows.
			assertEquals("1.234,5", Formatador.adicionarMascaraMoeda(1234.5, 1, false));
		} finally {
			Locale.setDefault(anterior);
		}
	}

	@Test
	public void escreveValorPorExtenso() {
		assertEquals("um real", extenso("1"));
		assertEquals("dois reais e cinquenta centavos", extenso("2.50"));
		assertEquals("um centavo", extenso("0.01"));
		// 0.999 gives "noventa e nove centavos", not "um real", so digits past the second decimal
		// place are cut off rather than rounded.
		assertEquals("noventa e nove centavos", extenso("0.999"));
		assertEquals("cem reais", extenso("100"));
		assertEquals("cento e um reais", extenso("101"));
		assertEquals("mil e quinze reais", extenso("1015"));
		assertEquals("dois mil, trezentos e quarenta e cinco reais", extenso("2345"));
		assertEquals("um milhão de reais", extenso("1000000"));
		assertEquals("dois milhões e quinhentos mil reais", extenso("2500000"));
		// The groups are 27|897|359|876|000|798|000|001, so the zero billion and thousand groups
		// are skipped and the final 001 is joined with "e". The unit word stays plural ("reais")
		// after "e um".
		assertEquals("vinte e sete sextilhões, oitocentos e noventa e sete quintilhões, trezentos e cinquenta e nove "
				+ "quatrilhões, oitocentos e setenta e seis trilhões, setecentos e noventa e oito milhões e um reais",
				extenso("27897359876000798000001"));
	}

	/**
	 * Going through a String keeps the decimal exact; a double such as 2.50 could carry binary
	 * error into the centavos.
	 */
	private static String extenso(String valor) {
		return Formatador.formatarMoedaPorExtenso(new BigDecimal(valor));
	}

	@Test
	public void adicionaERemoveMascaras() {
		assertEquals("529.982.247-25", Formatador.adicionarMascaraCPF("52998224725"));
		assertEquals("11.222.333/0001-81", Formatador.adicionarMascaraCNPJ("11222333000181"));
		assertEquals("01310-100", Formatador.adicionarMascaraCEP("01310100"));
		assertEquals("(11)3333-4444", Formatador.adicionarMascaraTelefone("1133334444"));
		assertEquals("52998224725", Formatador.removerMascaraCPF("529.982.247-25"));
		assertEquals("11222333000181", Formatador.removerMascaraCNPJ("11.222.333/0001-81"));
		assertEquals("01310100", Formatador.removerMascaraCEP("01310-100"));
		assertEquals("1133334444", Formatador.removerMascaraTelefone("(11)3333-4444"));
	}

	@Test
	public void mantemNumeroInvalidoSemMascara() {
		// A CPF or CNPJ with a wrong check digit, or a CEP of seven digits, comes back unchanged
		// instead of masked. An already masked phone number also comes back as given.
		assertEquals("52998224724", Formatador.adicionarMascaraCPF("52998224724"));
		assertEquals("11222333000180", Formatador.adicionarMascaraCNPJ("11222333000180"));
		assertEquals("0131010", Formatador.adicionarMascaraCEP("0131010"));
		assertEquals("(11)3333-4444", Formatador.adicionarMascaraTelefone("(11)3333-4444"));
	}
}
