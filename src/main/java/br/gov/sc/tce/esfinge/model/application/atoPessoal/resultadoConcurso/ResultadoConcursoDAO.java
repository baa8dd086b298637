/*
 * Queries, inserts and bulk-deletes the contest results (approved candidates) of one management
 * unit. List and delete calls hand the entity name and the especialidade.id path to generic
 * SfingeBusinessDAO helpers, while the unique lookup writes its own HQL. All methods work on the
 * base class's Hibernate session and leave transactions to the caller.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Acesso a dados dos resultados de concurso (aprovados) de uma especialidade.
 */
public class ResultadoConcursoDAO extends SfingeBusinessDAO {

	public ResultadoConcursoDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public List getListaResultadoConcurso(long idEspecialidade, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// All results of one especialidade in the unit, through the generic list helper filtering
		// on especialidade.id.
		return super.getLista("ResultadoConcurso", "especialidade.id", idEspecialidade, identificadorUnidadeGestora);
	}

	public void excluirResultadoConcursoPorEspec(long idEspecialidade, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Removes every result of the especialidade in the unit in one call; this method itself
		// deletes only ResultadoConcurso rows and does not commit.
		super.excluir("ResultadoConcurso", "especialidade.id", idEspecialidade, identificadorUnidadeGestora);
	}

	public ResultadoConcurso getChaveUnica(long idEspecialidade, long numeroInscricao, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The key is especialidade id, the candidate's registration number and unit.
			// uniqueResult returns null when nothing matches; a HibernateException, including more
			// than one match, becomes application error 1303 with the cause.
			return (ResultadoConcurso) super.getHibernateSession().createQuery(
					"SELECT resultado FROM ResultadoConcurso resultado WHERE resultado.especialidade.id = ?"
							+ " AND resultado.numeroInscricaoAprovado = ? AND resultado.identificadorUnidadeGestora = ?")
					.setLong(0, idEspecialidade).setLong(1, numeroInscricao).setInteger(2, identificadorUnidadeGestora)
					.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getLstResultadoConcursoCompetencia(int competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		return super.getListaCompetencia("ResultadoConcurso", competencia, identificadorUnidadeGestora);
	}

	public ResultadoConcurso incluirResultadoConcurso(ResultadoConcurso resultadoConcurso, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Delegates to the base incluir with the unit id and returns the stored object cast back.
		return (ResultadoConcurso) super.incluir(resultadoConcurso, identificadorUnidadeGestora);
	}
}
