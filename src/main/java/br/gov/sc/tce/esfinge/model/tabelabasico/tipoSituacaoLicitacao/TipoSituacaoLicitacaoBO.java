/*
 * Typed lookup of one TipoSituacaoLicitacao row by codigo, built on the generic query of
 * TabelaBasicaBO.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.tipoSituacaoLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Tabela basica TipoSituacaoLicitacao.
 */
public class TipoSituacaoLicitacaoBO extends TabelaBasicaBO {

	public TipoSituacaoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID);
	} // end-constructor

	/**
	 * @return a linha com o codigo, ou null
	 */
	public TipoSituacaoLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// Delegates to the generic lookup and casts the result; returns null when no row has the
		// codigo, and the session stays open.
		return (TipoSituacaoLicitacao) getChaveUnica(TipoSituacaoLicitacao.class, codigo);
	} // end-method

} // end-class
