package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoContrapartida;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class DadosComplementaresPrestacaoTomada implements Serializable,
		IListTableObject, IObjectIdentifier, IDadosComplementaresPrestacaoTomada {

	private static final long serialVersionUID = 1L;
	private long id = 0;
	private int identificadorUnidadeGestora;
	private int competencia = 0;
	private ProcessoPrestacaoTCE processo;
	private double rendimentosAplicacoesFinanceiras;
	private TipoContrapartida tipoContrapartida;
	private double valorContrapartida;
	private String descricaoContrapartida;
	
	/**
	 * Construtor.
	 */
	public DadosComplementaresPrestacaoTomada() {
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

	/**
	 * The (int) cast wraps ids above Integer.MAX_VALUE. The setter widens back to long without
	 * loss.
	 */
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
	 * @return the tipoContrapartida
	 */
	public TipoContrapartida getTipoContrapartida() {
		return tipoContrapartida;
	}

	/**
	 * @param tipoContrapartida
	 *            the tipoContrapartida to set
	 */
	public void setTipoContrapartida(TipoContrapartida tipoContrapartida) {
		this.tipoContrapartida = tipoContrapartida;
	}
	
	/**
	 * @return the rendimentosAplicacoesFinanceiras
	 */
	public double getRendimentosAplicacoesFinanceiras() {
		return rendimentosAplicacoesFinanceiras;
	}

	/**
	 * @param rendimentosAplicacoesFinanceiras
	 *            the rendimentosAplicacoesFinanceiras to set
	 */
	public void setRendimentosAplicacoesFinanceiras(double rendimentosAplicacoesFinanceiras) {
		this.rendimentosAplicacoesFinanceiras = rendimentosAplicacoesFinanceiras;
	}

	/**
	 * @return the valorContrapartida
	 */
	public double getValorContrapartida() {
		return valorContrapartida;
	}

	/**
	 * @param valorContrapartida
	 *            the valorContrapartida to set
	 */
	public void setValorContrapartida(double valorContrapartida) {
		this.valorContrapartida = valorContrapartida;
	}
	
	/**
	 * @return the descricaoContrapartida
	 */
	public String getDescricaoContrapartida() {
		return descricaoContrapartida;
	}

	/**
	 * @param descricaoContrapartida
	 *            the descricaoContrapartida to set
	 */
	public void setDescricaoContrapartida(String descricaoContrapartida) {
		this.descricaoContrapartida = descricaoContrapartida;
	}

	/**
	 * @return da descricao a ser exibida no grid.
	 */
	public String getDescricaoParaGrid() {
		// Grid label as codigo, a hyphen, then descricao, e.g. codigo 2 with descricao "Obras"
		// gives "2-Obras". Without a tipoContrapartida it is an empty string, never null.
		return (tipoContrapartida != null ? new StringBuffer(String
				.valueOf(tipoContrapartida.getCodigo()))
				.append("-").append(tipoContrapartida.getDescricao())
				.toString() : "");
	}

	public String[] getValuesForTable() {
		return null;
	}

	public String[] getColumnNamesForTable() {
		return null;
	}

	/**
	 * Only processes whose tipoProcesso isPrestacaoContas are accepted. A null or other
	 * tipoProcesso throws 51504, and a null processo throws
	 * IProcessoPrestacaoTCE.MSG_PROCESSO_OBRIGATORIO. The process is validated before any field of
	 * this object.
	 */
	public void validate() throws SfingeValidateException {
		if (this.processo != null) {
			if ((this.processo.getTipoProcesso() != null)
					&& (this.processo.getTipoProcesso().isPrestacaoContas())) {
				this.processo.validate();

				if (this.tipoContrapartida == null) {
					throw new SfingeValidateException(MSG_TIPO_CONTRAPARTIDA_OBRIGATORIO);
				}
				
				// Codes 1 and 2 need a valor of at least 0.01. Zero, negatives and 0.009 all throw
				// MSG_VALOR_CONTRAPARTIDA_OBRIGATORIO.
				if(((this.tipoContrapartida.getCodigo() == 1) || (this.tipoContrapartida.getCodigo() == 2)) 
						&& (this.valorContrapartida < 0.01)) {
					throw new SfingeValidateException(MSG_VALOR_CONTRAPARTIDA_OBRIGATORIO);
				}
				
				// Codes 2 and 3 need a descricao that is not blank after trimming. Code 2
				// therefore needs both valor and descricao, and any other code needs neither.
				if(((this.tipoContrapartida.getCodigo() == 2) || (this.tipoContrapartida.getCodigo() == 3)) 
						&& ((this.descricaoContrapartida == null) || (this.descricaoContrapartida.trim().length() < 1))) {
					throw new SfingeValidateException(MSG_DESCRICAO_CONTRAPARTIDA_OBRIGATORIO);
				}
			} else {
				throw new SfingeValidateException(51504);
			}
		} else {
			throw new SfingeValidateException(IProcessoPrestacaoTCE.MSG_PROCESSO_OBRIGATORIO);
		}
	}
}
