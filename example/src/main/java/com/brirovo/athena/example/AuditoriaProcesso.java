/*
 * AspectJ aspect that applies process auditing and logs to the folder chosen by
 * Exemplo.pastaDeLogs.
 */
package com.brirovo.athena.example;

import com.brirovo.athena.aegis.audit.AegisAspectAuditableProcess;

import org.aspectj.lang.annotation.Aspect;

@Aspect
public class AuditoriaProcesso extends AegisAspectAuditableProcess {

	public AuditoriaProcesso() {
		super(Exemplo.pastaDeLogs());
	}
}
