package com.brirovo.athena.example;

import com.brirovo.athena.aegis.audit.util.AegisAuditUtil;

import java.io.File;
import java.nio.file.Files;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * Exemplo da biblioteca. Configurações (variáveis de ambiente): ATHENA_LOGS, a pasta dos logs de
 * auditoria (padrão: logs/ na pasta de trabalho), e ATHENA_RESOURCE, o endereço do recurso no web
 * service (padrão: http://localhost:8089/pessoas, o do web service substituto em stubs/).
 */
public class Exemplo {

	public static String pastaDeLogs() {
		String pasta = System.getenv("ATHENA_LOGS");
		File arquivo = new File(pasta == null || pasta.isEmpty() ? "logs" : pasta);
		arquivo.mkdirs();
		return arquivo.getAbsolutePath() + File.separator;
	}

	public static void main(String[] args) throws Exception {
		EntityManagerFactory fabrica = Persistence.createEntityManagerFactory("exemplo");
		PessoaDAO dao = new PessoaDAO(fabrica.createEntityManager());
		Pessoa ana = new Pessoa(1L, "Ana");
		System.out.println("save: " + dao.save(ana));
		System.out.println("save: " + dao.save(new Pessoa(2L, "Bruno")));
		ana.setNome("Ana Maria");
		dao.update(ana);
		System.out.println("update: " + dao.getByKey(1L));
		dao.delete(ana);
		System.out.println("delete: " + dao.getByKey(1L));
		dao.deleteByKey(2L);
		System.out.println("deleteByKey: " + dao.getByKey(2L));
		fabrica.close();

		System.out.println("cadastrar: " + new Cadastro().cadastrar(" Carla "));

		String resource = System.getenv("ATHENA_RESOURCE");
		PessoaClient client = new PessoaClient(resource == null || resource.isEmpty() ? "http://localhost:8089/pessoas" : resource);
		System.out.println("POST: " + client.salvar(new Pessoa(3L, "Carla")).getStatus());
		System.out.println("GET: " + client.buscar(3L));

		System.out.println("--- " + AegisAuditUtil.getLogFileName(""));
		for (String linha : Files.readAllLines(new File(pastaDeLogs(), AegisAuditUtil.getLogFileName("")).toPath())) {
			System.out.println(linha);
		}
	}
}
