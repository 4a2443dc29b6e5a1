/*
 * Audits calls to the save, update, delete and deleteByKey methods of AthenaEntityDAO by writing
 * text lines to log files under logFilePath, but only for entities whose class, or the
 * implementation class named by AthenaTargetImplClass, carries AegisAuditablePersistance. Before
 * update, the stored copy is loaded and only the changed fields are logged; after update, a short
 * confirmation is logged. A deleteByKey call receives no entity, so the entity type is rebuilt
 * from the DAO's generic superclass, and the stored row is read before the delete runs. Errors in
 * building an audit line are caught and printed, and many of them are also written as an error
 * description. Errors in writing the log go to a separate FAIL_ log and are never rethrown.
 */
package com.brirovo.athena.aegis.audit;

import com.brirovo.athena.aegis.audit.exception.AegisUnexpectedBehaviorException;
import com.brirovo.athena.aegis.audit.util.AegisAuditUtil;
import com.brirovo.athena.aegis.audit.util.AthenaAuditingMessage;
import com.brirovo.athena.aegis.audit.util.AthenaPersistenceUtilException;
import com.brirovo.athena.aegis.core.util.AegisUtil;
import com.brirovo.athena.core.AthenaTargetImplClass;
import com.brirovo.athena.core.io.AthenaLogWriter;
import com.brirovo.athena.querybuilder.dao.AthenaEntityDAO;
import com.brirovo.athena.querybuilder.entity.AthenaEntity;
import com.brirovo.athena.querybuilder.util.exception.AthenaInternalErrorException;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.annotation.SuppressAjWarnings;

/**
 * The class is abstract, so a concrete subclass must call the constructor to supply the log path;
 * the suppressed warning is the weaver's notice that a pointcut matched no join point.
 */
@SuppressAjWarnings("adviceDidNotMatch")
@Aspect
public abstract class AegisAspectAuditablePersistance {

	/**
	 * Passed as the last argument of every AthenaLogWriter.write call, for both the normal log and
	 * the FAIL_ log.
	 */
	private final transient String logFilePath;

	protected AegisAspectAuditablePersistance(String logFilePath) {
		this.logFilePath = logFilePath;
	}

	/**
	 * Matches execution of a one-argument save and binds that argument; args also limits matches
	 * to calls whose runtime argument is an AthenaEntity.
	 */
	@Pointcut(value = "(execution(* com.brirovo.athena.querybuilder.dao.AthenaEntityDAO.save(*)) && args(entity))", argNames = "entity")
	private void doSave(AthenaEntity<?> entity) {
	}

	@Pointcut(value = "(execution(* com.brirovo.athena.querybuilder.dao.AthenaEntityDAO.update(*)) && args(entity))", argNames = "entity")
	private void doUpdate(AthenaEntity<?> entity) {
	}

	@Pointcut(value = "(execution(* com.brirovo.athena.querybuilder.dao.AthenaEntityDAO.delete(*)) && args(entity))", argNames = "entity")
	private void doDelete(AthenaEntity<?> entity) {
	}

	/**
	 * Only the key is bound here, so advice on this pointcut must work out the entity class from
	 * the DAO itself.
	 */
	@Pointcut(value = "(execution(* com.brirovo.athena.querybuilder.dao.AthenaEntityDAO.deleteByKey(java.io.Serializable)) && args(key))", argNames = "key")
	private void doDeleteByKey(Serializable key) {
	}

	@Before(value = "doSave(entity)", argNames = "entity")
	public void beforeSave(final AthenaEntity<?> entity) {
		// isEntityAuditable dereferences the entity, so a null argument throws
		// NullPointerException from this advice before save runs.
		if (isEntityAuditable(entity))
			System.out.println(System.currentTimeMillis());
	}

