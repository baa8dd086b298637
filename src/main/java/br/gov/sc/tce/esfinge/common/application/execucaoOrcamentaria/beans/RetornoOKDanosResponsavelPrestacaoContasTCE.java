/*
 * Carries an operation's result for DanosResponsavelPrestacaoContasTCE records: a message code
 * passed to RetornoOK, one record in danosResponsavel, a list and a map. The list and the map are
 * raw types, so nothing checks what they contain. Unlike the sibling result beans, the accessor
 * names here match the field names.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKDanosResponsavelPrestacaoContasTCE extends RetornoOK {
    private static final long serialVersionUID = 1L;
    private List listaDanosResponsavelPrestacaoContasTCE;
    private DanosResponsavelPrestacaoContasTCE danosResponsavel; 
    private Map relacionamentoDanosResponsavelPrestacaoContasTCE;

    
    /**
     * Passes messageCode to the RetornoOK constructor without change.
     */
    public RetornoOKDanosResponsavelPrestacaoContasTCE(long messageCode) {
        super(messageCode);
    }

    public DanosResponsavelPrestacaoContasTCE getDanosResponsavel() {
        return danosResponsavel;
    }

    public void setDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel) {
        this.danosResponsavel = danosResponsavel;
    }

    public List getListaDanosResponsavelPrestacaoContasTCE() {
        return listaDanosResponsavelPrestacaoContasTCE;
    }

    public void setListaDanosResponsavelPrestacaoContasTCE(List listaDanosResponsavelPrestacaoContasTCE) {
        this.listaDanosResponsavelPrestacaoContasTCE = listaDanosResponsavelPrestacaoContasTCE;
    }

	public Map getRelacionamentoDanosResponsavelPrestacaoContasTCE() {
		return relacionamentoDanosResponsavelPrestacaoContasTCE;
	}

	public void setRelacionamentoDanosResponsavelPrestacaoContasTCE(
			Map relacionamentoDanosResponsavelPrestacaoContasTCE) {
		this.relacionamentoDanosResponsavelPrestacaoContasTCE = relacionamentoDanosResponsavelPrestacaoContasTCE;
	}
}
