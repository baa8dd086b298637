/*
 * Looks up one unidade gestora by primary key on the Hibernate session stored under this BO's
 * session identifier.
 */
package br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Consulta das unidades gestoras.
 */
public class UnidadeGestoraBO extends SfingeBusinessBO {

	public UnidadeGestoraBO(String sessionID) {
		super(sessionID);
	} // end-constructor

	/**
	 * @return a unidade gestora do identificador, ou null
	 */
	public UnidadeGestora get(int identificadorUnidadeGestora) throws SfingeApplicationException,
		SfingeHibernateException {
		try {
			// Session.get returns null when no row has the key. The session is left open and its
			// transaction untouched, and a Hibernate failure becomes error 1303.
			return (UnidadeGestora) SfingeBusinessDAO.getHibernateSession(getSessionID()).get(UnidadeGestora.class,
				new Integer(identificadorUnidadeGestora));
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

} // end-class
