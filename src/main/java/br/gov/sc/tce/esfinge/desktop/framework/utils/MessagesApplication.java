package br.gov.sc.tce.esfinge.desktop.framework.utils;

import java.io.IOException;
import java.io.InputStreamReader;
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
		if (rotulos == null) {
			rotulos = new Properties();
			try {
				InputStreamReader in = new InputStreamReader(MessagesApplication.class.getClassLoader()
					.getResourceAsStream("rotulos.properties"), "UTF-8");
				rotulos.load(in);
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException(e.getMessage());
			} // end-try
		} // end-if
		String texto = rotulos.getProperty(chave);
		return texto == null ? new StringBuffer("!").append(chave).append('!').toString() : texto;
	} // end-method

} // end-class
