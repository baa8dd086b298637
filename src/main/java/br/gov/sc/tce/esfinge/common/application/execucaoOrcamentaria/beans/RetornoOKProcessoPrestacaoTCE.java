/*
 * Carries the result of a successful operation on ProcessoPrestacaoTCE records back to the caller,
 * building on ListTableRetornoOK and passing its message code straight to the superclass. A caller
 * may fill a single process, a list of processes, a relationship map or any mix of them. The class
 * fills none of them itself, so each getter returns null until its setter has been called.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKProcessoPrestacaoTCE  extends ListTableRetornoOK
{
    private static final long serialVersionUID = 1L;

    /**
     * Raw List with no element type, so nothing stops non-process objects from being stored here.
     */
    private List listaProcessoPrestacaoTCE;
    
    private ProcessoPrestacaoTCE processo;
    
    /**
     * Raw Map: its key and value types are set only by whoever fills it.
     */
    private Map relacionamentoProcessoPrestacaoTCE;
    
    public RetornoOKProcessoPrestacaoTCE(long messageCode)
    {
        super(messageCode);
    }

    /**
     * @return Returns the Processo.
     */
    public ProcessoPrestacaoTCE getProcessoPrestacaoTCE()
    {
        // The accessor pair is named after the type, ProcessoPrestacaoTCE, while the field is
        // named processo, so property-based lookups must use the accessor name.
        return processo;
    }
    
    /**
     * @param processo The Processo to set.
     */
    public void setProcessoPrestacaoTCE(ProcessoPrestacaoTCE processo)
    {
        this.processo = processo;
    }

    /**
     * @return Returns the listaProcessoPrestacaoTCE.
     */
    public List getListaProcessoPrestacaoTCE()
    {
        return listaProcessoPrestacaoTCE;
    }
    
    /**
     * @param listaProcessoPrestacaoTCE The listaProcessoPrestacaoTCE to set.
     */
    public void setListaProcessoPrestacaoTCE(List listaProcessoPrestacaoTCE)
    {
        this.listaProcessoPrestacaoTCE = listaProcessoPrestacaoTCE;
    }

    /**
     * @return Returns the relacionamentoProcessoPrestacaoTCE.
     */
    public Map getRelacionamentoProcessoPrestacaoTCE()
    {
        return relacionamentoProcessoPrestacaoTCE;
    }

    /**
     * @param relacionamentoProcessoPrestacaoTCE The relacionamentoProcessoPrestacaoTCE to set.
     */
    public void setRelacionamentoProcessoPrestacaoTCE(Map relacionamentoProcessoPrestacaoTCE)
    {
        this.relacionamentoProcessoPrestacaoTCE = relacionamentoProcessoPrestacaoTCE;
    }
}
