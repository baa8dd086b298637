/*
 * Date helpers for beans: a year range check that throws a validation exception with message 1311,
 * year extraction through the default Calendar, and dd/MM/yyyy formatting that turns null into an
 * empty string.
 */
package br.gov.sc.tce.esfinge.common.util;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utilitarios de data dos beans.
 */
public class DateUtils {

	public static final int ANO_MINIMO = 1900;

	public static final int ANO_MAXIMO = 2099;

	/**
	 * Verifica se a data tem um ano aceitavel (1900 a 2099).
	 * 
	 * @param nomeCampo
	 *                nome do campo, mostrado na mensagem 1311
	 */
	public static void verificarData(Date data, String nomeCampo) throws SfingeValidateException {
		// getYear hands the date to Calendar.setTime, so a null date throws here before the range
		// check runs.
		int ano = getYear(data);
		// Both bounds are inclusive: 1900 and 2099 pass, 1899 and 2100 are rejected.
		if (ano < ANO_MINIMO || ano > ANO_MAXIMO) {
			throw new SfingeValidateException(1311L, new String[] { nomeCampo });
		} // end-if
	} // end-method

	public static int getYear(Date data) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		return c.get(Calendar.YEAR);
	} // end-method

	/**
	 * @return a data como dd/MM/yyyy, ou "" quando nula
	 */
	public static String formatDate(Date data) {
		return data == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(data);
	} // end-method

} // end-class
