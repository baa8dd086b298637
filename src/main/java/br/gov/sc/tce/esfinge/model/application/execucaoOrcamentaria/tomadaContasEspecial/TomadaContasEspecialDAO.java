/*
 * Data access for TomadaContasEspecial through the Hibernate session the superclass opens for a
 * session id. It offers HQL lists ordered by id, Criteria lookups by process id and by unique key,
 * save, update and delete through superclass helpers, and one native SQL query on the session's
 * JDBC connection. TomadaContasEspecialBO commits, rolls back and closes the session after calling
 * these methods. Hibernate failures become SfingeApplicationException with code 1303 for reads,
 * 1304 for insert, 1310 for update and 1309 for delete.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.tomadaContasEspecial;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.TomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * Acesso a dados da tomada de contas especial.
 */
public class TomadaContasEspecialDAO extends SfingeBusinessDAO  {
	
		
	/**
	 * Construtor
	 *
	 * @param sessionID sessionID
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public TomadaContasEspecialDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}	

	/**
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstTomadaContas() throws SfingeApplicationException, SfingeHibernateException {
		StringBuffer strSql = new StringBuffer();
		List lstTomadaContas = new ArrayList();
		try {
			strSql.append("SELECT tomadaContasEspecial FROM TomadaContasEspecial tomadaContasEspecial ");
			strSql.append(" ORDER BY tomadaContasEspecial.id");
			
			// iterate runs the HQL and the loop copies every result into a new ArrayList, so an
			// empty table gives an empty list, never null.
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
            while (it.hasNext()) {
                lstTomadaContas.add(it.next());
            }
			
			return lstTomadaContas;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Lista as tomadas de contas da competencia e da unidade gestora.
	 *
	 * @param competencia competencia
	 * @param identificadorUnidadeGestora iug
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstTomadaContasCompetencia(int competencia, int identificadorUnidadeGestora) 
														throws SfingeApplicationException, SfingeHibernateException {
		StringBuffer strSql = new StringBuffer();
		List lstTomadaContas = new ArrayList();
		try {
			strSql.append("SELECT tomadaContasEspecial FROM TomadaContasEspecial tomadaContasEspecial");
			// The ints are appended as literals; for competencia 5 and unit 15 the HQL ends "WHERE
			// tomadaContasEspecial.competencia = 5 and
			// tomadaContasEspecial.identificadorUnidadeGestora = 15 ORDER BY
			// tomadaContasEspecial.id".
			strSql.append( 
					new StringBuffer(" WHERE  tomadaContasEspecial.competencia = ").append(competencia).toString());
			strSql.append( 
					new StringBuffer(" and  tomadaContasEspecial.identificadorUnidadeGestora = ")
								.append(identificadorUnidadeGestora).toString());
			strSql.append(" ORDER BY tomadaContasEspecial.id");
			
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
            while (it.hasNext()) {
                lstTomadaContas.add(it.next());
            }
			
			return lstTomadaContas;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Lista as tomadas de contas pela competencia e pela identificadorUnidadeGestora
	 * do objeto TomadaContasEspecial.
	 * 
	 * @param competencia
	 * @param identificadorUG iug
	 * @return List 
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstTomadaContasCompetenciaUG(int competencia, int identificadorUG)
		throws SfingeApplicationException, SfingeHibernateException 
	{
		StringBuffer strSql = new StringBuffer();
		List lstTomadaContas = new ArrayList();
				
		try {
			
			// Builds the same HQL as getLstTomadaContasCompetencia; only the keyword case and
			// spacing differ.
			strSql.append("SELECT tomadaContasEspecial FROM TomadaContasEspecial tomadaContasEspecial");
			strSql.append( 
				new StringBuffer(" WHERE tomadaContasEspecial.competencia = ").append(competencia).toString());
			strSql.append( 
				new StringBuffer(" AND tomadaContasEspecial.identificadorUnidadeGestora = ")
							.append(identificadorUG).toString());
			strSql.append(" ORDER BY tomadaContasEspecial.id");
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			while (it.hasNext()) {
			    lstTomadaContas.add(it.next());
			}
			
			return lstTomadaContas;			
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Retorna a tomada de contas do processo.
	 *
	 * @param idProcesso id do processo
	 * @return TomadaContasEspecial tomada de contas
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public TomadaContasEspecial getTomadaContasPor (long idProcesso)
		throws SfingeApplicationException, SfingeHibernateException {
		
		try {
			TomadaContasEspecial tomadaContas = null;
			
			Session hibernateSession = super.getHibernateSession();
			// Matches on the id of the process association; uniqueResult returns null when nothing
			// matches and throws a HibernateException, wrapped here as 1303, when several rows do.
			tomadaContas = (TomadaContasEspecial) hibernateSession.createCriteria(TomadaContasEspecial.class)
					.add(Expression.eq("processo.id", new Long(idProcesso)) )
					.uniqueResult();
						
			return tomadaContas;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	
	/**
	 * Inclui a tomada de contas.
	 *
	 * @param tomadaContas tomada de contas
	 * @param identificadorUnidadeGestora 
	 * @return TomadaContas 
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public TomadaContasEspecial incluirTomadaContas (TomadaContasEspecial tomadaContas, int identificadorUnidadeGestora)
		throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Returns the same instance it was given, after the superclass save with the unit.
			super.salvar(tomadaContas, identificadorUnidadeGestora);
            return tomadaContas;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		}
	}
	
	
	/**
	 * Altera a tomada de contas.
	 *
	 * @param tomadaContas tomada de contas
	 * @param identificadorUnidadeGestora 
	 * @return TomadaContas tomada de contas
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public TomadaContasEspecial alterarTomadaContas (TomadaContasEspecial tomadaContas, int identificadorUnidadeGestora)
		throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Returns the same instance it was given, after the superclass update with the unit.
			super.update(tomadaContas, identificadorUnidadeGestora);
            return tomadaContas;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
	}


	/**
	 * Exclui a tomada de contas pelo id e pela unidade gestora.
	 *
	 * @param idTomadaContas tomada de contas
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirTomadaContas (long idTomadaContas, int identificadorUnidadeGestora)  
			throws SfingeHibernateException, SfingeApplicationException {
		try{
			StringBuffer sql = new StringBuffer();
			
			sql.append("SELECT tomadaContas FROM TomadaContasEspecial tomadaContas ");
			// Both id and unit are in the HQL, so a row of another unit is never selected.
			sql.append( new StringBuffer("WHERE tomadaContas.id = ").append(idTomadaContas).toString());
			sql.append( new StringBuffer(" and tomadaContas.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			
			
			// Hibernate's delete(String) loads every object the HQL selects and deletes each one,
			// so an id with no match removes nothing and raises no error.
			super.getHibernateSession().delete(sql.toString());
			
		} catch (HibernateException e){
			throw new SfingeApplicationException(1309L, e);
		}
	}
	
	
	/**
	 * Retorna objeto do tipo tomadaContasEspecial dado algumas condicoes.
	 * @param identificadorUG
	 * @param idTipoProcesso
	 * @param numeroProcesso
	 * @return 
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public TomadaContasEspecial getChaveUnica(int identificadorUG, int idTipoProcesso, String numeroProcesso)  
					throws SfingeApplicationException, SfingeHibernateException { 
	
		try {
			
			TomadaContasEspecial tomadaContas = null;
			
			Session hibernateSession = super.getHibernateSession();
			// Joins the process and its type through aliases, and all three conditions must hold;
			// if the key matches more than one row, uniqueResult throws and the failure becomes
			// 1303.
			tomadaContas = (TomadaContasEspecial) hibernateSession.createCriteria(TomadaContasEspecial.class)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUG))) 
					.createAlias("processo","proc")
					.add(Expression.eq("proc.numeroProcesso", numeroProcesso))
					.createAlias("proc.tipoProcesso","tipoProc")
					.add(Expression.eq("tipoProc.id", new Long(idTipoProcesso)))
					.uniqueResult();
						
			return tomadaContas;
			
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
	
	/**
	 * Retorna os numeros dos processos de tipo 2 com prestacao de contas
	 * de recurso antecipado que nao tem tomada de contas especial.
	 *
	 */
	public List verificaConfereTCETipo2(int competencia, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException
	{
		List list = new ArrayList();
		StringBuffer sb = new StringBuffer();
		
		// Native SQL: for the PRESTACAOCONTASRECURSOANTECIPADO rows of the competencia and unit,
		// joins their process and left-joins the review on unit, competencia and process id. Rows
		// whose review IDENTIFICADOR is null have no review and are kept only when the process
		// type identifier is 2.
		sb.append("SELECT pp.NUMEROPROCESSO ");
		sb.append("FROM PRESTACAOCONTASRECURSOANTECIPADO  pr ");
		sb.append("join PROCESSOPRESTACAOTCE pp ");
		sb.append("	on pp.IDENTIFICADORUNIDADEGESTORA = pr.IDENTIFICADORUNIDADEGESTORA ");
		sb.append("	and pp.COMPETENCIA = pr.COMPETENCIA ");
		sb.append("	and pp.IDENTIFICADOR = pr.IDENTIFICADORPROCESSOPRESTACAOTCE ");
		sb.append("left JOIN TOMADACONTASESPECIAL tc ");
		sb.append("	on tc.IDENTIFICADORUNIDADEGESTORA = pr.IDENTIFICADORUNIDADEGESTORA ");
		sb.append("	and tc.COMPETENCIA = pr.COMPETENCIA ");
		sb.append("	and tc.IDENTIFICADORPROCESSOPRESTACAOTCE  = pr.IDENTIFICADORPROCESSOPRESTACAOTCE ");
		sb.append(new StringBuffer("where pr.COMPETENCIA = ").append(competencia).append(" ").toString());
		sb.append(new StringBuffer( "and pr.IDENTIFICADORUNIDADEGESTORA =  ").append(identificadorUnidadeGestora).append(" ").toString());
		sb.append("and tc.IDENTIFICADOR is null ");
		sb.append("and pp.IDENTIFICADORTIPOPROCESSOPRESTACAOTCE = 2 ");
		
		try {
			// The session's own JDBC connection is used, so the query runs in the session's
			// transaction; the connection is not closed here.
			Connection conn = getHibernateSession().connection();
			Statement stmt = null;
			ResultSet rs = null;
			
			try {

				stmt = conn.createStatement();	    	
				rs = stmt.executeQuery(sb.toString());
				
				while(rs.next()) {
					// Reads the first column as text; a process with several matching rows is
					// listed once per row.
					list.add(rs.getString(1));
				}

			} catch (Exception e) {
				// Any failure while running or reading the query becomes code 1303.
				throw new SfingeApplicationException(1303L, e);
			}finally {
				if(stmt !=null){
					stmt.close();
					stmt= null;
				}
				if(rs!=null ){
					rs.close();
					rs= null;
				}
			}
		} catch (SfingeApplicationException e) {
			// An exception that is already wrapped passes through unchanged; anything else, such
			// as a failure to get the connection or from close, is wrapped as 1303.
			throw e;
		} catch (Exception e) {
			throw new SfingeApplicationException(1303L, e);
		}
		
		return list;
	}
}
