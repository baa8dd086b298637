/*
 * Serializable bean that implements IUnidadeGestora with plain fields and setters. Nothing is
 * validated, so identificador defaults to 0 and references to null until they are set.
 */
package br.gov.sc.tce.esfinge.common.entidades.unidadeGestora;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoUnidade;

import java.io.Serializable;

/**
 * Unidade gestora que presta contas.
 */
public class UnidadeGestora implements Serializable, IUnidadeGestora {

	private static final long serialVersionUID = 1L;

	private int identificador;

	/**
	 * nome is reachable only through this class, not through IUnidadeGestora, so code that holds
	 * the interface cannot read it.
	 */
	private String nome;

	private String siglaUnidade;

	/**
	 * Stores the Ente reference as given, so several unidades gestoras can share one Ente object.
	 */
	private Ente ente;

	private TipoUnidade tipoUnidade;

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

	public String getSiglaUnidade() {
		return siglaUnidade;
	} // end-method

	public void setSiglaUnidade(String siglaUnidade) {
		this.siglaUnidade = siglaUnidade;
	} // end-method

	public Ente getEnte() {
		return ente;
	} // end-method

	public void setEnte(Ente ente) {
		this.ente = ente;
	} // end-method

	public TipoUnidade getTipoUnidade() {
		return tipoUnidade;
	} // end-method

	public void setTipoUnidade(TipoUnidade tipoUnidade) {
		this.tipoUnidade = tipoUnidade;
	} // end-method

} // end-class
