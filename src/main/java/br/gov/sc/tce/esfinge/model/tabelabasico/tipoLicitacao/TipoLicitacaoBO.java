package br.gov.sc.tce.esfinge.model.tabelabasico.tipoLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Tabela basica TipoLicitacao.
 */
public class TipoLicitacaoBO extends SfingeBusinessBO {

	public TipoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	} // end-constructor

	/**
	 * @return a linha com o codigo, ou null
	 */
	public TipoLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return (TipoLicitacao) SfingeBusinessDAO.getHibernateSession(super.getSessionID()).createQuery(
					"SELECT tipo FROM TipoLicitacao tipo WHERE tipo.codigo = ?").setInteger(0, codigo).uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

} // end-class
