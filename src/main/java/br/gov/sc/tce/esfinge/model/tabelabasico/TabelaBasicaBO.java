/*
 * Reads basic-table rows by entity class on the session stored for this BO's session identifier.
 * It either lists all rows ordered by codigo and then closes the session, or fetches the one row
 * with a given codigo and leaves the session open for the caller.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Consulta das tabelas basicas.
 */
public class TabelaBasicaBO extends SfingeBusinessBO {

	public TabelaBasicaBO(String sessionID) {
		super(sessionID);
	} // end-constructor

	/**
	 * @return todas as linhas da tabela basica, pela ordem do codigo
	 */
	public List getLista(Class tabelaBasica) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The fully qualified class name is used as the HQL entity name, so the class must be
			// mapped.
			return SfingeBusinessDAO.getHibernateSession(getSessionID()).find(
				"from " + tabelaBasica.getName() + " t order by t.codigo");
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} finally {
			// Runs after the list is built and also on failure, so every call ends with
			// closeHibernateSession.
			super.closeHibernateSession();
		} // end-try
	} // end-method

	/**
	 * @return a linha da tabela basica com o codigo, ou null; a sessao fica aberta
	 */
	public Object getChaveUnica(Class tabelaBasica, int codigo) throws SfingeApplicationException,
		SfingeHibernateException {
		try {
			// uniqueResult returns null when no row matches; more than one matching row raises a
			// HibernateException, reported as error 1303.
			return SfingeBusinessDAO.getHibernateSession(getSessionID()).createQuery(
				"SELECT tipo FROM " + tabelaBasica.getName() + " tipo WHERE tipo.codigo = ?").setInteger(0, codigo)
				.uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

} // end-class
