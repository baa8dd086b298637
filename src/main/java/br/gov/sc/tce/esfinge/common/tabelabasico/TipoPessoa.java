/*
 * Basic table of person types; getCodigoTipoPessoa returns the inherited int code unchanged.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoPessoa.
 */
public class TipoPessoa extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public int getCodigoTipoPessoa() {
		return getCodigo();
	} // end-method

} // end-class
