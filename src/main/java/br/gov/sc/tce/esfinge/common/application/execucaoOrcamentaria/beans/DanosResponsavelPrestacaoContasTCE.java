/*
 * Holds the damage attributed to one responsible person or entity within a process: person type,
 * CIC number, name, solidary and individual amounts and the date the damage value was determined,
 * along with unit, competencia and id. The identifier interface exposes the long id as an int
 * named "id". validate first delegates to ProcessoPrestacaoTCE.validate. It then checks the CIC
 * according to the person-type code, and finally bounds the determination date by the end returned
 * by Util.getFimCompetencia for this record's competencia.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DanosResponsavelPrestacaoContasTCE implements Serializable,
		IListTableObject, IObjectIdentifier, IDanosResponsavelPrestacaoContasTCE {

	private static final long serialVersionUID = 1L;
	private long id = 0;
	private int identificadorUnidadeGestora;
	/**
	 * Feeds Util.getFimCompetencia in validate, which gives the upper bound for
	 * dataValorDanoApurado. It stays 0 until set.
	 */
	private int competencia = 0;
	private ProcessoPrestacaoTCE processo;
	private TipoPessoa tipoPessoaResponsavel;
	/**
	 * Its check depends on tipoPessoaResponsavel: it is checked as a CPF for code 1 and with
	 * Util.validaCGC for code 2. Any other code only needs a positive number.
	 */
	private long codigoCicResponsavel;
	private String nomeResponsavel;
	private double valorDanoSolidario;
	private double valorDanoIndividual;
	private Date dataValorDanoApurado;

	/**
	 * Construtor.
	 */
	public DanosResponsavelPrestacaoContasTCE() {
	}

	/**
	 * @return the competencia
	 */
	public int getCompetencia() {
		return competencia;
	}

	/**
	 * @param competencia
	 *            the competencia to set
	 */
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}

	public int getIdentificador() {
		// The narrowing cast keeps the low 32 bits, so an id above Integer.MAX_VALUE comes back
		// changed, for example 2147483648 becomes -2147483648.
		return (int) id;
	}

	public void setIdentificador(int identificador) {
		// The int is widened to long, so every int value is stored exactly.
		this.id = identificador;
	}

	public String getIdentificadorAttributeName() {
		return "id";
	}

	/**
	 * @return the identificadorUnidadeGestora
	 */
	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	/**
	 * @param identificadorUnidadeGestora
	 *            the identificadorUnidadeGestora to set
	 */
	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	/**
	 * @return the processo
	 */
	public ProcessoPrestacaoTCE getProcesso() {
		return processo;
	}

	/**
	 * @param processo
	 *            the processo to set
	 */
	public void setProcesso(ProcessoPrestacaoTCE processo) {
		this.processo = processo;
	}

	/**
	 * @return the TipoPessoa
	 */
	public TipoPessoa getTipoPessoaResponsavel() {
		return tipoPessoaResponsavel;
	}

	/**
	 * @param tipoPessoaResponsavel
	 *            the tipoPessoaResponsavel to set
	 */
	public void setTipoPessoaResponsavel(TipoPessoa tipoPessoaResponsavel) {
		this.tipoPessoaResponsavel = tipoPessoaResponsavel;
	}

	/**
	 * @return the codigoCicResponsavel
	 */
	public long getCodigoCicResponsavel() {
		return codigoCicResponsavel;
	}

	/**
	 * @param codigoCicResponsavel
	 *            the codigoCicResponsavel to set
	 */
	public void setCodigoCicResponsavel(long codigoCicResponsavel) {
		this.codigoCicResponsavel = codigoCicResponsavel;
	}

	/**
	 * @return the nomeResponsavel
	 */
	public String getNomeResponsavel() {
		return nomeResponsavel;
	}

	/**
	 * @param nomeResponsavel
	 *            the nomeResponsavel to set
	 */
	public void setNomeResponsavel(String nomeResponsavel) {
		this.nomeResponsavel = nomeResponsavel;
	}

	/**
	 * @return the valorDanoSolidario
	 */
	public double getValorDanoSolidario() {
		return valorDanoSolidario;
	}

	/**
	 * @param valorDanoSolidario
	 *            the valorDanoSolidario to set
	 */
	public void setValorDanoSolidario(double valorDanoSolidario) {
		this.valorDanoSolidario = valorDanoSolidario;
	}

	/**
	 * @return the valorDanoIndividual
	 */
	public double getValorDanoIndividual() {
		return valorDanoIndividual;
	}

	/**
	 * @param valorDanoIndividual
	 *            the valorDanoIndividual to set
	 */
	public void setValorDanoIndividual(double valorDanoIndividual) {
		this.valorDanoIndividual = valorDanoIndividual;
	}

	/**
	 * @return the dataValorDanoApurado
	 */
	public Date getDataValorDanoApurado() {
		return dataValorDanoApurado;
	}

	/**
	 * @param dataValorDanoApurado
	 *            the dataValorDanoApurado to set
	 */
	public void setDataValorDanoApurado(Date dataValorDanoApurado) {
		this.dataValorDanoApurado = dataValorDanoApurado;
	}

	public String[] getValuesForTable() {
		return null;
	}

	public String[] getColumnNamesForTable() {
		return null;
	}

	/**
	 * Order is processo, tipo de pessoa, CIC, nome, then date. The first failure is thrown, and a
	 * null processo throws IProcessoPrestacaoTCE.MSG_PROCESSO_OBRIGATORIO.
	 */
	public void validate() throws SfingeValidateException {
		if (this.processo != null) {
			// A failing process throws here, before any field of this record is looked at.
			this.processo.validate();

			if (this.tipoPessoaResponsavel == null) {
				// The person type must be checked before the branches below, which dereference it.
				throw new SfingeValidateException(1651);
			}
			
			if (this.getTipoPessoaResponsavel().getCodigoTipoPessoa() == 1) {
				// Zero (the default) and negative numbers fail before the digit check. Both
				// failures share MSG_CPF_INVALIDO.
				if (this.codigoCicResponsavel < 1) {
					throw new SfingeValidateException(MSG_CPF_INVALIDO);
				}
				// Long.toString drops leading zeros, so the CPF string can be shorter than its
				// written form.
				if (!Util.validaCPF(Long.toString(this.codigoCicResponsavel))) {
					throw new SfingeValidateException(MSG_CPF_INVALIDO);
				}
			} else if (this.getTipoPessoaResponsavel().getCodigoTipoPessoa() == 2) {
				// For code 2, a non-positive number and a number rejected by Util.validaCGC both
				// throw MSG_CNPJ_INVALIDO.
				if (this.codigoCicResponsavel < 1) {
					throw new SfingeValidateException(MSG_CNPJ_INVALIDO);
				}
				if (!Util.validaCGC(Long.toString(this.codigoCicResponsavel))) {
					throw new SfingeValidateException(MSG_CNPJ_INVALIDO);
				}
			} else {
				// For any other code, no digit check is done; only a positive number is required.
				if (this.codigoCicResponsavel < 1) {
					throw new SfingeValidateException(MSG_CIC_INVALIDO);
				}
			}

			// The name is trimmed, so a name of only spaces fails like a null one.
			if ((this.nomeResponsavel == null)
					|| (this.nomeResponsavel.trim().length() < 1)) {
				throw new SfingeValidateException(MSG_NOME_RESPONSAVEL_OBRIGATORIO);
			}

			if (this.dataValorDanoApurado == null) {
				throw new SfingeValidateException(MSG_DATA_VALOR_DANO_APURADO_OBRIGATORIO);
			}
			
			// Runs on the date after the null check and before the competencia comparison, with a
			// label naming the text file.
			DateUtils.verificarData(this.dataValorDanoApurado, "Arquivo texto Prestação de contas ou TCE");
			
			// The date becomes a yyyyMMdd number, for example 20 Jun 2014 becomes 20140620, so it
			// can be compared with the long that Util.getFimCompetencia returns.
			SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
			long dataValorDanoApuradoLong = Long
					.parseLong(formatador.format(this.dataValorDanoApurado));

			// Only a date strictly greater than the competencia end fails. A date equal to it
			// passes.
			if (dataValorDanoApuradoLong > Util.getFimCompetencia(getCompetencia())) {
				throw new SfingeValidateException(MSG_DATA_VALOR_DANO_APURADO_SUPERIOR_COMPETENCIA_ATUAL);
			}

		} else {
			// Reached only when processo is null. It is the else branch of the first test, so it
			// is effectively the first rule checked.
			throw new SfingeValidateException(IProcessoPrestacaoTCE.MSG_PROCESSO_OBRIGATORIO);
		}
	}
}
