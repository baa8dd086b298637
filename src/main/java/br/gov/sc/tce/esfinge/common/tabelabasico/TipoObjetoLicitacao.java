/*
 * Basic table of bidding object types; getCodigoTipoObjetoLicitacao returns the inherited int code
 * widened to a long.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoObjetoLicitacao: tipo do objeto do processo licitatorio.
 */
public class TipoObjetoLicitacao extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public long getCodigoTipoObjetoLicitacao() {
		return getCodigo();
	} // end-method

} // end-class
