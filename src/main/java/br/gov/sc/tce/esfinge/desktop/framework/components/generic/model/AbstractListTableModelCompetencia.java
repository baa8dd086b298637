/*
 * A table model whose rows are the elements of a list. Subclasses supply getValueAt and the
 * per-row period check, while insertObject, updateObject and removeObject change the list and fire
 * the matching row event, so a JTable or sorter above it refreshes.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic.model;

import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de tabela sobre uma lista de registros, que sabe quais linhas sao da competencia atual.
 * Os titulos das colunas sao chaves de rotulos.
 */
public abstract class AbstractListTableModelCompetencia extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	protected List data;

	/**
	 * The period the rows are compared with; only subclasses read it.
	 */
	protected long competenciaAtual;

	private String[] colunas;

	public AbstractListTableModelCompetencia(String[] colunas, long competenciaAtual) {
		this(colunas, null, competenciaAtual);
	} // end-constructor

	public AbstractListTableModelCompetencia(String[] colunas, List data, long competenciaAtual) {
		this.colunas = colunas;
		// A list given by the caller is kept as is, not copied, so later outside changes show up
		// without any table event; null starts an empty ArrayList.
		this.data = data == null ? new ArrayList() : data;
		this.competenciaAtual = competenciaAtual;
	} // end-constructor

	/**
	 * @return se o registro da linha e da competencia atual
	 */
	public abstract boolean isCompetenciaAtual(int row);

	public int getRowCount() {
		return data.size();
	} // end-method

	public int getColumnCount() {
		return colunas.length;
	} // end-method

	public String getColumnName(int coluna) {
		// Column titles are message keys, translated on every call.
		return MessagesApplication.getString(colunas[coluna]);
	} // end-method

	public void insertObject(Object registro) {
		data.add(registro);
		// The event carries the new last index: a list growing from 3 to 4 elements reports row 3.
		fireTableRowsInserted(data.size() - 1, data.size() - 1);
	} // end-method

	public void updateObject(int linha, Object registro) {
		data.set(linha, registro);
		fireTableRowsUpdated(linha, linha);
	} // end-method

	public void removeObject(int linha) {
		// An out-of-range index makes List.remove throw before any event is fired.
		data.remove(linha);
		fireTableRowsDeleted(linha, linha);
	} // end-method

} // end-class
