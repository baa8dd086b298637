/*
 * Business logic for these damage-responsible records. It wraps a DAO that is created lazily and
 * bound to the caller's session ID. List and write operations close the Hibernate session in a
 * finally block; delete without commit and the two key-lookup methods are the exceptions. Writes
 * call the DAO and then commit; on a HibernateException they roll back and map the error to an
 * application message code, turning unique-key violations into MSG_ERRO_UNICIDADE. Unit-scoped
 * queries use either the unit given at construction or one passed in by the caller.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class DanosResponsavelPrestacaoContasTCEBO extends SfingeBusinessBO {

	/**
	 * Created on first use by getInstanceDAO and then reused for the life of this BO. Because of
	 * that, the key check and the save in incluirDanosResponsavel run through the same DAO.
	 */
	private DanosResponsavelPrestacaoContasTCEDAO danosResponsavelDAO = null;

	public DanosResponsavelPrestacaoContasTCEBO(String sessionID, int identificadorUnidadeGestora) {

		super(sessionID, identificadorUnidadeGestora);

	}

	public DanosResponsavelPrestacaoContasTCEDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (danosResponsavelDAO == null) {
			danosResponsavelDAO = new DanosResponsavelPrestacaoContasTCEDAO(super.getSessionID());
		}

		return danosResponsavelDAO;
	}

	/**
	 * Returns every record across all units, ordered by id. The session is closed even when the
	 * DAO throws.
	 */
	public List getLstDanosResponsavel() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstDanosResponsavel();
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Filters by competencia and by the unit this BO was built with, not by a unit supplied by the
	 * caller.
	 */
	public List getLstDanosResponsavel(int competencia) throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getLstDanosResponsavelCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Runs the same query as the one-argument overload, but the caller supplies the unit, so it
	 * can read records of a unit other than this BO's.
	 */
	public List getLstDanosResponsavelCompetenciaUG(int competencia, int identificadorUG) throws SfingeApplicationException, SfingeHibernateException {

		try {
			return getInstanceDAO().getLstDanosResponsavelCompetenciaUG(competencia, identificadorUG);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Any SfingeApplicationException from the DAO, including the DAO's own 1303, is rewrapped as a
	 * new 1303 with the original as its cause. Other exceptions pass through unchanged, and the
	 * session is closed in every case.
	 */
	public List getLstDanosResponsavelProcesso(int idProcesso, int identificadorUG) throws SfingeApplicationException, SfingeHibernateException {
		try {

			List lstDanosResponsavel = getInstanceDAO().getLstDanosResponsavelProcesso(idProcesso, identificadorUG);

			return lstDanosResponsavel;
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}

	}

	/**
	 * Rejects a duplicate of the five-part key (unit, process type, process number, responsible
	 * person type, CIC) with MSG_ERRO_UNICIDADE before saving. The bean's processo, its
	 * tipoProcesso and tipoPessoaResponsavel must be non-null.
	 */
	public DanosResponsavelPrestacaoContasTCE incluirDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {

			// The lookup runs in the same session as the save below. The key's unit is this BO's
			// unit, not a unit taken from the bean.
			if (getChaveUnica(super.getIdentificadorUnidadeGestora(), danosResponsavel.getProcesso().getTipoProcesso().getIdentificador(), danosResponsavel
			        .getProcesso().getNumeroProcesso(), danosResponsavel.getTipoPessoaResponsavel().getIdentificador(), danosResponsavel.getCodigoCicResponsavel()) != null) {
				throw new SfingeUniqueKeyException(IDanosResponsavelPrestacaoContasTCE.MSG_ERRO_UNICIDADE);
			} else {
				danosResponsavel = getInstanceDAO().incluirDanosResponsavel(danosResponsavel, super.getIdentificadorUnidadeGestora());
				// Commit happens only after a successful save. If the pre-check throws, nothing is
				// saved or committed, and the unique-key exception is not caught by the
				// HibernateException handler.
				super.commit();
			}

		}

		catch (HibernateException e) {
			// Rollback comes before the check. A unique violation raised at commit gets the same
			// code as the pre-check.
			super.rollback();
			if (super.isUniqueError(e))
				throw new SfingeApplicationException(IDanosResponsavelPrestacaoContasTCE.MSG_ERRO_UNICIDADE);
			throw new SfingeApplicationException(1304L, e);
		} finally {
			closeHibernateSession();
		}
		return danosResponsavel;

	}

	/**
	 * No key pre-check on update. Only a database unique violation is turned into MSG_ERRO_UNICIDADE.
	 */
	public DanosResponsavelPrestacaoContasTCE alterarDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel) throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {

			// The update uses this BO's unit, and the bean returned by the DAO replaces the
			// argument.
			danosResponsavel = getInstanceDAO().alterarDanosResponsavel(danosResponsavel, super.getIdentificadorUnidadeGestora());
			super.commit();

		}

		catch (HibernateException e) {
			super.rollback();
			if (super.isUniqueError(e))
				throw new SfingeApplicationException(IDanosResponsavelPrestacaoContasTCE.MSG_ERRO_UNICIDADE);
			throw new SfingeApplicationException(1310L, e);
		} finally {
			closeHibernateSession();
		}
		return danosResponsavel;

	}

	public void excluirDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel) throws SfingeHibernateException, SfingeApplicationException {

		// Delegates with commit on, so here the delete is committed and the session closed.
		excluirDanosResponsavel(danosResponsavel, true);

	}

	/**
	 * With isCommit false the caller owns the transaction: no commit, rollback or session close
	 * happens here, so several deletes can share one commit.
	 */
	public void excluirDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel, boolean isCommit) throws SfingeHibernateException, SfingeApplicationException {
		try {

			getInstanceDAO().excluirDanosResponsavel(danosResponsavel.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit)
				super.commit();
		}

		catch (HibernateException e) {
			if (isCommit)
				super.rollback();
			// Code 1309 is thrown without the HibernateException attached as its cause.
			throw new SfingeApplicationException(1309L);
		} finally {
			if (isCommit)
				closeHibernateSession();
		}

	}

	/**
	 * Returns the record that matches the five-part key, or null. It neither commits nor closes
	 * the session, so callers such as incluirDanosResponsavel decide when that happens.
	 */
	public DanosResponsavelPrestacaoContasTCE getChaveUnica(int identificadorUG, int idTipoProcesso, String numeroProcesso, int idTipoPessoaResponsavel, long codigoCicResponsavel) throws SfingeApplicationException, SfingeHibernateException {

		return getInstanceDAO().getChaveUnica(identificadorUG, idTipoProcesso, numeroProcesso, idTipoPessoaResponsavel, codigoCicResponsavel);
	}

	/**
	 * Runs the same check as incluirDanosResponsavel for callers holding a plain Object. An
	 * argument of another type fails at the cast with ClassCastException, and a null processo,
	 * tipoProcesso or tipoPessoaResponsavel fails with NullPointerException.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		DanosResponsavelPrestacaoContasTCE bean = (DanosResponsavelPrestacaoContasTCE) obj;
		if (getChaveUnica(super.getIdentificadorUnidadeGestora(), bean.getProcesso().getTipoProcesso().getIdentificador(), bean.getProcesso().getNumeroProcesso(),
		        bean.getTipoPessoaResponsavel().getIdentificador(), bean.getCodigoCicResponsavel()) != null)
			throw new SfingeUniqueKeyException(IDanosResponsavelPrestacaoContasTCE.MSG_ERRO_UNICIDADE);
	}

}
