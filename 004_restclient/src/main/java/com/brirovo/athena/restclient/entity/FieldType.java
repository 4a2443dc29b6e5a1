package com.brirovo.athena.restclient.entity;

/**
 * Enumerator para tipo de campo da AthenaFormField
 * 
 *
 */
public enum FieldType {

	DEFAULT, 
	CPF, 
	CNPJ,
	EMAIL, 
	PHONE,
	CEP,
	RG,
	CURRENCY,
	INTEGER,
	ALPHA,
	ALPHA_WITHOUT_SPECIAL_CHARS,
	DATE,
	DATETIME;

}
