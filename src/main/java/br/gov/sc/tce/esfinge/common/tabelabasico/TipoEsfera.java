/*
 * Basic table of government spheres; getTipoEsfera returns the inherited code, 1, 2 or 3, widened
 * to a long.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoEsfera: 1 federal, 2 estadual, 3 municipal.
 */
public class TipoEsfera extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public long getTipoEsfera() {
		return getCodigo();
	} // end-method

} // end-class
