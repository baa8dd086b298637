/*
 * Looks up the management unit's responsible person by CPF through a ResponsavelDAO that is
 * created lazily on this object's session.
 */
package br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

/**
 * Consulta dos responsaveis da unidade gestora.
 */
public class ResponsavelBO extends SfingeBusinessBO {

	private ResponsavelDAO responsavelDAO = null;

	public ResponsavelBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Created on the first call and reused, so all lookups of this object go through one DAO on
	 * the same session.
	 */
	public ResponsavelDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (responsavelDAO == null) {
			responsavelDAO = new ResponsavelDAO(super.getSessionID());
		}
		return responsavelDAO;
	}

	/**
	 * Responsavel da unidade gestora pelo CPF.
	 */
	public Responsavel getChaveUnica(long numeroCpf) throws SfingeApplicationException, SfingeHibernateException {
		// Scoped to the unit given to the constructor; returns null when the DAO finds no match.
		return getInstanceDAO().getChaveUnica(numeroCpf, super.getIdentificadorUnidadeGestora());
	}
}
