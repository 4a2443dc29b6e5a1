/*
 * Compares an entity field by field with its persisted copy and returns the fields whose values
 * differ. The field list comes from the first entity, and the same Field objects read both
 * instances. A null persisted copy, and any lookup or reflection failure, are raised as
 * AthenaInternalErrorException.
 */
package com.brirovo.athena.aegis.core.util;

import com.brirovo.athena.aegis.audit.util.AegisAuditUtil;
import com.brirovo.athena.aegis.audit.util.AthenaPersistenceUtilException;
import com.brirovo.athena.aegis.audit.util.MensagensPadraoExcecao;
import com.brirovo.athena.querybuilder.entity.AthenaEntity;
import com.brirovo.athena.querybuilder.util.exception.AthenaInternalErrorException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class AegisUtil {

	/**
	 * Lista os atributos da entidade cujos valores diferem dos da entidade persistida.
	 */
	public static List<Field> getEntityAttributesWithDivergence(AthenaEntity<?> entity, AthenaEntity<?> persisted)
			throws AthenaInternalErrorException {
		// A null persisted copy means there is nothing to compare, so the entity's key is
		// formatted into the message instead.
		if (persisted == null) {
			throw new AthenaInternalErrorException(
					String.format(MensagensPadraoExcecao.ENTIDADE_COM_CHAVE_NAO_ENCONTRADA, entity.getKey()));
		}
		List<Field> fields = new ArrayList<Field>();
		try {
			for (Field field : AegisAuditUtil.getAtributosEntidade(entity)) {
				Object value = field.get(entity);
				Object persistedValue = field.get(persisted);
				// The check treats two nulls as equal and compares everything else with equals:
				// null against "x" is flagged, while two nulls or two equal Strings are not.
				if (value == null ? persistedValue != null : !value.equals(persistedValue)) {
					fields.add(field);
				}
			}
		} catch (AthenaPersistenceUtilException | IllegalArgumentException | IllegalAccessException e) {
			// The failure is rewrapped keeping only its message text.
			throw new AthenaInternalErrorException(e.getMessage());
		}
		return fields;
	}
}
