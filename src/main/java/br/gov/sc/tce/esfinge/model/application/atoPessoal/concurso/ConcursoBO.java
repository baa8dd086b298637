/*
 * Business object for public competitions that only finds the competition tied to a legal text in
 * this BO's unit. It queries through the Hibernate session that SfingeBusinessDAO gives for the
 * session ID.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Regras de negocio do concurso; aqui so a busca pela chave.
 */
public class ConcursoBO extends SfingeBusinessBO {

	public ConcursoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Concurso publicado pelo edital (texto juridico).
	 */
	public Concurso getChaveUnica(long idTextoJuridico) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The legal text id is the key, so one competition per text and unit is expected.
			// uniqueResult fails if two match and returns null if none do; failures become code
			// 1303.
			return (Concurso) SfingeBusinessDAO.getHibernateSession(super.getSessionID()).createQuery(
					"SELECT concurso FROM Concurso concurso WHERE concurso.textoJuridico.id = ?"
							+ " AND concurso.identificadorUnidadeGestora = ?")
					.setLong(0, idTextoJuridico).setInteger(1, super.getIdentificadorUnidadeGestora()).uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
