/*
 * Exposes another TableModel to a JTable without changing it. Row count, column count, column
 * names and cell values are read straight from the wrapped model at the same indices, so a row
 * index taken from the table is also a valid index into the wrapped model.
 */
package br.gov.sc.tce.esfinge.desktop.framework.model;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Modelo que mostra outro modelo numa JTable. As linhas ficam na ordem do modelo mostrado: as
 * telas leem a linha escolhida da tabela direto no seu proprio modelo.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

	private static final long serialVersionUID = 1L;

	private TableModel tableModel;

	public TableSorter(TableModel tableModel) {
		this.tableModel = tableModel;
		tableModel.addTableModelListener(this);
	} // end-constructor

	public TableModel getTableModel() {
		return tableModel;
	} // end-method

	public int getRowCount() {
		return tableModel.getRowCount();
	} // end-method

	public int getColumnCount() {
		return tableModel.getColumnCount();
	} // end-method

	public String getColumnName(int coluna) {
		return tableModel.getColumnName(coluna);
	} // end-method

	public Object getValueAt(int linha, int coluna) {
		return tableModel.getValueAt(linha, coluna);
	} // end-method

	public void tableChanged(TableModelEvent e) {
		// Re-fires the wrapped model's event with this object as the source, keeping its rows,
		// column and type, so listeners of this model see every change.
		fireTableChanged(new TableModelEvent(this, e.getFirstRow(), e.getLastRow(), e.getColumn(), e.getType()));
	} // end-method

} // end-class
