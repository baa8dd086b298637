/*
 * Reads the released competencia as an integer from the esfinge.competenciaLiberada setting in
 * Constants. The constructor ignores its arguments, so every session and unit gets the same value.
 */
package br.gov.sc.tce.esfinge.model.framework.competencia;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

/**
 * Competencia liberada para a unidade gestora, tomada das configuracoes
 * (esfinge.competenciaLiberada).
 */
public class CompetenciaBO {

	public CompetenciaBO(String sessionID, int identificadorUnidadeGestora) {
	} // end-constructor

	public int getCompetenciaLiberada() {
		return Constants.getIntProperty("esfinge.competenciaLiberada");
	} // end-method

	public ICompetencia getCompetenciaLiberado() {
		// Wraps the same integer in a Competencia.
		return new Competencia(getCompetenciaLiberada());
	} // end-method

} // end-class
