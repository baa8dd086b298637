/*
 * Serializable bean for the ente that owns a unidade gestora: identificador, nome and TipoEsfera,
 * with plain getters and setters and no checks. The identificador defaults to 0 and the other
 * fields to null.
 */
package br.gov.sc.tce.esfinge.common.entidades.unidadeGestora;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEsfera;

import java.io.Serializable;

/**
 * Ente (estado ou municipio) ao qual pertence a unidade gestora.
 */
public class Ente implements Serializable {

	private static final long serialVersionUID = 1L;

	private int identificador;

	private String nome;

	/**
	 * Reached from a unidade gestora through IUnidadeGestora.getEnte().
	 */
	private TipoEsfera tipoEsfera;

	public int getIdentificador() {
		return identificador;
	} // end-method

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	} // end-method

	public String getNome() {
		return nome;
	} // end-method

	public void setNome(String nome) {
		this.nome = nome;
	} // end-method

	public TipoEsfera getTipoEsfera() {
		return tipoEsfera;
	} // end-method

	public void setTipoEsfera(TipoEsfera tipoEsfera) {
		this.tipoEsfera = tipoEsfera;
	} // end-method

} // end-class
