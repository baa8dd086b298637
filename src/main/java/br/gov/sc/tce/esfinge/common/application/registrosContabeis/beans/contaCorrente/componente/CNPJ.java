/*
 * Fourteen-position CNPJ component. Construction only stores the string, and isValido, called from
 * ComponenteCpfCnpj.verificaComponente, passes the check-digit test to Util.validaCGC. A
 * non-String value given to the Object constructor is rejected with 51316.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ComponenteCpfCnpj;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * CNPJ do credor (14 digitos).
 */
public class CNPJ extends ComponenteCpfCnpj {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "CNPJ";
	public static final int SIZE = 14;

	public CNPJ() {
		super(NAME, SIZE);
	}

	public CNPJ(Object valor) throws SfingeBusinessException {
		super(NAME, SIZE, valor);
	}

	protected boolean isValido(String numero) {
		return Util.validaCGC(numero);
	}

}
