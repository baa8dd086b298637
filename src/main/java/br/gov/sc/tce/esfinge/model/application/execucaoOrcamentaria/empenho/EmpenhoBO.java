/*
 * Finds a commitment (empenho) of the BO's management unit by number, budget unit and year,
 * through an EmpenhoDAO built on first use. The Date overload lets a payment's date choose the
 * year, so payment code need not work out the year itself.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.Date;

/**
 * Consulta dos empenhos da unidade gestora usada pela prestacao de contas.
 */
public class EmpenhoBO extends SfingeBusinessBO {

	private EmpenhoDAO empenhoDAO = null;

	public EmpenhoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * One DAO per BO, built on the first call with the BO's session id.
	 */
	public EmpenhoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (empenhoDAO == null) {
			empenhoDAO = new EmpenhoDAO(super.getSessionID());
		}
		return empenhoDAO;
	}

	/**
	 * Empenho pelo numero e unidade orcamentaria, do ano informado.
	 */
	public Empenho getChaveUnica(long numeroEmpenho, int codigoUnidadeOrcamentaria, int anoEmpenho)
			throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, anoEmpenho,
				super.getIdentificadorUnidadeGestora());
	}

	/**
	 * Empenho pelo numero e unidade orcamentaria, do ano da data do pagamento.
	 */
	public Empenho getChaveUnica(long numeroEmpenho, int codigoUnidadeOrcamentaria, Date dataPagamento)
			throws SfingeApplicationException, SfingeHibernateException {
		// Without a payment date there is no year to search, so null is returned and no query
		// runs.
		if (dataPagamento == null) {
			return null;
		}
		// Util.getAnoData extracts the year and the int overload runs; a payment dated in year Y
		// therefore finds the commitment dated in year Y.
		return getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, Util.getAnoData(dataPagamento));
	}
}
