/*
 * Serializable bean linking a stage result to its Especialidade and unit, with plain accessors and
 * no other data.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.io.Serializable;

/**
 * Resultado de uma etapa do concurso; aqui so a especialidade a que pertence, pela qual e listado
 * e excluido junto com ela.
 */
public class ResultadoEtapa implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 until a caller assigns it.
	 */
	private long id;

	private int identificadorUnidadeGestora;

	/**
	 * Shared reference, null until set; serializing this bean writes the Especialidade and what it
	 * refers to.
	 */
	private Especialidade especialidade;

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

	public Especialidade getEspecialidade() {
		return especialidade;
	}

	public void setEspecialidade(Especialidade especialidade) {
		this.especialidade = especialidade;
	}
}
