/*
 * Basic table with no members of its own; everything it holds comes from TabelaBasica.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoConvenio; o seu conteudo e a sua logica nao fazem parte deste codigo.
 */
public class TipoConvenio extends TabelaBasica {

	private static final long serialVersionUID = 1L;

} // end-class
