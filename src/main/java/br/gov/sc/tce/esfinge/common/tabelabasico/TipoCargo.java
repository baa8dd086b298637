/*
 * Basic table of position types; getCodigoTipoCargo returns the inherited int code widened to a
 * long.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoCargo: o tipo do cargo.
 */
public class TipoCargo extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public long getCodigoTipoCargo() {
		return getCodigo();
	} // end-method

} // end-class
