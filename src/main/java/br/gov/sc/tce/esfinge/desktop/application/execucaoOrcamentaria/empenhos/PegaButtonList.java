/*
 * Lets a panel hand out its list-button listener, either a default one or one built for a given
 * action and array of column sizes.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos;

import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;

/**
 * Painel que da o ouvinte dos seus botoes de lista.
 */
public interface PegaButtonList {

	ListRequiredActionListener getButtonList();

	ListRequiredActionListener getButtonList(String action, int[] columnSize);

}
