/*
 * Basic table of staff frame types; getCodigoTipoQuadro returns the inherited int code widened to
 * a long.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoQuadroPessoal: o tipo de quadro de pessoal do cargo.
 */
public class TipoQuadroPessoal extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public long getCodigoTipoQuadro() {
		return getCodigo();
	} // end-method

} // end-class
