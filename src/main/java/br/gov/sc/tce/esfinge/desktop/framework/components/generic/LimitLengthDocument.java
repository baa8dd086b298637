/*
 * A plain document that refuses any insertion that would make its total length exceed
 * tamanhoMaximo.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Texto de no maximo tamanhoMaximo caracteres: o que passaria disso nao entra.
 */
public class LimitLengthDocument extends PlainDocument {

	private static final long serialVersionUID = 1L;

	private int tamanhoMaximo;

	public LimitLengthDocument(int tamanhoMaximo) {
		this.tamanhoMaximo = tamanhoMaximo;
	} // end-constructor

	public void insertString(int offset, String texto, AttributeSet atributos) throws BadLocationException {
		// All or nothing: with a cap of 10 and 8 characters present, inserting "abc" (8 + 3 = 11)
		// inserts nothing, not "ab"; a null text is ignored.
		if (texto != null && getLength() + texto.length() <= tamanhoMaximo) {
			super.insertString(offset, texto, atributos);
		} // end-if
	} // end-method

} // end-class
