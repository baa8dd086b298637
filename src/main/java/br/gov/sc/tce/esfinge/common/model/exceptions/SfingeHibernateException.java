/*
 * Creates SfingeException instances tagged as Hibernate errors from an error code, optional
 * message parameters, linha and cause. Every constructor delegates to the superclass and uses null
 * or 0 for whatever it is not given.
 */
package br.gov.sc.tce.esfinge.common.model.exceptions;

public class SfingeHibernateException extends SfingeException {

	private static final long serialVersionUID = 1L;

	public SfingeHibernateException(long errorCode) {
		super(errorCode, null, 0, null);
	} // end-constructor

	/**
	 * The cause is forwarded unchanged, with null parameters and linha 0, because no overload
	 * combines a cause with either of them.
	 */
	public SfingeHibernateException(long errorCode, Throwable cause) {
		super(errorCode, null, 0, cause);
	} // end-constructor

	public SfingeHibernateException(long errorCode, String[] messageParameters) {
		super(errorCode, messageParameters, 0, null);
	} // end-constructor

	public SfingeHibernateException(long errorCode, int linha) {
		super(errorCode, null, linha, null);
	} // end-constructor

	public SfingeHibernateException(long errorCode, String[] messageParameters, int linha) {
		super(errorCode, messageParameters, linha, null);
	} // end-constructor

} // end-class
