/*
 * Data access for bidding committees: finds one committee by unit, designation date and sequential
 * number with a Hibernate Criteria query.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * DAO - Comissão de Licitação
 */
public class ComissaoLicitacaoDAO extends SfingeBusinessDAO {

	public ComissaoLicitacaoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Recupera a comissao da unidade gestora pela data de designacao e numero sequencial.
	 */
	public ComissaoLicitacao getChaveUnica(Date dataDesignacaoComissao, int numeroSequencial,
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Each Expression.eq adds an equality restriction; the ints are boxed because eq takes
			// an Object. uniqueResult returns null when no row matches and fails when more than
			// one does.
			return (ComissaoLicitacao) super.getHibernateSession().createCriteria(ComissaoLicitacao.class)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
					.add(Expression.eq("dataDesignacaoComissao", dataDesignacaoComissao))
					.add(Expression.eq("numeroSequencial", new Integer(numeroSequencial)))
					.uniqueResult();
		} catch (HibernateException e) {
			// Any Hibernate failure, including more than one match, is rethrown as
			// SfingeApplicationException with code 1303 and the original exception as cause.
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
