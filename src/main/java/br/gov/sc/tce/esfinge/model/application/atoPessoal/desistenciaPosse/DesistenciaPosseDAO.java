package br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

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
		try {
			return super.getHibernateSession().createQuery(
					"SELECT desistencia FROM DesistenciaPosse desistencia WHERE desistencia.resultadoConcurso.id = ?"
							+ " AND desistencia.identificadorUnidadeGestora = ? ORDER BY desistencia.id")
					.setLong(0, idResultadoConcurso).setInteger(1, identificadorUnidadeGestora).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public List getLstDesistenciaPosseCompetencia(int competencia, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		return super.getListaCompetencia("DesistenciaPosse", competencia, identificadorUnidadeGestora);
	}

	public void excluirDesistenciaPossePorResultado(long idResultadoConcurso, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			super.getHibernateSession().delete(
					"SELECT desistencia FROM DesistenciaPosse desistencia WHERE desistencia.resultadoConcurso.id = ?"
							+ " AND desistencia.identificadorUnidadeGestora = ?",
					new Object[] { new Long(idResultadoConcurso), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}
	}
}
