/*
 * A multi-line text area whose document, a LimitLengthDocument, refuses any insertion that would
 * push the text past tamanhoMaximo characters.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import javax.swing.JTextArea;

/**
 * Area de texto com tamanho maximo.
 */
public class JLengthTextArea extends JTextArea {

	private static final long serialVersionUID = 1L;

	public JLengthTextArea(int tamanhoMaximo) {
		super(new LimitLengthDocument(tamanhoMaximo));
	} // end-constructor

} // end-class
