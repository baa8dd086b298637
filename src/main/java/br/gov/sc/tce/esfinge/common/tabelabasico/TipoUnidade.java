/*
 * Basic table of management unit types; getCodigoTipoUnidade returns the inherited int code
 * unchanged.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoUnidade (tipo da unidade gestora).
 */
public class TipoUnidade extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public int getCodigoTipoUnidade() {
		return getCodigo();
	} // end-method

} // end-class
