/*
 * Collects an entity's fields by reflection and offers filtered views: String-typed fields, fields
 * annotated AthenaEntityFieldToString, and fields whose type directly implements AthenaEntity.
 * Every filter starts from getAtributosEntidade, so its exclusions and order carry through. A null
 * entity yields empty lists.
 */
package com.brirovo.athena.aegis.audit.util;

import com.brirovo.athena.querybuilder.entity.AthenaEntity;
import com.brirovo.athena.querybuilder.util.AthenaEntityFieldToString;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class AthenaPersistenceUtil {
	
	/**
	 * Drops serialVersionUID and names containing ajc$tjp, the join-point static fields that
	 * AspectJ weaving adds, so neither appears in audit dumps.
	 */
	private static boolean isAtributoValido(String nomeAtributo){
		return !(nomeAtributo.equals("serialVersionUID") || nomeAtributo.indexOf("ajc$tjp") != -1); 
	}
	
	/**
	 * Gathers public fields (inherited public ones included), then the class's declared fields,
	 * then the same for each superclass. contains() drops repeats, since Field equality compares
	 * declaring class, name and type. The returned list keeps this order.
	 */
	public static List<Field> getAtributosEntidade(AthenaEntity<?> entidade) throws AthenaPersistenceUtilException{
		List<Field> fields = new ArrayList<Field>();
	
		if(entidade!=null){
			for (Field f : entidade.getClass().getFields()) {
					f.setAccessible(true);
					try {
						if(isAtributoValido(f.getName()) && !fields.contains(f)){
							fields.add(f);
						}
					} catch (IllegalArgumentException e) {
						throw new AthenaPersistenceUtilException(e.getMessage());
					}
				}
			for (Field f : entidade.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				try {
					if(isAtributoValido(f.getName()) && !fields.contains(f)){
						fields.add(f);
						}
					} catch (IllegalArgumentException e) {
						throw new AthenaPersistenceUtilException(e.getMessage());
					}
			}
			
			// The do-while always scans the direct superclass once. It then climbs while a next
			// superclass exists and its simple name differs from AthenaEntity's; for a class that
			// directly extends Object, only Object is scanned.
			Class<?> superClass = entidade.getClass();
			
			do{
				superClass = superClass.getSuperclass();
				for (Field f : superClass.getFields()) {
					f.setAccessible(true);
					try {
						if(isAtributoValido(f.getName()) && !fields.contains(f)){
							fields.add(f);
						}
					} catch (IllegalArgumentException e) {
						throw new AthenaPersistenceUtilException(e.getMessage());
					}
				}
				
				for (Field f : superClass.getDeclaredFields()) {
					f.setAccessible(true);
					try {
						if(isAtributoValido(f.getName()) && !fields.contains(f)){
							fields.add(f);
						}
					} catch (IllegalArgumentException e) {
						throw new AthenaPersistenceUtilException(e.getMessage());
					}
				}
				
			}while(superClass!=null && superClass.getSuperclass()!=null && !superClass.getSuperclass().getSimpleName().equals(AthenaEntity.class.getSimpleName()));
		}
		return fields;
	}
	
	public static List<Field> getAtributosStringEntidade(AthenaEntity<?> entidade) throws AthenaPersistenceUtilException{
		
		List<Field> fields = getAtributosEntidade(entidade);
		List<Field> fieldsString = new ArrayList<Field>();
		
		for(Field field : fields){
			if (field.getType().equals(String.class)) {
				fieldsString.add(field);						
			}
		}
		
		return fieldsString;
	}
	
	public static List<Field> getAtributosComAnotacaoToString(AthenaEntity<?> entidade) throws AthenaPersistenceUtilException{
		List<Field> fields = new ArrayList<Field>();
		for (Field f : getAtributosEntidade(entidade)) {
			f.setAccessible(true);
			for(Annotation annotation : f.getAnnotations()){
				if(annotation instanceof AthenaEntityFieldToString){
					fields.add(f);
				}
			}
		}
		return fields;
	}
	
	public static List<Field> getAtributosEntidadeNegocio(AthenaEntity<?> entidade) throws AthenaPersistenceUtilException{
		List<Field> fields = new ArrayList<Field>();
		for (Field f : getAtributosEntidade(entidade)) {
			f.setAccessible(true);
			
			// getInterfaces lists only the interfaces the field's type declares itself, so a type
			// that gets AthenaEntity through a parent class or a subinterface is not kept.
			for(Class<?> candidate: f.getType().getInterfaces()){
				if(candidate.getCanonicalName().equals(AthenaEntity.class.getCanonicalName())){
					fields.add(f);
					break;
				}
			}			
		}
		return fields;
	}

}
