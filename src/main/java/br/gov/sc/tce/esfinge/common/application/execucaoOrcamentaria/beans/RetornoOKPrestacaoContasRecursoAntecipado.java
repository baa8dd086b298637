/*
 * Extends RetornoOK, which receives the message code, to return either one
 * PrestacaoContasRecursoAntecipado or a list of them. Both fields start null and are filled only
 * through the setters, so a reader must check which one was set.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;

/**
 * Retorno da prestacao de contas de recurso antecipado: a prestacao gravada ou
 * a lista das prestacoes de um pagamento.
 */
public class RetornoOKPrestacaoContasRecursoAntecipado extends RetornoOK {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a raw List, so element types are not checked and callers cast each element
	 * themselves.
	 */
	private List lstPrestacaoContasRecursoAntecipado;

	private PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado;

	public RetornoOKPrestacaoContasRecursoAntecipado(long messageCode) {
		super(messageCode);
	}

	public List getLstPrestacaoContasRecursoAntecipado() {
		return lstPrestacaoContasRecursoAntecipado;
	}

	public void setLstPrestacaoContasRecursoAntecipado(List lstPrestacaoContasRecursoAntecipado) {
		this.lstPrestacaoContasRecursoAntecipado = lstPrestacaoContasRecursoAntecipado;
	}

	public PrestacaoContasRecursoAntecipado getPrestacaoContasRecursoAntecipado() {
		return prestacaoContasRecursoAntecipado;
	}

	public void setPrestacaoContasRecursoAntecipado(PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado) {
		this.prestacaoContasRecursoAntecipado = prestacaoContasRecursoAntecipado;
	}

}
