/*
 * Exposes its int element code through a getter only; no setter or constructor here assigns it.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import java.io.Serializable;

/**
 * Elemento de despesa do empenho; o seu cadastro nao faz parte deste codigo.
 */
public class ElementoDespesa implements Serializable {

	private static final long serialVersionUID = 1L;

	private int codigoElemento;

	public int getCodigoElemento() {
		return codigoElemento;
	}

}
