/*
 * Thrown by FrmGeneric.getFrameFromDesktop when no open FrmGeneric on the desktop carries the
 * requested name; the message is that name.
 */
package br.gov.sc.tce.esfinge.desktop.framework.exception;

/**
 * Nenhuma janela com o nome pedido esta aberta na area de trabalho.
 */
public class FrameNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public FrameNotFoundException(String nomeFrame) {
		super(nomeFrame);
	} // end-constructor

} // end-class
