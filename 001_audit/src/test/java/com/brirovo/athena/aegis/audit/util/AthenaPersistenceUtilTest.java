/*
 * Exercises the reflection helpers of AthenaPersistenceUtil and AegisAuditUtil on a two-level
 * entity, Pedido extending Cliente. It also covers AegisUtil's divergence check and the log file
 * name and timestamp formats.
 */
package com.brirovo.athena.aegis.audit.util;

import static org.junit.Assert.*;

import com.brirovo.athena.aegis.core.util.AegisUtil;
import com.brirovo.athena.querybuilder.entity.AthenaEntity;
import com.brirovo.athena.querybuilder.util.AthenaEntityFieldToString;
import com.brirovo.athena.querybuilder.util.exception.AthenaInternalErrorException;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class AthenaPersistenceUtilTest {

	public static class Cliente implements AthenaEntity<Long> {
		/**
		 * Every instance starts with key 5, so two fresh objects agree on the key.
		 */
		private Long key = 5L;

		public Long getKey() {
			return key;
		}

		public void setKey(Long key) {
			this.key = key;
		}
	}

	public static class Pedido extends Cliente {
		@AthenaEntityFieldToString
		private String descricao = "Livro";
		private Integer quantidade = 2;
		private Cliente cliente = new Cliente();
	}

	private static List<String> nomes(List<Field> fields) {
		List<String> nomes = new ArrayList<String>();
		for (Field field : fields) {
			nomes.add(field.getName());
		}
		return nomes;
	}

	@Test
	public void listaAtributosDaEntidade() throws Exception {
		Pedido pedido = new Pedido();
		// The expected order is the subclass fields in declaration order, then the inherited key.
		assertEquals(Arrays.asList("descricao", "quantidade", "cliente", "key"), nomes(AthenaPersistenceUtil.getAtributosEntidade(pedido)));
		assertEquals(Arrays.asList("descricao"), nomes(AthenaPersistenceUtil.getAtributosStringEntidade(pedido)));
		assertEquals(Arrays.asList("descricao"), nomes(AthenaPersistenceUtil.getAtributosComAnotacaoToString(pedido)));
		// Of the four fields, only cliente is expected here, and it is the one whose type is an
		// AthenaEntity.
		assertEquals(Arrays.asList("cliente"), nomes(AthenaPersistenceUtil.getAtributosEntidadeNegocio(pedido)));
		// Only the first two fields are passed, so the line lists descricao and quantidade, joined
		// by " | " and closed with a period.
		assertEquals("[campo: descricao, valor: Livro | campo: quantidade, valor: 2.]",
				AegisAuditUtil.gerarLinhaDeLog(pedido, AthenaPersistenceUtil.getAtributosEntidade(pedido).subList(0, 2)));
	}

	@Test
	public void listaAtributosDivergentes() throws Exception {
		Pedido pedido = new Pedido();
		Pedido persistido = new Pedido();
		// Only quantidade differs, 2 against 3; descricao ("Livro") and key (5) are equal in both
		// objects.
		persistido.quantidade = 3;
		persistido.cliente = pedido.cliente;
		assertEquals(Arrays.asList("quantidade"), nomes(AegisUtil.getEntityAttributesWithDivergence(pedido, persistido)));
		assertThrows(AthenaInternalErrorException.class, () -> AegisUtil.getEntityAttributesWithDivergence(pedido, null));
	}

	@Test
	public void formataNomeDoLogEDataHora() throws Exception {
		String hoje = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals("Aegis-Log_FAIL_" + hoje + ".txt", AegisAuditUtil.getLogFileName("FAIL_"));
		long antes = System.currentTimeMillis();
		String agora = AegisAuditUtil.getAuditDateTime();
		long depois = System.currentTimeMillis();
		long lido = new SimpleDateFormat("yyyy-MM-dd@HH:mm:ss:SSS").parse(agora).getTime();
		// The parsed time must fall between the two clock reads, so the stamp keeps milliseconds
		// in the local time zone.
		assertTrue(lido >= antes && lido <= depois);
	}
}
