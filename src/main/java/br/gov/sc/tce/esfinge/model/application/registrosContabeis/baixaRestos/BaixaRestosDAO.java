/*
 * Runs the one HQL query that returns the write-offs of a unidade gestora on a date, ordered by
 * identificador.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Acesso a dados da baixa de pagamento de restos a pagar.
 */
public class BaixaRestosDAO extends SfingeBusinessDAO {

	public BaixaRestosDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public List getListBaixaPagamentoPorData(Date dataBaixa, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The positional parameters bind the unit as INTEGER and the date as Hibernate DATE,
			// which compares the day only; a day with no write-offs yields an empty list, not
			// null.
			return super.getHibernateSession().find(
					"FROM BaixaPagamentoRestosAPagar b WHERE b.identificadorUnidadeGestora = ? AND b.databaixa = ? ORDER BY b.identificador",
					new Object[] { new Integer(identificadorUnidadeGestora), dataBaixa },
					new Type[] { Hibernate.INTEGER, Hibernate.DATE });
		} catch (HibernateException e) {
			// Any Hibernate failure surfaces as application error 1303, the same code the
			// ContaCorrenteDAO queries use.
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
