package br.gov.sc.tce.esfinge.model.tabelabasico.tipoCotacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Tabela basica TipoCotacao.
 */
public class TipoCotacaoBO extends SfingeBusinessBO {

	public TipoCotacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	} // end-constructor

	/**
	 * @return a linha com o codigo, ou null
	 */
	public TipoCotacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return (TipoCotacao) SfingeBusinessDAO.getHibernateSession(super.getSessionID()).createQuery(
					"SELECT tipo FROM TipoCotacao tipo WHERE tipo.codigo = ?").setInteger(0, codigo).uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

} // end-class
