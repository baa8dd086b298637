/*
 * Four-position year component. The Object constructor parses and checks the value through
 * ComponenteInt.setValue, so new Ano(" 23 ") holds 23 and prints "0023", while a five-digit value
 * throws 51316.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ComponenteInt;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * Ano (4 posicoes).
 */
public class Ano extends ComponenteInt {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "ano";
	public static final int SIZE = 4;

	public Ano() {
		super(NAME, SIZE);
	}

	public Ano(Object valor) throws SfingeBusinessException {
		this();
		setValue(valor);
	}

}
