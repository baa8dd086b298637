/*
 * Holds the screen date pattern and formats a date by delegating to the common DateUtils class of
 * the same name, which does the actual formatting.
 */
package br.gov.sc.tce.esfinge.desktop.framework.utils;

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
		return br.gov.sc.tce.esfinge.common.util.DateUtils.formatDate(data);
	} // end-method

} // end-class
