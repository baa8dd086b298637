/*
 * Basic table whose code is formatted to the one position it takes in the current account, passing
 * its digits and width 1 to Util.formataZeroEsquerda.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica IndicadorUso: identificador de uso da destinação de recursos (codigo de 1 posicao na conta corrente).
 */
public class IndicadorUso extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public String getCodigoIndicadorUsoFormatado() {
		return Util.formataZeroEsquerda(String.valueOf(getCodigo()), 1);
	} // end-method

} // end-class
