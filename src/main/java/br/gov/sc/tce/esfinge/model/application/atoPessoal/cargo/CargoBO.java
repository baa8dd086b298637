/*
 * Business object for positions that only looks up one position by code, staff-board type, start
 * of validity and unit. It has no DAO field and runs the query on the Hibernate session that
 * SfingeBusinessDAO returns for this BO's session ID.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;

import net.sf.hibernate.HibernateException;

/**
 * Regras de negocio do cargo; aqui so a busca pela chave.
 */
public class CargoBO extends SfingeBusinessBO {

	public CargoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Cargo da unidade gestora com o codigo, o tipo de quadro de pessoal e o inicio de vigencia.
	 */
	public Cargo getChaveUnica(String codigoCargo, long idTipoQuadroPessoal, Date dataInicioVigenciaCargo)
			throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Parameters in order: code, board type id, start date, unit. setDate binds a
			// date-only value. uniqueResult gives null when nothing matches and fails when several
			// rows match.
			return (Cargo) SfingeBusinessDAO.getHibernateSession(super.getSessionID()).createQuery(
					"SELECT cargo FROM Cargo cargo WHERE cargo.codigoCargo = ? AND cargo.tipoQuadroPessoal.id = ?"
							+ " AND cargo.dataInicioVigenciaCargo = ? AND cargo.identificadorUnidadeGestora = ?")
					.setString(0, codigoCargo).setLong(1, idTipoQuadroPessoal).setDate(2, dataInicioVigenciaCargo)
					.setInteger(3, super.getIdentificadorUnidadeGestora()).uniqueResult();
		} catch (HibernateException e) {
			// Failures, including several matches, are wrapped as SfingeApplicationException with
			// code 1303.
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
