/*
 * Runs DAOs and a service under the woven audit aspects and reads back the log files they write.
 * Each aspect subclass logs to its own temporary folder. apagarLogs clears the current log in both
 * folders before every test, and linhas replaces timestamps with "T" and strips return details so
 * expected lines compare literally. One EntityManagerFactory from the "aegis-teste" unit is built
 * once and shared. The persistence tests cover save, update and delete sequences, routing through
 * an interface-typed DAO, silence for unmarked entities, and the error line for a missing key. The
 * process tests cover nested call traces and exceptions.
 */
package com.brirovo.athena.auditoria;

import static org.junit.Assert.*;

import com.brirovo.athena.aegis.audit.AegisAspectAuditablePersistance;
import com.brirovo.athena.aegis.audit.AegisAspectAuditableProcess;
import com.brirovo.athena.aegis.audit.AegisAuditablePersistance;
import com.brirovo.athena.aegis.audit.AegisAuditableProcess;
import com.brirovo.athena.aegis.audit.util.AegisAuditUtil;
import com.brirovo.athena.core.AthenaTargetImplClass;
import com.brirovo.athena.querybuilder.dao.AthenaEntityDAO;
import com.brirovo.athena.querybuilder.entity.AthenaEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Id;
import javax.persistence.Persistence;

import org.aspectj.lang.annotation.Aspect;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs under the aspectjweaver agent, with META-INF/aop.xml weaving this package, the DAO and the aspects' own helpers.
 */
public class AuditoriaTest {

	@Aspect
	public static class AuditoriaPersistencia extends AegisAspectAuditablePersistance {
		/**
		 * This is computed once, when the class loads, so the aspect's constructor and the tests
		 * read the same folder.
		 */
		public static final String PASTA = pastaTemporaria();

		public AuditoriaPersistencia() {
			super(PASTA);
		}
	}

	@Aspect
	public static class AuditoriaProcesso extends AegisAspectAuditableProcess {
		public static final String PASTA = pastaTemporaria();

		public AuditoriaProcesso() {
			super(PASTA);
		}
	}

	/**
	 * IPessoaDAO's type argument is this interface; the annotation makes the DAO's lookups work
	 * against the mapped class Pessoa.
	 */
	@AthenaTargetImplClass(implClass = Pessoa.class)
	public interface IPessoa extends AthenaEntity<Long> {
	}

	/**
	 * Only this entity carries the persistence audit marker; Nota lacks it and must produce no log
	 * lines.
	 */
	@Entity(name = "Pessoa")
	@AegisAuditablePersistance
	public static class Pessoa implements IPessoa {
		@Id
		@Column(name = "codigo")
		private Long key;
		private String nome;

		/**
		 * The no-argument constructor lets the persistence provider instantiate rows on find.
		 */
		public Pessoa() {
		}

		public Pessoa(Long key, String nome) {
			this.key = key;
			this.nome = nome;
		}

		public Long getKey() {
			return key;
		}

		public void setKey(Long key) {
			this.key = key;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}
	}

	@Entity(name = "Nota")
	public static class Nota implements AthenaEntity<Long> {
		@Id
		@Column(name = "codigo")
		private Long key;

		public Long getKey() {
			return key;
		}

		public void setKey(Long key) {
			this.key = key;
		}
	}

	public static class PessoaDAO extends AthenaEntityDAO<Pessoa, Long> {
		public PessoaDAO(EntityManager entityManager) {
			super(entityManager);
		}
	}

	public static class IPessoaDAO extends AthenaEntityDAO<IPessoa, Long> {
		public IPessoaDAO(EntityManager entityManager) {
			super(entityManager);
		}
	}

	public static class NotaDAO extends AthenaEntityDAO<Nota, Long> {
		public NotaDAO(EntityManager entityManager) {
			super(entityManager);
		}
	}

	/**
	 * processar calls a private, a protected and a package-private method, so the trace shows
	 * nested calls for each visibility; falhar always throws.
	 */
	public static class Servico {
		@AegisAuditableProcess
		public void processar() {
			privado();
			protegido();
			padrao();
		}

		@AegisAuditableProcess
		public void falhar() {
			throw new IllegalStateException("falha");
		}

		private void privado() {
		}

		protected void protegido() {
		}

		void padrao() {
		}
	}

	public static EntityManagerFactory fabrica;

