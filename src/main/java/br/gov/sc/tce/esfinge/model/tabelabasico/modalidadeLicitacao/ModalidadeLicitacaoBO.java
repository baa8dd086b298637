/*
 * Business object for ModalidadeLicitacao that only passes the session identifier and unidade
 * gestora to its base.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.modalidadeLicitacao;

import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

/**
 * Tabela basica ModalidadeLicitacao; a importacao le as suas linhas pelo TabelaBasicaCacheBO.
 */
public class ModalidadeLicitacaoBO extends SfingeBusinessBO {

	public ModalidadeLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	} // end-constructor

} // end-class
