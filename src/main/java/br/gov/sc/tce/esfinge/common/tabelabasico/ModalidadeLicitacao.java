/*
 * Basic table of bidding modalities; getCodigoModalidade returns the inherited int code widened to
 * a long.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica ModalidadeLicitacao: modalidade do processo licitatorio.
 */
public class ModalidadeLicitacao extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public long getCodigoModalidade() {
		return getCodigo();
	} // end-method

} // end-class
