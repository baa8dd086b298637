/*
 * Business object for withdrawals from taking office, used for import and export.
 * verificarChaveUnica rejects a withdrawal when the same approved candidate already has one in
 * this unit, and insereImportacao stores it. The per-competence listing closes the Hibernate
 * session when done. The rule hooks at the end add no errors, and verificarRegraIndividual returns
 * false. A DesistenciaPosseDAO created on first use does the database work.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

/**
 * Regras de negocio da desistencia de posse.
 */
public class DesistenciaPosseBO extends SfingeBusinessBO {

	private DesistenciaPosseDAO instanceDesistenciaPosseDAO;

	public DesistenciaPosseBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public DesistenciaPosseDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceDesistenciaPosseDAO == null)
			this.instanceDesistenciaPosseDAO = new DesistenciaPosseDAO(super.getSessionID());

		return this.instanceDesistenciaPosseDAO;
	}

	// Um aprovado tem uma so desistencia de posse
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		DesistenciaPosse desistenciaPosse = (DesistenciaPosse) obj;
		// Any existing row with the same resultadoConcurso id counts as a duplicate, so one
		// earlier record is enough to reject. A bean without a resultadoConcurso fails with
		// NullPointerException.
		if (getInstanceDAO().getListaDesistenciaPosse(desistenciaPosse.getResultadoConcurso().getId(),
				super.getIdentificadorUnidadeGestora()).size() > 0) {
			throw new SfingeUniqueKeyException(2543);
		}
	}

	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		getInstanceDAO().incluirDesistenciaPosse((DesistenciaPosse) obj, super.getIdentificadorUnidadeGestora());
	}

	public List getLstDesistenciaPosseCompetencia(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstDesistenciaPosseCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// A DAO failure is wrapped again with code 1303, so callers see that code with the
			// DAO's exception as cause.
			throw new SfingeApplicationException(1303, e);
		} finally {
			// Closes the session in every case, after success or failure.
			super.closeHibernateSession();
		}
	}

	public void verificarRegraImportacao(Object bean, List lstErro) {

	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {

	}

}
