/*
 * Gives the view one way to read the typed values of whichever type panel is shown.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import java.util.Map;

/**
 * Painel de um tipo de conta corrente: os valores digitados, pelo nome do
 * campo.
 */
public interface IPnlContaCorrente {

	Map getInteiros();

	Map getStrings();

} // end-interface
