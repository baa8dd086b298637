/*
 * Holds one payment made against an empenho, optionally tied to a subempenho, and checks it before
 * it is stored. Callers fill the fields through the setters, link the Empenho, then call validate,
 * which reads those fields together with an edit flag and two values the caller passes in. The
 * same object also feeds list screens. getValuesForTable builds a five-cell row from the linked
 * empenho, the subempenho and the payment date; getValuesForTableKey joins that row into one
 * string, and gerarChave builds a slash-separated key. The empenho link must be set before
 * gerarChave or either table method runs, because they dereference it without a null check.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class PagamentoEmpenho implements Serializable, IListTableObject, IObjectIdentifier, IPagamentoEmpenho  
{

    private static final long serialVersionUID = 1L;
    /**
     * Exposed as a long through getId and as an int through the IObjectIdentifier methods;
     * setIdentificador writes this same field.
     */
    private long id;
    
    private int codigoAgencia;
    private int codigoBanco;
    private int competencia;
    /**
     * Set only through its setter; validate takes its own esferaEnte argument, which shadows this
     * field, so this field plays no part in validation.
     */
    private long esferaEnte;
    
    /**
     * validate compares this exactly against 0, so any non-zero amount passes, including a
     * negative one.
     */
    private double valorPagamento;
    private Date dataPagamento = null;
    private Date dataExigibilidade = null;
    private Date dataPublicacaoJustificativa = null;
    private Date dataPrazoFinalPrestacaoContas = null;
    private int numeroOrdemBancaria;
    private String numeroContaBancariaPagadora = null;
    /**
     * Optional link. When it is null, gerarChave writes a single space in its place and
     * getValuesForTable writes an empty cell.
     */
    private Subempenho subempenho = null;
    private Empenho  empenho = null;
    private TipoRecursoAntecipado tipoRecursoAntecipado = null;
    
    
    private int identificadorUnidadeGestora;
    
    /**
     * validate requires this only from competencia 201101 on with esferaEnte 1; when it is null,
     * gerarChave writes a single space.
     */
    private String notaLiquidacao;

	public int getCodigoAgencia() {
		return codigoAgencia;
	}

	public void setCodigoAgencia(int codigoAgencia) {
		this.codigoAgencia = codigoAgencia;
	}

	public int getCodigoBanco() {
		return codigoBanco;
	}

	public void setCodigoBanco(int codigoBanco) {
		this.codigoBanco = codigoBanco;
	}

	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public Date getDataExigibilidade() {
		return dataExigibilidade;
	}

	public void setDataExigibilidade(Date dataExigibilidade) {
		this.dataExigibilidade = dataExigibilidade;
	}

	public Date getDataPagamento() {
		return dataPagamento;
	}

	public void setDataPagamento(Date dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public Date getDataPrazoFinalPrestacaoContas() {
		return dataPrazoFinalPrestacaoContas;
	}

	public void setDataPrazoFinalPrestacaoContas(
			Date dataPrazoFinalPrestacaoContas) {
		this.dataPrazoFinalPrestacaoContas = dataPrazoFinalPrestacaoContas;
	}

	public Date getDataPublicacaoJustificativa() {
		return dataPublicacaoJustificativa;
	}

	public void setDataPublicacaoJustificativa(Date dataPublicacaoJustificativa) {
		this.dataPublicacaoJustificativa = dataPublicacaoJustificativa;
	}

	public Empenho getEmpenho() {
		return empenho;
	}

	public void setEmpenho(Empenho empenho) {
		this.empenho = empenho;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNumeroContaBancariaPagadora() {
		return numeroContaBancariaPagadora;
	}

	public void setNumeroContaBancariaPagadora(String numeroContaBancariaPagadora) {
		this.numeroContaBancariaPagadora = numeroContaBancariaPagadora;
	}

	public int getNumeroOrdemBancaria() {
		return numeroOrdemBancaria;
	}

	public void setNumeroOrdemBancaria(int numeroOrdemBancaria) {
		this.numeroOrdemBancaria = numeroOrdemBancaria;
	}

	public Subempenho getSubempenho() {
		return subempenho;
	}

	public void setSubempenho(Subempenho subempenho) {
		this.subempenho = subempenho;
	}

	public TipoRecursoAntecipado getTipoRecursoAntecipado() {
		return tipoRecursoAntecipado;
	}

	public void setTipoRecursoAntecipado(TipoRecursoAntecipado tipoRecursoAntecipado) {
		this.tipoRecursoAntecipado = tipoRecursoAntecipado;
	}

	public double getValorPagamento() {
		return valorPagamento;
	}

	public void setValorPagamento(double valorPagamento) {
		this.valorPagamento = valorPagamento;
	}

	public long getEsferaEnte() {
		return esferaEnte;
	}

	public void setEsferaEnte(long esferaEnte) {
		this.esferaEnte = esferaEnte;
	}

	/**
	 * Casts the long id to int; within the int range this equals getId.
	 */
	public int getIdentificador() {
		return (int) this.id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	
	public String getIdentificadorAttributeName() {
        return "id";
    }

	public int getIdentificadorUnidadeGestora() {
        return identificadorUnidadeGestora;
    }

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }

	public String getNotaLiquidacao() {
		return notaLiquidacao;
	}

	public void setNotaLiquidacao(String notaLiquidacao) {
		this.notaLiquidacao = notaLiquidacao;
	}
	
	
    /**
     * Throws SfingeValidateException on the first rule broken, so each call reports one message.
     * With isAlteracao true the subempenho, payment-date and competencia checks are skipped and
     * the remaining checks still run. The unqualified message constants come from the implemented
     * interfaces, since the class declares none and extends nothing else.
     */
    public void validate(boolean isAlteracao, long qtdeSubempenho, long esferaEnte) throws SfingeValidateException{
        
        if (!isAlteracao)
        {
            
            // Any non-zero count, positive or negative, makes a subempenho mandatory; only zero
            // lets it stay null. For example, qtdeSubempenho 2 with no subempenho throws.
            if ( qtdeSubempenho != 0)
                if (this.subempenho == null)
                    throw new SfingeValidateException(MSG_OBRIGATORIO_SELECIONAR_SUBEMPENHO);
            
            
            if (this.dataPagamento == null)
                throw new SfingeValidateException(MSG_DATA_PAGAMENTO_OBRIGATORIA);
            
            // Runs after the null check above, so verificarData always receives a date here.
            DateUtils.verificarData(this.dataPagamento, "Data do Pagamento do empenho");
            
            // Util.verificaPeriodoCompetencia decides whether the payment date fits the
            // competencia, and a false result rejects the payment.
            if ( !Util.verificaPeriodoCompetencia(this.competencia,this.dataPagamento))
            	 throw new SfingeValidateException(MSG_DATA_PAGAMENTO_FORA_COMPETENCIA);
            
        }    
        
        // Optional dates are checked only when they are present.
        if (this.dataExigibilidade != null)
            DateUtils.verificarData(this.dataExigibilidade, "Data da Exigibilidade");
        
        if (this.dataPublicacaoJustificativa != null)
            DateUtils.verificarData(this.dataPublicacaoJustificativa, "Data Publicação da justificativa");
        
        // Uses the esferaEnte argument. For example, competencia 201105, esferaEnte 1 and a nota
        // of three blanks trim to empty and throw; the same values with competencia 201012 pass.
        if (this.competencia >= 201101 && esferaEnte == 1L && (this.getNotaLiquidacao() == null || this.getNotaLiquidacao().trim().equals("")))
        {
        	throw new SfingeValidateException(MSG_NOTA_LIQUIDACAO_OBRIGATORIO);
        }
        	
        
        if(this.valorPagamento == 0)
            throw new SfingeValidateException(MSG_VALOR_PAGAMENTO_OBRIGATORIO);
        
        // From competencia 201401 on, the final deadline is required when the empenho's element
        // code is 41, 42, 43 or 48. For example, competencia 201402 with code 42 and no deadline
        // throws, while code 39 passes. Short-circuit && means the empenho is read only when the
        // first two conditions hold.
        if(this.competencia >= 201401  && this.dataPrazoFinalPrestacaoContas == null && (empenho.getElementoDespesa().getCodigoElemento() == 41 || empenho.getElementoDespesa().getCodigoElemento() == 42 || empenho.getElementoDespesa().getCodigoElemento() == 43 || empenho.getElementoDespesa().getCodigoElemento() == 48))
            throw new SfingeValidateException(MSG_DATA_PRAZO_FINAL_PRESTACAO_OBRIGATORIA);
        
        
        
        if(dataPrazoFinalPrestacaoContas != null)
        {
        	
        	 DateUtils.verificarData(this.dataPrazoFinalPrestacaoContas, "Data Final da Prestação Contas");
        	
        	// Date.compareTo includes the time of day, so a deadline on the payment day but at an
        	// earlier hour is rejected.
        	if ( dataPrazoFinalPrestacaoContas.compareTo(dataPagamento) < 0 )
        		throw new SfingeValidateException(MSG_DATA_PRAZO_FINAL_PRESTACAO_INVALIDA);
        }
        
        
    }

	/**
	 * Builds unidade/empenho/subempenho/date/nota from the linked Empenho and this payment. For
	 * example, unit 5, empenho 120, no subempenho and no nota give "5/120/ /", then the text from
	 * Util.formataDataAAAAMMDD, then "/ ".
	 */
	public String gerarChave() 
    {

        StringBuffer sb = new StringBuffer();
        // A single space stands in for a missing subempenho, so the key keeps all five segments.
        String subempenho = this.getSubempenho() != null ? new StringBuffer().append(this.getSubempenho().getNumeroSubempenho()).toString() :   " ";
        String notaLiquidacao = this.getNotaLiquidacao()  != null ? this.getNotaLiquidacao() : " ";
        
        sb.append(this.getEmpenho().getCodigoUnidadeOrcamentaria()).append("/");
        sb.append(this.getEmpenho().getNumeroEmpenho()).append("/");
        sb.append(subempenho).append("/");
        sb.append(Util.formataDataAAAAMMDD(this.getDataPagamento())).append("/");
        sb.append(notaLiquidacao);
        
        return sb.toString();
    }
    
    /**
     * Returns five cells in the same order as the keys from getColumnNamesForTable: unit, year of
     * the empenho date, empenho number, subempenho number or empty, and the formatted payment
     * date.
     */
    public String[] getValuesForTable() 
    {
        return new String[] { String.valueOf(this.getEmpenho().getCodigoUnidadeOrcamentaria()),
                String.valueOf(DateUtils.getYear(this.getEmpenho().getDataEmpenho())),
                String.valueOf(this.getEmpenho().getNumeroEmpenho()),
                (this.getSubempenho() != null? String.valueOf(this.getSubempenho().getNumeroSubempenho()) : ""),
                DateUtils.formatDate(this.getDataPagamento())
        };
    }
    
    /**
     * Joins the row with "-" and puts a space in place of each empty cell. For example, the cells
     * 5, 2014, 120, an empty cell and d give "5-2014-120- -d".
     */
    public String getValuesForTableKey() 
    {
        StringBuffer result = new StringBuffer("");
        String[] array = this.getValuesForTable();
        for (int i = 0; i < array.length; i++) 
        {
            result.append("-");
            result.append((array[i].length() > 0) ? array[i] : " ");
        }
        
        // Each cell is preceded by "-", so dropping the first character removes the leading
        // separator. The row always has five cells, so the buffer is never empty at this point.
        return result.substring(1);
    }
    
    /**
     * Positions match getValuesForTable cell for cell, so changing one array means changing the
     * other.
     */
    public String[] getColumnNamesForTable() 
    {
        return new String[] { 
                "PagamentoEmpenho.0", 
                "PagamentoEmpenho.1", 
                "PagamentoEmpenho.2", 
                "PagamentoEmpenho.3", 
                "PagamentoEmpenho.4", 
        };
    }
   
}
