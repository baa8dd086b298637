/*
 * Holds the message code a manager returns on success; ListTableRetornoOK extends it to carry a
 * result list as well.
 */
package br.gov.sc.tce.esfinge.common.model.beans;

import java.io.Serializable;

/**
 * Resposta de um manager: o codigo da mensagem de sucesso.
 */
public class RetornoOK implements Serializable {

	private static final long serialVersionUID = 1L;

	private long messageCode;

	public RetornoOK(long messageCode) {
		this.messageCode = messageCode;
	} // end-constructor

	public long getMessageCode() {
		return messageCode;
	} // end-method

} // end-class
