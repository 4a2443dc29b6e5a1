package com.brirovo.athena.restclient.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Configura a propriedade de uma classe que estara interligada a um campo de formulario na tela
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AthenaFormField {

	/**
	 * Tipo do campo (texto, data, email, etc...)
	 */
	FieldType type() default FieldType.DEFAULT;

	/**
	 * Indica se o campo é obrigatório (default:false)
	 */
	boolean isRequired() default false;

	/**
	 * Mensagem quando o campo for obrigatório e não estiver preenchido
	 */
	String msgRequiredError() default "";

	/**
	 * Formatação que o campo deve ter
	 */
	String maskFormat() default "";

}
