/*
 * Splits a 22-position bank conta corrente into banco, agência, conta and tipo, and keeps them in
 * a map keyed by IConstantes names; toString joins them back in that order. The String constructor
 * reuses ContaBancariaExt's check, so the first ten characters must be digits.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Conta corrente de conta bancaria: banco (4 digitos), agencia (6 digitos),
 * conta (10 posicoes) e tipo de conta bancaria (2 digitos).
 */
public class ContaBancaria implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 4 banco + 6 agência + 10 conta + 2 tipo = 22.
	 */
	public static final int SIZE = 22;

	private HashMap componentes = new HashMap();

	public ContaBancaria() {
	} // end-constructor

	public ContaBancaria(String contaCorrente) throws SfingeBusinessException {
		ContaBancariaExt.verificaBancoAgencia(contaCorrente, SIZE);
		// The conta part keeps its spaces here, unlike in ContaBancariaExt, which trims it.
		setComponentes(contaCorrente.substring(0, 4), contaCorrente.substring(4, 10), contaCorrente.substring(10, 20), contaCorrente.substring(20));
	} // end-constructor

	public void setComponentes(String banco, String agencia, String conta, String tipo) throws SfingeBusinessException {
		componentes.put(IConstantes.NUMERO_BANCO, banco);
		componentes.put(IConstantes.AGENCIA_BANCO, agencia);
		componentes.put(IConstantes.CONTA_BANCO, conta);
		// Only the tipo is wrapped, in a TipoContaBancaria; the other three stay raw strings.
		componentes.put(IConstantes.TIPO_CONTA_BANCO, new TipoContaBancaria(tipo));
	} // end-method

	public Object get(String nome) {
		return componentes.get(nome);
	} // end-method

	public String toString() {
		// StringBuffer.append prints "null" for a missing component, which is what a bean built
		// with the empty constructor and never given components yields.
		return new StringBuffer().append(get(IConstantes.NUMERO_BANCO)).append(get(IConstantes.AGENCIA_BANCO)).append(get(IConstantes.CONTA_BANCO))
			.append(get(IConstantes.TIPO_CONTA_BANCO)).toString();
	} // end-method

} // end-class
