/*
 * Basic table whose code is formatted to the six positions it takes in the current account, by
 * passing the code's digits and width 6 to Util.formataZeroEsquerda.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica DetalhamentoDestinacaoRecurso: detalhamento da destinação de recursos (codigo de 6 posicoes na conta corrente).
 */
public class DetalhamentoDestinacaoRecurso extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public String getCodigoDetalhamentoDestinacaoRecursoFormatado() {
		return Util.formataZeroEsquerda(String.valueOf(getCodigo()), 6);
	} // end-method

} // end-class
