/*
 * Holds a process with a TipoProcessoPrestacaoTCE type, a number, a competencia and an
 * identificador of unidade gestora, keyed by a long id. validate requires a type whose id is at
 * least 1 and a non-empty number, and throws on the first failure.
 * PrestacaoContasRecursoAntecipado.validate calls it last, after it has checked the type itself.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class ProcessoPrestacaoTCE implements Serializable, IListTableObject, IObjectIdentifier, IProcessoPrestacaoTCE{

    private static final long serialVersionUID = 1L;
    /**
     * Stays 0 until set; getIdentificador casts it to int and setIdentificador widens the value
     * back.
     */
    private long id=0;
    private int identificadorUnidadeGestora;
    private int competencia;
    private TipoProcessoPrestacaoTCE tipoProcesso;
    private String numeroProcesso;
    /**
     * @return Returns the id.
     */
    public long getId() {
        return id;
    }
    /**
     * @param id The id to set.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return Returns the identificadorUnidadeGestora.
     */
    public int getIdentificadorUnidadeGestora() {
        return identificadorUnidadeGestora;
    }

    /**
     * @param identificadorUnidadeGestora
     *            The identificadorUnidadeGestora to set.
     */
    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

    /**
     * @return Returns the competência
     */
    public int getCompetencia() {
        return competencia;
    }
    /**
     * @param competencia
     *            The competencia to set.
     */
    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }
    public int getIdentificador() {
        return (int) id;
    }

    public void setIdentificador(int identificador) {
        this.id = identificador;
    }
    public String getIdentificadorAttributeName() {
        return "id";
    }
    /**
     * @return Returns the tipoProcesso.
     */
    public TipoProcessoPrestacaoTCE getTipoProcesso() {
        return tipoProcesso;
    }
    /**
     * @param tipoProcesso
     *            The tipoProcesso to set.
     */
    public void setTipoProcesso(TipoProcessoPrestacaoTCE tipoProcesso) {
        this.tipoProcesso = tipoProcesso;
    }
    /**
     * @return Returns the NumeroProcesso.
     */
    public String getNumeroProcesso() {
        return numeroProcesso;
    }
    /**
     * @param numeroProcesso
     *            The numeroProcesso to set.
     */
    public void setNumeroProcesso(String numeroProcesso) {
        this.numeroProcesso = numeroProcesso;
    }
    
    /**
     * Both table methods return null, so no row and no column keys are offered.
     */
    public String[] getValuesForTable() {
        return null;
    }
	
    public String[] getColumnNamesForTable() {
        return null;
    }
    
    
    /**
     * Throws on the first failure: code 51503 when the type is missing or its id is below 1, then
     * the number message. Only the length is tested, so a number made only of blanks, such as two
     * spaces, passes.
     */
    public void validate() throws SfingeValidateException
    {
    	 if (this.tipoProcesso == null || this.tipoProcesso.getId() < 1)
             throw new SfingeValidateException(51503L);

    	 if (this.numeroProcesso == null || this.numeroProcesso.length() < 1)
             throw new SfingeValidateException(MSG_NUMERO_PROCESSO_OBRIGATORIO);
    } 
    
}
