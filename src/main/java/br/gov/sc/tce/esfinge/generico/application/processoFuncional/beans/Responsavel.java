/*
 * Serializable bean for a person responsible in a management unit, holding a long id, the unit's
 * int identifier and the CPF number.
 */
package br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans;

import java.io.Serializable;

/**
 * Responsavel da unidade gestora, identificado pelo CPF.
 */
public class Responsavel implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private int identificadorUnidadeGestora;

	/**
	 * Stored as a long, so leading zeros of the CPF are not kept and must be restored when the
	 * number is shown as text.
	 */
	private long numeroCpf;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public long getNumeroCpf() {
		return numeroCpf;
	}

	public void setNumeroCpf(long numeroCpf) {
		this.numeroCpf = numeroCpf;
	}
}
