/*
 * Serializable bean for one specialty of a Concurso: its number, description, vacancies,
 * homologation date, expected pay and required qualification. It can point to a position both
 * through cargoGrupoReferenciaNivel and directly through cargo. The accessors just store what they
 * are given and never pick between the two.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Especialidade de um concurso. Ate 201412 o cargo vem pelo cargo/grupo/referencia/nivel; a
 * partir de 201501 a especialidade aponta direto para o cargo.
 */
public class Especialidade implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	private int identificadorUnidadeGestora;

	/**
	 * Held as an int; nothing here checks it or uses it to choose a position link.
	 */
	private int competencia;

	/**
	 * Shared Concurso reference, which is written too when this bean is serialized.
	 */
	private Concurso concurso;

	private long numeroEspecialidade;

	/**
	 * Both position links may be set, or both null, at once; nothing here enforces that only one
	 * is filled.
	 */
	private CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel;

	/**
	 * A direct Cargo reference; when both links are filled, it need not match the Cargo inside
	 * cargoGrupoReferenciaNivel.
	 */
	private Cargo cargo;

	private String descricaoEspecialidade;

	/**
	 * A long count, 0 when unset, with no check against negatives.
	 */
	private long quantidadeVagasVencimento;

	/**
	 * Stored by reference, so mutating the Date changes this bean.
	 */
	private Date dataHomologacao;

	/**
	 * A double, 0.0 when unset, so unset and zero look the same.
	 */
	private double valorPrevisaoVencimento;

	private String descricaoHabilitacaoExigida;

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

	public Concurso getConcurso() {
		return concurso;
	}

	public void setConcurso(Concurso concurso) {
		this.concurso = concurso;
	}

	public long getNumeroEspecialidade() {
		return numeroEspecialidade;
	}

	public void setNumeroEspecialidade(long numeroEspecialidade) {
		this.numeroEspecialidade = numeroEspecialidade;
	}

	public CargoGrupoReferenciaNivel getCargoGrupoReferenciaNivel() {
		return cargoGrupoReferenciaNivel;
	}

	public void setCargoGrupoReferenciaNivel(CargoGrupoReferenciaNivel cargoGrupoReferenciaNivel) {
		this.cargoGrupoReferenciaNivel = cargoGrupoReferenciaNivel;
	}

	public Cargo getCargo() {
		return cargo;
	}

	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	public String getDescricaoEspecialidade() {
		return descricaoEspecialidade;
	}

	public void setDescricaoEspecialidade(String descricaoEspecialidade) {
		this.descricaoEspecialidade = descricaoEspecialidade;
	}

	public long getQuantidadeVagasVencimento() {
		return quantidadeVagasVencimento;
	}

	public void setQuantidadeVagasVencimento(long quantidadeVagasVencimento) {
		this.quantidadeVagasVencimento = quantidadeVagasVencimento;
	}

	public Date getDataHomologacao() {
		return dataHomologacao;
	}

	public void setDataHomologacao(Date dataHomologacao) {
		this.dataHomologacao = dataHomologacao;
	}

	public double getValorPrevisaoVencimento() {
		return valorPrevisaoVencimento;
	}

	public void setValorPrevisaoVencimento(double valorPrevisaoVencimento) {
		this.valorPrevisaoVencimento = valorPrevisaoVencimento;
	}

	public String getDescricaoHabilitacaoExigida() {
		return descricaoHabilitacaoExigida;
	}

	public void setDescricaoHabilitacaoExigida(String descricaoHabilitacaoExigida) {
		this.descricaoHabilitacaoExigida = descricaoHabilitacaoExigida;
	}
}
