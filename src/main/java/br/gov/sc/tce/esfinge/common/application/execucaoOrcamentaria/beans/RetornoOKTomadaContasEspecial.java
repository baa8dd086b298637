/*
 * Carries the result of a successful operation on TomadaContasEspecial records, built on RetornoOK
 * with the message code handed unchanged to the superclass. It can hold a single record, a list of
 * records and a relationship map, each left null until its setter is called.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;

import java.util.List;
import java.util.Map;

public class RetornoOKTomadaContasEspecial extends RetornoOK
{
    private static final long serialVersionUID = 1L;

    /**
     * Raw List, so the element type is not checked when it is set or read.
     */
    private List listaTomadaContasEspecial;
    
    private TomadaContasEspecial tomadaContas;
    
    private Map relacionamentoTomadaContasEspecial;
    
    public RetornoOKTomadaContasEspecial(long messageCode)
    {
        super(messageCode);
    }
    
    /**
     * @return Returns the TomadaContasEspecial.
     */
    public TomadaContasEspecial getTomadaContasEspecial()
    {
        // The accessor pair uses the name TomadaContasEspecial while the field is tomadaContas, so
        // code that maps properties by name sees TomadaContasEspecial.
        return tomadaContas;
    }
    
    /**
     * @param tomadaContas The TomadaContasEspecial to set.
     */
    public void setTomadaContasEspecial(TomadaContasEspecial tomadaContas)
    {
        this.tomadaContas = tomadaContas;
    }
    
    public List getListaTomadaContasEspecial()
    {
        return listaTomadaContasEspecial;
    }

    public void setListaTomadaContasEspecial(List listaTomadaContasEspecial)
    {
        this.listaTomadaContasEspecial = listaTomadaContasEspecial;
    }

    /**
     * @return Returns the relacionamentoTomadaContasEspecial.
     */
    public Map getRelacionamentoTomadaContasEspecial()
    {
        // Raw Map: its keys and values are whatever the caller stored.
        return relacionamentoTomadaContasEspecial;
    }

    /**
     * @param relacionamentoTomadaContasEspecial The relacionamentoTomadaContasEspecial to set.
     */
    public void setRelacionamentoTomadaContasEspecial(Map relacionamentoTomadaContasEspecial)
    {
        this.relacionamentoTomadaContasEspecial = relacionamentoTomadaContasEspecial;
    }

}
