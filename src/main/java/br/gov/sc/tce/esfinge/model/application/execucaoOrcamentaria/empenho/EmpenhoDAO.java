/*
 * Looks up one commitment of a management unit by number, budget unit and year, with an HQL query
 * over that year's date range; Hibernate errors become application error 1303 with the cause.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.GregorianCalendar;
import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Acesso a dados do empenho.
 */
public class EmpenhoDAO extends SfingeBusinessDAO {

	public EmpenhoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public Empenho getChaveUnica(long numeroEmpenho, int codigoUnidadeOrcamentaria, int anoEmpenho,
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The year becomes a half-open range: month 0 is January, so dataEmpenho runs from 1
			// January of the year up to but excluding 1 January of the next year. The Type array
			// lists the parameter types in the same order as the values.
			List lista = super.getHibernateSession().find(
					"FROM Empenho e WHERE e.identificadorUnidadeGestora = ? AND e.numeroEmpenho = ? "
							+ "AND e.codigoUnidadeOrcamentaria = ? AND e.dataEmpenho >= ? AND e.dataEmpenho < ?",
					new Object[] { new Integer(identificadorUnidadeGestora), new Long(numeroEmpenho),
							new Integer(codigoUnidadeOrcamentaria), new GregorianCalendar(anoEmpenho, 0, 1).getTime(),
							new GregorianCalendar(anoEmpenho + 1, 0, 1).getTime() },
					new Type[] { Hibernate.INTEGER, Hibernate.LONG, Hibernate.INTEGER, Hibernate.DATE, Hibernate.DATE });
			// No match gives null; with several, the first row returned is used, since the query
			// has no ORDER BY.
			return lista.isEmpty() ? null : (Empenho) lista.get(0);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
