/*
 * Reads and stores the vacancy table (QuadroVagas) of one management unit through the Hibernate
 * session kept by SfingeBusinessDAO. Every method takes identificadorUnidadeGestora, so no query
 * here crosses from one unit to another.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Acesso a dados do quadro de vagas.
 */
public class QuadroVagasDAO extends SfingeBusinessDAO {

	public QuadroVagasDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Delegates to the base incluir with the unit id and casts the returned object back to
	 * QuadroVagas.
	 */
	public QuadroVagas incluirQuadroVagas(QuadroVagas quadroVagas, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		return (QuadroVagas) super.incluir(quadroVagas, identificadorUnidadeGestora);
	}

	/**
	 * Quadro de vagas do cargo na competencia.
	 */
	public QuadroVagas getChaveUnica(long idCargo, int competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The key is cargo id, competencia and unit. uniqueResult gives null when no row
			// matches, and any HibernateException, including more than one match, is rethrown as
			// application error 1303 with the cause kept.
			return (QuadroVagas) super.getHibernateSession().createQuery(
					"SELECT quadroVagas FROM QuadroVagas quadroVagas WHERE quadroVagas.cargo.id = ?"
							+ " AND quadroVagas.competencia = ? AND quadroVagas.identificadorUnidadeGestora = ?")
					.setLong(0, idCargo).setInteger(1, competencia).setInteger(2, identificadorUnidadeGestora)
					.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getListQuadroVagasPorCompetencia(int competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Passes the entity name as text; the base class builds the competencia query from it.
		return super.getListaCompetencia("QuadroVagas", competencia, identificadorUnidadeGestora);
	}
}
