/*
 * Finds a legal text of the constructor's management unit by its number and type code, through the
 * Hibernate session bound to this object's session id.
 */
package br.gov.sc.tce.esfinge.model.application.generico.textoJuridico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Regras de negocio do texto juridico; aqui so a busca pela chave.
 */
public class TextoJuridicoBO extends SfingeBusinessBO {

	public TextoJuridicoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Texto juridico da unidade gestora com o numero e o codigo do tipo.
	 */
	public TextoJuridico getChaveUnica(String numeroLegislacao, long codigoTipoTextoJuridico)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Parameters bind by position: number, type code, then unit id, matching the order of
			// the three ? in the query text; uniqueResult gives null when no row matches.
			return (TextoJuridico) SfingeBusinessDAO.getHibernateSession(super.getSessionID()).createQuery(
					"SELECT texto FROM TextoJuridico texto WHERE texto.numeroLegislacao = ?"
							+ " AND texto.codigoTipoTextoJuridico = ? AND texto.identificadorUnidadeGestora = ?")
					.setString(0, numeroLegislacao).setLong(1, codigoTipoTextoJuridico)
					.setInteger(2, super.getIdentificadorUnidadeGestora()).uniqueResult();
		} catch (HibernateException e) {
			// Any Hibernate failure is wrapped as code 1303 with its cause, the same way as in
			// ResponsavelDAO.
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
