/*
 * Checks Validador's accept and reject rules for CEP, phone, CPF and CNPJ numbers: valid numbers,
 * a wrong first or second check digit, and malformed input.
 */
package com.brirovo.athena.core.br.validacao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidadorTest {

	@Test
	public void aceitaNumerosValidos() {
		assertTrue(Validador.isCEPValido("01310100"));
		assertTrue(Validador.isTelefoneValido("1133334444"));
		assertTrue(Validador.isCPFValido("52998224725"));
		assertTrue(Validador.isCNPJValido("11222333000181"));
	}

	@Test
	public void recusaDigitoVerificadorErrado() {
		// The two inputs alter the first and the second check digit respectively, so each digit
		// must be verified on its own.
		assertFalse(Validador.isCPFValido("52998224715"));
		assertFalse(Validador.isCPFValido("52998224724"));
		assertFalse(Validador.isCNPJValido("11222333000191"));
		assertFalse(Validador.isCNPJValido("11222333000180"));
	}

	@Test
	public void recusaFormaInvalida() {
		// A CPF made of one repeated digit is refused. The masked CPF is refused as well, so the
		// mask must be removed before validating.
		assertFalse(Validador.isCPFValido("11111111111"));
		assertFalse(Validador.isCPFValido("5299822472"));
		assertFalse(Validador.isCPFValido("529.982.247-25"));
		assertFalse(Validador.isCPFValido(null));
		assertFalse(Validador.isCNPJValido("9999999999999"));
		assertFalse(Validador.isCEPValido("0131010a"));
		assertFalse(Validador.isTelefoneValido("113333444"));
	}
}
