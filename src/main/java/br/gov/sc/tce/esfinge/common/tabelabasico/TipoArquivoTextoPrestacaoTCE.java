/*
 * Basic table that adds nothing to TabelaBasica beyond its own type and serial version.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoArquivoTextoPrestacaoTCE.
 */
public class TipoArquivoTextoPrestacaoTCE extends TabelaBasica {

	private static final long serialVersionUID = 1L;

} // end-class
