/*
 * Carries an operation's result for ArquivoTextoPrestacaoContasTCE records. The message code goes
 * to RetornoOK, and the object can hold one record, a list and a map. The list and the map are raw
 * types, so their element types are not checked.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKArquivoTextoPrestacaoContasTCE extends RetornoOK {
    private static final long serialVersionUID = 1L;
    private List listaArquivoTexto;
    private ArquivoTextoPrestacaoContasTCE arquivoTexto; 
    private Map relacionamentoArquivoTexto;

    
    /**
     * Passes messageCode to the RetornoOK constructor without change.
     */
    public RetornoOKArquivoTextoPrestacaoContasTCE(long messageCode) {
        super(messageCode);
    }

    public ArquivoTextoPrestacaoContasTCE getArquivoTexto() {
        return arquivoTexto;
    }

    public void setArquivoTexto(ArquivoTextoPrestacaoContasTCE arquivoTexto) {
        this.arquivoTexto = arquivoTexto;
    }

    public List getListaArquivoTexto() {
        return listaArquivoTexto;
    }

    public void setListaArquivoTexto(List listaArquivoTexto) {
        this.listaArquivoTexto = listaArquivoTexto;
    }

    public Map getRelacionamentoArquivoTexto() {
        return relacionamentoArquivoTexto;
    }

    public void setRelacionamentoArquivoTexto(Map relacionamentoArquivoTexto) {
        this.relacionamentoArquivoTexto = relacionamentoArquivoTexto;
    }
}
