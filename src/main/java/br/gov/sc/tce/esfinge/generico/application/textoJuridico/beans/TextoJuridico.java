/*
 * Serializable bean for a legal text, holding its long id, the management unit it belongs to, its
 * number and the code of its type.
 */
package br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans;

import java.io.Serializable;

/**
 * Texto juridico (edital, processo licitatorio...), identificado pelo numero e pelo codigo do
 * seu tipo.
 */
public class TextoJuridico implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private int identificadorUnidadeGestora;

	/**
	 * Stored as a String, so the number keeps any letters, slashes or leading zeros it was given.
	 */
	private String numeroLegislacao;

	/**
	 * Holds the type as a plain long code, not as a reference to a type object.
	 */
	private long codigoTipoTextoJuridico;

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

	public String getNumeroLegislacao() {
		return numeroLegislacao;
	}

	public void setNumeroLegislacao(String numeroLegislacao) {
		this.numeroLegislacao = numeroLegislacao;
	}

	public long getCodigoTipoTextoJuridico() {
		return codigoTipoTextoJuridico;
	}

	public void setCodigoTipoTextoJuridico(long codigoTipoTextoJuridico) {
		this.codigoTipoTextoJuridico = codigoTipoTextoJuridico;
	}
}
