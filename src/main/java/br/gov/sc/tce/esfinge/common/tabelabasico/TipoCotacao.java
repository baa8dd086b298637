/*
 * Basic table of quotation types; getCodigoTipoCotacao returns the inherited int code widened to a
 * long.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoCotacao: tipo de cotacao do processo licitatorio.
 */
public class TipoCotacao extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public long getCodigoTipoCotacao() {
		return getCodigo();
	} // end-method

} // end-class
