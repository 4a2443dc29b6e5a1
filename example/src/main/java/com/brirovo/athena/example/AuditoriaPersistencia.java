/*
 * AspectJ aspect that applies the library's persistence auditing and writes its logs to the folder
 * returned by Exemplo.pastaDeLogs.
 */
package com.brirovo.athena.example;

import com.brirovo.athena.aegis.audit.AegisAspectAuditablePersistance;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AuditoriaPersistencia extends AegisAspectAuditablePersistance {

	public AuditoriaPersistencia() {
		super(Exemplo.pastaDeLogs());
	}
}
