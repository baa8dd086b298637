/*
 * Holds one member of a company's board (CPF, dates of taking office and of leaving or term end,
 * name, post, three amounts and the link to a DiretoriaEmpresa) and checks it before saving.
 * validate runs a fixed sequence and throws SfingeValidateException with one of the codes below at
 * the first failure. It checks that the start date is set, that the CPF is non-zero and accepted
 * by Util.validaCPF, that the end date is not before the start, and that the start is not before
 * the date in dataCompetencia. Dates are compared as yyyyMMdd numbers, so only the calendar day
 * counts.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MembroDiretoriaEmpresa implements Serializable {

	private long id;
	private long numeroCpf;
	private Date dataPosse;
	private Date dataRenunciaTerminoMandato;
	private String nomeMembro;
	private String descricaoCargo;
	private double valorHonorarios;
	private double valorVerbaRepresentacao;
	private double valorOutrasVantagens;
	private long competencia;
	private DiretoriaEmpresa diretoriaEmpresa;
	private String dataCompetencia;
	
	public static final long MSG_MEMBRO_DIRETORIA_EMPRESA_ERRO_UNICIDADE = 2518;
	public static final long MSG_MEMBRO_DIRETORIA_EMPRESA_INSERIDO_SUCESSO = 2519;
	public static final long MSG_DATA_POSSE_OBRIGATORIA = 2520;
	public static final long MSG_NUMERO_CPF_OBRIGATORIO = 2521;
	public static final long MSG_DATA_RENUNCIA_TERMINO_MENOR_DATA_POSSE = 2522;
	public static final long MSG_DATA_POSSE_MENOR_DATA_INICIO_GESTAO = 2523;
	public static final long MSG_DATA_POSSE_MENOR_MES_COMPETENCIA = 2524;
	public static final long MSG_NUMERO_CPF_INVALIDO = 2525;
	
	public long getCompetencia() {
		return this.competencia;
	}
	
	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}

	public Date getDataPosse() {
		return this.dataPosse;
	}

	public void setDataPosse(Date dataPosse) {
		this.dataPosse = dataPosse;
	}

	public Date getDataRenunciaTerminoMandato() {
		return this.dataRenunciaTerminoMandato;
	}

	public void setDataRenunciaTerminoMandato(Date dataRenunciaTerminoMandato) {
		this.dataRenunciaTerminoMandato = dataRenunciaTerminoMandato;
	}

	public String getDescricaoCargo() {
		return this.descricaoCargo;
	}

	public void setDescricaoCargo(String descricaoCargo) {
		this.descricaoCargo = descricaoCargo;
	}

	public DiretoriaEmpresa getDiretoriaEmpresa() {
		// Creates and stores an empty DiretoriaEmpresa on first access, so callers never get null
		// and later calls return the same instance.
		if (this.diretoriaEmpresa == null) {
			this.diretoriaEmpresa = new DiretoriaEmpresa();
		}
		return this.diretoriaEmpresa;
	}

	public void setDiretoriaEmpresa(DiretoriaEmpresa diretoriaEmpresa) {
		this.diretoriaEmpresa = diretoriaEmpresa;
	}

	public long getId() {
		return this.id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNomeMembro() {
		return this.nomeMembro;
	}

	public void setNomeMembro(String nomeMembro) {
		this.nomeMembro = nomeMembro;
	}

	public long getNumeroCpf() {
		return this.numeroCpf;
	}

	/**
	 * Held as a long, so leading zeros are lost. validate passes Util.validaCPF the shorter digit
	 * string, for example 1234567890 for 01234567890.
	 */
	public void setNumeroCpf(long numeroCpf) {
		this.numeroCpf = numeroCpf;
	}

	public double getValorHonorarios() {
		return this.valorHonorarios;
	}

	public void setValorHonorarios(double valorHonorarios) {
		this.valorHonorarios = valorHonorarios;
	}

	public double getValorOutrasVantagens() {
		return this.valorOutrasVantagens;
	}

	public void setValorOutrasVantagens(double valorOutrasVantagens) {
		this.valorOutrasVantagens = valorOutrasVantagens;
	}

	public double getValorVerbaRepresentacao() {
		return this.valorVerbaRepresentacao;
	}

	public void setValorVerbaRepresentacao(double valorVerbaRepresentacao) {
		this.valorVerbaRepresentacao = valorVerbaRepresentacao;
	}
	
	/**
	 * Must be set before validate, which reads it by position: year at 0-3, month at 5-6 and day
	 * at 8-9. For example, "2015-03-01" gives 20150301. A null value throws NullPointerException,
	 * and a string shorter than 10 characters throws StringIndexOutOfBoundsException.
	 */
	public void setDataCompetencia(String dataCompetencia) {
		this.dataCompetencia = dataCompetencia;
	}
	
	public void validate() throws SfingeValidateException {
		// yyyyMMdd makes a number that sorts like the date, for example 15 Mar 2015 becomes
		// 20150315. The time of day is dropped.
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd"); 		
		if (this.dataPosse == null) {
			throw new SfingeValidateException(MSG_DATA_POSSE_OBRIGATORIA);
		}
		
		long dtPosse = Long.parseLong(formatador.format(this.dataPosse));
		// Zero is the field's default, so an unset CPF fails here before the digit check.
		if (this.numeroCpf == 0) {
			throw new SfingeValidateException(MSG_NUMERO_CPF_OBRIGATORIO);
		} else {
			if(!Util.validaCPF(String.valueOf(this.numeroCpf))){
				throw new SfingeValidateException(MSG_NUMERO_CPF_INVALIDO);
			}
		}
		
		if (this.dataRenunciaTerminoMandato != null) {
			long dtRenunciaTerminoMandato = Long.parseLong(formatador.format(this.dataRenunciaTerminoMandato));
			
			// Equal dates pass. Only an end date strictly before the start fails.
			if (dtRenunciaTerminoMandato < dtPosse)
				throw new SfingeValidateException(MSG_DATA_RENUNCIA_TERMINO_MENOR_DATA_POSSE);
		}
		
		String dtCompetencia = new StringBuffer(this.dataCompetencia.substring(0, 4)).
				append(this.dataCompetencia.substring(5, 7)).append(this.dataCompetencia.substring(8, 10)).toString();
		
		// With competencia "2015-03-01", a start of 20150228 throws
		// MSG_DATA_POSSE_MENOR_MES_COMPETENCIA, and a start of 20150301 passes.
		if (dtPosse < Long.parseLong(dtCompetencia))
			throw new SfingeValidateException(MSG_DATA_POSSE_MENOR_MES_COMPETENCIA);
	}
	
}
