/*
 * Hibernate data access for these records. List queries build HQL text with the numeric filters
 * inlined, run it through Session.iterate, and copy the results, ordered by id, into a new
 * ArrayList; the key lookup uses a Criteria query instead. Every method works on the session the
 * base class provides for the constructor's session ID, and none of them commits, rolls back or
 * closes it, which is left to the caller. HibernateException is mapped to application codes: 1303
 * for reads, 1304 for insert, 1310 for update and 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class DanosResponsavelPrestacaoContasTCEDAO extends SfingeBusinessDAO {

	public DanosResponsavelPrestacaoContasTCEDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public List getLstDanosResponsavel() throws SfingeApplicationException, SfingeHibernateException {
		StringBuffer strSql = new StringBuffer();
		// The result list starts empty, so a query with no rows returns an empty list rather than
		// null.
		List lstDanosResponsavel = new ArrayList();

		try {

			strSql.append("SELECT danosResponsavel FROM DanosResponsavelPrestacaoContasTCE danosResponsavel ");

			strSql.append(" ORDER BY danosResponsavel.id");

			// Session.iterate fetches the entities as the iterator advances, so every element is
			// pulled into the list here while the session is still open.
			Iterator it = super.getHibernateSession().iterate(strSql.toString());

			while (it.hasNext()) {
				lstDanosResponsavel.add(it.next());
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

		return lstDanosResponsavel;
	}

	public List getLstDanosResponsavelCompetencia(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		StringBuffer strSql = new StringBuffer();
		List lstDanosResponsavel = new ArrayList();

		try {

			strSql.append("SELECT danosResponsavel FROM DanosResponsavelPrestacaoContasTCE danosResponsavel");
			// The int values are appended as literals. For competencia 3 and unit 12, the query
			// ends with danosResponsavel.competencia = 3 and
			// danosResponsavel.identificadorUnidadeGestora = 12 ORDER BY danosResponsavel.id.
			strSql.append(new StringBuffer(" WHERE  danosResponsavel.competencia = ").append(competencia).toString());
			strSql.append(new StringBuffer(" and  danosResponsavel.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			strSql.append(" ORDER BY danosResponsavel.id");

			Iterator it = super.getHibernateSession().iterate(strSql.toString());

			while (it.hasNext()) {
				lstDanosResponsavel.add(it.next());
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

		return lstDanosResponsavel;
	}

	/**
	 * Builds the same filter as getLstDanosResponsavelCompetencia; the query text differs only in
	 * keyword case and spacing.
	 */
	public List getLstDanosResponsavelCompetenciaUG(int competencia, int identificadorUG) throws SfingeApplicationException, SfingeHibernateException {
		StringBuffer strSql = new StringBuffer();
		List lstDanosResponsavel = new ArrayList();

		try {

			strSql.append("SELECT danosResponsavel FROM DanosResponsavelPrestacaoContasTCE danosResponsavel");
			strSql.append(new StringBuffer(" WHERE danosResponsavel.competencia = ").append(competencia).toString());
			strSql.append(new StringBuffer(" AND danosResponsavel.identificadorUnidadeGestora = ").append(identificadorUG).toString());
			strSql.append(" ORDER BY danosResponsavel.id");

			Iterator it = super.getHibernateSession().iterate(strSql.toString());

			while (it.hasNext()) {
				lstDanosResponsavel.add(it.next());
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

		return lstDanosResponsavel;
	}

	public List getLstDanosResponsavelProcesso(int idProcesso, int identificadorUG) throws SfingeApplicationException, SfingeHibernateException {

		StringBuffer strSql = new StringBuffer();

		List lstDanosResponsavel = new ArrayList();

		try {

			strSql.append("SELECT danosResponsavel FROM DanosResponsavelPrestacaoContasTCE danosResponsavel");
			// processo.id navigates the association to the process, so only records linked to both
			// that process and that unit are returned.
			strSql.append(new StringBuffer(" WHERE danosResponsavel.processo.id = ").append(idProcesso).toString());
			strSql.append(new StringBuffer(" AND danosResponsavel.identificadorUnidadeGestora = ").append(identificadorUG).toString());
			strSql.append(" ORDER BY danosResponsavel.id");

			Iterator it = super.getHibernateSession().iterate(strSql.toString());

			while (it.hasNext()) {
				lstDanosResponsavel.add(it.next());
			}
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

		return lstDanosResponsavel;

	}

	public DanosResponsavelPrestacaoContasTCE incluirDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {

			// The bean and the unit are handed to the base-class save, and the same bean object is
			// returned rather than a reloaded copy.
			super.salvar(danosResponsavel, identificadorUnidadeGestora);
			return danosResponsavel;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		}

	}

	public DanosResponsavelPrestacaoContasTCE alterarDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {

			// Hands the bean and the unit to the base-class update and returns the same bean it
			// was given.
			super.update(danosResponsavel, identificadorUnidadeGestora);
			return danosResponsavel;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}

	}

	public void excluirDanosResponsavel(long idDanosResponsavel, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {

			StringBuffer sql = new StringBuffer();
			sql.append("SELECT danosResponsavel FROM DanosResponsavelPrestacaoContasTCE danosResponsavel ");
			sql.append(new StringBuffer("WHERE danosResponsavel.id = ").append(idDanosResponsavel).toString());
			sql.append(new StringBuffer(" and danosResponsavel.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());

			// Session.delete with a query string deletes each object the query returns. Because
			// the unit is part of the filter, an id belonging to another unit deletes nothing, and
			// the deleted count is discarded.
			super.getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}

	}

	public DanosResponsavelPrestacaoContasTCE getChaveUnica(int identificadorUG, int idTipoProcesso, String numeroProcesso, int idTipoPessoaResponsavel, long codigoCicResponsavel) throws SfingeApplicationException, SfingeHibernateException {

		try {

			DanosResponsavelPrestacaoContasTCE danosResponsavel = null;

			Session hibernateSession = super.getHibernateSession();

			// Each alias joins one association: processo as proc, its tipoProcesso as tipoProc,
			// and tipoPessoaResponsavel as tipoPessoaResp, so all five key parts are matched in
			// one query. The unit is bound as Integer, while the two type ids and the CIC are
			// bound as Long. uniqueResult gives null when nothing matches and throws a
			// HibernateException when more than one row matches, which is then reported as 1303.
			danosResponsavel = (DanosResponsavelPrestacaoContasTCE) hibernateSession.createCriteria(DanosResponsavelPrestacaoContasTCE.class).add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUG))).createAlias("processo", "proc")
			        .add(Expression.eq("proc.numeroProcesso", numeroProcesso)).createAlias("proc.tipoProcesso", "tipoProc").add(Expression.eq("tipoProc.id", new Long(idTipoProcesso))).createAlias("tipoPessoaResponsavel",
			                "tipoPessoaResp").add(Expression.eq("tipoPessoaResp.id", new Long(idTipoPessoaResponsavel))).add(Expression.eq("codigoCicResponsavel", new Long(codigoCicResponsavel))).uniqueResult();

			return danosResponsavel;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}

	}

}
