/*
 * Thrown by FrmGeneric.executeAction after it has already shown the error dialog, so callers only
 * need to stop; the message is the action name and the cause, when set, is the original error.
 */
package br.gov.sc.tce.esfinge.desktop.framework.exception;

/**
 * Erro de uma acao da tela; a mensagem do erro ja foi mostrada ao usuario.
 */
public class SfingeScreenException extends Exception {

	private static final long serialVersionUID = 1L;

	public SfingeScreenException(String mensagem) {
		super(mensagem);
	} // end-constructor

} // end-class