	@AfterReturning(pointcut = "doSave(entity)", returning = "id", argNames = "entity,id")
	public void afterReturningSave(final AthenaEntity<?> entity,final Serializable id,JoinPoint thisJoinPoint  ) {
		// The instanceof test guards the unchecked generic casts below, which treat the target DAO
		// as keyed by Serializable.
		if (isEntityAuditable(entity) && thisJoinPoint.getTarget() instanceof AthenaEntityDAO<?,?>) {
			try {
				// Save has already returned here, so a failure while building the line is recorded
				// as an error description in the audit log rather than undoing the save.
				doAuditSave((AthenaEntity<Serializable>)entity,
						(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
			} catch (AegisUnexpectedBehaviorException e) {
				e.printStackTrace();
				final String logDescription = new StringBuilder(
						"Ocorreu um erro inesperado: ").append(e.getMessage())
						.toString();
				registerAudit(logDescription, (AthenaEntity<Serializable>)entity,(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
			} catch (AthenaPersistenceUtilException e) {
				e.printStackTrace();
				final String logDescription = new StringBuilder(
						"Ocorreu um erro ao persistir os dados: ").append(e.getMessage())
						.toString();
				registerAudit(logDescription, (AthenaEntity<Serializable>)entity,(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
			}
		}
	}

	@Before(value = "doUpdate(entity)", argNames = "entity")
	public void beforeUpdate(final AthenaEntity<?> entity,JoinPoint thisJoinPoint) {
		// Running before the DAO writes is what lets doAuditBeforeUpdate still read the old stored
		// state for comparison.
		if (isEntityAuditable(entity) && thisJoinPoint.getTarget() instanceof AthenaEntityDAO<?,?> ) {
			try {
				doAuditBeforeUpdate((AthenaEntity<Serializable>)entity, 
						(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>) thisJoinPoint.getTarget());
			} catch (AegisUnexpectedBehaviorException e) {
				e.printStackTrace();
				final String logDescription = new StringBuilder(
						"Ocorreu um erro inesperado: ").append(e.getMessage())
						.toString();
				registerAudit(logDescription, (AthenaEntity<Serializable>)entity,
						(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
			} catch (AthenaInternalErrorException e) {
				e.printStackTrace();
				final String logDescription = new StringBuilder(
						"Ocorreu um erro inesperado: ").append(e.getMessage())
						.toString();
				registerAudit(logDescription, (AthenaEntity<Serializable>)entity,
						(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
			}
		}
	}
	
	@AfterReturning(pointcut = "doUpdate(entity)", returning = "", argNames = "entity")
	public void afterReturningUpdate(final AthenaEntity<?> entity,JoinPoint thisJoinPoint) {
		// Any exception in the after-update audit is only printed; no error line is written to the
		// audit log.
		if (isEntityAuditable(entity) && thisJoinPoint.getTarget() instanceof AthenaEntityDAO<?,?>) {
			try {
				doAuditAfterUpdate((AthenaEntity<Serializable>)entity,(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>) thisJoinPoint.getTarget());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Before(value = "doDelete(entity)", argNames = "entity")
	public void beforeDelete(final AthenaEntity<?> entity,JoinPoint thisJoinPoint) {
		if (isEntityAuditable(entity) && thisJoinPoint.getTarget() instanceof AthenaEntityDAO<?,?>) {
			try {
				doAuditBeforeDelete((AthenaEntity<Serializable>)entity,(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
			} catch (AegisUnexpectedBehaviorException e) {
				e.printStackTrace();
				final String logDescription = new StringBuilder(
						"Ocorreu um erro inesperado: ").append(e.getMessage())
						.toString();
				registerAudit(logDescription, (AthenaEntity<Serializable>)entity,
						(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
			}
		}

	}

	@AfterReturning(pointcut = "doDelete(entity)", returning = "", argNames = "entity")
	public void afterReturningDelete(final AthenaEntity<?> entity,JoinPoint thisJoinPoint) {
		// The try block also covers the auditability check, but only
		// AegisUnexpectedBehaviorException is caught; a failure is printed and not logged.
		try {
			if (isEntityAuditable(entity) && thisJoinPoint.getTarget() instanceof AthenaEntityDAO<?,?>)
				doAuditAfterDelete((AthenaEntity<Serializable>)entity,(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
		} catch (AegisUnexpectedBehaviorException e) {
			e.printStackTrace();
		}
	}

	@Before(value = "doDeleteByKey(key)", argNames = "key")
	public void beforeDeleteByKey(final Serializable key,JoinPoint thisJoinPoint) {
		try {
			if (thisJoinPoint.getTarget() instanceof AthenaEntityDAO<?,?>) {
				AthenaEntityDAO<?,?> dao = (AthenaEntityDAO<?,?>)thisJoinPoint.getTarget();
				// A blank instance of the DAO's entity type is built only so the annotation check
				// has an object, because the key alone says nothing about the class.
				AthenaEntity<?> entity = createEntityInstance((AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>) dao);
				if (isEntityAuditable(entity))
					doAuditBeforeDeleteByKey(key,(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>) dao);
			}
		} catch (AegisUnexpectedBehaviorException e) {
			e.printStackTrace();
			final String logDescription = new StringBuilder(
					"Ocorreu um erro inesperado: ").append(e.getMessage())
					.toString();
			// No entity is passed here because none could be loaded or built.
			registerAudit(logDescription, null,
					(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)thisJoinPoint.getTarget());
		}

	}

	@AfterReturning(pointcut = "doDeleteByKey(key)", returning = "", argNames = "key")
	public void afterReturningDeleteByKey(final Serializable key,final JoinPoint thisJoinPoint) {
		try {
			if (thisJoinPoint.getTarget() instanceof AthenaEntityDAO<?,?>) {
				AthenaEntityDAO<?,?> dao = (AthenaEntityDAO<?,?>)thisJoinPoint.getTarget();
				// After the delete, the row is gone, so the blank instance is used and later given
				// the key so the message can show it.
				AthenaEntity<?> entity = createEntityInstance((AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>) dao);
				if (isEntityAuditable(entity))
					doAuditAfterDeleteByKey(key,(AthenaEntity<Serializable>)entity,(AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>)dao);
			}
		} catch (AegisUnexpectedBehaviorException e) {
			e.printStackTrace();
		}
	}

	private void doAuditSave(final AthenaEntity<Serializable> entity,AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao) 
			throws AegisUnexpectedBehaviorException,AthenaPersistenceUtilException {
		// Every attribute found by getAtributosEntidade goes into the line, not just the ones that
		// changed.
		final List<Field> fields = AegisAuditUtil.getAtributosEntidade(entity);
		String linhaLog = AegisAuditUtil.gerarLinhaDeLog(entity, fields);
		// Format arguments, in order: audit date-time, simple class name, key, field line.
		final String logDescription = String.format(AthenaAuditingMessage.ENTITY_WAS_SAVED, AegisAuditUtil.getAuditDateTime(), entity.getClass().getSimpleName(),
				entity.getKey(), linhaLog);
		registerAudit(logDescription, entity,dao);
	}

	private void doAuditBeforeUpdate(final AthenaEntity<Serializable> entity,AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao)
			throws AegisUnexpectedBehaviorException, AthenaInternalErrorException {
		final Serializable key = entity.getKey();
		// Reads the stored version through dao.getByKey using the incoming entity's key.
		AthenaEntity<?> entityOld = getEntityPersited(key,dao);
		// If no field differs, nothing is written here. For example, an update that changes no
		// values leaves no before-update line, yet afterReturningUpdate still logs
		// ENTITY_WAS_UPDATED.
		List<Field> fields = AegisUtil.getEntityAttributesWithDivergence(entity, entityOld);
		if (!fields.isEmpty()) {
			String linhaLogOld = AegisAuditUtil.gerarLinhaDeLog(entityOld, fields);
			String linhaLog = AegisAuditUtil.gerarLinhaDeLog(entity, fields);
			// The type name comes from the DAO's generic argument, whereas save and delete use the
			// runtime class of the entity.
			final String logDescription = String.format(AthenaAuditingMessage.ENTITY_WILL_BE_UPDATED, AegisAuditUtil.getAuditDateTime(), 
					getEntityType(dao).getSimpleName(),entityOld.getKey(), linhaLogOld, linhaLog);
			registerAudit(logDescription, entity,dao);
		}
	}

	private void doAuditAfterUpdate(final AthenaEntity<Serializable> entity,AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao)
			throws AegisUnexpectedBehaviorException {
		final String logDescription = String.format(AthenaAuditingMessage.ENTITY_WAS_UPDATED, AegisAuditUtil.getAuditDateTime(), 
				getEntityType(dao).getSimpleName(), entity.getKey());
		registerAudit(logDescription, entity,dao);
	}

	private void doAuditBeforeDelete(final AthenaEntity<Serializable> entity,AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao)
			throws AegisUnexpectedBehaviorException {
		String linhaLog = null;
		try {
			final List<Field> fields = AegisAuditUtil.getAtributosEntidade(entity);
			linhaLog = AegisAuditUtil.gerarLinhaDeLog(entity, fields);
		} catch (AthenaPersistenceUtilException e) {
			// Rewrapped so that beforeDelete and doAuditBeforeDeleteByKey only need to handle one
			// exception type.
			throw new AegisUnexpectedBehaviorException(e.getMessage());
		}
		final String logDescription = String.format(AthenaAuditingMessage.ENTITY_WIL_BE_DELETED, AegisAuditUtil.getAuditDateTime(),
				entity.getClass().getSimpleName(), entity.getKey(), linhaLog);
		registerAudit(logDescription, entity,dao);
	}

	private void doAuditAfterDelete(final AthenaEntity<Serializable> entity,AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao)
			throws AegisUnexpectedBehaviorException {
		final String logDescription = String.format(AthenaAuditingMessage.ENTITY_WAS_DELETED, AegisAuditUtil.getAuditDateTime(), 
				entity.getClass().getSimpleName(), entity.getKey());
		registerAudit(logDescription, entity,dao);
	}

	private void doAuditBeforeDeleteByKey(final Serializable key,AthenaEntityDAO<AthenaEntity<Serializable>,Serializable>dao) 
			throws AegisUnexpectedBehaviorException{
		AthenaEntity<Serializable> entity = getEntityPersited(key, dao);
		// If nothing is stored under the key, this throws. beforeDeleteByKey catches it and logs
		// it with the generic error prefix, and the delete still proceeds.
		if (entity == null ) 
			throw new AegisUnexpectedBehaviorException(new StringBuilder("Entidade [").append(createEntityInstance(dao).
					getClass().getCanonicalName()).append("] com chave [").append(key).append("] não foi localizada!").toString());
		doAuditBeforeDelete(entity, dao);
	}

	private void doAuditAfterDeleteByKey(final Serializable key,final AthenaEntity<Serializable> entity,
			AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao) 
					throws AegisUnexpectedBehaviorException{
		// The blank instance has no key until this point; setting it lets the shared after-delete
		// message report which row was removed.
		entity.setKey(key);
		doAuditAfterDelete(entity, dao);
	}

	/*
	 * Métodos auxiliares.
	 */
	private boolean isEntityAuditable(final AthenaEntity<?> entity){
		// The entity's own class is checked first. Only if it lacks the annotation is the class
		// named by AthenaTargetImplClass checked.
		if(entity.getClass().isAnnotationPresent(AegisAuditablePersistance.class))
			return true;
		else {
			Class<?> persistentEntityClass = getPersistentEntityClass(entity.getClass());
			if (persistentEntityClass.isAnnotationPresent(AegisAuditablePersistance.class)) 
				return true;
		}
		return false;
	}
	
	private Class<?> getEntityType(final AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao){
		// Requires the DAO's direct superclass to be parameterized, or the cast throws
		// ClassCastException. For example, a DAO extending a base DAO typed with Customer and Long
		// yields Customer from index 0.
		final ParameterizedType type = (ParameterizedType) dao.getClass().getGenericSuperclass();
		return (Class<?>) type.getActualTypeArguments()[0];
	}

	private Class<?> getPersistentEntityClass(final Class<?> clazz){
		Class<?> implClass = clazz;
		// When the annotation is absent, the given class is returned unchanged, so this never
		// returns null.
		if( clazz.isAnnotationPresent(AthenaTargetImplClass.class) ){
			final AthenaTargetImplClass a = clazz.getAnnotation(AthenaTargetImplClass.class);
			implClass = a.implClass();
		}
		return implClass;
	}
	
	private AthenaEntity<Serializable> createEntityInstance(final AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao) throws AegisUnexpectedBehaviorException{
		final Class<?>  instantiableEntityType = getPersistentEntityClass(getEntityType(dao));
		try {
			// Loading by name and calling newInstance needs an accessible no-arg constructor; each
			// of the three reflective failures is printed and rethrown as
			// AegisUnexpectedBehaviorException.
			return (AthenaEntity<Serializable>)Class.forName(instantiableEntityType.getName()).newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new AegisUnexpectedBehaviorException(e.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new AegisUnexpectedBehaviorException(e.getMessage());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new AegisUnexpectedBehaviorException(e.getMessage());
		}
	}
	private AthenaEntity<Serializable> getEntityPersited(final Serializable key,AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao)
	throws AegisUnexpectedBehaviorException {
		try {
			// Any exception, from instance creation or from getByKey, is converted to
			// AegisUnexpectedBehaviorException; the getByKey result, including null, is returned
			// as is.
			AthenaEntity<Serializable> entity = createEntityInstance(dao);
			System.out.println(entity);
			entity = dao.getByKey(key);
			return entity;
		} catch (Exception e) {
			e.printStackTrace();
			throw new AegisUnexpectedBehaviorException(e.getMessage());
		}
	}
	
	private void registerAudit(final String description,final AthenaEntity<Serializable> entity,AthenaEntityDAO<AthenaEntity<Serializable>,Serializable> dao) {
		try {
			// An empty prefix selects the normal log name; any write error is printed and its
			// message is sent to the FAIL_ log.
			AthenaLogWriter.write(description,AegisAuditUtil.getLogFileName(""),logFilePath);
		} catch (Exception e) {
			e.printStackTrace();
			registerAuditFail(e.getMessage());
		}

	}

	private void registerAuditFail(final String message) {
		try {
			// The failure message is prefixed with the audit date-time and a space.
			AthenaLogWriter.write(
					new StringBuilder(AegisAuditUtil.getAuditDateTime()).
					append(" ").append(message).toString(), 
					AegisAuditUtil.getLogFileName("FAIL_"),logFilePath);
		} catch (Exception e) {
			// A failure here is only printed, so a broken log never raises an exception out of the
			// advice through this path.
			e.printStackTrace();
		}
	}
}
