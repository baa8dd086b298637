/*
 * Panel that lists the management unit's processes in a single-selection table with an Abrir
 * button below it. postInitialize fills the table by running the PRI_LIST_PROCESSO_PRESTACAO_TCE
 * action and wrapping the returned list in a new ProcessoPrestacaoTCETableModel tied to the
 * released period. The button reads the selected row from that model and opens
 * FrmCadPrestacaoContasTCE with it. The table and model fields are shared by these steps, and the
 * model is replaced rather than updated on each reload.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE.model.ProcessoPrestacaoTCETableModel;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lista dos processos (prestacao de contas e tomada de contas especial) da unidade gestora.
 */
public class PnlPrestacaoContasTCEPri extends PnlInner {

	private static final long serialVersionUID = 1L;

	private JTableCompetencia jtblProcesso = null;

	private ProcessoPrestacaoTCETableModel processoTableModel = null;

	private JButton jbtnAbrir = null;

	public PnlPrestacaoContasTCEPri(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// getJtblProcesso builds the table lazily with an empty model and period 0, so the scroll
		// pane has a table before any data arrives.
		JScrollPane scroll = new JScrollPane(getJtblProcesso());
		scroll.setPreferredSize(new Dimension(600, 300));
		JPanel pnlAbrir = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		pnlAbrir.add(getJbtnAbrir());
		this.add(scroll, BorderLayout.CENTER);
		this.add(pnlAbrir, BorderLayout.SOUTH);
	}

	/**
	 * The command string here is the one FrmPrestacaoContasTCEPri.actionPerformed checks for.
	 */
	public GenericPnlInit getPnlInnerInit() {
		// So o botao Novo: abre a tela do processo vazia.
		return new GenericPnlInit(false, false, false, false, false, true, "", "", "", "", "",
				"NOVO_PROCESSO_PRESTACAO_TCE", false);
	}

	public void postInitialize() {
		populaTabela();
	}

	/**
	 * Lista de novo os processos da unidade gestora logada.
	 */
	public void populaTabela() {
		// Starting from an empty list means a failed action still leaves an empty table rather
		// than the previous rows.
		java.util.List lista = new ArrayList();
		try {
			RetornoOKProcessoPrestacaoTCE retorno = (RetornoOKProcessoPrestacaoTCE) super.executeAction("PRI_LIST_PROCESSO_PRESTACAO_TCE");
			lista.addAll(retorno.getListaProcessoPrestacaoTCE());
		} catch (SfingeScreenException e) {
			// The exception is neither rethrown nor shown; the table is rebuilt from the empty
			// list.
			e.fillInStackTrace();
		}
		// A fresh model replaces the old one each time, so the row indexes the Abrir button reads
		// refer to the latest list.
		processoTableModel = new ProcessoPrestacaoTCETableModel(lista, super.getCompetenciaLiberada().getNumeroCompetencia());
		jtblProcesso.setModel(processoTableModel);
	}

	public JTableCompetencia getJtblProcesso() {
		if (jtblProcesso == null) {
			processoTableModel = new ProcessoPrestacaoTCETableModel(null, 0);
			jtblProcesso = new JTableCompetencia(processoTableModel);
			jtblProcesso.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jtblProcesso;
	}

	/**
	 * Abre o processo da linha escolhida.
	 */
	public JButton getJbtnAbrir() {
		if (jbtnAbrir == null) {
			jbtnAbrir = new JButton(MessagesApplication.getString("PnlCadTextoJuridico.19"));
			jbtnAbrir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// With no selection getSelectedRow returns -1 and the click does nothing.
					if (jtblProcesso.getSelectedRow() >= 0) {
						Hashtable parameters = new Hashtable();
						// The selected view row is used directly as the model index, which holds
						// while the table is neither sorted nor filtered.
						parameters.put("processoPrestacaoTCE", processoTableModel.getProcesso(jtblProcesso.getSelectedRow()));
						// The process frame receives the chosen process under the
						// processoPrestacaoTCE key, unlike the empty table the Novo command
						// passes.
						getFrmGeneric().changeFrame(new FrmCadPrestacaoContasTCE(parameters), true);
					}
				}
			});
		}
		return jbtnAbrir;
	}

	/**
	 * Left empty, like the hooks below: the panel has no fields to enable, edit, clear or fill
	 * from a selection table.
	 */
	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	public void clearFields() {
	}

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
	}

	public void deselectObjectFromTable(String command) {
	}

}
