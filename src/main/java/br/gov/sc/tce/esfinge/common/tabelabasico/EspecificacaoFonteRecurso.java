/*
 * Basic table whose code is formatted to the two positions it takes in the current account, by
 * passing the code's digits and width 2 to Util.formataZeroEsquerda.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica EspecificacaoFonteRecurso: especificação da fonte (destinação) de recursos (codigo de 2 posicoes na conta corrente).
 */
public class EspecificacaoFonteRecurso extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public String getCodigoEspecificacaoFonteRecursoFormatado() {
		return Util.formataZeroEsquerda(String.valueOf(getCodigo()), 2);
	} // end-method

} // end-class
