package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.documentoComprobatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * BO - Documento Comprobatório
 */
public class DocumentoComprobatorioBO extends SfingeBusinessBO {

	/**
	 * Created on first use by getInstanceDAO and reused for the lifetime of this BO, so every call
	 * on one BO shares the DAO built with this session ID.
	 */
	private DocumentoComprobatorioDAO documentoDAO = null;

	public DocumentoComprobatorioBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Recupera o DAO.
	 */
	public DocumentoComprobatorioDAO getInstanceDAO()
			throws SfingeApplicationException, SfingeHibernateException {
		// Created lazily so a BO that only checks keys or is never used does not build a DAO.
		if (this.documentoDAO == null) {
			this.documentoDAO = new DocumentoComprobatorioDAO(super
					.getSessionID());
		}
		return this.documentoDAO;
	}

	/**
	 * Recupera todos os documentos comprobatorios
	 * 
	 * @return Lista com todos os documentos comprobatorios
	 */
	public List getLstDocumento() throws SfingeApplicationException,
			SfingeHibernateException {
		List lstDocumento = this.getInstanceDAO().getLstDocumento();
		// The DAO has already copied every row into a list, so closing the session here does not
		// cut the iteration short.
		super.closeHibernateSession();
		return lstDocumento;
	}

	/**
	 * Recupera todos os documentos comprobatorios de uma competencia.
	 * 
	 * @param competencia
	 *            competencia que tem documentos comprobatorios
	 * @return Lista com todos os documentos comprobatorios de uma competencia
	 */
	public List getLstDocumento(int competencia)
			throws SfingeApplicationException, SfingeHibernateException {
		// The unit comes from this BO, not from the caller. getLstDocumentoCompetenciaUG takes it
		// as an argument instead.
		List lstDocumento = this.getInstanceDAO().getLstDocumentoCompetencia(
				competencia, super.getIdentificadorUnidadeGestora());
		super.closeHibernateSession();
		return lstDocumento;
	}

	/**
	 * Same filter as getLstDocumento(int), but for a unit chosen by the caller, which may differ
	 * from the one this BO was built with.
	 */
	public List getLstDocumentoCompetenciaUG(int competencia, int identificadorUG)
			throws SfingeApplicationException, SfingeHibernateException {
		List lstDocumento = this.getInstanceDAO().getLstDocumentoCompetenciaUG(
				competencia, identificadorUG);
		super.closeHibernateSession();
		return lstDocumento;
	}

	/**
	 * Recupera todos os documentos comprobatorios de um processo.
	 * 
	 * @return Lista com todos os documentos comprobatorios de um processo
	 */
	public List getLstDocumentoProcesso(int idProcesso, int identificadorUG)
			throws SfingeApplicationException, SfingeHibernateException {
		// Application errors are rethrown as code 1303. The finally block closes the session
		// whether the query succeeds or fails.
		try {
			List lstDocumento = this.getInstanceDAO().getLstDocumentoProcesso(
					idProcesso, identificadorUG);
			return lstDocumento;
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Insere o documento comprobatório na base . Se a inserção for realizada
	 * com sucesso, executa um commit. Se acontecer algum erro, executa um
	 * rollback.
	 * 
	 * @param documento
	 *            instância do DocumentoComprobatorio
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public DocumentoComprobatorio incluirDocumento(
			DocumentoComprobatorio documento) throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		// Before saving, looks for an existing document with the same key: this BO's unit, process
		// type, process number, document type and document number. documento, its processo,
		// tipoProcesso and tipoDocumento must be non-null, or this throws NullPointerException.
		try {
			// Verifica chave unica
			if (getChaveUnica(super.getIdentificadorUnidadeGestora(),
					documento.getProcesso().getTipoProcesso().getIdentificador(),
					documento.getProcesso().getNumeroProcesso(),
					documento.getTipoDocumento().getIdentificador(),
					documento.getNumeroDocumento()) != null) {
				throw new SfingeUniqueKeyException(IDocumentoComprobatorio.MSG_ERRO_UNICIDADE);
			}
			documento = this.getInstanceDAO().incluirDocumento(documento,
					super.getIdentificadorUnidadeGestora());
			// Commit only after the DAO save has returned, so a failed save is never committed.
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			// A database unique violation gets the same code as the check above. A duplicate
			// stored after that check is therefore reported the same way.
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(IDocumentoComprobatorio.MSG_ERRO_UNICIDADE);
			}
			throw new SfingeApplicationException(1304L, e);
		} finally {
			super.closeHibernateSession();
		}
		return documento;
	}

