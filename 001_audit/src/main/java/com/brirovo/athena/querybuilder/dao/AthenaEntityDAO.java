package com.brirovo.athena.querybuilder.dao;

import com.brirovo.athena.core.AthenaTargetImplClass;
import com.brirovo.athena.querybuilder.entity.AthenaEntity;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

/**
 * DAO base que o chamador estende com o tipo da sua entidade (ex.: PessoaDAO extends
 * AthenaEntityDAO&lt;Pessoa, Long&gt;). Persiste pelo EntityManager recebido no construtor, cada
 * escrita em sua própria transação, e trabalha sobre a implClass quando o tipo da entidade
 * carrega {@link AthenaTargetImplClass}.
 */
public abstract class AthenaEntityDAO<T extends AthenaEntity<K>, K extends Serializable> {

	private final EntityManager entityManager;

	protected AthenaEntityDAO(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public K save(final T entity) {
		executar(() -> entityManager.persist(entity));
		return entity.getKey();
	}

	public void update(final T entity) {
		executar(() -> entityManager.merge(entity));
	}

	public void delete(final T entity) {
		executar(() -> entityManager.remove(entityManager.merge(entity)));
	}

	public void deleteByKey(final K key) {
		executar(() -> {
			Object entity = entityManager.find(getEntityClass(), key);
			if (entity != null) {
				entityManager.remove(entity);
			}
		});
	}

	/**
	 * Retorna o estado persistido numa instância à parte das que o chamador mantém, ou null.
	 */
	@SuppressWarnings("unchecked")
	public T getByKey(final K key) {
		T entity = (T) entityManager.find(getEntityClass(), key);
		if (entity != null) {
			entityManager.detach(entity);
		}
		return entity;
	}

	private Class<?> getEntityClass() {
		Class<?> type = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		AthenaTargetImplClass target = type.getAnnotation(AthenaTargetImplClass.class);
		return target == null ? type : target.implClass();
	}

	private void executar(Runnable operacao) {
		EntityTransaction transacao = entityManager.getTransaction();
		transacao.begin();
		try {
			operacao.run();
			transacao.commit();
		} finally {
			if (transacao.isActive()) {
				transacao.rollback();
			}
			entityManager.clear();
		}
	}
}
