/*
 * Business layer for the text-file records of a TCE accounts submission. Each public method hands
 * the work to a lazily created DAO, then commits, rolls back and closes the Hibernate session
 * itself. The BO is built with a session ID and a UG (unidade gestora) identifier. The DAO shares
 * that session ID, and the BO's UG is passed to inserts, updates, deletes and some lookups. Writes
 * commit on success and roll back on HibernateException, and finally blocks close the session, so
 * one BO call is one unit of work unless excluirArquivoTextoPrestacao is told not to commit.
 * Import validation collects errors in a list instead of throwing them.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;

import java.io.File;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * BO(Business Object) da Entidade ArquivoTextoPrestacaoContasTCE
 */

public class ArquivoTextoPrestacaoContasTCEBO extends SfingeBusinessBO {
	
	/**
	 * Created on first use by getInstanceDAO and reused for the BO's lifetime; the Impl builds a
	 * new BO per request, so the DAO is not shared across requests.
	 */
	private ArquivoTextoPrestacaoContasTCEDAO arquivoTextoDAO = null;
	
	public ArquivoTextoPrestacaoContasTCEBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	
	/**
	 * Lazy getter: the first call builds the DAO with this BO's session ID and later calls return
	 * the same instance, so every method of the BO works through one DAO.
	 */
	public ArquivoTextoPrestacaoContasTCEDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException	{
		if (arquivoTextoDAO == null) {
			arquivoTextoDAO = new ArquivoTextoPrestacaoContasTCEDAO(super.getSessionID());
		}
		return arquivoTextoDAO;
	}

	/**
	 * Returns the records of all UGs ordered by id; DAO failures are rewrapped as error 1303, and
	 * the session is closed whether or not the query succeeds.
	 */
	public List getLstArquivoTexto() throws SfingeApplicationException, SfingeHibernateException {
		try {
			List lstArquivoTexto = getInstanceDAO().getLstArquivoTexto();
			return lstArquivoTexto;
		} catch (SfingeApplicationException e){
			throw new SfingeApplicationException(1303, e);
		}finally {
			closeHibernateSession();
		}
	}