	public static String pastaTemporaria() {
		try {
			// A creation failure becomes unchecked so this can run inside static field
			// initializers.
			return Files.createTempDirectory("aegis").toString() + File.separator;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The log's lines, with the time as "T" and the signature's details left out. */
	public static List<String> linhas(String pasta) throws IOException {
		List<String> linhas = new ArrayList<String>();
		// The empty prefix selects the plain log; a missing file yields an empty list rather than
		// an error, which naoAuditaEntidadeSemMarca relies on.
		File log = new File(pasta, AegisAuditUtil.getLogFileName(""));
		if (log.exists()) {
			for (String linha : Files.readAllLines(log.toPath())) {
				// A yyyy-MM-dd@HH:mm:ss:SSS stamp becomes "T", and everything from " [return: " to
				// the end of the line is dropped.
				linhas.add(linha.replaceAll("\\d{4}-\\d\\d-\\d\\d@\\d\\d:\\d\\d:\\d\\d:\\d{3}", "T").replaceAll(" \\[return: .*", ""));
			}
		}
		return linhas;
	}

	@BeforeClass
	public static void criarBanco() {
		fabrica = Persistence.createEntityManagerFactory("aegis-teste");
	}

	@Before
	public void apagarLogs() {
		// Both logs are deleted so each test reads only the lines it produced; deleting an absent
		// file is harmless.
		new File(AuditoriaPersistencia.PASTA, AegisAuditUtil.getLogFileName("")).delete();
		new File(AuditoriaProcesso.PASTA, AegisAuditUtil.getLogFileName("")).delete();
	}

	@Test
	public void auditaPersistencia() throws Exception {
		PessoaDAO dao = new PessoaDAO(fabrica.createEntityManager());
		Pessoa ana = new Pessoa(1L, "Ana");
		// save returns the entity's own key, here 1.
		assertEquals(Long.valueOf(1), dao.save(ana));
		ana.setNome("Bia");
		dao.update(ana);
		dao.delete(ana);
		dao.save(new Pessoa(2L, "Caio"));
		dao.deleteByKey(2L);
		// getByKey returns null after both deletes, so the rows are really gone.
		assertNull(dao.getByKey(1L));
		assertNull(dao.getByKey(2L));
		// A save logs all fields; an update logs only the changed field nome (Ana, then Bia)
		// before its success line; a delete logs all values before its success line.
		assertEquals(Arrays.asList(
				"T [PA] Entidade (Pessoa) com chave (1) foi salva com sucesso. Valores inseridos: [campo: key, valor: 1 | campo: nome, valor: Ana.].",
				"T [PA] Preparando persitência das alterações na entidade (Pessoa) com chave (1), que tinhas os seguintes valores em seus "
						+ "atributos: ([campo: nome, valor: Ana.]). E será alterada para: ([campo: nome, valor: Bia.]).",
				"T [PA] Entidade (Pessoa) com chave (1) foi atualizada com sucesso.",
				"T [PA] Preparando exclusão da entidade (Pessoa) com chave (1), que possui os seguintes valores em seus atributos: "
						+ "([campo: key, valor: 1 | campo: nome, valor: Bia.]).",
				"T [PA] Entidade (Pessoa) com chave (1) foi deleteda com sucesso.",
				"T [PA] Entidade (Pessoa) com chave (2) foi salva com sucesso. Valores inseridos: [campo: key, valor: 2 | campo: nome, valor: Caio.].",
				"T [PA] Preparando exclusão da entidade (Pessoa) com chave (2), que possui os seguintes valores em seus atributos: "
						+ "([campo: key, valor: 2 | campo: nome, valor: Caio.]).",
				"T [PA] Entidade (Pessoa) com chave (2) foi deleteda com sucesso."), linhas(AuditoriaPersistencia.PASTA));
	}

	@Test
	public void auditaPelaClasseDeImplementacao() throws Exception {
		// The entity goes in through the interface-typed DAO, and deleteByKey resolves Pessoa
		// through the annotation.
		IPessoaDAO dao = new IPessoaDAO(fabrica.createEntityManager());
		dao.save(new Pessoa(3L, "Davi"));
		dao.deleteByKey(3L);
		List<String> linhas = linhas(AuditoriaPersistencia.PASTA);
		// Three lines are expected: the save, the delete preparation and the delete success.
		assertEquals(3, linhas.size());
		assertEquals("T [PA] Entidade (Pessoa) com chave (3) foi deleteda com sucesso.", linhas.get(2));
	}

	@Test
	public void naoAuditaEntidadeSemMarca() throws Exception {
		NotaDAO dao = new NotaDAO(fabrica.createEntityManager());
		Nota nota = new Nota();
		nota.setKey(4L);
		dao.save(nota);
		dao.update(nota);
		dao.delete(nota);
		assertTrue(linhas(AuditoriaPersistencia.PASTA).isEmpty());
	}

	@Test
	public void registraErroAoAtualizarChaveAusente() throws Exception {
		// Key 99 was never saved; the update does not throw here, and the first log line records
		// the error.
		new PessoaDAO(fabrica.createEntityManager()).update(new Pessoa(99L, "Eva"));
		assertEquals("Ocorreu um erro inesperado: Entidade com chave 99 não foi encontrada.",
				linhas(AuditoriaPersistencia.PASTA).get(0));
	}

	@Test
	public void rastreiaProcesso() throws Exception {
		new Servico().processar();
		Thread.sleep(5);
		new Servico().processar();
		List<String> esperadas = new ArrayList<String>();
		esperadas.add("T [EA] [B]---> O metodo public method-execution processar() foi iniciado.");
		// Each helper's trace is indented by a tab under processar and has begin, return and end
		// lines.
		for (String chamada : new String[] { "private privado()", "protected protegido()", "default padrao()" }) {
			esperadas.add("\tT [EA] [B]---> O metodo " + chamada + " foi iniciado.");
			esperadas.add("\tT [EA] <-[R]-> O metodo " + chamada + " foi executado sem erros.");
			esperadas.add("\tT [EA] <---[E] O metodo " + chamada + " foi finalizado.");
		}
		esperadas.add("T [EA] <-[R]-> O metodo public processar() foi executado sem erros.");
		esperadas.add("T [EA] <---[E] O metodo public processar() foi finalizado.");
		// Two identical runs double the expected list.
		esperadas.addAll(new ArrayList<String>(esperadas));
		assertEquals(esperadas, linhas(AuditoriaProcesso.PASTA));
		// each line carries the time it was written
		List<String> escritas = Files.readAllLines(new File(AuditoriaProcesso.PASTA, AegisAuditUtil.getLogFileName("")).toPath());
		// The raw first lines of the two runs differ only in their timestamps.
		assertNotEquals(escritas.get(0), escritas.get(esperadas.size() / 2));
	}

	@Test
	public void rastreiaExcecao() throws Exception {
		assertThrows(IllegalStateException.class, new Servico()::falhar);
		assertTrue(linhas(AuditoriaProcesso.PASTA).get(1).endsWith(
				"T [EA] <-[T]-> O metodo public falhar() levantou uma Exception. java.lang.IllegalStateException: falha."));
	}
}
