/*
 * Contract for selection table rows; both arrays should line up column by column.
 */
package br.gov.sc.tce.esfinge.common.view.beans;

/**
 * Objeto que pode ser mostrado numa linha da tabela de selecao: valores das
 * colunas e chaves dos titulos das colunas.
 */
public interface IListTableObject {

	String[] getValuesForTable();

	String[] getColumnNamesForTable();

} // end-interface
