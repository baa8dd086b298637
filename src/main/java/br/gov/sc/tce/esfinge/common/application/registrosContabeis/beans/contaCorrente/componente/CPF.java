/*
 * Eleven-position CPF component. Construction only stores the string, and isValido, called from
 * ComponenteCpfCnpj.verificaComponente, passes the check-digit test to Util.validaCPF. A
 * non-String value given to the Object constructor is rejected with 51316.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ComponenteCpfCnpj;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * CPF do credor (11 digitos).
 */
public class CPF extends ComponenteCpfCnpj {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "CPF";
	public static final int SIZE = 11;

	public CPF() {
		super(NAME, SIZE);
	}

	public CPF(Object valor) throws SfingeBusinessException {
		super(NAME, SIZE, valor);
	}

	protected boolean isValido(String numero) {
		return Util.validaCPF(numero);
	}

}
