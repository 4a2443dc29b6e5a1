/*
 * JPA data access for the example Pessoa; its operations come from AthenaEntityDAO, working on the
 * given EntityManager.
 */
package com.brirovo.athena.example;

import com.brirovo.athena.querybuilder.dao.AthenaEntityDAO;

import javax.persistence.EntityManager;

public class PessoaDAO extends AthenaEntityDAO<Pessoa, Long> {

	public PessoaDAO(EntityManager entityManager) {
		super(entityManager);
	}
}
