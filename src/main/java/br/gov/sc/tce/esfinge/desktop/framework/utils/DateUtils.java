package br.gov.sc.tce.esfinge.desktop.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Datas como aparecem nas telas (dd/MM/yyyy).
 */
public class DateUtils {

	public static final String FORMATO_DATA = "dd/MM/yyyy";

	/**
	 * @return a data como dd/MM/yyyy, ou "" quando nula
	 */
	public static String formatDate(Date data) {
		return data == null ? "" : new SimpleDateFormat(FORMATO_DATA).format(data);
	} // end-method

} // end-class
