/*
 * Common base for the basic lookup tables: a numeric id, an integer code, a description and
 * activation and deactivation dates, all with plain getters and setters. It serves both as an
 * object identifiable through IObjectIdentifier and as a row of the selection table, where it
 * shows its code and description.
 */
package br.gov.sc.tce.esfinge.common.tabelabasica;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Base das tabelas basicas: identificador, codigo, descricao e o periodo em
 * que o registro esta ativo.
 */
public class TabelaBasica implements Serializable, IObjectIdentifier, IListTableObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as a long, but the int constructor and the getIdentificador and setIdentificador pair
	 * view it as an int.
	 */
	private long id;

	private int codigo;

	private String descricao;

	private Date dataAtivacao;

	private Date dataDesativacao;

	public TabelaBasica() {
	} // end-constructor

	public TabelaBasica(int identificador, int codigo, String descricao, Date dataAtivacao, Date dataDesativacao) {
		this.id = identificador;
		this.codigo = codigo;
		this.descricao = descricao;
		this.dataAtivacao = dataAtivacao;
		this.dataDesativacao = dataDesativacao;
	} // end-constructor

	public long getId() {
		return id;
	} // end-method

	public void setId(long id) {
		this.id = id;
	} // end-method

	public int getIdentificador() {
		// Narrowing the long id means ids above Integer.MAX_VALUE wrap, so 2147483648 comes back
		// as -2147483648.
		return (int) id;
	} // end-method

	public void setIdentificador(int identificador) {
		this.id = identificador;
	} // end-method

	/**
	 * Names the property holding the identifier, which is the id field rather than identificador.
	 */
	public String getIdentificadorAttributeName() {
		return "id";
	} // end-method

	public int getCodigo() {
		return codigo;
	} // end-method

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	} // end-method

	public String getDescricao() {
		return descricao;
	} // end-method

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	} // end-method

	public Date getDataAtivacao() {
		return dataAtivacao;
	} // end-method

	public void setDataAtivacao(Date dataAtivacao) {
		this.dataAtivacao = dataAtivacao;
	} // end-method

	public Date getDataDesativacao() {
		return dataDesativacao;
	} // end-method

	public void setDataDesativacao(Date dataDesativacao) {
		this.dataDesativacao = dataDesativacao;
	} // end-method

	/**
	 * Valores para a tabela de selecao: codigo e descricao.
	 */
	public String[] getValuesForTable() {
		return new String[] { String.valueOf(codigo), descricao };
	} // end-method

	public String[] getColumnNamesForTable() {
		// Message keys for the column titles, in the same order as the values returned by
		// getValuesForTable.
		return new String[] { "TabelaBasica.codigo", "TabelaBasica.descricao" };
	} // end-method

} // end-class
