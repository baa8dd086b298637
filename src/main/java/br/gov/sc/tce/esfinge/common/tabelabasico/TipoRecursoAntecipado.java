package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

/**
 * Tabela basica TipoRecursoAntecipado.
 */
public class TipoRecursoAntecipado extends TabelaBasica implements IListTableObject {

	private static final long serialVersionUID = 1L;

} // end-class
