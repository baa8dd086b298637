/*
 * Serializable bean tying a contest to its unit and to the TextoJuridico that identifies it, with
 * plain accessors.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;

/**
 * Concurso, identificado pelo edital (texto juridico) que o publica.
 */
public class Concurso implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 until assigned.
	 */
	private long id;

	private int identificadorUnidadeGestora;

	/**
	 * Null until set. The TextoJuridico is shared by reference and, for serialization, must itself
	 * be Serializable when present.
	 */
	private TextoJuridico textoJuridico;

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

	public TextoJuridico getTextoJuridico() {
		return textoJuridico;
	}

	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	}
}
