/*
 * Business object for vacancy boards, used for import and export. verificarChaveUnica allows one
 * board per position and competence in this unit, and insereImportacao stores a board without
 * checking. The per-competence listing closes the Hibernate session when it ends. All database
 * work goes through a QuadroVagasDAO created on first use.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

/**
 * Regras de negocio do quadro de vagas.
 */
public class QuadroVagasBO extends SfingeBusinessBO {

	private QuadroVagasDAO instanceQuadroVagasDAO;

	public QuadroVagasBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public QuadroVagasDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceQuadroVagasDAO == null)
			this.instanceQuadroVagasDAO = new QuadroVagasDAO(super.getSessionID());

		return this.instanceQuadroVagasDAO;
	}

	// Um quadro de vagas por cargo e competencia
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		QuadroVagas quadroVagas = (QuadroVagas) obj;
		// A bean without a position fails with NullPointerException before the lookup. A board
		// that is found counts as a duplicate and is reported with code 2543, the same code used
		// for withdrawals.
		if (getInstanceDAO().getChaveUnica(quadroVagas.getCargo().getId(), quadroVagas.getCompetencia(),
				super.getIdentificadorUnidadeGestora()) != null) {
			throw new SfingeUniqueKeyException(2543);
		}
	}

	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		getInstanceDAO().incluirQuadroVagas((QuadroVagas) obj, super.getIdentificadorUnidadeGestora());
	}

	public List getListQuadroVagasPorCompetencia(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getListQuadroVagasPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// DAO failures are wrapped again with code 1303, with the original as cause; the
			// finally block closes the session either way.
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * Adds nothing to lstErro, so this BO reports no business rule errors for vacancy boards.
	 */
	public void verificarRegraNegocioRem(List lstErro) {

	}

}
