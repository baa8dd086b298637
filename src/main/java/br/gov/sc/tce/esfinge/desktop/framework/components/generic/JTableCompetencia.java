/*
 * A JTable over an AbstractListTableModelCompetencia, used either directly or wrapped in a
 * TableSorter. Insert, update and remove go to the underlying list model, and the renderer greys
 * out the rows that the model says are not of the current period. Any other model makes getModelo
 * throw ClassCastException.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Tabela de registros (AbstractListTableModelCompetencia, direto ou num TableSorter); as linhas de
 * outra competencia aparecem em cinza.
 */
public class JTableCompetencia extends JTable {

	private static final long serialVersionUID = 1L;

	public JTableCompetencia(TableModel model) {
		super(model);
	} // end-constructor

	/**
	 * Unwraps a single TableSorter level so that edits and the period check reach the list model
	 * itself.
	 */
	private AbstractListTableModelCompetencia getModelo() {
		TableModel modelo = getModel();
		if (modelo instanceof TableSorter) {
			modelo = ((TableSorter) modelo).getTableModel();
		} // end-if
		return (AbstractListTableModelCompetencia) modelo;
	} // end-method

	/**
	 * Acrescenta o registro no fim e o deixa selecionado.
	 */
	public void insertObject(Object registro) {
		getModelo().insertObject(registro);
		// The model appends at the end and fires its insert event, so by now the row count has
		// grown and the last row is the one selected.
		setRowSelectionInterval(getRowCount() - 1, getRowCount() - 1);
	} // end-method

	public void updateObjectSelected(Object registro) {
		// Both this and removeObjectSelected pass the selected row index directly as the position
		// in the model's list.
		getModelo().updateObject(getSelectedRow(), registro);
	} // end-method

	public void removeObjectSelected() {
		getModelo().removeObject(getSelectedRow());
	} // end-method

	public Component prepareRenderer(TableCellRenderer renderer, int linha, int coluna) {
		Component componente = super.prepareRenderer(renderer, linha, coluna);
		// The foreground is set on every call because the renderer component is reused from cell
		// to cell; selected rows keep the selection colour.
		if (!isRowSelected(linha)) {
			componente.setForeground(getModelo().isCompetenciaAtual(linha) ? getForeground() : Color.GRAY);
		} // end-if
		return componente;
	} // end-method

} // end-class
