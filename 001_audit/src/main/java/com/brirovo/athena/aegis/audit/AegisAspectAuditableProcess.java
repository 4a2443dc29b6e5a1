package com.brirovo.athena.aegis.audit;

import com.brirovo.athena.aegis.audit.util.AegisAuditUtil;
import com.brirovo.athena.aegis.audit.util.AthenaAuditingMessage;
import com.brirovo.athena.core.io.AthenaLogWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.annotation.SuppressAjWarnings;

/**
 * This abtract class is an Aspect. It means it is used to audit java programs.
 * Implements the java pointcuts and write into the log file the java process
 * traces. To acces to the public method traces is neccesary to type in the
 * entity class or method the annotation @AegisAuditableProcess. There are some
 * pointcut created in this class that will be invoked when public, protected,
 * private or default methods are executed.
 * 
 */
@Aspect
@SuppressAjWarnings(value = { "adviceDidNotMatch" })
public abstract class AegisAspectAuditableProcess {

	/* ----------------------------------- */
	/* -------- ATTRIBUTES ----------- */
	/* ----------------------------------- */

	/* Full log file path */
	private final transient String logFilePath;

	/* ----------------------------------- */
	/* ---------- CONSTRUCTORS ---------- */
	/* ----------------------------------- */

	/**
	 * Constructor.
	 * 
	 * @param logFilePath.
	 *            Full log file path
	 */
	protected AegisAspectAuditableProcess(String logFilePath) {
		this.logFilePath = logFilePath;
	}

	/* ----------------------------------- */
	/* ---------- POINTCUTS ------------- */
	/* ----------------------------------- */

	// --- Conditions for the application

	@Pointcut(value = "(execution(public * *(..)) && (within(!com.brirovo.athena.aegis..*) && (within(!com.brirovo.athena.querybuilder.util..*) && within(!com.brirovo.athena.core..*))))")
	void publicMethods() {
	};

	@Pointcut(value = "(call(protected * *(..)) && (within(!com.brirovo.athena.aegis..*) && (within(!com.brirovo.athena.querybuilder.util..*) && within(!com.brirovo.athena.core..*))))")
	private void protectedMethods() {
	};

	@Pointcut(value = "(call( !public !protected !private * *(..)) && (within(!com.brirovo.athena.aegis..*) && (within(!com.brirovo.athena.querybuilder.util..*) && within(!com.brirovo.athena.core..*))))")
	private void defaultMethods() {
	};

	@Pointcut(value = "(call(private * *(..)) && (within(!com.brirovo.athena.aegis..*) && (within(!com.brirovo.athena.querybuilder.util..*) && within(!com.brirovo.athena.core..*))))")
	private void privateMethods() {
	};

	/* ---------------------------------- */
	/* ---------- ADVICES ---------------*/
	/* ---------------------------------- */

	/**
	 * Nesting level used to indent the trace log, kept per thread
	 */
	private final ThreadLocal<Integer> level = ThreadLocal.withInitial(() -> -1);