	/**
	 * Uses the UG this BO was built with, unlike getLstArquivoTextoCompetenciaUG, which takes the
	 * UG as an argument.
	 */
	public List getLstArquivoTexto(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			List lstArquivoTexto = getInstanceDAO().getLstArquivoTextoCompetencia(competencia, super.getIdentificadorUnidadeGestora());
			return lstArquivoTexto;
		} catch (SfingeApplicationException e){
			throw new SfingeApplicationException(1303, e);
		}finally {
			closeHibernateSession();
		}
	}
	
	public List getLstArquivoTextoCompetenciaUG(int competencia, int identificadorUG) throws SfingeApplicationException, SfingeHibernateException {
		try {
			List lstArquivoTexto = getInstanceDAO().getLstArquivoTextoCompetenciaUG(competencia, identificadorUG);
			return lstArquivoTexto;
		} catch (SfingeApplicationException e){
			throw new SfingeApplicationException(1303, e);
		}finally {
			closeHibernateSession();
		}
	}
	
	/**
	 * Lists the files of one processo within the given UG; the Impl's list function calls this
	 * method.
	 */
	public List getLstArquivoTextoProcesso(int idProcesso, int identificadorUG) throws SfingeApplicationException, SfingeHibernateException {
		try {
			List lstArquivoTexto = getInstanceDAO().getLstArquivoTextoProcesso(idProcesso, identificadorUG);
			return lstArquivoTexto;
		} catch (SfingeApplicationException e){
			throw new SfingeApplicationException(1303, e);
		}finally {
			closeHibernateSession();
		}
	}


	/**
	 * The unique key is UG, process type id, process number and file name; a match raises
	 * MSG_ERRO_UNICIDADE before anything is written. The bean's processo and its tipoProcesso
	 * must not be null.
	 */
	public ArquivoTextoPrestacaoContasTCE incluirArquivoTexto(ArquivoTextoPrestacaoContasTCE arquivoTexto) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			// The duplicate check runs inside the try in the same session as the insert, so the
			// finally block still closes the session when a duplicate is found.
			if (getChaveUnica(super.getIdentificadorUnidadeGestora(), arquivoTexto.getProcesso().getTipoProcesso().getIdentificador(), arquivoTexto.getProcesso().getNumeroProcesso(), arquivoTexto.getNomeArquivo())!=null){
				throw new SfingeUniqueKeyException(IArquivoTextoPrestacaoContasTCE.MSG_ERRO_UNICIDADE);
			}
			arquivoTexto = getInstanceDAO().incluirArquivoTexto(arquivoTexto, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) { 
			super.rollback();
			// A duplicate that passes the pre-check but is rejected by the database gets the same
			// uniqueness message; any other HibernateException becomes error 1304.
			if(super.isUniqueError(e)){
				throw new SfingeApplicationException(IArquivoTextoPrestacaoContasTCE.MSG_ERRO_UNICIDADE);
			}
			throw new SfingeApplicationException(1304L, e);
		} finally { 
			closeHibernateSession();
		}
		return arquivoTexto;
	}

	/**
	 * Unlike incluirArquivoTexto there is no pre-check of the unique key, so a clash shows up only
	 * through the HibernateException path; other failures become 1310.
	 */
	public ArquivoTextoPrestacaoContasTCE alterarArquivoTexto(ArquivoTextoPrestacaoContasTCE arquivoTexto) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			arquivoTexto = getInstanceDAO().alterarArquivoTexto(arquivoTexto, super.getIdentificadorUnidadeGestora());
			super.commit();
		} catch (HibernateException e) { 
			super.rollback();
			if(super.isUniqueError(e)){
				throw new SfingeApplicationException(IArquivoTextoPrestacaoContasTCE.MSG_ERRO_UNICIDADE);
			}
			throw new SfingeApplicationException(1310L, e);
		} finally { 
			closeHibernateSession();
		}
		return arquivoTexto;
	}

	public void excluirArquivoTexto(ArquivoTextoPrestacaoContasTCE arquivoTexto) throws SfingeHibernateException, SfingeApplicationException {
		excluirArquivoTextoPrestacao(arquivoTexto, true);
	}
	
	/**
	 * With isCommit false the delete joins the caller's open transaction: commit, rollback and
	 * session close are all left to the caller, so the delete can be part of a larger operation.
	 * The delete is scoped by id and this BO's UG, so a record of another UG is not removed.
	 */
	public void excluirArquivoTextoPrestacao(ArquivoTextoPrestacaoContasTCE arquivoTexto, boolean isCommit) throws SfingeHibernateException, SfingeApplicationException {
		try {
			getInstanceDAO().excluirArquivoTexto(arquivoTexto.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit) {
				super.commit();
			}
		} catch (HibernateException e) { 
			if (isCommit) {
				super.rollback();
			}
			throw new SfingeApplicationException(1309);
		} finally { 
			if (isCommit) {
				closeHibernateSession();
			}
		}
	}
	
	/**
	 * Returns the existing record for the key, or null if there is none; it does not close the
	 * session and leaves that to the calling method.
	 */
	public ArquivoTextoPrestacaoContasTCE getChaveUnica(int identificadorUG, int idTipoProcesso, String numeroProcesso, String nomeArquivo) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(identificadorUG, idTipoProcesso, numeroProcesso, nomeArquivo);
	}
	
	/**
	 * Same check as incluirArquivoTexto but with no write, for callers that validate before
	 * saving; a bean of another type makes the cast throw ClassCastException.
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		ArquivoTextoPrestacaoContasTCE arquivoTexto = (ArquivoTextoPrestacaoContasTCE) bean;
		// verifica se ja existe registro com a mesma chave unica
		if(getChaveUnica(super.getIdentificadorUnidadeGestora(), arquivoTexto.getProcesso().getTipoProcesso().getIdentificador(), arquivoTexto.getProcesso().getNumeroProcesso(), arquivoTexto.getNomeArquivo())!=null) {
			throw new SfingeUniqueKeyException(IArquivoTextoPrestacaoContasTCE.MSG_ERRO_UNICIDADE);
		}
	}
	
	/**
	 * Failures go into lstErro instead of being thrown, so several rules can be reported together.
	 * Lookup or session failures are recorded as MSG_ARQUIVO_NAO_ENCONTRADO with their cause.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro) {
		
		ArquivoTextoPrestacaoContasTCE arquivoTexto = (ArquivoTextoPrestacaoContasTCE) bean;
		
		/*
		 * Regra :
		 *   Verificar existencia do arquivo de texto.
		 */
		try {
			verificarExistenciaArquivo(arquivoTexto);
		} catch (SfingeApplicationException e) {
			// Failures while resolving the UG or the folder are wrapped so the list still gets the
			// not-found message and keeps the cause; a missing file arrives as
			// SfingeBusinessException and is added unchanged.
			lstErro.add(new SfingeBusinessException(IArquivoTextoPrestacaoContasTCE.MSG_ARQUIVO_NAO_ENCONTRADO, e));
		} catch (SfingeHibernateException e) {
			lstErro.add(new SfingeBusinessException(IArquivoTextoPrestacaoContasTCE.MSG_ARQUIVO_NAO_ENCONTRADO, e));
		} catch (SfingeBusinessException e) {
			lstErro.add(e);
		}
	}
	private void verificarExistenciaArquivo(ArquivoTextoPrestacaoContasTCE arquivoTexto) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException{
		// The folder comes from the sigla of this BO's own UG, which a separate UnidadeGestoraBO
		// loads with the same session ID.
		String textosPath = Constants.getPathTextos(new UnidadeGestoraBO(super.getSessionID()).get(super.getIdentificadorUnidadeGestora()).getSiglaUnidade());
		// The path is folder + Constants.SEP + nomeArquivo, so folder F and file a.txt give F, the
		// separator, then a.txt; String.valueOf turns a null folder into the text "null" instead
		// of throwing.
		textosPath = new StringBuffer(String.valueOf(textosPath)).append(Constants.SEP).append(arquivoTexto.getNomeArquivo()).toString();
		File arquivo = new File(textosPath);
		// Only existence is checked, and File.exists is also true for a directory with that name.
		if (!arquivo.exists()) {
			throw new SfingeBusinessException(IArquivoTextoPrestacaoContasTCE.MSG_ARQUIVO_NAO_ENCONTRADO);
		}
	}
}
