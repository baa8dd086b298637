/*
 * Hibernate data access for the text-file records, bound to the session ID it hands to the base
 * class. Read methods build HQL strings with integer filters appended, copy the results into a new
 * ArrayList ordered by id, and wrap HibernateException as error 1303. Insert, update and delete
 * wrap theirs as 1304, 1310 and 1309. None of these methods commits or closes the session: the BO
 * does that after calling them, so changes stay pending until the BO commits.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;

/**
 * DAO da Entidade ArquivoTextoPrestacaoContasTCE
 */

public class ArquivoTextoPrestacaoContasTCEDAO extends SfingeBusinessDAO {

	/** 
	 * Construtor passando o identificador da sessão
	 */
	public ArquivoTextoPrestacaoContasTCEDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException	 {
		super(sessionID); 
	}
	
	/**
	 * No UG filter, so records from every UG are returned; an empty table gives an empty list,
	 * never null.
	 */
	public List getLstArquivoTexto() throws SfingeApplicationException, SfingeHibernateException{
		StringBuffer strSql = new StringBuffer();
		List lstArquivoTexto = new ArrayList();
		
		try{
			strSql.append("SELECT arquivoTexto FROM ArquivoTextoPrestacaoContasTCE arquivoTexto ");
			strSql.append(" ORDER BY arquivoTexto.id");

			// Session.iterate yields entities one at a time, and the loop fills the list while the
			// session is still open, before the BO closes it.
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
	
			while(it.hasNext()) {
				lstArquivoTexto.add(it.next());
			}
			
			return lstArquivoTexto;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		} 

	}

	/**
	 * Filters by competencia and UG and returns the same rows as getLstArquivoTextoCompetenciaUG
	 * for the same arguments; competencia 5 and UG 12 give a clause of the form WHERE
	 * arquivoTexto.competencia = 5 and arquivoTexto.identificadorUnidadeGestora = 12.
	 */
	public List getLstArquivoTextoCompetencia(int competencia, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException{
		StringBuffer strSql = new StringBuffer();
		List lstArquivoTexto = new ArrayList();
		
		try{
			strSql.append("SELECT arquivoTexto FROM ArquivoTextoPrestacaoContasTCE arquivoTexto");
			strSql.append(new StringBuffer(" WHERE  arquivoTexto.competencia = ").append(competencia).toString());
			strSql.append(new StringBuffer(" and  arquivoTexto.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			strSql.append(" ORDER BY arquivoTexto.id");
			
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			
			while (it.hasNext()) {
				lstArquivoTexto.add(it.next());
			}
			
			return lstArquivoTexto;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}

	public List getLstArquivoTextoCompetenciaUG(int competencia, int identificadorUG) throws SfingeApplicationException, SfingeHibernateException{
		StringBuffer strSql = new StringBuffer();
		List lstArquivoTexto = new ArrayList();
		
		try{
			strSql.append("SELECT arquivoTexto FROM ArquivoTextoPrestacaoContasTCE arquivoTexto");
			strSql.append(new StringBuffer(" WHERE arquivoTexto.competencia = ").append(competencia).toString());
			strSql.append(new StringBuffer(" AND arquivoTexto.identificadorUnidadeGestora = ").append(identificadorUG).toString());
			strSql.append(" ORDER BY arquivoTexto.id");
			
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			
			while (it.hasNext()) {
				lstArquivoTexto.add(it.next());
			}
			
			return lstArquivoTexto;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	
	/**
	 * Matches on the processo association's id through the path arquivoTexto.processo.id, so the
	 * HQL needs no separate join.
	 */
	public List getLstArquivoTextoProcesso(int idProcesso, int identificadorUG) throws SfingeApplicationException, SfingeHibernateException{
		StringBuffer strSql = new StringBuffer();
		List lstArquivoTexto = new ArrayList();
		
		try{
			strSql.append("SELECT arquivoTexto FROM ArquivoTextoPrestacaoContasTCE arquivoTexto");
			strSql.append(new StringBuffer(" WHERE arquivoTexto.processo.id = ").append(idProcesso).toString());
			strSql.append(new StringBuffer(" AND arquivoTexto.identificadorUnidadeGestora = ").append(identificadorUG).toString());
			strSql.append(" ORDER BY arquivoTexto.id");
			
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			
			while (it.hasNext()) {
				lstArquivoTexto.add(it.next());
			}
			
			return lstArquivoTexto;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
		
	}
	

	/**
	 * salvar receives the UG along with the bean, and the same bean instance is returned to the
	 * BO.
	 */
	public ArquivoTextoPrestacaoContasTCE incluirArquivoTexto(ArquivoTextoPrestacaoContasTCE arquivoTexto, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.salvar(arquivoTexto, identificadorUnidadeGestora);
			return arquivoTexto;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304, e);
		}
	}

	public ArquivoTextoPrestacaoContasTCE alterarArquivoTexto(ArquivoTextoPrestacaoContasTCE arquivoTexto, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.update(arquivoTexto, identificadorUnidadeGestora);
			return arquivoTexto;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310, e);
		}
	}

	/**
	 * Session.delete(String) deletes each object the HQL selects. Because both id and UG must
	 * match, an id that belongs to another UG, or an unknown id, deletes nothing and raises no
	 * error.
	 */
	public void excluirArquivoTexto(long idArquivoTexto, int identificadorUnidadeGestora) throws SfingeHibernateException, SfingeApplicationException {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT arquivoTexto FROM ArquivoTextoPrestacaoContasTCE arquivoTexto ");
			sql.append(new StringBuffer("WHERE arquivoTexto.id = ").append(idArquivoTexto).toString());
			sql.append(new StringBuffer(" and arquivoTexto.identificadorUnidadeGestora = ").append(identificadorUnidadeGestora).toString());
			super.getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309, e);
		}
	}
	
	public ArquivoTextoPrestacaoContasTCE getChaveUnica(int identificadorUG, int idTipoProcesso, String numeroProcesso, String nomeArquivo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			ArquivoTextoPrestacaoContasTCE arquivoTexto = null;
			Session hibernateSession = super.getHibernateSession();
			// The Criteria aliases join processo and its tipoProcesso, so all four conditions must
			// hold: UG, process number, process type id and file name. uniqueResult returns null
			// when nothing matches; a HibernateException it or the query raises is reported as
			// 1303.
			arquivoTexto = (ArquivoTextoPrestacaoContasTCE)hibernateSession.createCriteria(ArquivoTextoPrestacaoContasTCE.class)
																              .add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUG)))
																              .createAlias("processo", "proc")
																              .add(Expression.eq("proc.numeroProcesso", numeroProcesso))
																              .createAlias("proc.tipoProcesso", "tipoProc")
																              .add(Expression.eq("tipoProc.id", new Long(idTipoProcesso)))
																							.add(Expression.eq("nomeArquivo", nomeArquivo))
																							.uniqueResult();
			
			return arquivoTexto;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}	
	
	
}
