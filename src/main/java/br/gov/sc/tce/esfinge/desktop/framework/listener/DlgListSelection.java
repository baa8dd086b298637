/*
 * A modal dialog that shows IListTableObject rows in a single-selection table and records the
 * chosen row. A double click, the choose button or Enter stores the selected row and disposes the
 * dialog; Cancel or closing the window leaves the choice null. Because it is application-modal,
 * setVisible(true) blocks until the dialog closes, and getEscolhido then gives the result.
 */
package br.gov.sc.tce.esfinge.desktop.framework.listener;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Lista (modal) de um botao de lista: uma linha por objeto, com os valores e os titulos que o
 * proprio objeto da (getValuesForTable, getColumnNamesForTable).
 */
public class DlgListSelection extends JDialog {

	private static final long serialVersionUID = 1L;

	private List linhas;

	private JTable tabela;

	private IListTableObject escolhido;

	public DlgListSelection(Component origem, String titulo, List linhas, int[] larguras) {
		// The owner is the window that contains the source component.
		super(SwingUtilities.getWindowAncestor(origem), titulo, ModalityType.APPLICATION_MODAL);
		this.linhas = linhas;
		// Titles come from the first row only, so every row must give the same columns; an empty
		// list gives a table with no columns.
		final String[] colunas = linhas.isEmpty() ? new String[0] : ((IListTableObject) linhas.get(0))
			.getColumnNamesForTable();
		tabela = new JTable(new AbstractTableModel() {
			private static final long serialVersionUID = 1L;

			public int getRowCount() {
				return DlgListSelection.this.linhas.size();
			}

			public int getColumnCount() {
				return colunas.length;
			}

			public String getColumnName(int coluna) {
				return MessagesApplication.getString(colunas[coluna]);
			}

			public Object getValueAt(int linha, int coluna) {
				// Each cell asks its row for the whole values array again and picks one column.
				return ((IListTableObject) DlgListSelection.this.linhas.get(linha)).getValuesForTable()[coluna];
			}
		});
		tabela.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		int total = 0;
		// Widths apply only to columns that exist: extra widths are ignored, missing ones keep the
		// default, and total sums only the applied ones.
		for (int i = 0; larguras != null && i < larguras.length && i < colunas.length; i++) {
			tabela.getColumnModel().getColumn(i).setPreferredWidth(larguras[i]);
			total += larguras[i];
		} // end-for
		tabela.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					escolher();
				}
			}
		});
		JButton btnEscolher = new JButton(MessagesApplication.getString("DlgListSelection.escolher"));
		btnEscolher.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				escolher();
			}
		});
		JButton btnCancelar = new JButton(MessagesApplication.getString("DlgListSelection.cancelar"));
		btnCancelar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel pnlBotoes = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		pnlBotoes.add(btnEscolher);
		pnlBotoes.add(btnCancelar);
		JScrollPane scroll = new JScrollPane(tabela);
		// The scroll width is the summed width clamped to 400..900: widths 100, 200 and 150 give
		// 450, while a total of 1200 gives 900.
		scroll.setPreferredSize(new Dimension(Math.min(Math.max(total, 400), 900), 300));
		getContentPane().add(scroll, BorderLayout.CENTER);
		getContentPane().add(pnlBotoes, BorderLayout.SOUTH);
		// Enter triggers the same choice as the button.
		getRootPane().setDefaultButton(btnEscolher);
		pack();
		setLocationRelativeTo(origem);
	} // end-constructor

	private void escolher() {
		// With nothing selected, choosing does nothing and the dialog stays open.
		if (tabela.getSelectedRow() >= 0) {
			// The table has no sorter, so the selected view row is also the index in linhas.
			escolhido = (IListTableObject) linhas.get(tabela.getSelectedRow());
			dispose();
		} // end-if
	} // end-method

	/**
	 * @return a linha escolhida, ou null quando a lista foi fechada sem escolha
	 */
	public IListTableObject getEscolhido() {
		return escolhido;
	} // end-method

} // end-class
