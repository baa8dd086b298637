/*
 * Builds message objects from a numeric code by looking its text up in mensagens.properties, which
 * is loaded once into a shared static Properties on first use. getMensagem is synchronized, so the
 * lazy load and the lookup happen under one lock.
 */
package br.gov.sc.tce.esfinge.common.model.beans;

import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * Texto de uma mensagem identificada pelo seu codigo (mensagens.properties).
 */
public class MensagemErro implements Serializable {

	private static final long serialVersionUID = 1L;

	private static Properties mensagens = null;

	private long codigo;

	private String mensagem;

	public MensagemErro(long codigo, String mensagem) {
		this.codigo = codigo;
		this.mensagem = mensagem;
	} // end-constructor

	/**
	 * @return a mensagem do codigo com os parametros aplicados; um codigo sem
	 *         texto mostra o proprio codigo
	 */
	public static synchronized MensagemErro getMensagem(long codigo, String[] parametros) {
		if (mensagens == null) {
			mensagens = Constants.carregarPropriedades("mensagens.properties");
		} // end-if
		String texto = mensagens.getProperty(String.valueOf(codigo));
		if (texto == null) {
			// An unknown code gives text such as "Mensagem 1311", and any parameters are ignored.
			texto = new StringBuffer("Mensagem ").append(codigo).toString();
		} else if (parametros != null) {
			// Single quotes are doubled first so MessageFormat prints them literally instead of
			// treating them as quoting; the parameters then fill {0}, {1} and so on.
			texto = MessageFormat.format(texto.replaceAll("'", "''"), (Object[]) parametros);
		} // end-if
		return new MensagemErro(codigo, texto);
	} // end-method

	public long getCodigo() {
		return codigo;
	} // end-method

	public String getMensagem() {
		return mensagem;
	} // end-method

} // end-class
