/*
 * Typed lookup of one TipoCotacao row by codigo, built on the generic query of TabelaBasicaBO.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.tipoCotacao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Tabela basica TipoCotacao.
 */
public class TipoCotacaoBO extends TabelaBasicaBO {

	public TipoCotacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID);
	} // end-constructor

	/**
	 * @return a linha com o codigo, ou null
	 */
	public TipoCotacao getChaveUnica(int codigo) throws SfingeApplicationException, SfingeHibernateException {
		// Delegates to the generic lookup and casts the result; returns null when no row has the
		// codigo, and the session stays open.
		return (TipoCotacao) getChaveUnica(TipoCotacao.class, codigo);
	} // end-method

} // end-class
