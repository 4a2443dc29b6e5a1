/*
 * Checks AthenaUtil's reflection helpers on a subclass. The listing climbs to the superclass field
 * nome and skips the static serialVersionUID, which the by-name lookup also returns null for. The
 * annotation filter finds only the @Deprecated field.
 */
package com.brirovo.athena.core;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class AthenaUtilTest {

	static class Pessoa {
		public String nome = "Ana";
	}

	static class Cliente extends Pessoa {
		private static final long serialVersionUID = 1L;
		@Deprecated
		private Integer codigo = 7;
	}

	@Test
	public void readsAttributesUpTheHierarchy() throws Exception {
		Cliente cliente = new Cliente();
		Set<String> names = new HashSet<String>();
		for (Field field : AthenaUtil.getAtributosEntidade(cliente)) {
			names.add(field.getName());
		}
		assertEquals(new HashSet<String>(java.util.Arrays.asList("nome", "codigo")), names);
		assertEquals("Ana", AthenaUtil.getEntityAttribute(cliente, "nome").get(cliente));
		assertNull(AthenaUtil.getEntityAttribute(cliente, "serialVersionUID"));
		List<Field> annotated = AthenaUtil.getAtributosEntidade(cliente, Deprecated.class);
		assertEquals(1, annotated.size());
		// Reading the private codigo succeeds, so the returned fields can be read directly.
		assertEquals(7, annotated.get(0).get(cliente));
	}
}
