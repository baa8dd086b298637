/*
 * Looks up screen label texts by key from rotulos.properties, which is loaded once on first use
 * and kept in a static field.
 */
package br.gov.sc.tce.esfinge.desktop.framework.utils;

import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.util.Properties;

/**
 * Rotulos das telas e titulos das colunas (rotulos.properties, lido em UTF-8).
 */
public class MessagesApplication {

	private static Properties rotulos = null;

	/**
	 * @return o texto da chave, ou !chave! quando a chave nao existe
	 */
	public static synchronized String getString(String chave) {
		// The lazy load sits inside a synchronized method, so concurrent first calls load the file
		// only once.
		if (rotulos == null) {
			rotulos = Constants.carregarPropriedades("rotulos.properties");
		} // end-if
		String texto = rotulos.getProperty(chave);
		// A missing key yields the key between exclamation marks, so "titulo" gives "!titulo!" and
		// the gap shows on screen.
		return texto == null ? new StringBuffer("!").append(chave).append('!').toString() : texto;
	} // end-method

} // end-class
