package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

/**
 * Result bean with a message code and pagamento de empenho data. It holds a single record, a list
 * of records and a map of related data. All three stay null until set.
 */
public class RetornoOKPagamentoEmpenho extends RetornoOK
{
    /** Objetos */
    private static final long serialVersionUID = 1L;
    /**
     * Raw List and Map. Element and value types are not enforced here, so readers must cast what
     * they take out.
     */
    private List              lstPagamentoEmpenho;
    private PagamentoEmpenho  pagamentoEmpenho;
    private Map               relacionamentoPagamentoEmpenho;
    
    /**
     * @return Returns the relacionamentoPagamentoEmpenho.
     */
    public Map getRelacionamentoPagamentoEmpenho()
    {
        return relacionamentoPagamentoEmpenho;
    }
    
    /**
     * @param relacionamentoPagamentoEmpenho The relacionamentoPagamentoEmpenho to set.
     */
    public void setRelacionamentoPagamentoEmpenho(Map relacionamentoPagamentoEmpenho)
    {
        this.relacionamentoPagamentoEmpenho = relacionamentoPagamentoEmpenho;
    }

    /**
     * @param messageCode
     */
    public RetornoOKPagamentoEmpenho(long messageCode)
    {
        // The message code is handled entirely by RetornoOK; this class adds no check on it.
        super(messageCode);
    }

    /**
     * @return Returns the pagamentoEmpenho.
     */
    public PagamentoEmpenho getPagamentoEmpenho()
    {
        return pagamentoEmpenho;
    }

    /**
     * @param pagamentoEmpenho The pagamentoEmpenho to set.
     */
    public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho)
    {
        this.pagamentoEmpenho = pagamentoEmpenho;
    }

    /**
     * @return Returns the lstPagamentoEmpenho.
     */
    public List getLstPagamentoEmpenho()
    {
        return lstPagamentoEmpenho;
    }

    /**
     * @param lstPagamentoEmpenho The lstPagamentoEmpenho to set.
     */
    public void setLstPagamentoEmpenho(List lstPagamentoEmpenho)
    {
        this.lstPagamentoEmpenho = lstPagamentoEmpenho;
    }
}
