/*
 * Data access for the specialties of a public competition. Besides insert, update and delete
 * through SfingeBusinessDAO, it runs several lookups on the Hibernate session, each scoped to a
 * management unit. They return all specialties of a competition ordered by number, one specialty
 * by its key with optional filters, specialties by number and position, by competence, and by
 * position group/reference/level. Hibernate failures are wrapped as SfingeApplicationException,
 * with code 1303 for reads and 1310 for the update.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;

/**
 * Acesso a dados da especialidade do concurso.
 */
public class EspecialidadeDAO extends SfingeBusinessDAO {

	public EspecialidadeDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	/**
	 * Lista as especialidades do concurso na unidade gestora.
	 */
	public List getListaEspecialidade(long idConcurso, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Ordered by numeroEspecialidade, so the list follows specialty numbers; no match
			// gives an empty list.
			return super.getHibernateSession().createQuery(
					"SELECT especialidade FROM Especialidade especialidade WHERE especialidade.concurso.id = ?"
							+ " AND especialidade.identificadorUnidadeGestora = ? ORDER BY especialidade.numeroEspecialidade")
					.setLong(0, idConcurso).setInteger(1, identificadorUnidadeGestora).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public Especialidade incluirEspecialidade(Especialidade especialidade, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		return (Especialidade) super.incluir(especialidade, identificadorUnidadeGestora);
	}

	public Especialidade alterarEspecialidade(Especialidade especialidade, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		try {
			super.update(especialidade, identificadorUnidadeGestora);
			// Returns the same instance that was passed in, once the update call has returned.
			return especialidade;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1310L, e);
		}
	}

	public void excluirEspecialidade(long idEspecialidade, int identificadorUnidadeGestora)
			throws SfingeHibernateException, SfingeApplicationException {
		super.excluir("Especialidade", "id", idEspecialidade, identificadorUnidadeGestora);
	}

	/**
	 * Especialidade do concurso com o numero e o cargo/grupo/referencia/nivel, ou, quando
	 * idCargoGrupoReferenciaNivel e -1, sem cargo/grupo/referencia/nivel e com o cargo
	 * idCargo. idCargo -1 nao restringe o cargo.
	 */
	public Especialidade getChaveUnica(long idConcurso, long numeroEspecialidade, long idCargoGrupoReferenciaNivel,
			long idCargo, int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			StringBuffer sql = new StringBuffer("SELECT especialidade FROM Especialidade especialidade");
			sql.append(" WHERE especialidade.concurso.id = ? AND especialidade.numeroEspecialidade = ?");
			sql.append(" AND especialidade.identificadorUnidadeGestora = ?");
			// -1 marks "no group/reference/level": only specialties whose link is null match, not
			// specialties with any link.
			if (idCargoGrupoReferenciaNivel != -1)
				sql.append(" AND especialidade.cargoGrupoReferenciaNivel.id = ?");
			else
				sql.append(" AND especialidade.cargoGrupoReferenciaNivel IS NULL");
			// -1 here adds no position clause at all, so any position matches.
			if (idCargo != -1)
				sql.append(" AND especialidade.cargo.id = ?");

			Query query = super.getHibernateSession().createQuery(sql.toString());
			query.setLong(0, idConcurso).setLong(1, numeroEspecialidade).setInteger(2, identificadorUnidadeGestora);
			// Parameters after the first three are bound in the same order their clauses were
			// appended. For example, idCargoGrupoReferenciaNivel 5 and idCargo 7 bind 5 at index 3
			// and 7 at index 4; -1 and 7 bind 7 at index 3; -1 and -1 bind nothing more.
			int i = 3;
			if (idCargoGrupoReferenciaNivel != -1)
				query.setLong(i++, idCargoGrupoReferenciaNivel);
			if (idCargo != -1)
				query.setLong(i, idCargo);
			// Returns null when no specialty matches. When several match, for example with idCargo
			// -1 and two positions sharing the number, uniqueResult fails and the error becomes
			// code 1303.
			return (Especialidade) query.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	/**
	 * Especialidades do concurso com o numero e o cargo, tenham ou nao cargo/grupo/referencia/nivel.
	 */
	public List getLstEspecialidadePorCargo(long idConcurso, long numeroEspecialidade, long idCargo,
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Unlike getChaveUnica, this does not filter on the group/reference/level link, so
			// several rows can come back, ordered by id.
			return super.getHibernateSession().createQuery(
					"SELECT especialidade FROM Especialidade especialidade WHERE especialidade.concurso.id = ?"
							+ " AND especialidade.numeroEspecialidade = ? AND especialidade.cargo.id = ?"
							+ " AND especialidade.identificadorUnidadeGestora = ? ORDER BY especialidade.id")
					.setLong(0, idConcurso).setLong(1, numeroEspecialidade).setLong(2, idCargo)
					.setInteger(3, identificadorUnidadeGestora).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getEspecialidadePorCompetencia(long competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// The competence is narrowed to int, so a value outside the int range wraps to a different
		// number.
		return super.getListaCompetencia("Especialidade", (int) competencia, identificadorUnidadeGestora);
	}

	public List getEspecialidadePorConcurso(long idConcurso, long idCargoGrupoReferenciaNivel,
			int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Uses equality on cargoGrupoReferenciaNivel.id, so specialties without that link are
			// never returned.
			return super.getHibernateSession().createQuery(
					"SELECT especialidade FROM Especialidade especialidade WHERE especialidade.concurso.id = ?"
							+ " AND especialidade.cargoGrupoReferenciaNivel.id = ?"
							+ " AND especialidade.identificadorUnidadeGestora = ? ORDER BY especialidade.id")
					.setLong(0, idConcurso).setLong(1, idCargoGrupoReferenciaNivel)
					.setInteger(2, identificadorUnidadeGestora).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
