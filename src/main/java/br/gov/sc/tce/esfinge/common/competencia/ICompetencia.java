/*
 * Read-only view of a competência: its number and the first and last dates it covers.
 */
package br.gov.sc.tce.esfinge.common.competencia;

import java.util.Date;

/**
 * Competencia (mes de referencia, AAAAMM) com o seu primeiro e ultimo dia.
 */
public interface ICompetencia {

	int getNumeroCompetencia();

	Date getInicioCompetencia();

	Date getFinalCompetencia();

} // end-interface
