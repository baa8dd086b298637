package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoArquivoTextoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;

public class ArquivoTextoPrestacaoContasTCE implements Serializable,
		IListTableObject, IObjectIdentifier, IArquivoTextoPrestacaoContasTCE {

	private static final long serialVersionUID = 1L;
	private long id = 0;
	private int identificadorUnidadeGestora;
	private int competencia = 0;
	private ProcessoPrestacaoTCE processo;
	private TipoArquivoTextoPrestacaoTCE tipoArquivoTexto;
	private String nomeArquivo;

	/**
	 * Construtor.
	 */
	public ArquivoTextoPrestacaoContasTCE() {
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
	 * The (int) cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE comes back
	 * wrapped.
	 */
	public int getIdentificador() {
		return (int) id;
	}

	public void setIdentificador(int identificador) {
		this.id = identificador;
	}

	/**
	 * Names the property that getIdentificador/setIdentificador map to.
	 */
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

	public TipoArquivoTextoPrestacaoTCE getTipoArquivoTexto() {
		return tipoArquivoTexto;
	}

	public void setTipoArquivoTexto(
			TipoArquivoTextoPrestacaoTCE tipoArquivoTexto) {
		this.tipoArquivoTexto = tipoArquivoTexto;
	}

	/**
	 * @return the nomeArquivo
	 */
	public String getNomeArquivo() {
		return nomeArquivo;
	}

	/**
	 * @param nomeArquivo
	 *            the nomeArquivo to set
	 */
	public void setNomeArquivo(String nomeArquivo) {
		this.nomeArquivo = nomeArquivo;
	}

	public String[] getValuesForTable() {
		return null;
	}

	public String[] getColumnNamesForTable() {
		return null;
	}

	/**
	 * processo is required and validated first, so its errors come before those of this file.
	 * Then the file name must be non-empty and the file type set.
	 */
	public void validate() throws SfingeValidateException {
		if (this.processo != null) {
			this.processo.validate();
			// Only null or zero length is rejected. A name of blanks passes because it is not
			// trimmed.
			if ((this.nomeArquivo == null) || (this.nomeArquivo.length() < 1)) {
				throw new SfingeValidateException(MSG_NOME_ARQUIVO_OBRIGATORIO);
			}

			if (this.tipoArquivoTexto == null) {
				throw new SfingeValidateException(MSG_TIPO_ARQUIVO_OBRIGATORIO);
			}
		} else {
			throw new SfingeValidateException(IProcessoPrestacaoTCE.MSG_PROCESSO_OBRIGATORIO);
		}
	}
}
