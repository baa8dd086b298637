/*
 * Business object for stage results, bound to a session id and a management unit through the
 * SfingeBusinessBO constructor.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa;

import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

// As regras do resultado de etapa nao fazem parte deste codigo.
public class ResultadoEtapaBO extends SfingeBusinessBO {

	public ResultadoEtapaBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
}
