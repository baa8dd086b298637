/*
 * Business object for position group/reference/level entries. It only finds one entry by its
 * group, level and reference codes, its position's id and the BO's unit, using the Hibernate
 * session that SfingeBusinessDAO gives for the session ID.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Regras de negocio do cargo/grupo/referencia/nivel; aqui so a busca pela chave.
 */
public class CargoGrupoReferenciaNivelBO extends SfingeBusinessBO {

	public CargoGrupoReferenciaNivelBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public CargoGrupoReferenciaNivel getChaveUnica(String codigoGrupo, String codigoNivel, String codigoReferencia,
			long idCargo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Binding order must follow the placeholders: group, level, reference, position id,
			// unit. The level is bound before the reference, as in the WHERE clause. No match
			// returns null, and more than one match fails inside uniqueResult.
			return (CargoGrupoReferenciaNivel) SfingeBusinessDAO.getHibernateSession(super.getSessionID()).createQuery(
					"SELECT cgrn FROM CargoGrupoReferenciaNivel cgrn WHERE cgrn.codigoGrupo = ? AND cgrn.codigoNivel = ?"
							+ " AND cgrn.codigoReferencia = ? AND cgrn.cargo.id = ? AND cgrn.identificadorUnidadeGestora = ?")
					.setString(0, codigoGrupo).setString(1, codigoNivel).setString(2, codigoReferencia)
					.setLong(3, idCargo).setInteger(4, super.getIdentificadorUnidadeGestora()).uniqueResult();
		} catch (HibernateException e) {
			// Wrapped as SfingeApplicationException with code 1303, and the cause is kept.
			throw new SfingeApplicationException(1303L, e);
		}
	}
}
