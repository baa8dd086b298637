package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

/**
 * Tabela basica TipoPessoa.
 */
public class TipoPessoa extends TabelaBasica implements IListTableObject {

	private static final long serialVersionUID = 1L;

	public int getCodigoTipoPessoa() {
		return getCodigo();
	} // end-method

} // end-class
