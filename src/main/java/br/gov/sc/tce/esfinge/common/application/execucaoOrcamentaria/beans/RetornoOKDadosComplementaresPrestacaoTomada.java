/*
 * Carries an operation's result for DadosComplementaresPrestacaoTomada records: a message code
 * passed to RetornoOK, one record, a list and a map, with the list and map as raw types.
 * getListaDadosComplementares and setListaDadosComplementares read and write
 * listaDadosComplementaresPrestacaoTomada, so the bean property name differs from the field name.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKDadosComplementaresPrestacaoTomada extends RetornoOK {
    private static final long serialVersionUID = 1L;
    private List listaDadosComplementaresPrestacaoTomada;
    private DadosComplementaresPrestacaoTomada dadosComplementares; 
    private Map relacionamentoDadosComplementaresPrestacaoTomada;

    
    /**
     * Passes messageCode to the RetornoOK constructor without change.
     */
    public RetornoOKDadosComplementaresPrestacaoTomada(long messageCode) {
        super(messageCode);
    }

    public DadosComplementaresPrestacaoTomada getDadosComplementares() {
        return dadosComplementares;
    }

    public void setDadosComplementares(DadosComplementaresPrestacaoTomada dadosComplementares) {
        this.dadosComplementares = dadosComplementares;
    }

    public List getListaDadosComplementares() {
        return listaDadosComplementaresPrestacaoTomada;
    }

    public void setListaDadosComplementares(List listaDadosComplementares) {
        this.listaDadosComplementaresPrestacaoTomada = listaDadosComplementares;
    }

	public Map getRelacionamentoDadosComplementaresPrestacaoTomada() {
		return relacionamentoDadosComplementaresPrestacaoTomada;
	}

	public void setRelacionamentoDadosComplementaresPrestacaoTomada(
			Map relacionamentoDadosComplementaresPrestacaoTomada) {
		this.relacionamentoDadosComplementaresPrestacaoTomada = relacionamentoDadosComplementaresPrestacaoTomada;
	}
}
