/*
 * Data-access methods for PrestacaoContasRecursoAntecipado records, all restricted to one
 * identificadorUnidadeGestora except the lookup by process. Every method works through the
 * Hibernate session that SfingeBusinessDAO provides for the session ID given at construction. Each
 * method turns a HibernateException into a SfingeApplicationException with its own numeric code:
 * 1303 for reads, 1304 for insert, 1310 for update and 1309 for both deletes. Lists come from
 * native SQL mapped back onto the entity, single lookups from Criteria with uniqueResult, and
 * deletes from a query string handed to Session.delete.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class PrestacaoContasRecursoAntecipadoDAO extends SfingeBusinessDAO {

	/**
	 * The session ID goes straight to SfingeBusinessDAO, and this class adds no fields of its own,
	 * so every method depends on the session that superclass resolves.
	 */
	public PrestacaoContasRecursoAntecipadoDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}
	
	/**
	 * Returns every record for one pagamento de empenho within the unidade gestora, which may be
	 * an empty list. The {prestacao.*} placeholder, together with the "prestacao" alias passed to
	 * createSQLQuery, lets Hibernate expand the column list and build a
	 * PrestacaoContasRecursoAntecipado from each row.
	 */
	public List getLstPrestacaoContas(long idPagamentoEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {		
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT {prestacao.*} FROM PrestacaoContasRecursoAntecipado prestacao");
			// For idPagamentoEmpenho 42 and unidade 7, the finished statement ends "WHERE
			// prestacao.identificadorPagamentoEmpenho = 42 and
			// prestacao.identificadorUnidadeGestora = 7".
			sql.append(new StringBuffer(" WHERE prestacao.identificadorPagamentoEmpenho = ").append(idPagamentoEmpenho).toString());
			sql.append(new StringBuffer(" and prestacao.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Session hibernateSession = super.getHibernateSession();
			Query sqlQuery = hibernateSession.createSQLQuery(sql.toString(), "prestacao", PrestacaoContasRecursoAntecipado.class);
			
			return sqlQuery.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Saves through SfingeBusinessDAO.salvar with the unidade gestora and returns the same object
	 * the caller passed in, not a reloaded copy.
	 */
	public PrestacaoContasRecursoAntecipado incluirPrestacaoContas(
			PrestacaoContasRecursoAntecipado prestacaoContas,
			int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.salvar(prestacaoContas, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		}
		return prestacaoContas;
	}

	/**
	 * Mirrors incluirPrestacaoContas but goes through SfingeBusinessDAO.update, again returning
	 * the caller's own instance.
	 */
	public PrestacaoContasRecursoAntecipado alterarPrestacaoContas(
			PrestacaoContasRecursoAntecipado prestacaoContas,
			int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException  {
		try {
			super.update(prestacaoContas, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
		return prestacaoContas;
	}

	/**
	 * Deletes by primary key within the unidade gestora. Hibernate's Session.delete(String) runs
	 * the HQL and deletes each object it returns, so an ID with no match in that unidade deletes
	 * nothing and raises no error.
	 */
	public void excluirPrestacaoContas(long idPrestacaoContas, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			
			// Unlike the native SQL reads, this string is HQL, so it names the mapped entity and
			// its properties rather than table columns.
			sql.append("SELECT prestacaoContas FROM PrestacaoContasRecursoAntecipado prestacaoContas ");
			sql.append(new StringBuffer("WHERE prestacaoContas.id = ").append(idPrestacaoContas).toString());
			sql.append(new StringBuffer(" and prestacaoContas.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			super.getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}		
	}
	
	/**
	 * Removes every record tied to one pagamento de empenho in the unidade gestora, using the same
	 * query-then-delete mechanism as excluirPrestacaoContas.
	 */
	public void excluirPrestacaoContasRecursoAntecipadoPorPagEmp(long idPagamentoEmpenho, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			String sql = new StringBuffer("Select prestacaocontasrecursoantecipado from PrestacaoContasRecursoAntecipado prestacaocontasrecursoantecipado")
			.append(" where IdentificadorPagamentoEmpenho = ").append(idPagamentoEmpenho)
			.append(" and identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString();

			getHibernateSession().delete(sql);
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}
	}

	/**
	 * Finds the record whose processo association has the given ID, with no unidade gestora
	 * filter. uniqueResult returns null when nothing matches and throws a HibernateException,
	 * wrapped like the other reads, when more than one row matches.
	 */
	public PrestacaoContasRecursoAntecipado getPrestacaoContasPor(long idProcesso) throws SfingeApplicationException, SfingeHibernateException {
		try {
			PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
			prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) super.getHibernateSession().createCriteria(PrestacaoContasRecursoAntecipado.class)
			.add(Expression.eq("processo.id", new Long(idProcesso)))
			.uniqueResult();	
			return prestacaoContasRecursoAntecipado;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}		
	}
	
	/**
	 * Native SQL counterpart of getLstPrestacaoContas that filters on the competencia column
	 * instead of the pagamento de empenho.
	 */
	public List getListPrestacaoContasRecursoAntecipadoPorCompetencia(long competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			
			StringBuffer sql = new StringBuffer();
			
			sql.append("select {p.*} ");
			sql.append("from PrestacaoContasRecursoAntecipado p ");
			sql.append(new StringBuffer("where p.competencia = ").append(competencia).toString());
			sql.append(new StringBuffer(" and p.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			Query query = super.getHibernateSession().createSQLQuery(sql.toString(), "p", PrestacaoContasRecursoAntecipado.class);
			
			return query.list();
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Finds the single record for a pagamento de empenho and unidade gestora through the
	 * pagamentoEmpenho association. It returns null when none exists and fails through
	 * uniqueResult if several match.
	 */
	public PrestacaoContasRecursoAntecipado getChaveUnica(long idPagamentoEmpenho, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
			prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) super.getHibernateSession().createCriteria(PrestacaoContasRecursoAntecipado.class)
			.add(Expression.eq("pagamentoEmpenho.id", new Long(idPagamentoEmpenho)))
			.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
			.uniqueResult();	
			return prestacaoContasRecursoAntecipado;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Same lookup with an added equality test on dataPrestacaoContas, so records of one pagamento
	 * can be told apart by their date.
	 */
	public PrestacaoContasRecursoAntecipado getChaveUnica(long idPagamentoEmpenho, Date dataPrestacaoContas, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
			prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) super.getHibernateSession().createCriteria(PrestacaoContasRecursoAntecipado.class)
			.add(Expression.eq("pagamentoEmpenho.id", new Long(idPagamentoEmpenho)))
			.add(Expression.eq("dataPrestacaoContas", dataPrestacaoContas))
			.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
			.uniqueResult();	
			return prestacaoContasRecursoAntecipado;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	public PrestacaoContasRecursoAntecipado getChaveUnicaBaixa(long idBaixaPagamento, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
			// The long ID becomes an Integer through its decimal string because
			// baixarestos.identificador is compared as an Integer. An ID outside int range makes
			// new Integer throw NumberFormatException, which escapes unwrapped because only
			// HibernateException is caught.
			prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) super.getHibernateSession().createCriteria(PrestacaoContasRecursoAntecipado.class)
			.add(Expression.eq("baixarestos.identificador", new Integer(String.valueOf(idBaixaPagamento))))
			.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
			.uniqueResult();	
			return prestacaoContasRecursoAntecipado;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}	

	/**
	 * Date-narrowed form of getChaveUnicaBaixa, with the same long-to-Integer conversion and the
	 * same int range limit.
	 */
	public PrestacaoContasRecursoAntecipado getChaveUnicaBaixa(long idBaixaPagamento, Date dataPrestacaoContas, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = null;
			prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) super.getHibernateSession().createCriteria(PrestacaoContasRecursoAntecipado.class)
			.add(Expression.eq("baixarestos.identificador", new Integer(String.valueOf(idBaixaPagamento))))
			.add(Expression.eq("dataPrestacaoContas", dataPrestacaoContas))
			.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
			.uniqueResult();	
			return prestacaoContasRecursoAntecipado;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