	/**
	 * <b>Before</b> public methods advice. This advice is executed before of
	 * public methods sign by @AegisAuditableProcess.
	 * 
	 * @param process
	 *            . Audit process
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@Before(value = "(publicMethods() && @annotation(process))")
	public void beforePublicAnnotatedMethod(AegisAuditableProcess process,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		level.set(level.get() + 1);
		AthenaLogWriter.write(
				String.format(AthenaAuditingMessage.CALL_BEFORE_DI,
						getIndentation(), AegisAuditUtil.getAuditDateTime(), "public "
								+ thisJoinPointStaticPart.getKind(),
						AegisAuditUtil.getMethodName(thisJoinPointStaticPart
								.getSignature()),
						AegisAuditUtil.getFullSignatureMethod(
								thisJoinPointStaticPart.getSignature(),
								thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>Before</b> public methods advice. This advice is executed before of
	 * public methods on types annotated with @AegisAuditableProcess.
	 * 
	 * @param process
	 *            . Audit process
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@Before(value = "(publicMethods() && @within(process))")
	public void beforePublicAnnotatedType(AegisAuditableProcess process,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		level.set(level.get() + 1);
		AthenaLogWriter.write(
				String.format(AthenaAuditingMessage.CALL_BEFORE_DI,
						getIndentation(), AegisAuditUtil.getAuditDateTime(), "public "
								+ thisJoinPointStaticPart.getKind(),
						AegisAuditUtil.getMethodName(thisJoinPointStaticPart
								.getSignature()),
						AegisAuditUtil.getFullSignatureMethod(
								thisJoinPointStaticPart.getSignature(),
								thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Throwing</b> public methods advice. This advice is executed
	 * after public methods sign by @AegisAuditableProcess throwing an
	 * exception.
	 * 
	 * @param process
	 *            . Audit process
	 * @param t
	 *            Throwable returned
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterThrowing(pointcut = "(publicMethods() && @annotation(process))", throwing = "t")
	public void afterThrowingPublicMethod(AegisAuditableProcess process, Throwable t,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter
				.write(String.format(
						AthenaAuditingMessage.CALL_AFTER_EXCEPTION_DI,
						getIndentation(), AegisAuditUtil.getAuditDateTime(), "public",
						AegisAuditUtil.getMethodName(thisJoinPointStaticPart
								.getSignature()), t,
						AegisAuditUtil.getFullSignatureMethod(
								thisJoinPointStaticPart.getSignature(),
								thisJoinPointStaticPart.getSourceLocation())),
						AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Throwing</b> public methods advice. This advice is executed
	 * after public methods on types annotated with @AegisAuditableProcess
	 * throwing an exception.
	 * 
	 * @param process
	 *            . Audit process
	 * @param t
	 *            Throwable returned
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterThrowing(pointcut = "(publicMethods() && @within(process))", throwing = "t")
	public void afterThrowingPublicMethodType(AegisAuditableProcess process, Throwable t,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter
				.write(String.format(
						AthenaAuditingMessage.CALL_AFTER_EXCEPTION_DI,
						getIndentation(), AegisAuditUtil.getAuditDateTime(), "public",
						AegisAuditUtil.getMethodName(thisJoinPointStaticPart
								.getSignature()), t,
						AegisAuditUtil.getFullSignatureMethod(
								thisJoinPointStaticPart.getSignature(),
								thisJoinPointStaticPart.getSourceLocation())),
						AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Returning</b> public methods advice. This advice is executed
	 * after public methods returning sign by @AegisAuditableProcess.
	 * 
	 * @param process
	 *            . Audit process
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterReturning(pointcut = "(publicMethods() && @annotation(process))", returning = "")
	public void afterReturningPublicAnnotatedMethod(
			AegisAuditableProcess process,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(
				String.format(AthenaAuditingMessage.CALL_AFTER_RETURN_DI,
						getIndentation(), AegisAuditUtil.getAuditDateTime(), "public",
						AegisAuditUtil.getMethodName(thisJoinPointStaticPart
								.getSignature()),
						AegisAuditUtil.getFullSignatureMethod(
								thisJoinPointStaticPart.getSignature(),
								thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After</b> public methods advice. This advice is executed after public
	 * methods sign by @AegisAuditableProcess.
	 * 
	 * @param process
	 *            . Audit process
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@After(value = "(publicMethods() && @annotation(process))")
	public void afterPublicAnnotatedMethod(AegisAuditableProcess process,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_TERMINATED_DI,
				getIndentation(), AegisAuditUtil.getAuditDateTime(), "public",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
		level.set(level.get() - 1);
	}

	/**
	 * <b>After</b> public methods advice. This advice is executed after public
	 * methods on types annotated with @AegisAuditableProcess.
	 * 
	 * @param process
	 *            . Audit process
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@After(value = "(publicMethods() && @within(process))")
	public void afterPublicAnnotatedType(AegisAuditableProcess process,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_TERMINATED_DI,
				getIndentation(), AegisAuditUtil.getAuditDateTime(), "public",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
		level.set(level.get() - 1);
	}

	/**
	 * <b>Before</b> protected methods advice. This advice is executed before of
	 * protected methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@Before("protectedMethods()")
	public void beforeProtectedMethod(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		level.set(level.get() + 1);
		AthenaLogWriter
				.write(String.format(AthenaAuditingMessage.CALL_BEFORE_DI,
						getIndentation(), AegisAuditUtil.getAuditDateTime(), "protected",
						AegisAuditUtil.getMethodName(thisJoinPointStaticPart
								.getSignature()),
						AegisAuditUtil.getFullSignatureMethod(
								thisJoinPointStaticPart.getSignature(),
								thisJoinPointStaticPart.getSourceLocation())),
						AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Throwing</b> protected methods advice. This advice is executed
	 * after protected methods throwing an exception.
	 * 
	 * @param t
	 *            Throwable returned
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterThrowing(pointcut = "protectedMethods()", throwing = "t")
	public void afterThrowingProtectedMethod(Throwable t,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_EXCEPTION_DI, getIndentation(), AegisAuditUtil.getAuditDateTime(),
				"protected",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()), t, AegisAuditUtil
						.getFullSignatureMethod(thisJoinPointStaticPart
								.getSignature(), thisJoinPointStaticPart
								.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Returning</b> protected methods advice. This advice is executed
	 * after protected methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterReturning(pointcut = "protectedMethods()", returning = "")
	public void afterReturningProtectedMethod(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_RETURN_DI, getIndentation(), AegisAuditUtil.getAuditDateTime(),
				"protected",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After</b> protected methods advice. This advice is executed after
	 * protected methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@After(value = "protectedMethods()")
	public void afterProtectedMethod(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_TERMINATED_DI,
				getIndentation(), AegisAuditUtil.getAuditDateTime(), "protected",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
		level.set(level.get() - 1);
	}

	/**
	 * <b>Before</b> default methods advice. This advice is executed before of
	 * default methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@Before(value = "defaultMethods()")
	public void beforeDefaultMethod(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		level.set(level.get() + 1);
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_BEFORE_DI, getIndentation(), AegisAuditUtil.getAuditDateTime(),
				"default",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Throwing</b> default methods advice. This advice is executed
	 * after default methods throwing an exception.
	 * 
	 * @param t
	 *            Throwable returned
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterThrowing(pointcut = "defaultMethods()", throwing = "t")
	public void afterThrowingDefaultMethod(Throwable t,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_EXCEPTION_DI, getIndentation(), AegisAuditUtil.getAuditDateTime(),
				"default",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()), t, AegisAuditUtil
						.getFullSignatureMethod(thisJoinPointStaticPart
								.getSignature(), thisJoinPointStaticPart
								.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Returning</b> default methods advice. This advice is executed
	 * after default methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterReturning(pointcut = "defaultMethods()", returning = "")
	public void afterReturningDefaultMethod(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_RETURN_DI, getIndentation(), AegisAuditUtil.getAuditDateTime(),
				"default",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After</b> default methods advice. This advice is executed after
	 * default methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@After(value = "defaultMethods()")
	public void afterDefaultMethod(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_TERMINATED_DI,
				getIndentation(), AegisAuditUtil.getAuditDateTime(), "default",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
		level.set(level.get() - 1);
	}

	/**
	 * <b>Before</b> private methods advice. This advice is executed before of
	 * private methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@Before(value = "privateMethods()")
	public void beforePrivateMethod(JoinPoint.StaticPart thisJoinPointStaticPart) {
		level.set(level.get() + 1);
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_BEFORE_DI, getIndentation(), AegisAuditUtil.getAuditDateTime(),
				"private",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Throwing</b> private methods advice. This advice is executed
	 * after private methods throwing an exception.
	 * 
	 * @param t
	 *            Throwable returned
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterThrowing(pointcut = "privateMethods()", throwing = "t")
	public void afterThrowingPrivateMethod(Throwable t,
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_EXCEPTION_DI, getIndentation(), AegisAuditUtil.getAuditDateTime(),
				"private",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()), t, AegisAuditUtil
						.getFullSignatureMethod(thisJoinPointStaticPart
								.getSignature(), thisJoinPointStaticPart
								.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After Returning</b> private methods advice. This advice is executed
	 * after private methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@AfterReturning(pointcut = "privateMethods()", returning = "")
	public void afterReturningPrivateMethod(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_RETURN_DI, getIndentation(), AegisAuditUtil.getAuditDateTime(),
				"private",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
	}

	/**
	 * <b>After</b> private methods advice. This advice is executed after
	 * private methods.
	 * 
	 * @param thisJoinPointStaticPart
	 *            . Reference to the invoked point
	 */
	@After(value = "privateMethods()")
	public void afterPrivateMethod(
			JoinPoint.StaticPart thisJoinPointStaticPart) {
		AthenaLogWriter.write(String.format(
				AthenaAuditingMessage.CALL_AFTER_TERMINATED_DI,
				getIndentation(), AegisAuditUtil.getAuditDateTime(), "private",
				AegisAuditUtil.getMethodName(thisJoinPointStaticPart
						.getSignature()),
				AegisAuditUtil.getFullSignatureMethod(
						thisJoinPointStaticPart.getSignature(),
						thisJoinPointStaticPart.getSourceLocation())),
				AegisAuditUtil.getLogFileName(""), logFilePath);
		level.set(level.get() - 1);
	}

	/**
	 * Generate the indentation string regarding the pointcut nested level.
	 * 
	 * @return String Indentation.
	 */
	private String getIndentation() {
		String indentation = "";
		for (int i = 0; i < level.get(); i++) {
			indentation += "\t";
		}
		return indentation;
	}

}
