package br.gov.sc.tce.esfinge.common.model.beans;

import java.io.Serializable;

/**
 * Texto de uma mensagem identificada pelo seu codigo.
 */
public class MensagemErro implements Serializable {

	private static final long serialVersionUID = 1L;

	private long codigo;

	private String mensagem;

	public MensagemErro(long codigo, String mensagem) {
		this.codigo = codigo;
		this.mensagem = mensagem;
	} // end-constructor

	public long getCodigo() {
		return codigo;
	} // end-method

	public String getMensagem() {
		return mensagem;
	} // end-method

} // end-class
