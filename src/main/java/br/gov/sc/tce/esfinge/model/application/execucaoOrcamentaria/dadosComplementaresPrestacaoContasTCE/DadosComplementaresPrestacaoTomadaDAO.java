/*
 * Runs HQL and Criteria reads and writes for complementary accountability records on the Hibernate
 * session that SfingeBusinessDAO gives for a session ID. Each list method builds an HQL string
 * ordered by id, appends its int filters as literals, and copies the iterated results into a new
 * ArrayList. Insert and update call the inherited salvar and update with the UG, and delete runs
 * an HQL delete filtered by id and UG. Each HibernateException is rewrapped as a
 * SfingeApplicationException: 1303 for reads, 1304 for insert, 1310 for update and 1309 for
 * delete.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.dadosComplementaresPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

public class DadosComplementaresPrestacaoTomadaDAO extends SfingeBusinessDAO {

  public DadosComplementaresPrestacaoTomadaDAO(String sessionID)
      throws SfingeApplicationException, SfingeHibernateException {
    super(sessionID);
  }

  public List getLstDadosComplementares() throws SfingeApplicationException, SfingeHibernateException {

    StringBuffer strSql = new StringBuffer();
    // The list starts empty, so a query with no match returns an empty list, not null.
    List lstDadosComplementares = new ArrayList();

    try {
      strSql
          .append("SELECT dadosComplementares FROM DadosComplementaresPrestacaoTomada dadosComplementares ");
      strSql.append(" ORDER BY dadosComplementares.id");
      // Hibernate's iterate loads each entity as the iterator advances. Copying them all here
      // gives the caller a list that is fully read before the BO's finally block runs.
      Iterator it = super.getHibernateSession().iterate(strSql.toString());
      while (it.hasNext()) {
        lstDadosComplementares.add(it.next());
      }
      return lstDadosComplementares;
    }
    catch (HibernateException e) {
      throw new SfingeApplicationException(1303, e);
    }
  }

  public List getLstDadosComplementaresCompetencia(int competencia, int identificadorUnidadeGestora)
      throws SfingeApplicationException, SfingeHibernateException {

    StringBuffer strSql = new StringBuffer();
    List lstDadosComplementares = new ArrayList();

    try {
      strSql
          .append("SELECT dadosComplementares FROM DadosComplementaresPrestacaoTomada dadosComplementares");
      // The int filters are appended as literals. With competencia 5 and UG 45, the clause reads
      // WHERE dadosComplementares.competencia = 5 and
      // dadosComplementares.identificadorUnidadeGestora = 45.
      strSql.append(new StringBuffer(" WHERE  dadosComplementares.competencia = ")
          .append(competencia).toString());
      strSql.append(new StringBuffer(" and  dadosComplementares.identificadorUnidadeGestora = ")
          .append(identificadorUnidadeGestora).toString());
      strSql.append(" ORDER BY dadosComplementares.id");
      Iterator it = super.getHibernateSession().iterate(strSql.toString());
      while (it.hasNext()) {
        lstDadosComplementares.add(it.next());
      }
      return lstDadosComplementares;
    }
    catch (HibernateException e) {
      throw new SfingeApplicationException(1303, e);
    }
  }

  /**
   * Builds the same query as getLstDadosComplementaresCompetencia, with only the keyword case
   * differing.
   */
  public List getLstDadosComplementaresCompetenciaUG(int competencia, int identificadorUG)
      throws SfingeApplicationException, SfingeHibernateException {

    StringBuffer strSql = new StringBuffer();
    List lstDadosComplementares = new ArrayList();

    try {
      strSql
          .append("SELECT dadosComplementares FROM DadosComplementaresPrestacaoTomada dadosComplementares");
      strSql.append(new StringBuffer(" WHERE dadosComplementares.competencia = ").append(
          competencia).toString());
      strSql.append(new StringBuffer(" AND dadosComplementares.identificadorUnidadeGestora = ")
          .append(identificadorUG).toString());
      strSql.append(" ORDER BY dadosComplementares.id");
      Iterator it = super.getHibernateSession().iterate(strSql.toString());
      while (it.hasNext()) {
        lstDadosComplementares.add(it.next());
      }
      return lstDadosComplementares;
    }
    catch (HibernateException e) {
      throw new SfingeApplicationException(1303, e);
    }
  }

  public List getLstDadosComplementaresProcesso(int idProcesso, int identificadorUG)
      throws SfingeApplicationException, SfingeHibernateException {

    StringBuffer strSql = new StringBuffer();
    List lstDadosComplementares = new ArrayList();

    try {
      strSql
          .append("SELECT dadosComplementares FROM DadosComplementaresPrestacaoTomada dadosComplementares");
      // Filters on the id of the linked processo association, not on the record's own id.
      strSql.append(new StringBuffer(" WHERE dadosComplementares.processo.id = ").append(
          idProcesso).toString());
      strSql.append(new StringBuffer(" AND dadosComplementares.identificadorUnidadeGestora = ")
          .append(identificadorUG).toString());
      strSql.append(" ORDER BY dadosComplementares.id");
      Iterator it = super.getHibernateSession().iterate(strSql.toString());
      while (it.hasNext()) {
        lstDadosComplementares.add(it.next());
      }
      return lstDadosComplementares;
    }
    catch (HibernateException e) {
      throw new SfingeApplicationException(1303, e);
    }
  }

  public DadosComplementaresPrestacaoTomada incluirDadosComplementares(
      DadosComplementaresPrestacaoTomada dadosComplementares, int identificadorUnidadeGestora)
      throws SfingeHibernateException, SfingeApplicationException {
    try {
      // salvar receives the UG together with the bean, and that same bean object is returned.
      super.salvar(dadosComplementares, identificadorUnidadeGestora);
      return dadosComplementares;
    }
    catch (HibernateException e) {
      throw new SfingeApplicationException(1304, e);
    }
  }

  public DadosComplementaresPrestacaoTomada alterarDadosComplementares(
      DadosComplementaresPrestacaoTomada dadosComplementares, int identificadorUnidadeGestora)
      throws SfingeHibernateException, SfingeApplicationException {
    try {
      // update receives the UG together with the bean, and the bean passed in is returned
      // unchanged.
      super.update(dadosComplementares, identificadorUnidadeGestora);
      return dadosComplementares;
    }
    catch (HibernateException e) {
      throw new SfingeApplicationException(1310, e);
    }
  }

  public void excluirDadosComplementares(long idDadosComplementares, int identificadorUnidadeGestora)
      throws SfingeHibernateException, SfingeApplicationException {
    try {
      StringBuffer sql = new StringBuffer();
      sql
          .append("SELECT dadosComplementares FROM DadosComplementaresPrestacaoTomada dadosComplementares ");
      sql.append(new StringBuffer("WHERE dadosComplementares.id = ").append(idDadosComplementares)
          .toString());
      sql.append(new StringBuffer(" and dadosComplementares.identificadorUnidadeGestora = ")
          .append(identificadorUnidadeGestora).toString());
      // Session.delete with an HQL string deletes every object the query returns. An id that
      // belongs to another UG matches nothing, so nothing is deleted and no error is raised.
      super.getHibernateSession().delete(sql.toString());
    }
    catch (HibernateException e) {
      throw new SfingeApplicationException(1309, e);
    }
  }

  public DadosComplementaresPrestacaoTomada getChaveUnica(int identificadorUG, int idTipoProcesso,
      String numeroProcesso) throws SfingeApplicationException, SfingeHibernateException {
    DadosComplementaresPrestacaoTomada dadosComplementares = null;

    try {
      Session hibernateSession = super.getHibernateSession();

      // The three conditions are combined with AND: the UG on the record, numeroProcesso through
      // the processo alias, and the tipoProcesso id through a second alias. Values are wrapped in
      // Integer and Long because Expression.eq takes objects, and the int idTipoProcesso is
      // widened to Long. uniqueResult returns null when nothing matches and throws
      // HibernateException, reported as 1303, when several rows match.
      dadosComplementares = (DadosComplementaresPrestacaoTomada)hibernateSession
          .createCriteria(DadosComplementaresPrestacaoTomada.class).add(
              Expression
                  .eq("identificadorUnidadeGestora", new Integer(identificadorUG)))
          .createAlias("processo", "proc").add(
              Expression.eq("proc.numeroProcesso", numeroProcesso))
          .createAlias("proc.tipoProcesso", "tipoProc").add(
              Expression.eq("tipoProc.id", new Long(idTipoProcesso))).uniqueResult();

    }
    catch (HibernateException e) {
      throw new SfingeApplicationException(1303, e);
    }

    return dadosComplementares;
  }

}
