/*
 * Adds no members to TabelaBasica beyond its own serialVersionUID; all of its behaviour comes from
 * the parent class.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoContaCorrente: o codigo escolhe como a conta corrente e
 * montada (16 ano/credor, 18 destinacao/credor, 5 conta bancaria...).
 */
public class TipoContaCorrente extends TabelaBasica {

	private static final long serialVersionUID = 1L;

} // end-class
