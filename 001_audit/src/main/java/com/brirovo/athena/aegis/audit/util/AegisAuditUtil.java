/*
 * Builds the text for audit log lines: a bracketed dump of an entity's fields and values, readable
 * method signatures from AspectJ signatures, a dated log file name and a millisecond timestamp.
 * Field lists come from the inherited AthenaPersistenceUtil helpers. Labels come from
 * AthenaAuditingLabel, so the output language follows MensagensPadraoExcecao.ORDINAL_LOCALE.
 */
package com.brirovo.athena.aegis.audit.util;

import com.brirovo.athena.aegis.audit.exception.AegisUnexpectedBehaviorException;
import com.brirovo.athena.core.conversor.Conversor;
import com.brirovo.athena.core.conversor.exception.ConversorException;
import com.brirovo.athena.querybuilder.entity.AthenaEntity;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.lang.reflect.SourceLocation;

public class AegisAuditUtil extends AthenaPersistenceUtil {
	
	/**
	 * Joins each parameter as canonical type name plus name, separated by commas. Types (String,
	 * int) named (a, b) give "java.lang.String a, int b", and no parameters give an empty string.
	 * The name array must be at least as long as the type array.
	 */
	private static String createSignatureMethodWithParameters(Class<?>[] parametersType, String[] parametersName){
		String parameters = "";
		for(int i = 0; i < parametersType.length; i++){			
			if(parameters.length() > 0)
				parameters += ", " + parametersType[i].getCanonicalName() + " " + parametersName[i];
			else
				parameters = parametersType[i].getCanonicalName() + " " +parametersName[i];
		}
		
		return parameters;
	}
	
	/**
	 * Reads each field from the entity in list order. With locale 1, fields id=5 and nome=abc give
	 * "[campo: id, valor: 5 | campo: nome, valor: abc.]", and an empty list gives "[]". Access
	 * failures are printed and rethrown as AegisUnexpectedBehaviorException.
	 */
	public static String gerarLinhaDeLog(AthenaEntity<?> entity, List<Field> fields) throws AegisUnexpectedBehaviorException{
		
		StringBuilder texto = new StringBuilder("[");
		
		String row = "";
		for(int i = 0; i < fields.size(); i++){
			
			fields.get(i).setAccessible(true);
			row = AthenaAuditingLabel.AUDIT_LABEL_ATTRIBUTE + fields.get(i).getName() + ", ";
			try {
				
				row += AthenaAuditingLabel.AUDIT_LABEL_VALUE + fields.get(i).get(entity); 
				
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				throw new AegisUnexpectedBehaviorException(e.getMessage());
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				throw new AegisUnexpectedBehaviorException(e.getMessage());
			}
			
			if(i < (fields.size() - 1))
				row += " | ";
			else
				row += ".";
			
			texto.append(row);
		}
		
		texto.append("]");
		
		return texto.toString();
	}
	
	public static String getMethodName(Signature signature){
		
		// Throws ClassCastException when the signature is not a MethodSignature, for example a
		// constructor's.
		MethodSignature methodSignature = (MethodSignature) signature;
		
		return signature.getName() + "(" + createSignatureMethodWithParameters(methodSignature.getParameterTypes(), methodSignature.getParameterNames()) + ")";
	}
	
	public static String getFullSignatureMethod(Signature signature, SourceLocation sourceLocation){
		
		MethodSignature methodSignature = (MethodSignature) signature;		
		
		
		return "[return: " + methodSignature.getReturnType() + "," + " package: " + methodSignature.getDeclaringTypeName() + ", line: " + sourceLocation.getLine() + "]";
	}
	
	public static String getLogFileName(String type){
		
		String ano = Calendar.getInstance().get(Calendar.YEAR) + "";
		// Calendar months are zero-based, hence the +1; a one-digit month or day gets a leading
		// zero, so month 3 becomes 03.
		String mes = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "";
		if(mes.length() == 1) mes = "0" + mes;
		String dia = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "";
		if(dia.length() == 1) dia = "0" + dia;
		
		return "Aegis-Log_" + type + ano + "-" + mes + "-" + dia + ".txt";
	}
	
	public static String getAuditDateTime(){
		String convert =  "";
		// If conversion fails, the trace is printed and an empty string is returned.
		try {
			convert = Conversor.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd@HH:mm:ss:SSS");
		} catch (ConversorException e) {
			e.printStackTrace();
		}
		return convert;
	}
}
