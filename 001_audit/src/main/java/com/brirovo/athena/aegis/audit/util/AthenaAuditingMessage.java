/*
 * Holds audit message format strings as English and Portuguese pairs, and exposes the entry chosen
 * by MensagensPadraoExcecao.ORDINAL_LOCALE as constants. The [PA] messages report entity save,
 * update and delete steps; the [EA] messages trace a method starting, throwing, returning and
 * finishing. Each constant is chosen once when the class initializes, so later changes to
 * ORDINAL_LOCALE leave them as they are.
 */
package com.brirovo.athena.aegis.audit.util;

public final class AthenaAuditingMessage {
	
	
	/**
	 * Four %s slots: prefix, entity, key and inserted values. Both language entries must keep the
	 * same slots in the same order.
	 */
	private static String[] arrayEntidadeFoiSalva = {
		"%s" +
		" [PA] Entity (%s) with key (%s) was saved successfully." +
		" Values entered: %s.",
		"%s" +
		" [PA] Entidade (%s) com chave (%s) foi salva com sucesso." +
		" Valores inseridos: %s.",
		};
	
	/**
	 * Five %s slots: prefix, entity, key, current values and new values.
	 */
	private static String[] arrayEntidadePreparandoAtualizacao = {
		"%s" +
		" [PA] Preparing persistence changes in the entity (%s) " +
		"with key (%s), you had the following values in their attributes (%s)." +
		"And will be changed to: (%s)." ,
		"%s" +
		" [PA] Preparando persitência das alterações na entidade (%s)" +
		" com chave (%s), que tinhas os seguintes valores em seus atributos: (%s)." +
		" E será alterada para: (%s).",
		};	
	
	/**
	 * Three %s slots: prefix, entity and key; the deleted message has the same shape.
	 */
	private static String[] arrayEntidadeFoiAtualizada = {
		"%s" +
		" [PA] Entity (%s) with key (%s) was updated successfully.",
		"%s" +
		" [PA] Entidade (%s) com chave (%s) foi atualizada com sucesso.",
		};	
	
	/**
	 * Four %s slots: prefix, entity, key and current values.
	 */
	private static String[] arrayEntidadePreparandoDelecao = {
		"%s" +
		" [PA] Preparing delete for the entity (%s) " +
		"with key (%s), that has the following values in their attributes (%s)." ,
		"%s" +
		" [PA] Preparando exclusão da entidade (%s)" +
		" com chave (%s), que possui os seguintes valores em seus atributos: (%s).",
		};
	
	private static String[] arrayEntidadeFoiDeletada = {
		"%s" +
		" [PA] Entity (%s) with key (%s) was deleted successfully.",
		"%s" +
		" [PA] Entidade (%s) com chave (%s) foi deleteda com sucesso.",
		};		
	
	
	
		/**
		 * Two %s slots before the marker, two after "The method" and one at the end. The return
		 * and finished messages have the same five slots; the exception message adds a sixth.
		 */
		private static String[] arrayChamadaAntesDI = {
			"%s%s" +
			" [EA] [B]---> The method %s %s was initiated. %s.",
			"%s%s" +
			" [EA] [B]---> O metodo %s %s foi iniciado. %s.",
			};
	
		private static String[] arrayChamadaAposExcecaoDI = {
			"%s%s" +
			" [EA] <-[T]-> The method %s %s throwing an Exception. %s. %s.",
			"%s%s" +
			" [EA] <-[T]-> O metodo %s %s levantou uma Exception. %s. %s.",
			};
	
		private static String[] arrayChamadaAposRetornoDI = {
			"%s%s" +
			" [EA] <-[R]-> The method %s %s was executed without errors. %s.",
			"%s%s" +
			" [EA] <-[R]-> O metodo %s %s foi executado sem erros. %s.",
			};
	
		private static String[] arrayChamadaAposEncerradaDI = {
			"%s%s" +
			" [EA] <---[E] The method %s %s has been finalized. %s.",
			"%s%s" +
			" [EA] <---[E] O metodo %s %s foi finalizado. %s.",
			};
	
	
	
	/**
	 * The arrays must stay declared above these constants, because static initializers run in text
	 * order and a null array here would fail class initialization.
	 */
	public static final String ENTITY_WAS_SAVED = arrayEntidadeFoiSalva[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String ENTITY_WILL_BE_UPDATED = arrayEntidadePreparandoAtualizacao[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String ENTITY_WAS_UPDATED = arrayEntidadeFoiAtualizada[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String ENTITY_WIL_BE_DELETED = arrayEntidadePreparandoDelecao[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String ENTITY_WAS_DELETED = arrayEntidadeFoiDeletada[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String CALL_BEFORE_DI = arrayChamadaAntesDI[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String CALL_AFTER_EXCEPTION_DI = arrayChamadaAposExcecaoDI[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String CALL_AFTER_RETURN_DI = arrayChamadaAposRetornoDI[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
	public static final String CALL_AFTER_TERMINATED_DI = arrayChamadaAposEncerradaDI[MensagensPadraoExcecao.ORDINAL_LOCALE];
	
}
