/*
 * Example entity shared by JPA persistence through PessoaDAO and by the web service through
 * PessoaClient, using one Long key for both roles.
 */
package com.brirovo.athena.example;

import com.brirovo.athena.aegis.audit.AegisAuditablePersistance;
import com.brirovo.athena.querybuilder.entity.AthenaEntity;
import com.brirovo.athena.restclient.entity.AthenaRestEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Entidade auditada na persistência e enviada ao web service.
 */
@Entity
@AegisAuditablePersistance
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pessoa implements AthenaEntity<Long>, AthenaRestEntity<Long> {

	@Id
	@Column(name = "codigo")
	private Long key;

	private String nome;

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

	/**
	 * getType is a constant with no backing field; the REST client uses it for the entity's "type"
	 * value.
	 */
	public String getType() {
		return "pessoa";
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Exemplo prints entities through this method, and it shows "null" after a delete because the
	 * lookup then returns nothing.
	 */
	public String toString() {
		return "Pessoa [key=" + key + ", nome=" + nome + "]";
	}
}
