package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

/**
 * Tabela basica TipoContaCorrente: o codigo escolhe como a conta corrente e
 * montada (16 ano/credor, 18 destinacao/credor, 5 conta bancaria...).
 */
public class TipoContaCorrente extends TabelaBasica implements IListTableObject {

	private static final long serialVersionUID = 1L;

} // end-class
