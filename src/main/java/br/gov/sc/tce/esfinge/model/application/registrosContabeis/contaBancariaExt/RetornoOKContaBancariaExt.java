/*
 * Carries the result of SUB_LOAD_CONTA_BANCARIA back to the caller: the message code given to the
 * constructor, plus the account that ContaCorrenteImpl sets.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

/**
 * Resposta com a conta bancaria carregada (LOAD_CONTA_BANCARIA); nula se a
 * unidade gestora nao tem a conta.
 */
public class RetornoOKContaBancariaExt extends RetornoOK {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null until setContaBancariaExt is called.
	 */
	private ContaBancariaExt contaBancariaExt;

	public RetornoOKContaBancariaExt(long messageCode) {
		super(messageCode);
	} // end-constructor

	public ContaBancariaExt getContaBancariaExt() {
		return contaBancariaExt;
	} // end-method

	public void setContaBancariaExt(ContaBancariaExt contaBancariaExt) {
		this.contaBancariaExt = contaBancariaExt;
	} // end-method

} // end-class
