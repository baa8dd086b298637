/*
 * Serializable bean that ties a subempenho number to its parent Empenho; the id defaults to 0 and
 * the empenho to null until the setters run.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import java.io.Serializable;

/**
 * Subempenho de um empenho.
 */
public class Subempenho implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private Empenho empenho;

	/**
	 * Independent of id; nothing here checks it against the parent empenho.
	 */
	private long numeroSubempenho;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Empenho getEmpenho() {
		return empenho;
	}

	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}

	public long getNumeroSubempenho() {
		return numeroSubempenho;
	}

	public void setNumeroSubempenho(long numeroSubempenho) {
		this.numeroSubempenho = numeroSubempenho;
	}

}
