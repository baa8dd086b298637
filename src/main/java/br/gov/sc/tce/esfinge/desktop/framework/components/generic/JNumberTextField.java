/*
 * A numeric text field that screens input twice: an anonymous LimitLengthDocument checks every
 * character of an insertion against an allowed set and also caps the length. getNumber then reads
 * the text as a currency value for tipo 4, or as a long for any other tipo.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.common.Util;

import java.text.ParseException;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

/**
 * Campo numerico. Tipo 4: valor com centavos, como Util.formataCurrency o escreve (1.234,56);
 * tipo 6: inteiro de ate tamanho digitos.
 */
public class JNumberTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	private static final int TIPO_VALOR = 4;

	private int tipo;

	public JNumberTextField(int tipo) {
		this(tipo, 17);
	} // end-constructor

	public JNumberTextField(int tipo, final int tamanho) {
		this.tipo = tipo;
		final String aceitos = tipo == TIPO_VALOR ? "0123456789.,-" : "0123456789";
		// Type 4 allows six characters more than tamanho, room for dots, the comma and a minus
		// sign; with the default of 17 the cap is 23.
		setDocument(new LimitLengthDocument(tipo == TIPO_VALOR ? tamanho + 6 : tamanho) {
			private static final long serialVersionUID = 1L;

			public void insertString(int offset, String texto, AttributeSet atributos) throws BadLocationException {
				// One rejected character drops the whole insertion rather than filtering it out,
				// and the length cap is only checked afterwards, by the superclass.
				for (int i = 0; texto != null && i < texto.length(); i++) {
					if (aceitos.indexOf(texto.charAt(i)) < 0) {
						return;
					}
				}
				super.insertString(offset, texto, atributos);
			}
		});
	} // end-constructor

	/**
	 * @return o numero do campo
	 * @throws ParseException campo vazio ou texto que nao e numero
	 */
	public Number getNumber() throws ParseException {
		String texto = getText().trim();
		if (tipo == TIPO_VALOR) {
			return Util.getFormatoMoeda().parse(texto);
		} // end-if
		// The currency branch leaves empty text to the parser; here it is caught explicitly
		// because Long.valueOf("") would throw NumberFormatException, not the ParseException
		// callers expect.
		if (texto.length() == 0) {
			throw new ParseException(texto, 0);
		} // end-if
		return Long.valueOf(texto);
	} // end-method

} // end-class
