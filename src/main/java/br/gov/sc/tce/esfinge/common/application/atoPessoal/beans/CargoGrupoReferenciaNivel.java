/*
 * Serializable bean that attaches group, reference and level codes to a Cargo for one unit, with
 * plain accessors.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.io.Serializable;

/**
 * Grupo, referencia e nivel de um cargo (usados ate 201412).
 */
public class CargoGrupoReferenciaNivel implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	/**
	 * Nothing keeps this equal to the unit held by cargo.
	 */
	private int identificadorUnidadeGestora;

	/**
	 * Refers to the Cargo object itself, so changes made to that Cargo show through this record;
	 * it is null until set.
	 */
	private Cargo cargo;

	/**
	 * The three codes are Strings, so leading zeros are kept, and none is checked against a
	 * format.
	 */
	private String codigoGrupo;

	private String codigoReferencia;

	private String codigoNivel;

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

	public Cargo getCargo() {
		return cargo;
	}

	public void setCargo(Cargo cargo) {
		this.cargo = cargo;
	}

	public String getCodigoGrupo() {
		return codigoGrupo;
	}

	public void setCodigoGrupo(String codigoGrupo) {
		this.codigoGrupo = codigoGrupo;
	}

	public String getCodigoReferencia() {
		return codigoReferencia;
	}

	public void setCodigoReferencia(String codigoReferencia) {
		this.codigoReferencia = codigoReferencia;
	}

	public String getCodigoNivel() {
		return codigoNivel;
	}

	public void setCodigoNivel(String codigoNivel) {
		this.codigoNivel = codigoNivel;
	}
}
