package br.gov.sc.tce.esfinge.model.tabelabasico.tipoSituacaoLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import net.sf.hibernate.HibernateException;

/**
 * Tabela basica TipoSituacaoLicitacao.
 */
public class TipoSituacaoLicitacaoBO extends SfingeBusinessBO {

	public TipoSituacaoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	} // end-constructor

	/**
	 * @return a linha com o codigo, ou null
	 */
	public TipoSituacaoLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return (TipoSituacaoLicitacao) SfingeBusinessDAO.getHibernateSession(super.getSessionID()).createQuery(
					"SELECT tipo FROM TipoSituacaoLicitacao tipo WHERE tipo.codigo = ?").setInteger(0, codigo).uniqueResult();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

} // end-class
