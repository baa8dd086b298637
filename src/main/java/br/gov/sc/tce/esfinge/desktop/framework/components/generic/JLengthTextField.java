/*
 * A single-line text field backed by a LimitLengthDocument, so typed or pasted text beyond
 * tamanhoMaximo characters is refused; it starts with empty text and zero columns.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import javax.swing.JTextField;

/**
 * Campo de texto com tamanho maximo.
 */
public class JLengthTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	public JLengthTextField(int tamanhoMaximo) {
		super(new LimitLengthDocument(tamanhoMaximo), "", 0);
	} // end-constructor

} // end-class
