/*
 * Creates application-level SfingeException instances from an error code plus optional message
 * parameters, a linha value or a cause. Every constructor forwards all four values to the
 * superclass and fills the absent ones with null or 0.
 */
package br.gov.sc.tce.esfinge.common.model.exceptions;

public class SfingeApplicationException extends SfingeException {

	private static final long serialVersionUID = 1L;

	public SfingeApplicationException(long errorCode) {
		super(errorCode, null, 0, null);
	} // end-constructor

	/**
	 * This is the only overload that takes a cause, so a wrapped cause always travels with null
	 * message parameters and linha 0.
	 */
	public SfingeApplicationException(long errorCode, Throwable cause) {
		super(errorCode, null, 0, cause);
	} // end-constructor

	public SfingeApplicationException(long errorCode, String[] messageParameters) {
		super(errorCode, messageParameters, 0, null);
	} // end-constructor

	public SfingeApplicationException(long errorCode, int linha) {
		super(errorCode, null, linha, null);
	} // end-constructor

	public SfingeApplicationException(long errorCode, String[] messageParameters, int linha) {
		super(errorCode, messageParameters, linha, null);
	} // end-constructor

} // end-class
