/*
 * Carries an operation's result for DocumentoComprobatorio records: a message code passed to
 * RetornoOK, one record, a list and a map, all unchecked raw collections. getListaDocumento and
 * setListaDocumento read and write listaDocumentoComprobatorio, so the bean property name differs
 * from the field name.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKDocumentoComprobatorio extends RetornoOK {
    private static final long serialVersionUID = 1L;
    private List listaDocumentoComprobatorio;
    private DocumentoComprobatorio documento; 
    private Map relacionamentoDocumentoComprobatorio;

    
    /**
     * Passes messageCode to the RetornoOK constructor without change.
     */
    public RetornoOKDocumentoComprobatorio(long messageCode) {
        super(messageCode);
    }

    public DocumentoComprobatorio getDocumento() {
        return documento;
    }

    public void setDocumento(DocumentoComprobatorio documento) {
        this.documento = documento;
    }

    public List getListaDocumento() {
        return listaDocumentoComprobatorio;
    }

    public void setListaDocumento(List listaDocumento) {
        this.listaDocumentoComprobatorio = listaDocumento;
    }

	public Map getRelacionamentoDocumentoComprobatorio() {
		return relacionamentoDocumentoComprobatorio;
	}

	public void setRelacionamentoDocumentoComprobatorio(
			Map relacionamentoDocumentoComprobatorio) {
		this.relacionamentoDocumentoComprobatorio = relacionamentoDocumentoComprobatorio;
	}
}
