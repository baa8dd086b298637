/*
 * Checked application error that ImpExpConfigBO raises when a text file cannot be read or written,
 * with the file path as the message parameter.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp.exception;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;

/**
 * Erro de leitura ou gravacao de um arquivo texto de importacao/exportacao.
 */
public class ImpExpException extends SfingeApplicationException {

	private static final long serialVersionUID = 1L;

	public ImpExpException(long errorCode, String[] messageParameters) {
		super(errorCode, messageParameters);
	} // end-constructor

} // end-class
