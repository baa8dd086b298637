/*
 * Static helpers for fixed-width text, pt-BR money formatting, date formatting, competencia values
 * in AAAAMM form, and CPF/CNPJ check digits. preencheEsquerda feeds the rest: it zero-pads the
 * month in formataCompetencia and the number in validaDigitos. Competencia checks format dates as
 * yyyyMMdd or yyyyMM and compare the results as longs. No state is shared, and the DecimalFormat
 * and SimpleDateFormat objects used here are built anew on each call.
 */
package br.gov.sc.tce.esfinge.common;

import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.common.util.DateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Utilitarios de formatacao e validacao.
 */
public class Util {

	/**
	 * Marker between a screen title and its competencia. formataTituloCompetencia appends it and
	 * retiraTituloCompetencia cuts at its first occurrence, so both depend on this exact text.
	 */
	private static final String TITULO_COMPETENCIA = " - Competência ";

	public static String formataCurrency(double valor) {
		return getFormatoMoeda().format(valor);
	} // end-method

	/**
	 * @return o formato dos valores em reais (1.234,56)
	 */
	public static DecimalFormat getFormatoMoeda() {
		// The pt-BR symbols make '.' group thousands and ',' separate decimals, so 1234.5 becomes
		// "1.234,50".
		return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));
	} // end-method

	public static String formataDataAAAAMMDD(Date data) {
		return new SimpleDateFormat("yyyyMMdd").format(data);
	} // end-method

	public static String formataDataDDMMAAAA(Date data) {
		return DateUtils.formatDate(data);
	} // end-method

	public static String formataEspacosDireita(String texto, int tamanho) {
		StringBuffer sb = new StringBuffer(texto == null ? "" : texto);
		while (sb.length() < tamanho) {
			sb.append(' ');
		} // end-while
		return sb.toString();
	} // end-method

	public static String formataEspacosEsquerda(String texto, int tamanho) {
		return preencheEsquerda(texto, tamanho, ' ');
	} // end-method

	public static String formataZeroEsquerda(String texto, int tamanho) {
		return preencheEsquerda(texto, tamanho, '0');
	} // end-method

	/**
	 * Inserts c at the front until the length reaches tamanho, so ("7", 2, '0') gives "07". Text
	 * already at or over tamanho is never cut, and null yields tamanho copies of c.
	 */
	private static String preencheEsquerda(String texto, int tamanho, char c) {
		StringBuffer sb = new StringBuffer(texto == null ? "" : texto);
		while (sb.length() < tamanho) {
			sb.insert(0, c);
		} // end-while
		return sb.toString();
	} // end-method

	/**
	 * Acrescenta a competencia (MM/AAAA) ao titulo da tela.
	 */
	public static String formataTituloCompetencia(String titulo, long competencia) {
		// Strips any existing suffix first, so repeated calls replace the competencia rather than
		// stacking it.
		return new StringBuffer(retiraTituloCompetencia(titulo)).append(TITULO_COMPETENCIA)
			.append(formataCompetencia(competencia)).toString();
	} // end-method

	/**
	 * @return a competencia AAAAMM como MM/AAAA
	 */
	public static String formataCompetencia(long competencia) {
		// For 201503, 201503 % 100 = 3 is padded to "03" and 201503 / 100 = 2015, giving
		// "03/2015". The month is not checked to lie between 1 and 12.
		return new StringBuffer(formataZeroEsquerda(String.valueOf(competencia % 100), 2)).append('/')
			.append(competencia / 100).toString();
	} // end-method

	public static String retiraTituloCompetencia(String titulo) {
		int i = titulo.indexOf(TITULO_COMPETENCIA);
		return i < 0 ? titulo : titulo.substring(0, i);
	} // end-method

	public static int getAnoData(Date data) {
		return DateUtils.getYear(data);
	} // end-method

	/**
	 * @return ultimo dia da competencia (AAAAMM) como AAAAMMDD
	 */
	public static long getFimCompetencia(int competencia) {
		return Long.parseLong(formataDataAAAAMMDD(new Competencia(competencia).getFinalCompetencia()));
	} // end-method

	public static boolean isDataMaiorFimPeriodoCompetencia(int competencia, Date data) {
		// Only the calendar day counts, so a date on the last day itself gives false.
		return Long.parseLong(formataDataAAAAMMDD(data)) > getFimCompetencia(competencia);
	} // end-method

	/**
	 * @return se a data esta dentro do mes da competencia
	 */
	public static boolean verificaPeriodoCompetencia(long competencia, Date data) {
		return Long.parseLong(new SimpleDateFormat("yyyyMM").format(data)) == competencia;
	} // end-method

	public static boolean validateStrInteger(String texto) {
		try {
			// A null text throws inside the try and also yields false, as do values outside the
			// int range.
			Integer.parseInt(texto.trim());
			return true;
		} catch (Exception e) {
			return false;
		} // end-try
	} // end-method

	/**
	 * Valida os digitos verificadores do CPF (completado com zeros a
	 * esquerda ate 11 digitos).
	 */
	public static boolean validaCPF(String cpf) {
		return validaDigitos(cpf, 11, new int[] { 10, 9, 8, 7, 6, 5, 4, 3, 2 }, new int[] { 11, 10, 9, 8, 7, 6,
			5, 4, 3, 2 });
	} // end-method

	/**
	 * Valida os digitos verificadores do CNPJ (completado com zeros a
	 * esquerda ate 14 digitos).
	 */
	public static boolean validaCGC(String cgc) {
		return validaDigitos(cgc, 14, new int[] { 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2 }, new int[] { 6, 5, 4, 3,
			2, 9, 8, 7, 6, 5, 4, 3, 2 });
	} // end-method

	private static boolean validaDigitos(String numero, int tamanho, int[] pesos1, int[] pesos2) {
		if (numero == null || !numero.trim().matches("[0-9]{1," + tamanho + "}")) {
			return false;
		} // end-if
		String n = formataZeroEsquerda(numero.trim(), tamanho);
		// Replacing every copy of the first digit with a space leaves nothing after trim when all
		// digits match. This rejects 11111111111, which the weighted sums alone would accept.
		if (n.replace(n.charAt(0), ' ').trim().length() == 0) {
			return false; // todos os digitos iguais
		} // end-if
		// The first weights cover the leading digits up to the first check digit, and the second
		// weights cover one position more, so the first check digit counts in the second sum.
		return digito(n, pesos1) == n.charAt(tamanho - 2) - '0' && digito(n, pesos2) == n.charAt(tamanho - 1) - '0';
	} // end-method

	private static int digito(String n, int[] pesos) {
		int soma = 0;
		for (int i = 0; i < pesos.length; i++) {
			soma += (n.charAt(i) - '0') * pesos[i];
		} // end-for
		int resto = soma % 11;
		// Remainders 0 and 1 give 0, and others give 11 - resto. For example, soma 54 gives resto
		// 10 and digit 1.
		return resto < 2 ? 0 : 11 - resto;
	} // end-method

} // end-class
