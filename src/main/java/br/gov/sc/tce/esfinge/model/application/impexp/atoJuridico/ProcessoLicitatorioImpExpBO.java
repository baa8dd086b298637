/*
 * Feeds the PROCESSOLICITATORIO.TXT file through import, export and remittance by handing each
 * step to one ProcessoLicitatorioBO built for the same session and unidade gestora. Import
 * delegates the unique-key check and the insert; export lists the records of a competencia, by
 * default the one the superclass reports as released; remittance only names the intermediate file.
 * The business-rule hooks add nothing to the error list, so a subclass that needs rules must
 * override them.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio.ProcessoLicitatorioBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;

import java.util.List;

/*
 * IMPORTACAO, EXPORTACAO, REMESSA (PROCESSOLICITATORIO.TXT). O leiaute anterior a 2009 nao faz
 * parte deste codigo; aqui ficam os nomes dos campos e os passos que o leiaute de 2009 herda.
 */
public abstract class ProcessoLicitatorioImpExpBO extends ImpExpConfigBO {

	/**
	 * getNomeArquivoIntermediario returns this constant, so the remittance name and the file name
	 * cannot differ.
	 */
	public static final String PROCESSOLICITATORIO = "PROCESSOLICITATORIO.TXT";

	/**
	 * Protected and not final, so a subclass layout can rebind the bean property names used for
	 * these fields.
	 */
	protected String CAMPO_NUMERO_PROCESSO_LICITATORIO = "numeroProcessoLicitatorio";

	protected String CAMPO_NUMERO_CPF_PREGOEIRO = "numeroCpfPregoeiro";

	private ProcessoLicitatorioBO processoLicitatorioBO;

	public ProcessoLicitatorioImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
		// Built once per instance with the same session and unit, so every import and export call
		// below works in that scope.
		processoLicitatorioBO = new ProcessoLicitatorioBO(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Adds no errors, so this class lets every imported bean through to the key check and insert.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) {
	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		// What counts as a duplicate is decided by ProcessoLicitatorioBO; this class adds no key
		// of its own.
		processoLicitatorioBO.verificarChaveUnica(bean);
	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		processoLicitatorioBO.insereImportacao(bean);
	}

	/**
	 * EXPORTACAO
	 */
	public List getListaRegistro() throws SfingeApplicationException, SfingeHibernateException {
		// Reuses the int overload, so both export paths run the same query.
		return getListaRegistro(super.getCompetenciaLiberada());
	}

	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		return processoLicitatorioBO.getLstProcessoLicitatorioCompetencia(competencia);
	}

	/**
	 * REMESSA
	 */
	public String getNomeArquivoIntermediario() {
		return PROCESSOLICITATORIO;
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}

	public void verificarRegraNegocioRem(List lstErro) {
	}
}
