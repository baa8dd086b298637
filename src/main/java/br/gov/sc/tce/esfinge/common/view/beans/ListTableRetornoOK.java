/*
 * Success response that also carries the result list of a selection. The no-argument constructor
 * uses message code 0, and the list stays null until setListResults is called.
 */
package br.gov.sc.tce.esfinge.common.view.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * Resposta com a lista de objetos (IListTableObject) de uma selecao.
 */
public class ListTableRetornoOK extends RetornoOK {

	private static final long serialVersionUID = 1L;

	private List listResults;

	public ListTableRetornoOK() {
		super(0L);
	} // end-constructor

	public ListTableRetornoOK(long messageCode) {
		super(messageCode);
	} // end-constructor

	public List getListResults() {
		return listResults;
	} // end-method

	public void setListResults(List listResults) {
		this.listResults = listResults;
	} // end-method

} // end-class
