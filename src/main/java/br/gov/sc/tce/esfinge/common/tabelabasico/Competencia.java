/*
 * Wraps a month number in AAAAMM form and turns it into the first and last day of that month with
 * GregorianCalendar.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Competencia AAAAMM; o inicio e o fim sao o primeiro e o ultimo dia do mes.
 */
public class Competencia implements Serializable, ICompetencia {

	private static final long serialVersionUID = 1L;

	private int numeroCompetencia;

	public Competencia(int numeroCompetencia) {
		this.numeroCompetencia = numeroCompetencia;
	} // end-constructor

	public int getNumeroCompetencia() {
		return numeroCompetencia;
	} // end-method

	public Date getInicioCompetencia() {
		// 202403 splits into year 2024 and month 3, which becomes 2 because Calendar months start
		// at 0, giving 1 March 2024 at midnight.
		return new GregorianCalendar(numeroCompetencia / 100, numeroCompetencia % 100 - 1, 1).getTime();
	} // end-method

	public Date getFinalCompetencia() {
		Calendar c = new GregorianCalendar(numeroCompetencia / 100, numeroCompetencia % 100 - 1, 1);
		// getActualMaximum gives the real month length, so 202402 ends on 29 February 2024 and
		// 202304 on 30 April.
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return c.getTime();
	} // end-method

	/**
	 * @return se o registro da competencia informada pertence a competencia atual
	 */
	public static boolean isAtual(long competencia, long competenciaAtual) {
		return competencia == competenciaAtual;
	} // end-method

} // end-class
