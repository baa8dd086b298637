/*
 * Lists and bulk-deletes the stage results of an especialidade within one management unit, using
 * generic SfingeBusinessDAO helpers keyed on the especialidade.id path.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

/**
 * Acesso a dados dos resultados de etapa de uma especialidade.
 */
public class ResultadoEtapaDAO extends SfingeBusinessDAO {

	public ResultadoEtapaDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	}

	public List getListaResultadoEtapaPorEspecialidade(Especialidade especialidade, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Takes the whole Especialidade and reads its id, so a null especialidade fails with
		// NullPointerException.
		return super.getLista("ResultadoEtapa", "especialidade.id", especialidade.getId(), identificadorUnidadeGestora);
	}

	public void excluirResultadoEtapaPorEspec(long idEspecialidade, int identificadorUnidadeGestora)
			throws SfingeApplicationException, SfingeHibernateException {
		// Deletes every stage result of the especialidade in the unit in one call; nothing is
		// committed here.
		super.excluir("ResultadoEtapa", "especialidade.id", idEspecialidade, identificadorUnidadeGestora);
	}
}
