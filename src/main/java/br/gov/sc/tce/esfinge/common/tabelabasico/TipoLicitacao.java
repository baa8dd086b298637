/*
 * Basic table of bidding types; getCodigoTipoLicitacao returns the inherited int code widened to a
 * long.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoLicitacao: tipo (criterio de julgamento) do processo licitatorio.
 */
public class TipoLicitacao extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public long getCodigoTipoLicitacao() {
		return getCodigo();
	} // end-method

} // end-class
