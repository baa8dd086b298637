/*
 * Business object for TipoObjetoLicitacao that only passes the session identifier and unidade
 * gestora to its base.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.tipoObjetoLicitacao;

import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

/**
 * Tabela basica TipoObjetoLicitacao; a importacao le as suas linhas pelo TabelaBasicaCacheBO.
 */
public class TipoObjetoLicitacaoBO extends SfingeBusinessBO {

	public TipoObjetoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	} // end-constructor

} // end-class
