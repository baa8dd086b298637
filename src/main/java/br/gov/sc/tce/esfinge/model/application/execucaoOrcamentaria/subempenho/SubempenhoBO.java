/*
 * Finds a subempenho by its number within a given commitment, through a SubempenhoDAO built once
 * per BO on the BO's session id.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

/**
 * Consulta dos subempenhos usada pela prestacao de contas.
 */
public class SubempenhoBO extends SfingeBusinessBO {

	private SubempenhoDAO subempenhoDAO = null;

	public SubempenhoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public SubempenhoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (subempenhoDAO == null) {
			subempenhoDAO = new SubempenhoDAO(super.getSessionID());
		}
		return subempenhoDAO;
	}

	/**
	 * Subempenho pelo numero, no empenho informado.
	 */
	public Subempenho getChaveUnica(long numeroSubempenho, long idEmpenho) throws SfingeApplicationException,
			SfingeHibernateException {
		// No unit id is passed; the commitment id alone narrows the search.
		return getInstanceDAO().getChaveUnica(numeroSubempenho, idEmpenho);
	}
}
