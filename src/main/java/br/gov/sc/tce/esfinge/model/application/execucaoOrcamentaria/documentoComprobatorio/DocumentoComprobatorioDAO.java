package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.documentoComprobatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * DAO - Documento Comprobatório
 */
public class DocumentoComprobatorioDAO extends SfingeBusinessDAO {

	public DocumentoComprobatorioDAO(String sessionID)
			throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Recupera todos os documentos comprobatorios
	 * 
	 * @return Lista com todos os documentos comprobatorios
	 */
	public List getLstDocumento() throws SfingeApplicationException,
			SfingeHibernateException {
		// Rows are copied from the iterator into a list so the result is still usable after the BO
		// closes the session.
		StringBuffer strSql = new StringBuffer();
		List lstDocumento = new ArrayList();
		try {
			// There is no unit filter: this returns the documents of every unit.
			strSql.append("SELECT documento FROM DocumentoComprobatorio documento ");
			strSql.append(" ORDER BY documento.id");
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			while (it.hasNext()) {
				lstDocumento.add(it.next());
			}
			return lstDocumento;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Recupera todos os documentos comprobatorios de uma competência e UG.
	 * 
	 * @param competencia
	 *            competência que tem documentos comprobatorios
	 * @return Lista com todos os documentos comprobatorios de uma competência e UG
	 */
	public List getLstDocumentoCompetencia(int competencia,
			int identificadorUnidadeGestora) throws SfingeApplicationException,
			SfingeHibernateException {
		StringBuffer strSql = new StringBuffer();
		List lstDocumento = new ArrayList();
		try {
			strSql.append("SELECT documento FROM DocumentoComprobatorio documento");
			// competencia and the unit are ints, so they enter the HQL text only as decimal
			// numbers. Rows must match both.
			strSql.append(new StringBuffer(" WHERE  documento.competencia = ")
					.append(competencia).toString());
			strSql.append(new StringBuffer(" and  documento.identificadorUnidadeGestora = ")
					.append(identificadorUnidadeGestora).toString());
			strSql.append(" ORDER BY documento.id");
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			while (it.hasNext()) {
				lstDocumento.add(it.next());
			}
			return lstDocumento;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Builds the same query as getLstDocumentoCompetencia. Only the keyword case differs.
	 */
	public List getLstDocumentoCompetenciaUG(int competencia, int identificadorUG)
			throws SfingeApplicationException, SfingeHibernateException {
		StringBuffer strSql = new StringBuffer();
		List lstDocumento = new ArrayList();
		try {
			strSql.append("SELECT documento FROM DocumentoComprobatorio documento");
			strSql.append(new StringBuffer(" WHERE documento.competencia = ")
					.append(competencia).toString());
			strSql.append(new StringBuffer(" AND documento.identificadorUnidadeGestora = ")
					.append(identificadorUG).toString());
			strSql.append(" ORDER BY documento.id");
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			while (it.hasNext()) {
				lstDocumento.add(it.next());
			}
			return lstDocumento;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Recupera todos os documentos comprobatorios de um processo.
	 * 
	 * @return Lista com todos os documentos comprobatorios de um processo
	 */
	public List getLstDocumentoProcesso(int idProcesso, int identificadorUG)
			throws SfingeApplicationException, SfingeHibernateException {
		StringBuffer strSql = new StringBuffer();
		List lstDocumento = new ArrayList();
		try {
			strSql.append("SELECT documento FROM DocumentoComprobatorio documento");
			// Filters by the process id, not by the process number used in getChaveUnica.
			strSql.append(new StringBuffer(" WHERE documento.processo.id = ")
					.append(idProcesso).toString());
			strSql.append(new StringBuffer(" AND documento.identificadorUnidadeGestora = ")
					.append(identificadorUG).toString());
			strSql.append(" ORDER BY documento.id");
			Iterator it = super.getHibernateSession().iterate(strSql.toString());
			while (it.hasNext()) {
				lstDocumento.add(it.next());
			}
			return lstDocumento;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Insere o documento comprobatório na base.
	 * 
	 * @param documento
	 *            DocumentoComprobatorio
	 * @param identificadorUnidadeGestora
	 *            identificador da unidade gestora
	 * @return DocumentoComprobatorio
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public DocumentoComprobatorio incluirDocumento(
			DocumentoComprobatorio documento, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			// The unit is passed on to the base save. Hibernate failures become 1304, with the
			// cause kept.
			super.salvar(documento, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		}
		return documento;
	}

	/**
	 * Altera o documento comprobatório da base.
	 * 
	 * @param documento
	 *            DocumentoComprobatorio
	 * @param identificadorUnidadeGestora
	 *            identificador da unidade gestora
	 * @return DocumentoComprobatorio
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public DocumentoComprobatorio alterarDocumento(
			DocumentoComprobatorio documento, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			// Hibernate failures during the update become 1310, with the cause kept.
			super.update(documento, identificadorUnidadeGestora);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
		return documento;
	}

	/**
	 * Exclui um documento comprobatório da base através do identificador e da
	 * unidade gestora.
	 * 
	 * @param idDocumento
	 *            para poder excluir o documento.
	 * @param identificadorUnidadeGestora
	 *            identificador da unidade gestora.
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirDocumento(long idDocumento, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		// Deletes whatever the query returns. Because it matches both id and unit, an id that
		// belongs to another unit matches nothing and deletes nothing, without raising an error.
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT documento FROM DocumentoComprobatorio documento ");
			sql.append(new StringBuffer("WHERE documento.id = ")
					.append(idDocumento).toString());
			sql.append(new StringBuffer(" and documento.identificadorUnidadeGestora = ")
					.append(identificadorUnidadeGestora).toString());
			// The count of deleted objects that this call returns is not checked.
			super.getHibernateSession().delete(sql.toString());
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}
	}

	/**
	 * Criteria joins processo (proc), its tipoProcesso (tipoProc) and tipoDocumento (tipoDoc),
	 * then compares all five key fields. The unit is boxed as Integer and the type ids as Long,
	 * matching the types the properties are compared against.
	 */
	public DocumentoComprobatorio getChaveUnica(int identificadorUG,
			int idTipoProcesso, String numeroProcesso, int idTipoDocumento,
			String numeroDocumento) throws SfingeApplicationException, SfingeHibernateException {
		try {
			DocumentoComprobatorio documento = null;
			// uniqueResult gives null when nothing matches and throws when more than one row
			// matches. That exception is reported as 1303 below.
			documento = (DocumentoComprobatorio) super.getHibernateSession()
					.createCriteria(DocumentoComprobatorio.class)
					.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUG)))
					// adicionando o processo
					.createAlias("processo", "proc")
					.add(Expression.eq("proc.numeroProcesso", numeroProcesso))
					// adicionando o tipo do processo
					.createAlias("proc.tipoProcesso", "tipoProc")
					.add(Expression.eq("tipoProc.id", new Long(idTipoProcesso)))
					// Adicionando o tipo do documento
					.createAlias("tipoDocumento", "tipoDoc")
					.add(Expression.eq("tipoDoc.id", new Long(idTipoDocumento)))
					.add(Expression.eq("numeroDocumento", numeroDocumento))
					.uniqueResult();
			return documento;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

}
