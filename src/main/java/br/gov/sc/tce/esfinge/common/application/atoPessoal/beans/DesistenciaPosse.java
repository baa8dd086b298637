/*
 * Serializable bean recording a withdrawal by an approved candidate, given as a ResultadoConcurso,
 * with its date, competencia and unit.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Desistencia da posse de um aprovado do concurso.
 */
public class DesistenciaPosse implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private int identificadorUnidadeGestora;

	/**
	 * Held as an int, with no check that it forms a valid year and month.
	 */
	private int competencia;

	/**
	 * Shared reference to the candidate's result. Serializing this bean writes that object and,
	 * through it, its Especialidade too.
	 */
	private ResultadoConcurso resultadoConcurso;

	/**
	 * Stored by reference, so mutating the Date changes this bean.
	 */
	private Date dataDesistencia;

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

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public ResultadoConcurso getResultadoConcurso() {
		return resultadoConcurso;
	}

	public void setResultadoConcurso(ResultadoConcurso resultadoConcurso) {
		this.resultadoConcurso = resultadoConcurso;
	}

	public Date getDataDesistencia() {
		return dataDesistencia;
	}

	public void setDataDesistencia(Date dataDesistencia) {
		this.dataDesistencia = dataDesistencia;
	}
}
