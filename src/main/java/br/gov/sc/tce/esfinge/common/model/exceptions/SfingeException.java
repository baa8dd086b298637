/*
 * Base checked exception carrying a message code, optional message parameters and the file line
 * the error refers to. The code is also passed up as the Throwable message text, and setLinha lets
 * a caller attach the line after the exception has been created.
 */
package br.gov.sc.tce.esfinge.common.model.exceptions;

/**
 * Base das excecoes do Esfinge: codigo da mensagem, parametros da mensagem e
 * linha do arquivo (importacao) a que o erro se refere.
 */
public abstract class SfingeException extends Exception {

	private static final long serialVersionUID = 1L;

	private long errorCode;

	private String[] messageParameters;

	/**
	 * 0 means no line; every subclass constructor without a line argument passes 0.
	 */
	private int linha;

	protected SfingeException(long errorCode, String[] messageParameters, int linha, Throwable cause) {
		super(String.valueOf(errorCode), cause);
		this.errorCode = errorCode;
		this.messageParameters = messageParameters;
		this.linha = linha;
	} // end-constructor

	public long getErrorCode() {
		return errorCode;
	} // end-method

	public String[] getMessageParameters() {
		return messageParameters;
	} // end-method

	public int getLinha() {
		return linha;
	} // end-method

	public void setLinha(int linha) {
		this.linha = linha;
	} // end-method

} // end-class
