/*
 * Typed lookup of one TipoLicitacao row by codigo, built on the generic query of TabelaBasicaBO.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.tipoLicitacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Tabela basica TipoLicitacao.
 */
public class TipoLicitacaoBO extends TabelaBasicaBO {

	public TipoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID);
	} // end-constructor

	/**
	 * @return a linha com o codigo, ou null
	 */
	public TipoLicitacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// Delegates to the generic lookup and casts the result; returns null when no row has the
		// codigo, and the session stays open.
		return (TipoLicitacao) getChaveUnica(TipoLicitacao.class, codigo);
	} // end-method

} // end-class
