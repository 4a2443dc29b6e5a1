/*
 * Picks the attribute and value labels for audit lines by MensagensPadraoExcecao.ORDINAL_LOCALE:
 * index 0 is English and 1 is Portuguese, fixed at class initialization.
 */
package com.brirovo.athena.aegis.audit.util;

public final class AthenaAuditingLabel {
	
	private static String[] arrayAuditLabelAttribute = {"field: ", "campo: "};
	
	private static String[] arrayAuditLabelValue = {"value: ", "valor: "};
	
	public static final String AUDIT_LABEL_ATTRIBUTE = arrayAuditLabelAttribute[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String AUDIT_LABEL_VALUE = arrayAuditLabelValue[MensagensPadraoExcecao.ORDINAL_LOCALE];
}
