/*
 * Reads the commitment payments of one management unit: an HQL list and a Criteria lookup whose
 * filters depend on which optional keys are given. Hibernate errors are rethrown as application
 * error 1303 with the cause.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * Acesso a dados do pagamento de empenho.
 */
public class PagamentoEmpenhoDAO extends SfingeBusinessDAO {

	public PagamentoEmpenhoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Lista os pagamentos de empenho da unidade gestora, pela data do pagamento.
	 */
	public List getLstPagamentoEmpenho(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Sorting by id after the date keeps payments of the same day in a stable order across
			// calls.
			return super.getHibernateSession().find(
					"SELECT pagamento FROM PagamentoEmpenho pagamento WHERE pagamento.identificadorUnidadeGestora = ? ORDER BY pagamento.dataPagamento, pagamento.id",
					new Integer(identificadorUnidadeGestora), Hibernate.INTEGER);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Pagamento da unidade gestora pela data, empenho, subempenho (null: sem
	 * subempenho) e nota de liquidacao (null: qualquer nota).
	 */
	public PagamentoEmpenho getChaveUnica(Date dataPagamento, Long idEmpenho, Long idSubempenho, String notaLiquidacao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The unit, date and commitment filters always apply; the subempenho and nota filters
			// are added below.
			Criteria criteria = super.getHibernateSession().createCriteria(PagamentoEmpenho.class)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
					.add(Expression.eq("dataPagamento", dataPagamento))
					.add(Expression.eq("empenho.id", idEmpenho));
			// A null idSubempenho is not ignored: it demands a payment with no subempenho, so
			// payments made on a subempenho never match it.
			if (idSubempenho != null) {
				criteria.add(Expression.eq("subempenho.id", idSubempenho));
			} else {
				criteria.add(Expression.isNull("subempenho"));
			}
			// A null notaLiquidacao adds no filter, so if several payments differ only by nota,
			// uniqueResult fails with a HibernateException and 1303 is thrown.
			if (notaLiquidacao != null) {
				criteria.add(Expression.eq("notaLiquidacao", notaLiquidacao));
			}
			return (PagamentoEmpenho) criteria.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

}
