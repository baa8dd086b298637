/*
 * Runs the Hibernate query that finds a responsible person by management unit and CPF within the
 * session passed to the constructor.
 */
package br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Acesso a dados do responsavel.
 */
public class ResponsavelDAO extends SfingeBusinessDAO {

	public ResponsavelDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public Responsavel getChaveUnica(long numeroCpf, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Parameters bind by position: the unit id to the first ?, the CPF to the second, with
			// matching Hibernate types; swapping them would compare the wrong columns.
			List lista = super.getHibernateSession().find(
					"FROM Responsavel r WHERE r.identificadorUnidadeGestora = ? AND r.numeroCpf = ?",
					new Object[] { new Integer(identificadorUnidadeGestora), new Long(numeroCpf) },
					new Type[] { Hibernate.INTEGER, Hibernate.LONG });
			// Returns null when nothing matches; with several matches only the first row returned
			// is used.
			return lista.isEmpty() ? null : (Responsavel) lista.get(0);
		} catch (HibernateException e) {
			// Any Hibernate failure is wrapped as code 1303, keeping the cause.
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
