/*
 * Holds the session id and unidade gestora that every BO hands to its DAOs. It ends the Hibernate
 * work of that session through the static commit, rollback and close of SfingeBusinessDAO. It also
 * reads the released competencia and classifies database errors: it walks an exception's cause
 * chain to the first SQLException and compares that exception's vendor code with the HSQLDB codes
 * below.
 */
package br.gov.sc.tce.esfinge.model.framework.business;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.sql.SQLException;

import net.sf.hibernate.HibernateException;

/**
 * Base dos BOs: guarda a sessao e a unidade gestora, e confirma, desfaz e
 * fecha a sessao do Hibernate dessa sessao.
 */
public class SfingeBusinessBO {

	// codigos de erro do HSQLDB
	private static final int HSQLDB_VIOLACAO_CHAVE_UNICA = -104;
	private static final int HSQLDB_VIOLACAO_INTEGRIDADE = -8;
	private static final int HSQLDB_VIOLACAO_CHAVE_ESTRANGEIRA = -177;

	private String sessionID;

	private int identificadorUnidadeGestora;

	public SfingeBusinessBO(String sessionID, int identificadorUnidadeGestora) {
		this.sessionID = sessionID;
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	} // end-constructor

	/**
	 * Leaves identificadorUnidadeGestora at 0, so a BO built this way passes unit 0 to any query
	 * that uses the unit.
	 */
	public SfingeBusinessBO(String sessionID) {
		this.sessionID = sessionID;
	} // end-constructor

	public String getSessionID() {
		return sessionID;
	} // end-method

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	} // end-method

	/**
	 * Unlike rollback and closeHibernateSession, this lets a HibernateException through unwrapped.
	 */
	public void commit() throws HibernateException {
		SfingeBusinessDAO.commit(sessionID);
	} // end-method

	public void rollback() throws SfingeHibernateException {
		try {
			SfingeBusinessDAO.rollback(sessionID);
		} catch (HibernateException e) {
			throw new SfingeHibernateException(1302L, e);
		} // end-try
	} // end-method

	public void closeHibernateSession() throws SfingeHibernateException {
		try {
			SfingeBusinessDAO.close(sessionID);
		} catch (HibernateException e) {
			throw new SfingeHibernateException(1302L, e);
		} // end-try
	} // end-method

	/**
	 * @return competencia liberada para a unidade gestora (AAAAMM)
	 */
	public int getCompetenciaLiberada() {
		// Builds a new CompetenciaBO on each call; the value comes from configuration and is the
		// same whatever this BO's unit is.
		return new CompetenciaBO(sessionID, identificadorUnidadeGestora).getCompetenciaLiberada();
	} // end-method

	public boolean isMaiorIgual2015() {
		// The competencia is in the AAAAMM form, so 201412 gives false and 201501 gives true.
		return getCompetenciaLiberada() >= 201501;
	} // end-method

	public boolean isUniqueError(Exception e) {
		return getSQLErrorCode(e) == HSQLDB_VIOLACAO_CHAVE_UNICA;
	} // end-method

	public boolean isForeignKeyError(HibernateException e) {
		int codigo = getSQLErrorCode(e);
		// Integrity violations count as foreign-key errors too.
		return codigo == HSQLDB_VIOLACAO_CHAVE_ESTRANGEIRA || codigo == HSQLDB_VIOLACAO_INTEGRIDADE;
	} // end-method

	private int getSQLErrorCode(Throwable e) {
		// Checks e itself first, then each cause in turn, and the first SQLException decides. A
		// chain without one gives 0, which matches none of the codes, so both tests then return
		// false.
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (t instanceof SQLException) {
				return ((SQLException) t).getErrorCode();
			} // end-if
		} // end-for
		return 0;
	} // end-method

} // end-class
