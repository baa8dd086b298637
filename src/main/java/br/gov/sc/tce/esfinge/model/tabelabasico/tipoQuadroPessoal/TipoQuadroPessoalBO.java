package br.gov.sc.tce.esfinge.model.tabelabasico.tipoQuadroPessoal;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Tabela basica TipoQuadroPessoal.
 */
public class TipoQuadroPessoalBO extends SfingeBusinessBO {

	public TipoQuadroPessoalBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	} // end-constructor

	/**
	 * @return o tipo de quadro de pessoal com o codigo, ou null
	 */
	public TipoQuadroPessoal getChaveUnica(long codigo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return (TipoQuadroPessoal) SfingeBusinessDAO.getHibernateSession(super.getSessionID()).createQuery(
					"SELECT tipo FROM TipoQuadroPessoal tipo WHERE tipo.codigo = ?")
					.setInteger(0, (int) codigo).uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

} // end-class