	/**
	 * Altera um documento comprobatorio pelo id e identificador da unidade
	 * gestora.
	 * 
	 * @param documento
	 *            instância do DocumentoComprobatorio
	 * @throws SfingeBusinessException
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public DocumentoComprobatorio alterarDocumento(
			DocumentoComprobatorio documento) throws SfingeHibernateException,
			SfingeApplicationException, SfingeBusinessException {
		// There is no key check before updating. Duplicates show up only through the database, via
		// isUniqueError below.
		try {
			documento = this.getInstanceDAO().alterarDocumento(documento,
					super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(IDocumentoComprobatorio.MSG_ERRO_UNICIDADE);
			}
			throw new SfingeApplicationException(1310L, e);
		} finally {
			super.closeHibernateSession();
		}
		return documento;
	}

	/**
	 * Exclui o documento comprobatório da base, de acordo com o id passado.
	 * 
	 * @param documento
	 *            instância do DocumentoComprobatorio
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void excluirDocumento(DocumentoComprobatorio documento)
			throws SfingeHibernateException, SfingeApplicationException {
		// Standalone delete: this call owns the transaction, so it commits, rolls back and closes
		// the session itself.
		this.excluirDocumento(documento, true);
	}

	/**
	 * Exclui o documento comprobatório da base, de acordo com o id passado.
	 * 
	 * @param documento
	 *            instância do DocumentoComprobatorio
	 * @param isCommit
	 *            se tem que fazer o commit e rollback.
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public void excluirDocumento(DocumentoComprobatorio documento,
			boolean isCommit) throws SfingeHibernateException,
			SfingeApplicationException {
		try {
			this.getInstanceDAO().excluirDocumento(documento.getId(),
					super.getIdentificadorUnidadeGestora());
			// With isCommit false the caller runs the delete inside its own transaction. Nothing
			// is committed or rolled back here, and the session stays open for the caller to
			// finish.
			if (isCommit) {
				super.commit();
			}
		} catch (HibernateException e) {
			if (isCommit) {
				super.rollback();
			}
			// Any Hibernate failure is reported as 1309, whatever the value of isCommit.
			throw new SfingeApplicationException(1309L);
		} finally {
			if (isCommit) {
				super.closeHibernateSession();
			}
		}
	}

	/**
	 * Returns the document already holding this key, or null if there is none. It does not close
	 * the session; the calling method is responsible for that.
	 */
	public DocumentoComprobatorio getChaveUnica(int identificadorUG,
			int idTipoProcesso, String numeroProcesso, int idTipoDocumento,
			String numeroDocumento) throws SfingeApplicationException,
			SfingeHibernateException {
		return this.getInstanceDAO().getChaveUnica(identificadorUG, idTipoProcesso,
				numeroProcesso, idTipoDocumento, numeroDocumento);
	}

	/**
	 * obj must be a DocumentoComprobatorio, or the cast throws ClassCastException. The key check
	 * is the same one incluirDocumento runs, with the unit taken from this BO.
	 */
	public void verificarChaveUnica(Object obj)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		DocumentoComprobatorio bean = (DocumentoComprobatorio) obj;
		// Verifica chave unica
		if (getChaveUnica(super.getIdentificadorUnidadeGestora(),
				bean.getProcesso().getTipoProcesso().getIdentificador(), bean.getProcesso()
						.getNumeroProcesso(), bean.getTipoDocumento().getIdentificador(),
				bean.getNumeroDocumento()) != null) {
			throw new SfingeUniqueKeyException(IDocumentoComprobatorio.MSG_ERRO_UNICIDADE);
		}
	}

}
