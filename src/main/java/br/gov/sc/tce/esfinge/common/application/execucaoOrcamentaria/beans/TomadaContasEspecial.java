/*
 * Holds one tomada de contas especial record: its ProcessoPrestacaoTCE, founding act, publication
 * date, communication means, deadline, estimated damage and a short account of the facts.
 * validate() checks these in a fixed order and throws SfingeValidateException at the first
 * failure. It first makes sure the process exists and has a type whose isTomadaContas() is true,
 * then runs the process's own validate(), and only then checks the record's own fields. The key is
 * kept in one long field, reached both through the long accessors and through the int accessors.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoMeioComunicacao;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TomadaContasEspecial implements Serializable, IListTableObject, IObjectIdentifier, ITomadaContasEspecial 
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The only storage for the key: setId and setIdentificador both write here.
     */
    private long id = 0;
    
    private int identificadorUnidadeGestora;
    
    /**
     * Defaults to 0. validate() passes it to Util.getFimCompetencia to get the upper bound for the
     * publication date.
     */
    private int competencia = 0;
    
    private ProcessoPrestacaoTCE processo;

    private String atoInstauracao;
    
    private Date dataPublicacao = null;
    
    private TipoMeioComunicacao tipoMeioComunicacao;
    
    private int prazoConclusao;
    
    private double valorEstimadoDano;
    
    private String descricaoSucintaFatos;

    
    public int getCompetencia()
    {
        return competencia;
    }

    public void setCompetencia(int competencia)
    {
        this.competencia = competencia;
    }


    /**
     * @return long
     */
    public long getId()
    {
        return id;
    }
    /**
     * @param identificador The identificador to set.
     */
    public void setId(long identificador)
    {
        this.id = identificador;
    }
    /**
     * @return Returns the identificador.
     */
    public int getIdentificador()
    {
        // Narrows the long to int, keeping only the low 32 bits, so the result matches getId only
        // while the id fits in an int.
        return (int)id;
    }
    
    /**
     * @param identificador The identificador to set.
     */
    public void setIdentificador(int identificador)
    {
        // The int widens to long with no loss, so setIdentificador(5) makes getId() return 5.
        this.id = identificador;
    }

    public String getIdentificadorAttributeName()
    {
        // Reports the key field's name, so this string has to change if the id field is renamed.
        return "id";
    }

    /**
     * @return Returns the identificadorUnidadeGestora.
     */
    public int getIdentificadorUnidadeGestora()
    {
        return identificadorUnidadeGestora;
    }

    /**
     * @param identificadorUnidadeGestora The identificadorUnidadeGestora to set.
     */
    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora)
    {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }
    

    public ProcessoPrestacaoTCE getProcesso()
    {
        return processo;
    }

    public void setProcesso(ProcessoPrestacaoTCE processo)
    {
        this.processo = processo;
    }

    public String getAtoInstauracao()
    {
        return atoInstauracao;
    }

    public void setAtoInstauracao(String atoInstauracao)
    {
        this.atoInstauracao = atoInstauracao;
    }

    public Date getDataPublicacao()
    {
        return dataPublicacao;
    }
    
    public void setDataPublicacao(Date dataPublicacao)
    {
        this.dataPublicacao = dataPublicacao;
    }

    public TipoMeioComunicacao getTipoMeioComunicacao()
    {
        return tipoMeioComunicacao;
    }

    public void setTipoMeioComunicacao(TipoMeioComunicacao tipoMeioComunicacao)
    {
        this.tipoMeioComunicacao = tipoMeioComunicacao;
    }

    public int getPrazoConclusao()
    {
        return prazoConclusao;
    }

    public void setPrazoConclusao(int prazoConclusao)
    {
        this.prazoConclusao = prazoConclusao;
    }

    public double getValorEstimadoDano()
    {
        return valorEstimadoDano;
    }
    
    public void setValorEstimadoDano(double valorEstimadoDano)
    {
        this.valorEstimadoDano = valorEstimadoDano;
    }

    public String getDescricaoSucintaFatos()
    {
        return descricaoSucintaFatos;
    }

    public void setDescricaoSucintaFatos(String descricaoSucintaFatos)
    {
        this.descricaoSucintaFatos = descricaoSucintaFatos;
    }

    public String[] getValuesForTable()
    {
        // Supplies no table values: callers get null, not an empty array.
        return null;
    }

    /**
     * @see IListTableObject#getColumnNamesForTable()
     */    
    public String[] getColumnNamesForTable()
    {
        return null;
    }
    
    public void validate() throws SfingeValidateException
    {
        // Processo
        if (this.processo == null)
        {
            throw new SfingeValidateException(IProcessoPrestacaoTCE.MSG_PROCESSO_OBRIGATORIO);
        }

        // Rejects a missing type as well as a type whose isTomadaContas() is false. The message
        // parameter is the type's id, or "0" when there is no type, so a type with id 7 produces
        // 51506 with parameter "7".
        if (this.processo.getTipoProcesso() == null || !this.processo.getTipoProcesso().isTomadaContas())
        {
            throw new SfingeValidateException(51506, new String[]{String.valueOf(this.processo.getTipoProcesso() != null ? this.processo.getTipoProcesso().getId() : 0)}); 
        }

        // Runs the process's own checks only once it is known to be a tomada de contas process, so
        // those errors never hide the type error.
        this.processo.validate();

        // Instauração
        if (this.atoInstauracao == null || this.atoInstauracao.length() < 1)
        {
            throw new SfingeValidateException(MSG_ATO_INSTAURACAO_OBRIGATORIO); 
        }

        // Data da Publicação
        
        if (this.dataPublicacao == null)
        {
            throw new SfingeValidateException(MSG_DATA_PUBLICACAO_OBRIGATORIO); 
        }
        
        // Hands the date to DateUtils.verificarData with the label "Tomada de contas" before the
        // comparison with the competence.
        DateUtils.verificarData(this.dataPublicacao, "Tomada de contas");
        
        // The formatter is created on every call, so no SimpleDateFormat instance is shared
        // between threads.
        SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
        // Turns the date into a comparable number, e.g. 15 March 2023 becomes 20230315. The
        // comparison below only makes sense if getFimCompetencia returns digits in the same
        // yyyyMMdd form.
        long dataPublicacaoLong = Long.parseLong(formatador.format(this.dataPublicacao));
        
        if(dataPublicacaoLong > Util.getFimCompetencia(this.getCompetencia()))
   		{
   			throw new SfingeValidateException(MSG_DATA_PUBLICACAO_SUPERIOR_COMPETENCIA_ATUAL);
   		}

        // Meio de Comunicação
        if (this.tipoMeioComunicacao == null || this.tipoMeioComunicacao.getId() < 1)
        {
            throw new SfingeValidateException(26701); 
        }
        
        // The deadline must be at least 1, so 0 and any negative value are rejected.
        if (this.prazoConclusao < 1)
        {
            throw new SfingeValidateException(MSG_PRAZO_CONCLUSAO_OBRIGATORIO); 
        }
        
        // Any value below one cent fails: 0, negatives and 0.005 are rejected, and 0.01 is
        // accepted.
        if (this.valorEstimadoDano < 0.01)
        {
            throw new SfingeValidateException(MSG_VALOR_ESTIMADO_DANO_OBRIGATORIO); 
        }
        
        // Same rule as for the founding act: only null and the empty string are rejected.
        if (this.descricaoSucintaFatos == null || this.descricaoSucintaFatos.length() < 1)
        {
            throw new SfingeValidateException(MSG_DESCRICAO_FATOS_OBRIGATORIO); 
        }
        
        
    }

}
