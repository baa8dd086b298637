/*
 * Serializable bean pairing a Cargo with its legal and occupied vacancy counts for a unit and
 * competencia, with plain accessors.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.io.Serializable;

/**
 * Quadro de vagas de um cargo na competencia: vagas fixadas em lei e vagas ocupadas.
 */
public class QuadroVagas implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private int identificadorUnidadeGestora;

	/**
	 * An int, with no check that it forms a valid year and month.
	 */
	private int competencia;

	/**
	 * Shared Cargo reference; null until set.
	 */
	private Cargo cargo;

	/**
	 * An Integer, so null can stand apart from a legal quantity of 0. Unboxing a null result
	 * throws NullPointerException.
	 */
	private Integer quantidadeFixadaLei;

	/**
	 * Primitive, so 0 when unset; nothing compares it with quantidadeFixadaLei.
	 */
	private int quantidadeVagasOcupadas;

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

	public Cargo getCargo() {
		return cargo;
	}

	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	public Integer getQuantidadeFixadaLei() {
		return quantidadeFixadaLei;
	}

	public void setQuantidadeFixadaLei(Integer quantidadeFixadaLei) {
		this.quantidadeFixadaLei = quantidadeFixadaLei;
	}

	public int getQuantidadeVagasOcupadas() {
		return quantidadeVagasOcupadas;
	}

	public void setQuantidadeVagasOcupadas(int quantidadeVagasOcupadas) {
		this.quantidadeVagasOcupadas = quantidadeVagasOcupadas;
	}
}
