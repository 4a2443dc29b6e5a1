/*
 * Holds database and validation error message formats as English and Portuguese pairs, and
 * publishes the entry at index ORDINAL_LOCALE as constants. The audit label and message classes
 * use the same index.
 */
package com.brirovo.athena.aegis.audit.util;

public final class MensagensPadraoExcecao {
	
	/**
	 * 0 selects English and 1 Portuguese; any other value fails class initialization with an array
	 * index error. The constants here and in the audit classes copy the value when their class
	 * initializes. It must stay above the constants, or they would see 0.
	 */
	public static int ORDINAL_LOCALE = 1;
	
	/**
	 * Always Portuguese, whatever ORDINAL_LOCALE is; PADRAO_MSG_ERRO_DAO is the locale-selected
	 * version. Its one %s takes the error details.
	 */
	public static final String MSG_ERRO_DAO = "Erro ao acessar o banco de dados.\n"+
			"\n"+
			"[Detalhes do Erro]\n"+
			"\n"+
			" %s";
	
	private static String[] arrayMensagemErroDao = {
		"Error accessing the database.\n"+
		"\n"+
		"[Error details]\n"+
		"\n"+
		" %s",
		
		"Erro ao acessar o banco de dados.\n"+
		"\n"+
		"[Detalhes do Erro]\n"+
		"\n"+
		" %s"
	};	
	
	private static String[] arrayEntidadeComChaveNaoEncontrada = {
		"Entity with key %s not found!",
		"Entidade com chave %s não foi encontrada."
	};
	
	private static String[] arrayEntidadeComAtributoObrigatorio = {
		"The field %s of entity %s cannot be null or blank.",
		"O campo %s da entidade %s deve ser preenchido."
	};
	
	private static String[] arrayEntidadeComAtributoValorUnico = {
		"There is already registered a field %s with value %s.",
		"Já existe um campo %s com o valor %s."
	};
	
	private static String[] arrayEntidadeComChaveInvalida = {
		"The operation cannot be performed because the given key is null.",
		"A operação não pode ser realizada pois a chave informada está nula."
	};
	
	private static String[] arrayEntidadeNulaNaoPodeSerExcluida = {
		"The entity can not be delete because its value is null.",
		"A entidade não pode ser excluida pois seu valor está nulo"
	};
	
	public static final String PADRAO_MSG_ERRO_DAO = arrayMensagemErroDao[ORDINAL_LOCALE];
	
	public static final String ENTIDADE_COM_CHAVE_NAO_ENCONTRADA = arrayEntidadeComChaveNaoEncontrada[ORDINAL_LOCALE];

	public static final String ENTIDADE_COM_ATRIBUTO_OBRIGATORIO = arrayEntidadeComAtributoObrigatorio[ORDINAL_LOCALE];

	public static final String ENTIDADE_COM_ATRIBUTO_VALOR_UNICO = arrayEntidadeComAtributoValorUnico[ORDINAL_LOCALE];

	public static final String ENTIDADE_COM_CHAVE_INVALIDA = arrayEntidadeComChaveInvalida[ORDINAL_LOCALE];	

	public static final String ENTIDADE_NULA_NAO_PODE_SER_EXCLUIDA = arrayEntidadeNulaNaoPodeSerExcluida[ORDINAL_LOCALE];	
}
