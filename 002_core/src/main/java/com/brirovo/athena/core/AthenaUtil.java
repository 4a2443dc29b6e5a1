/*
 * Collects an object's fields by reflection so callers can find one by name or keep those carrying
 * an annotation. getAtributosEntidade reads the public and declared fields of the object's class,
 * then of each superclass below Object, makes each accessible, and drops duplicates and filtered
 * names; the other methods build on its list. Nothing is cached, and a null object yields an empty
 * list.
 */
package com.brirovo.athena.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class AthenaUtil {

    /**
     * Rejects serialVersionUID and any name containing ajc$tjp; all other names pass.
     */
    private static boolean isAtributoValido(String nomeAtributo){
        if(!nomeAtributo.equals("serialVersionUID") && (nomeAtributo.indexOf("ajc$tjp") == -1))
            return true;
        else
            return false;
    }


    /**
     * Linear scan returning the first exact name match in the collected order, or null if none
     * matches.
     */
    public static Field getEntityAttribute(Object entity, String attributeName) throws AthenaUtilException{
    	List<Field> fields = getAtributosEntidade(entity);
    	for(Field field : fields) {
    		if(field.getName().equals(attributeName)) {
    			return field;
    		}
    	}
    	return null;
    }
    

    public static List<Field> getAtributosEntidade(Object entidade)throws AthenaUtilException{
        List<Field> atributos = new ArrayList<Field>();
        if (entidade != null) {
            for (Field f : entidade.getClass().getFields()) {
                f.setAccessible(true);
                try {
                    // Field.equals compares declaring class, name and type, so a public field met
                    // again through getDeclaredFields is kept once, while same-named fields of
                    // different classes all stay.
                    if (isAtributoValido(f.getName()) && !atributos.contains(f)) {
                        atributos.add(f);
                    }
                } catch (IllegalArgumentException iae) {
                    throw new AthenaUtilException(iae.getMessage());
                }
            }

            for (Field f : entidade.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                try {
                    if (isAtributoValido(f.getName()) && !atributos.contains(f)) {
                        atributos.add(f);
                    }
                } catch (IllegalArgumentException iae) {
                    throw new AthenaUtilException(iae.getMessage());
                }
            }

            // walks up the class hierarchy, stopping at the class just below Object
            Class<?> superClass = entidade.getClass();
            // Example: for C extends B extends A, the passes read B, then A, and stop because A's
            // superclass is Object; a class extending Object directly gets one pass over Object.
            do {
                superClass = superClass.getSuperclass();
                for (Field f : superClass.getFields()) {
                    f.setAccessible(true);
                    try {
                        if (isAtributoValido(f.getName()) && !atributos.contains(f)) {
                            atributos.add(f);
                        }
                    } catch (IllegalArgumentException iae) {
                        throw new AthenaUtilException(iae.getMessage());
                    }
                }

                for (Field f : superClass.getDeclaredFields()) {
                    f.setAccessible(true);
                    try {
                        if (isAtributoValido(f.getName()) && !atributos.contains(f)) {
                            atributos.add(f);
                        }
                    } catch (IllegalArgumentException iae) {
                    	throw new AthenaUtilException(iae.getMessage());
                    }
                }
            } while (superClass != null && superClass.getSuperclass() != null && !superClass.getSuperclass().getSimpleName().equals(Object.class.getSimpleName()));
        }
        return atributos;
    }
    
    /**
     * isAnnotationPresent only sees runtime-retained annotations. A line goes to standard output
     * for every field checked and another for each match.
     */
    public static List<Field> getAtributosEntidade(Object entidade, Class<? extends Annotation> annotationClass) throws AthenaUtilException{
    	List<Field> fields = getAtributosEntidade(entidade);
		List<Field> novaLista = new ArrayList<Field>();
		for(Field field : fields) {
			System.out.println("verifica se no campo "+field.getName()+" possui a anota\ufffd\ufffdo");
			if(field.isAnnotationPresent(annotationClass)) {
				System.out.println("resultado: n possui a anota\ufffd\ufffdo.");
				novaLista.add(field);
			}
				
		}
		return novaLista;
    	
    }

}
