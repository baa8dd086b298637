/*
 * Keeps one Properties object, filled on first use and then shared by all callers. Later sources
 * overwrite earlier ones key by key: first esfinge.properties on the classpath, then one in the
 * working folder, then the system properties. setProperty changes that shared object, so later
 * reads anywhere see the new value.
 */
package br.gov.sc.tce.esfinge.model.framework.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Configuracoes do programa, lidas do arquivo esfinge.properties (o do
 * classpath, depois o da pasta corrente, depois as propriedades de sistema).
 * A unidade gestora e a competencia liberada deste arquivo substituem o login.
 */
public class Constants {

	public static final String SEP = File.separator;

	public static final String ARQUIVO_CONFIGURACAO = "esfinge.properties";

	private static Properties propriedades = null;

	/**
	 * Synchronized, so two first calls cannot both load the file; an IOException while reading
	 * becomes an IllegalStateException with the same message.
	 */
	private static synchronized Properties getPropriedades() {
		if (propriedades == null) {
			propriedades = new Properties();
			try {
				InputStream in = Constants.class.getClassLoader().getResourceAsStream(ARQUIVO_CONFIGURACAO);
				if (in != null) {
					// Properties.load on a byte stream decodes ISO-8859-1, unlike
					// carregarPropriedades, which reads UTF-8.
					propriedades.load(in);
					in.close();
				} // end-if
				File local = new File(ARQUIVO_CONFIGURACAO);
				if (local.isFile()) {
					in = new FileInputStream(local);
					propriedades.load(in);
					in.close();
				} // end-if
			} catch (IOException e) {
				throw new IllegalStateException(e.getMessage());
			} // end-try
			propriedades.putAll(System.getProperties());
		} // end-if
		return propriedades;
	} // end-method

	/**
	 * @return as propriedades de um arquivo do classpath, lido em UTF-8
	 */
	public static Properties carregarPropriedades(String recurso) {
		// Makes a fresh object on each call; it is not cached or merged with the shared settings.
		Properties propriedades = new Properties();
		try {
			InputStreamReader in = new InputStreamReader(Constants.class.getClassLoader().getResourceAsStream(recurso),
				"UTF-8");
			propriedades.load(in);
			in.close();
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage());
		} // end-try
		return propriedades;
	} // end-method

	public static String getProperty(String nome) {
		return getPropriedades().getProperty(nome);
	} // end-method

	public static void setProperty(String nome, String valor) {
		getPropriedades().setProperty(nome, valor);
	} // end-method

	public static int getIntProperty(String nome) {
		// The property must exist and hold an integer; trim allows blanks around it, so " 201501 "
		// reads as 201501.
		return Integer.parseInt(getProperty(nome).trim());
	} // end-method

	/**
	 * @return pasta onde ficam os arquivos texto da unidade gestora
	 */
	public static String getPathTextos(String siglaUnidade) {
		// E.g. esfinge.pathTextos "textos" and sigla "UG1" give "textos/UG1" on a system whose
		// separator is "/".
		return new StringBuffer(getProperty("esfinge.pathTextos")).append(SEP).append(siglaUnidade).toString();
	} // end-method

} // end-class
