/*
 * Holds one accounting entry: slip number, sequence number, date, value, competence, entry type,
 * account, movement type, history text and management unit. Both constructors with arguments
 * assign through the setters. The first leaves competencia at 0, and the second leaves historico
 * null. Neither sets identificadorUnidadeGestora, which stays 0 until its setter is called. The
 * key field is identificador, and getIdentificadorAttributeName reports that name.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

/**
 * Representa os Lançamentos contábeis do registro de uma entidade pública.
 */
public class LancamentoContabil  implements Serializable,IObjectIdentifier,ILancamentocontabil 
{
    private static final long serialVersionUID = 1L;
    /**
     * The key field, whose name getIdentificadorAttributeName returns as a string.
     */
    private int identificador;
	private String numeroslip;				
	private int numerosequencial;				
	private Date datalancamento;
	private double valorlancamento;
	/**
	 * Left at 0 when the object is built with the constructor that takes historico.
	 */
	private int competencia;
	private Tipolancamento tipolancamento = null;
	private ContaContabil contacontabil = null;
	private Tipomovimentocontabil tipomovimentocontabil = null;
	/**
	 * Left null when the object is built with the constructor that takes competencia.
	 */
	private String historico;				
	/**
	 * Neither constructor sets it, so it stays 0 until setIdentificadorUnidadeGestora is called.
	 */
	private int identificadorUnidadeGestora = 0;
	
	/** Construtor padrão */
	public LancamentoContabil() { }

	/**
	 * Construtor que atribui valores aos atributos, exceto à competência
	 * 
	 * @param identificador
	 * @param numeroslip
	 * @param numerosequencial
	 * @param datalancamento
	 * @param valorlancamento
	 * @param tipolancamento
	 * @param contacontabil
	 * @param tipomovimentocontabil
	 * @param historico
	 */
	public LancamentoContabil(int identificador, 
										String numeroslip, 
										int numerosequencial,
										Date datalancamento,
										double valorlancamento, 
										Tipolancamento tipolancamento, 
										ContaContabil contacontabil,
										Tipomovimentocontabil tipomovimentocontabil, 
										String historico) 
	{
		// Assigning through the setters means any rule later added to a setter also applies to
		// objects built here. Competencia is not set here.
		this.setIdentificador(identificador);
		this.setNumeroslip(numeroslip);
		this.setNumerosequencial(numerosequencial);
		this.setDatalancamento(datalancamento);
		this.setValorlancamento(valorlancamento);
		this.setTipolancamento(tipolancamento);
		this.setContacontabil(contacontabil);
		this.setTipomovimentocontabil(tipomovimentocontabil);
		this.setHistorico(historico);
	}
	
	/**
	 * Construtor que não atribui valor ao atributo histórico
	 * 
	 * @param identificador
	 * @param numeroslip
	 * @param numerosequencial
	 * @param datalancamento
	 * @param valorlancamento
	 * @param competencia
	 * @param tipolancamento
	 * @param contacontabil
	 * @param tipomovimentocontabil
	 */
	public LancamentoContabil(int identificador, 
										String numeroslip, 
										int numerosequencial,
										Date datalancamento,
										double valorlancamento,
										int competencia,
										Tipolancamento tipolancamento, 
										ContaContabil contacontabil,
										Tipomovimentocontabil tipomovimentocontabil) 
	{
        // Like the other constructor this goes through the setters, but it sets competencia
        // instead of historico.
        this.setIdentificador(identificador);
        this.setNumeroslip(numeroslip);
        this.setNumerosequencial(numerosequencial);
        this.setDatalancamento(datalancamento);
        this.setValorlancamento(valorlancamento);
        this.setCompetencia(competencia);
        this.setTipolancamento(tipolancamento);
        this.setContacontabil(contacontabil);
        this.setTipomovimentocontabil(tipomovimentocontabil);
	}
	
	public int getCompetencia()
    {
        return competencia;
    }

    public void setCompetencia(int competencia)
    {
        this.competencia = competencia;
    }

    public ContaContabil getContacontabil()
    {
        return contacontabil;
    }

    public void setContacontabil(ContaContabil contacontabil)
    {
        this.contacontabil = contacontabil;
    }

    public Date getDatalancamento()
    {
        return datalancamento;
    }

    public void setDatalancamento(Date datalancamento)
    {
        // Keeps the caller's Date object itself, so later changes to that object show up in this
        // entry.
        this.datalancamento = datalancamento;
    }

    public int getIdentificador()
    {
        return identificador;
    }

    public void setIdentificador(int identificador)
    {
        this.identificador = identificador;
    }

    public int getNumerosequencial()
    {
        return numerosequencial;
    }

    public void setNumerosequencial(int numerosequencial)
    {
        this.numerosequencial = numerosequencial;
    }

    public String getNumeroslip()
    {
        return numeroslip;
    }

    public void setNumeroslip(String numeroslip)
    {
        this.numeroslip = numeroslip;
    }

    public String getHistorico()
    {
        return historico;
    }

    public void setHistorico(String historico)
    {
        this.historico = historico;
    }

    public Tipolancamento getTipolancamento()
    {
        return tipolancamento;
    }

    public void setTipolancamento(Tipolancamento tipolancamento)
    {
        this.tipolancamento = tipolancamento;
    }

    public Tipomovimentocontabil getTipomovimentocontabil()
    {
        return tipomovimentocontabil;
    }

    public void setTipomovimentocontabil(Tipomovimentocontabil tipomovimentocontabil)
    {
        this.tipomovimentocontabil = tipomovimentocontabil;
    }

    public double getValorlancamento()
    {
        return valorlancamento;
    }

    public void setValorlancamento(double valorlancamento)
    {
        this.valorlancamento = valorlancamento;
    }

    public String getIdentificadorAttributeName()
    {
        // Must match the name of the identificador field exactly, or code that looks up the key by
        // this name will miss it.
        return "identificador";
    }

    public int getIdentificadorUnidadeGestora()
    {
        return identificadorUnidadeGestora;
    }

    public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora)
    {
        this.identificadorUnidadeGestora = identificadorUnidadeGestora;
    }
}
