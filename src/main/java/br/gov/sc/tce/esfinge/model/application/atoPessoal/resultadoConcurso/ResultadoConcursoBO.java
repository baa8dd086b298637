/*
 * Business rules for contest results (approved candidates) of one management unit, used by
 * deletion and import. It lazily builds one ResultadoConcursoDAO and one DesistenciaPosseDAO on
 * the BO's session id and always passes the BO's unit id, so lookups, inserts and cascaded deletes
 * stay within that unit. Deleting a result first removes its posse withdrawals, and
 * countRelacionamentos reports how many such withdrawals exist. Nothing here commits; only the
 * competencia listing closes the session.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse.DesistenciaPosseDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Regras de negocio do resultado de concurso (aprovados de uma especialidade).
 */
public class ResultadoConcursoBO extends SfingeBusinessBO {

	/**
	 * Null until getInstanceDAO first runs; then reused for the life of this BO.
	 */
	private ResultadoConcursoDAO instanceResultadoConcursoDAO;

	private DesistenciaPosseDAO instanceDesistenciaPosseDAO;

	public ResultadoConcursoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Lazy: the DAO is built once per BO, so every call through this BO shares it and its session
	 * id.
	 */
	public ResultadoConcursoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceResultadoConcursoDAO == null)
			this.instanceResultadoConcursoDAO = new ResultadoConcursoDAO(super.getSessionID());

		return this.instanceResultadoConcursoDAO;
	}

	public DesistenciaPosseDAO getInstanceDesistenciaPosseDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceDesistenciaPosseDAO == null)
			this.instanceDesistenciaPosseDAO = new DesistenciaPosseDAO(super.getSessionID());

		return this.instanceDesistenciaPosseDAO;
	}

	/**
	 * Regras da operacao sobre o resultado: na exclusao ('E') as desistencias de posse do aprovado
	 * saem antes dele. Nada e confirmado aqui; quem chama confirma.
	 */
	public void tratarRegrasNegocio(ResultadoConcurso resultadoConcurso, char operacao) throws SfingeBusinessException,
	SfingeApplicationException,
	SfingeHibernateException {
		// Only 'E' has a rule; any other operation code passes through untouched. Withdrawals are
		// deleted by result id before the result itself, so none is left pointing to a removed
		// result.
		if (operacao == 'E') {
			getInstanceDesistenciaPosseDAO().excluirDesistenciaPossePorResultado(resultadoConcurso.getId(),
					super.getIdentificadorUnidadeGestora());
		}
	}

	/**
	 * Quantidade de desistencias de posse do aprovado, pela classe DesistenciaPosse.
	 */
	public Map countRelacionamentos(ResultadoConcurso resultadoConcurso) throws SfingeHibernateException, SfingeApplicationException {
		// The map is keyed by the related class and holds one entry here: DesistenciaPosse.class
		// to the number of withdrawals of this result in the unit.
		Map retorno = new HashMap();
		List lista = getInstanceDesistenciaPosseDAO().getListaDesistenciaPosse(resultadoConcurso.getId(),
				super.getIdentificadorUnidadeGestora());
		retorno.put(DesistenciaPosse.class, new Integer(ExclusaoUtil.getTamanhoLista(lista)));
		return retorno;
	}

	public ResultadoConcurso getChaveUnica(long idEspecialidade, long numeroInscricao) throws SfingeApplicationException,
	SfingeHibernateException {
		return getInstanceDAO().getChaveUnica(idEspecialidade, numeroInscricao, super.getIdentificadorUnidadeGestora());
	}

	/**
	 * The bean must have an especialidade, or a NullPointerException is thrown. A row in this unit
	 * with the same especialidade id and numeroInscricaoAprovado raises SfingeUniqueKeyException
	 * 2543.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		ResultadoConcurso resultadoConcurso = (ResultadoConcurso) obj;
		if (getChaveUnica(resultadoConcurso.getEspecialidade().getId(), resultadoConcurso.getNumeroInscricaoAprovado()) != null) {
			throw new SfingeUniqueKeyException(2543);
		}
	}

	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Neither checks the key nor commits; both are left to the caller.
		getInstanceDAO().incluirResultadoConcurso((ResultadoConcurso) obj, super.getIdentificadorUnidadeGestora());
	}

	public List getLstResultadoConcursoCompetencia(int competencia) throws SfingeApplicationException, SfingeHibernateException {
		// A failure from the DAO is rewrapped as 1303, and the Hibernate session is closed in
		// every case, so this call ends the session's use by the BO.
		try {
			return getInstanceDAO().getLstResultadoConcursoCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}
	}

	public void verificarRegraImportacao(Object bean, List lstErro) {

	}

	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {

	}

}
