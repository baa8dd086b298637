/*
 * Serializable bean for one approved candidate of an Especialidade: registration number, CPF,
 * name, ranking, disqualification date, disability indicator and final grade, for a unit and
 * competencia. Accessors read and write fields with no checks.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Aprovado de uma especialidade do concurso, identificado pelo numero de inscricao.
 */
public class ResultadoConcurso implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private int identificadorUnidadeGestora;

	private int competencia;

	/**
	 * Shared reference; serializing this bean also writes the Especialidade and what it refers to.
	 */
	private Especialidade especialidade;

	private long numeroInscricaoAprovado;

	/**
	 * Stored as a long, so leading zeros are lost. Util.validaCPF zero-pads to 11 digits, so
	 * String.valueOf of this value can be passed to it, and a negative value fails that check.
	 */
	private long numeroCpfAprovado;

	private String nomeAprovado;

	/**
	 * A long, 0 when unset, with no check for duplicates or gaps.
	 */
	private long numeroClassificacaoAprovado;

	/**
	 * Null when never set, and held by reference.
	 */
	private Date dataDesabilitacao;

	/**
	 * Primitive, so false when unset.
	 */
	private boolean indicativoPortadorDeficiencia;

	/**
	 * A Double, so a missing grade is null and differs from 0.0. Unboxing a null result throws
	 * NullPointerException.
	 */
	private Double notaFinal;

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

	public Especialidade getEspecialidade() {
		return especialidade;
	}

	public void setEspecialidade(Especialidade especialidade) {
		this.especialidade = especialidade;
	}

	public long getNumeroInscricaoAprovado() {
		return numeroInscricaoAprovado;
	}

	public void setNumeroInscricaoAprovado(long numeroInscricaoAprovado) {
		this.numeroInscricaoAprovado = numeroInscricaoAprovado;
	}

	public long getNumeroCpfAprovado() {
		return numeroCpfAprovado;
	}

	public void setNumeroCpfAprovado(long numeroCpfAprovado) {
		this.numeroCpfAprovado = numeroCpfAprovado;
	}

	public String getNomeAprovado() {
		return nomeAprovado;
	}

	public void setNomeAprovado(String nomeAprovado) {
		this.nomeAprovado = nomeAprovado;
	}

	public long getNumeroClassificacaoAprovado() {
		return numeroClassificacaoAprovado;
	}

	public void setNumeroClassificacaoAprovado(long numeroClassificacaoAprovado) {
		this.numeroClassificacaoAprovado = numeroClassificacaoAprovado;
	}

	public Date getDataDesabilitacao() {
		return dataDesabilitacao;
	}

	public void setDataDesabilitacao(Date dataDesabilitacao) {
		this.dataDesabilitacao = dataDesabilitacao;
	}

	public boolean isIndicativoPortadorDeficiencia() {
		return indicativoPortadorDeficiencia;
	}

	public void setIndicativoPortadorDeficiencia(boolean indicativoPortadorDeficiencia) {
		this.indicativoPortadorDeficiencia = indicativoPortadorDeficiencia;
	}

	public Double getNotaFinal() {
		return notaFinal;
	}

	public void setNotaFinal(Double notaFinal) {
		this.notaFinal = notaFinal;
	}
}
