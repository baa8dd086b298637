/*
 * Parses a component's text into a non-negative long and keeps the component's NumberFormat to
 * print it zero-padded.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import java.io.Serializable;
import java.text.NumberFormat;

/**
 * Valor inteiro de um componente, escrito com o formato do componente (zeros a
 * esquerda ate o tamanho).
 */
public class BaseInt implements Serializable {

	private static final long serialVersionUID = 1L;

	private NumberFormat formatter;

	private long value;

	/**
	 * @throws NumberFormatException se o valor nao e um inteiro nao negativo de
	 *             ate size digitos
	 */
	public BaseInt(int size, NumberFormat formatter, Object object) {
		// Surrounding spaces are trimmed first; a null object throws NullPointerException instead.
		this.value = Long.parseLong(object.toString().trim());
		this.formatter = formatter;
		// Width is measured on the formatted text: with a "0000" pattern, "12" passes as "0012"
		// but "12345" fails. Negative values are rejected before width matters.
		if ((value < 0) || (toString().length() > size)) {
			throw new NumberFormatException(object.toString());
		} // end-if
	} // end-constructor

	public long getValue() {
		return value;
	} // end-method

	public String toString() {
		return formatter.format(value);
	} // end-method

} // end-class
