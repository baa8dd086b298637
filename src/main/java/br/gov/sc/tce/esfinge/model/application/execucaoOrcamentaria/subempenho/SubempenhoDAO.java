/*
 * Looks up a subempenho by number and commitment id with an HQL find over the base class's
 * Hibernate session; Hibernate errors become application error 1303 with the cause.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Acesso a dados do subempenho.
 */
public class SubempenhoDAO extends SfingeBusinessDAO {

	public SubempenhoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public Subempenho getChaveUnica(long numeroSubempenho, long idEmpenho) throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			// No unit filter: the commitment id is the only scope besides the number.
			List lista = super.getHibernateSession().find(
					"FROM Subempenho s WHERE s.numeroSubempenho = ? AND s.empenho.id = ?",
					new Object[] { new Long(numeroSubempenho), new Long(idEmpenho) },
					new Type[] { Hibernate.LONG, Hibernate.LONG });
			// An empty result gives null; with several matches, the first row returned is used.
			return lista.isEmpty() ? null : (Subempenho) lista.get(0);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
