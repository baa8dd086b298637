/*
 * Data access for bidding processes. It inserts them, finds one by number within a unit and lists
 * a unit's processes for a competence, mostly through helpers of SfingeBusinessDAO.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * DAO - Processo Licitatório
 */
public class ProcessoLicitatorioDAO extends SfingeBusinessDAO {

	public ProcessoLicitatorioDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public ProcessoLicitatorio incluirProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio,
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		// Returns the inserted object cast back to ProcessoLicitatorio; the unit is passed to the
		// superclass insert.
		return (ProcessoLicitatorio) super.incluir(processoLicitatorio, identificadorUnidadeGestora);
	}

	/**
	 * Processo da unidade gestora com o numero, ou null.
	 */
	public ProcessoLicitatorio getChaveUnica(String numeroProcessoLicitatorio, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Positional parameters: 0 is the process number and 1 is the unit. uniqueResult gives
			// null when nothing matches and fails when the number repeats in the unit.
			return (ProcessoLicitatorio) super.getHibernateSession().createQuery(
					"SELECT processo FROM ProcessoLicitatorio processo WHERE processo.numeroProcessoLicitatorio = ?"
							+ " AND processo.identificadorUnidadeGestora = ?")
					.setString(0, numeroProcessoLicitatorio).setInteger(1, identificadorUnidadeGestora).uniqueResult();
		} catch (HibernateException e) {
			// Hibernate failures become SfingeApplicationException with code 1303, and the cause
			// is kept.
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getLstProcessoLicitatorioCompetencia(int competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// The string names the entity that the superclass helper lists, so it must match the
		// mapped entity name.
		return super.getListaCompetencia("ProcessoLicitatorio", competencia, identificadorUnidadeGestora);
	}
}
