/*
 * Serializable bean for restos a pagar. It holds optional links to Empenho and Subempenho
 * alongside plain copies of the unidade orçamentária, the empenho and subempenho numbers and the
 * year. The setters are independent, so nothing here keeps the plain numbers in step with the
 * linked objects, and callers decide which side to read.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;

import java.io.Serializable;

/**
 * Restos a pagar de um empenho. Sem o empenho cadastrado, a unidade
 * orcamentaria, os numeros e o ano do empenho ficam no proprio registro.
 */
public class RestosAPagar implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private int identificadorUnidadeGestora;

	private Empenho empenho;

	/**
	 * Can point to a Subempenho whose own empenho differs from the field above; no check ties the
	 * two together.
	 */
	private Subempenho subempenho;

	private int codigoUnidadeOrcamentaria;

	private long numeroEmpenho;

	/**
	 * Both numbers are long, matching Subempenho.getNumeroSubempenho.
	 */
	private long numeroSubempenho;

	/**
	 * The year is an int with no range check and is 0 when never set.
	 */
	private int anoempenho;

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

	public Empenho getEmpenho() {
		return empenho;
	}

	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}

	public Subempenho getSubempenho() {
		return subempenho;
	}

	public void setSubempenho(Subempenho subempenho) {
		this.subempenho = subempenho;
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

	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}

	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}

	public int getAnoempenho() {
		return anoempenho;
	}

	public void setAnoempenho(int anoempenho) {
		this.anoempenho = anoempenho;
	}

}
