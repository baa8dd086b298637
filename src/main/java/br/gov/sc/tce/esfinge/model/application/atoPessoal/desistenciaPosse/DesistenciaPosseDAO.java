/*
 * Data access for withdrawals from taking office. Every operation goes through SfingeBusinessDAO
 * helpers that take an entity name, a property path and the unit: insert, list by approved
 * candidate, list by competence, and delete by approved candidate.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

/**
 * Acesso a dados das desistencias de posse.
 */
public class DesistenciaPosseDAO extends SfingeBusinessDAO {

	public DesistenciaPosseDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public DesistenciaPosse incluirDesistenciaPosse(DesistenciaPosse desistenciaPosse, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		return (DesistenciaPosse) super.incluir(desistenciaPosse, identificadorUnidadeGestora);
	}

	/**
	 * Desistencias de posse do aprovado (resultado de concurso).
	 */
	public List getListaDesistenciaPosse(long idResultadoConcurso, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Lists every withdrawal whose resultadoConcurso id equals the argument in that unit.
		// DesistenciaPosseBO treats an empty list as free to insert.
		return super.getLista("DesistenciaPosse", "resultadoConcurso.id", idResultadoConcurso, identificadorUnidadeGestora);
	}

	public List getLstDesistenciaPosseCompetencia(int competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		return super.getListaCompetencia("DesistenciaPosse", competencia, identificadorUnidadeGestora);
	}

	public void excluirDesistenciaPossePorResultado(long idResultadoConcurso, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Removes all withdrawals of the given approved candidate in the unit, not just one.
		super.excluir("DesistenciaPosse", "resultadoConcurso.id", idResultadoConcurso, identificadorUnidadeGestora);
	}
}
