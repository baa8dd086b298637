/*
 * Basic table of bidding situations, adding nothing to TabelaBasica but its own type.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoSituacaoLicitacao: situacao do processo licitatorio.
 */
public class TipoSituacaoLicitacao extends TabelaBasica {

	private static final long serialVersionUID = 1L;

} // end-class
