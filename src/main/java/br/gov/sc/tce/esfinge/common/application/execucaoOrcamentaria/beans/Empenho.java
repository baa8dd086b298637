/*
 * Serializable bean for an Empenho record: unit, budget unit code, number, date, accountability
 * indicator and expense element, with plain accessors.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Empenho da unidade gestora, com o que o pagamento e a prestacao de contas
 * leem dele.
 */
public class Empenho implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private int identificadorUnidadeGestora;

	private int codigoUnidadeOrcamentaria;

	/**
	 * A long number, 0 when unset; no uniqueness check is made here.
	 */
	private long numeroEmpenho;

	/**
	 * Stored by reference, so mutating the Date changes this bean.
	 */
	private Date dataEmpenho;

	/**
	 * Primitive, so false when unset.
	 */
	private boolean indicativoPrestacaoContas;

	// o elemento de despesa do empenho nao faz parte deste codigo
	private ElementoDespesa elementoDespesa;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Narrows the long id to int by keeping its low 32 bits, so ids above Integer.MAX_VALUE wrap:
	 * 2147483648 becomes -2147483648.
	 */
	public int getIdentificador() {
		return (int) id;
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public int getCodigoUnidadeOrcamentaria() {
		return codigoUnidadeOrcamentaria;
	}

	public void setCodigoUnidadeOrcamentaria(int codigoUnidadeOrcamentaria) {
		this.codigoUnidadeOrcamentaria = codigoUnidadeOrcamentaria;
	}

	public long getNumeroEmpenho() {
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(long numeroEmpenho) {
		this.numeroEmpenho = numeroEmpenho;
	}

	public Date getDataEmpenho() {
		return dataEmpenho;
	}

	public void setDataEmpenho(Date dataEmpenho) {
		this.dataEmpenho = dataEmpenho;
	}

	public boolean isIndicativoPrestacaoContas() {
		return indicativoPrestacaoContas;
	}

	public void setIndicativoPrestacaoContas(boolean indicativoPrestacaoContas) {
		this.indicativoPrestacaoContas = indicativoPrestacaoContas;
	}

	/**
	 * Returns the referenced ElementoDespesa, which is null unless assigned; this class has no
	 * setter for it.
	 */
	public ElementoDespesa getElementoDespesa() {
		return elementoDespesa;
	}

}
