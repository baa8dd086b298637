package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.type.Type;

/**
 * Acesso a dados dos resultados de etapa de uma especialidade.
 */
public class ResultadoEtapaDAO extends SfingeBusinessDAO {

	public ResultadoEtapaDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public List getListaResultadoEtapaPorEspecialide(Especialidade especialidade, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			return super.getHibernateSession().createQuery(
					"SELECT resultadoEtapa FROM ResultadoEtapa resultadoEtapa WHERE resultadoEtapa.especialidade.id = ?"
							+ " AND resultadoEtapa.identificadorUnidadeGestora = ? ORDER BY resultadoEtapa.id")
					.setLong(0, especialidade.getId()).setInteger(1, identificadorUnidadeGestora).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public void excluirResultadoEtapaPorEspec(long idEspecialidade, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			super.getHibernateSession().delete(
					"SELECT resultadoEtapa FROM ResultadoEtapa resultadoEtapa WHERE resultadoEtapa.especialidade.id = ?"
							+ " AND resultadoEtapa.identificadorUnidadeGestora = ?",
					new Object[] { new Long(idEspecialidade), new Integer(identificadorUnidadeGestora) },
					new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		}
	}
}
