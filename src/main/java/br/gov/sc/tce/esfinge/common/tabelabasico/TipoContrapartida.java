package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

/**
 * Tabela basica TipoContrapartida.
 */
public class TipoContrapartida extends TabelaBasica implements IListTableObject {

	private static final long serialVersionUID = 1L;

} // end-class
