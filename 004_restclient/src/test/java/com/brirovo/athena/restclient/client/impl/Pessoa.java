/*
 * Test entity for the REST client, with a Long key, a name and an optional responsible Pessoa that
 * gives the JSON tests a nested entity. getType always returns "pessoa", and the hand-built JSON
 * writes this value as "type" for nested entities.
 */
package com.brirovo.athena.restclient.client.impl;

import com.brirovo.athena.restclient.entity.AthenaRestEntity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Serialized JSON can include the read-only "type" property, which has no setter; ignoreUnknown
 * lets Jackson skip it when reading the JSON back.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pessoa implements AthenaRestEntity<Long> {

	private Long key;
	private String nome;
	private Pessoa responsavel;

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

	public String getType() {
		return "pessoa";
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Pessoa getResponsavel() {
		return responsavel;
	}

	public void setResponsavel(Pessoa responsavel) {
		this.responsavel = responsavel;
	}
}
