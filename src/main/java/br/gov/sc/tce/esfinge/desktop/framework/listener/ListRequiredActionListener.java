/*
 * Handles clicks on a panel's list buttons. It executes the button's action command through the
 * panel and expects a ListTableRetornoOK back. It shows the results in a DlgListSelection, using
 * the column widths registered for that action, and hands the chosen row to the panel with the
 * same command. An action error has already been shown, so the click simply ends there.
 */
package br.gov.sc.tce.esfinge.desktop.framework.listener;

import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Ouvinte dos botoes de lista (JButtonListSelection) de um painel: executa a acao do botao, mostra
 * as linhas devolvidas (IListTableObject) numa lista e entrega a escolhida ao painel.
 */
public class ListRequiredActionListener implements ActionListener {

	private PnlInner pnlInner;

	/**
	 * Maps an action command to its column widths; an action with no entry gets the table's
	 * default widths.
	 */
	private Map larguras = new HashMap();

	public ListRequiredActionListener(PnlInner pnlInner) {
		this.pnlInner = pnlInner;
	} // end-constructor

	/**
	 * Larguras das colunas da lista da acao.
	 */
	public void addColumnSize(String acao, int[] colunas) {
		larguras.put(acao, colunas);
	} // end-method

	public void actionPerformed(ActionEvent e) {
		String acao = e.getActionCommand();
		ListTableRetornoOK retorno;
		try {
			// Any other RetornoOK type makes this cast throw ClassCastException.
			retorno = (ListTableRetornoOK) pnlInner.executeAction(acao);
		} catch (SfingeScreenException ex) {
			// a mensagem do erro ja foi mostrada
			return;
		} // end-try
		// The dialog's title is the tooltip of the clicked component, so the event source must be
		// a JComponent.
		DlgListSelection dialogo = new DlgListSelection(pnlInner, ((JComponent) e.getSource()).getToolTipText(),
			retorno.getListResults(), (int[]) larguras.get(acao));
		// Blocks until the modal dialog closes.
		dialogo.setVisible(true);
		IListTableObject escolhido = dialogo.getEscolhido();
		// Closing without a choice leaves the panel untouched.
		if (escolhido != null) {
			pnlInner.recieveObjectFromTable(escolhido, acao);
		} // end-if
	} // end-method

	/**
	 * Desfaz a escolha da lista da acao.
	 */
	public void deselect(String acao) {
		// Only forwards to the panel; nothing kept in this listener is cleared.
		pnlInner.deselectObjectFromTable(acao);
	} // end-method

} // end-class
