/*
 * Business logic for Especialidade records, with every call scoped to the session ID and unidade
 * gestora identifier held by the SfingeBusinessBO base. Inserts and updates go through a lazily
 * built EspecialidadeDAO and then commit. On a HibernateException they roll back and rethrow a
 * SfingeApplicationException with a numeric code, and a finally block closes the Hibernate
 * session. Deletion first clears dependent ResultadoEtapa and ResultadoConcurso rows through their
 * own DAOs and BO, which are built lazily from the same session ID. countRelacionamentos walks
 * those same dependents and returns their counts per class.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa.ResultadoEtapaBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoEtapa.ResultadoEtapaDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;

public class EspecialidadeBO extends SfingeBusinessBO {

	/**
	 * Null until getInstanceDAO first runs, then reused by every later call on this object.
	 */
	private EspecialidadeDAO instanceEspecialidadeDAO;

	/**
	 * Collaborators for the delete cascade and the relationship counts; each stays null until its
	 * getter builds it from this object's session ID.
	 */
	private ResultadoEtapaDAO instanceResultadoEtapaDAO;
	private ResultadoEtapaBO instanceResultadoEtapaBO;
	private ResultadoConcursoDAO instanceResultadoConcursoDAO;
	private ResultadoConcursoBO instanceResultadoConcursoBO;
	private CargoGrupoReferenciaNivelBO instanceCargoGrupoReferenciaNivelBO;

	public EspecialidadeBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);

	}

	public EspecialidadeDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceEspecialidadeDAO == null)
			this.instanceEspecialidadeDAO = new EspecialidadeDAO(super.getSessionID());

		return this.instanceEspecialidadeDAO;
	}

	public List getListaEspecialidade(long idConcurso) throws SfingeApplicationException, SfingeHibernateException {
		return getInstanceDAO().getListaEspecialidade(idConcurso, super.getIdentificadorUnidadeGestora());
	}

	public Especialidade incluirEspecialidade(Especialidade especialidade) throws SfingeBusinessException,
	SfingeApplicationException,
	SfingeHibernateException {

		try {
			// The key check runs before the insert, so a duplicate is reported before anything is
			// written; the finally block still closes the session on that path.
			verificarChaveUnica(especialidade);
			especialidade = getInstanceDAO().incluirEspecialidade(especialidade, super.getIdentificadorUnidadeGestora());
			super.commit();

			return especialidade;

		} catch (HibernateException e) {
			// Rollback comes before the error is classified; the foreign-key case and the fallback
			// share one code, and a unique violation gets the same code verificarChaveUnica
			// throws.
			super.rollback();

			if (super.isForeignKeyError(e))
				throw new SfingeApplicationException(1304);
			if (super.isUniqueError(e))
				throw new SfingeApplicationException(2543);
			throw new SfingeApplicationException(1304);
		} finally {
			super.closeHibernateSession();
		}
	}

	public Especialidade alterarEspecialidade(Especialidade especialidade) throws SfingeBusinessException,
	SfingeApplicationException,
	SfingeHibernateException {

		try {
			// Unlike incluirEspecialidade, no verificarChaveUnica call precedes the update, so a
			// duplicate key only surfaces through the isUniqueError branch below.
			especialidade = getInstanceDAO().alterarEspecialidade(especialidade, super.getIdentificadorUnidadeGestora());
			super.commit();

			return especialidade;

		} catch (HibernateException e) {
			super.rollback();

			if (super.isForeignKeyError(e))
				throw new SfingeApplicationException(1310);
			if (super.isUniqueError(e))
				throw new SfingeApplicationException(2543);
			throw new SfingeApplicationException(1310);
		} finally {
			super.closeHibernateSession();
		}
	}

	/**
	 * With isCommit false, commit, rollback and session close are all skipped, so the caller can
	 * run this delete inside a wider transaction and must finish it itself.
	 */
	public Especialidade excluirEspecialidade(Especialidade especialidade, boolean isCommit) throws SfingeBusinessException,
	SfingeApplicationException,
	SfingeHibernateException {

		try {
			// Children are removed before the parent: etapa results first, then each concurso
			// result is processed, then the concurso results are deleted in bulk, and the
			// Especialidade row goes last.
			getInstanceResultadoEtapaDAO().excluirResultadoEtapaPorEspec(especialidade.getId(), super.getIdentificadorUnidadeGestora());
			List resultado = getInstanceResultadoConcursoDAO().getListaResultadoConcurso(especialidade.getId(),
					super.getIdentificadorUnidadeGestora());

			for (int i = 0; i < resultado.size(); i++) {
				// Each ResultadoConcurso goes through tratarRegrasNegocio with 'E' while its row
				// still exists, before the bulk delete below removes it.
				getInstanceResultadoConcursoBO().tratarRegrasNegocio((ResultadoConcurso) resultado.get(i), 'E');
			}
			getInstanceResultadoConcursoDAO().excluirResultadoConcursoPorEspec(especialidade.getId(),
					super.getIdentificadorUnidadeGestora());

			getInstanceDAO().excluirEspecialidade(especialidade.getId(), super.getIdentificadorUnidadeGestora());
			if (isCommit)
				super.commit();

			return especialidade;

		} catch (HibernateException e) {
			// Rollback happens only when this call owns the transaction, matching the commit
			// above.
			if (isCommit)
				super.rollback();

			// Every branch, including the fallback, maps to the same code.
			if (super.isForeignKeyError(e))
				throw new SfingeApplicationException(1309);
			if (super.isUniqueError(e))
				throw new SfingeApplicationException(1309);
			throw new SfingeApplicationException(1309);
		} finally {
			if (isCommit)
				super.closeHibernateSession();
		}

	}

	public ResultadoEtapaDAO getInstanceResultadoEtapaDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceResultadoEtapaDAO == null)
			this.instanceResultadoEtapaDAO = new ResultadoEtapaDAO(super.getSessionID());

		return this.instanceResultadoEtapaDAO;
	}

	public ResultadoConcursoDAO getInstanceResultadoConcursoDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceResultadoConcursoDAO == null)
			this.instanceResultadoConcursoDAO = new ResultadoConcursoDAO(super.getSessionID());

		return this.instanceResultadoConcursoDAO;
	}

	public ResultadoConcursoBO getInstanceResultadoConcursoBO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceResultadoConcursoBO == null)
			this.instanceResultadoConcursoBO = new ResultadoConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		return this.instanceResultadoConcursoBO;
	}

	public CargoGrupoReferenciaNivelBO getInstanceCargoGrupoReferenciaNivelBO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceCargoGrupoReferenciaNivelBO == null)
			this.instanceCargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super
					.getIdentificadorUnidadeGestora());
		return this.instanceCargoGrupoReferenciaNivelBO;
	}

	public ResultadoEtapaBO getInstanceResultadoEtapaBO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceResultadoEtapaBO == null)
			this.instanceResultadoEtapaBO = new ResultadoEtapaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		return this.instanceResultadoEtapaBO;
	}

	public Especialidade getChaveUnica(long idConcurso, long numeroEspecialidade, long idCargoGrupoReferenciaNivel, long idCargo)
	throws SfingeApplicationException, SfingeHibernateException {
		// First lookup uses the full key, with the cargo/grupo/referencia/nivel id and the cargo
		// id both passed.
		Especialidade especialidade = getInstanceDAO().getChaveUnica(idConcurso, numeroEspecialidade, idCargoGrupoReferenciaNivel, idCargo,
				super
				.getIdentificadorUnidadeGestora());

		// Fallback runs only when the full-key lookup finds nothing and the inherited
		// isMaiorIgual2015 check is true: it searches by concurso, number and cargo alone and
		// returns the first match, or null when the list is null or empty.
		if((especialidade == null) && isMaiorIgual2015()){
			
			List especialidades = getInstanceDAO().getLstEspecialidadePorCargo(idConcurso, numeroEspecialidade, idCargo,
					super
					.getIdentificadorUnidadeGestora());
			
			if(especialidades==null || especialidades.size() < 1)
				return null;
			
			return (Especialidade) (especialidades.get(0));
		}

		return especialidade;
	}

	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Plain insert with no key check, commit or session close; those are left to the import
		// flow that calls it.
		getInstanceDAO().incluirEspecialidade((Especialidade) obj, super.getIdentificadorUnidadeGestora());
	}

	// Antes de 201501 a chave usa o cargo/grupo/referencia/nivel; a partir dai, o cargo
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		Especialidade especialidade = (Especialidade) obj;
		// Example: competencia 201412 takes this branch and passes -1 in the cargo slot; 201501
		// takes the else branch and passes -1 in the cargo/grupo/referencia/nivel slot.
		if (especialidade.getCompetencia() < 201501) {
			if (getChaveUnica(especialidade.getConcurso().getId(), especialidade.getNumeroEspecialidade(), especialidade
					.getCargoGrupoReferenciaNivel().getId(), -1) != null) {
				throw new SfingeUniqueKeyException(2543);
			}
		}else {
			if (getChaveUnica(especialidade.getConcurso().getId(), especialidade.getNumeroEspecialidade(), -1, especialidade
					.getCargo().getId()) != null) {
				throw new SfingeUniqueKeyException(2543);
			}
		}

	}

	public void verificarRegraImportacao(Object bean, List lstErro) {
		Especialidade especialidade = (Especialidade) bean;
		// A vacancy count of zero or less is appended to lstErro rather than thrown, so an import
		// can gather every error before reporting.
		if (especialidade.getQuantidadeVagasVencimento() <= 0) {
			lstErro.add(new SfingeBusinessException(2556));
		}

	}

	/**
	 * Both verificarRegraNegocioRem overloads have empty bodies and leave lstErro unchanged, and
	 * verificarRegraIndividual returns false.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {

	}

	public boolean verificarRegraIndividual() {
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro) {

	}

	public List getLstEspecialidadeCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getEspecialidadePorCompetencia(competencia, getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) {
			// The DAO failure is rewrapped under code 1303 with the original kept as the cause;
			// the session is closed on both paths.
			throw new SfingeApplicationException(1303, e);
		} finally {
			super.closeHibernateSession();
		}

	}

	/**
	 * Builds a map from entity class to Integer count; nested counts from each ResultadoConcurso
	 * are merged into the same map by ExclusaoUtil.addMap.
	 */
	public Map countRelacionamentos(Especialidade especialidade) throws SfingeHibernateException, SfingeApplicationException {
		Map retorno = new HashMap();
		List listaEtapa = null;
		List listaConcurso = null;
		listaEtapa = getInstanceResultadoEtapaDAO().getListaResultadoEtapaPorEspecialidade(especialidade,
				super.getIdentificadorUnidadeGestora());
		retorno.put(ResultadoEtapa.class, new Integer(ExclusaoUtil.getTamanhoLista(listaEtapa)));

		listaConcurso = getInstanceResultadoConcursoDAO().getListaResultadoConcurso(especialidade.getId(),
				super.getIdentificadorUnidadeGestora());
		retorno.put(ResultadoConcurso.class, new Integer(ExclusaoUtil.getTamanhoLista(listaConcurso)));
		// Guards the loop, since the count above was taken through ExclusaoUtil and the list
		// itself may be null.
		if (listaConcurso != null) {
			for (int i = 0; i < listaConcurso.size(); i++) {
				Map map = getInstanceResultadoConcursoBO().countRelacionamentos((ResultadoConcurso) listaConcurso.get(i));
				ExclusaoUtil.addMap(retorno, map);
			}
		}
		return retorno;
	}

	public Especialidade getEspecialidadePorConcurso(long idConcurso, long idCargoGrupoReferenciaNivel) throws SfingeApplicationException, SfingeHibernateException {
		try {
			List lstEspecialidade = getInstanceDAO().getEspecialidadePorConcurso(idConcurso, idCargoGrupoReferenciaNivel,
					super.getIdentificadorUnidadeGestora());
			// Returns only the first match and null when nothing matches; unlike
			// getLstEspecialidadeCompetencia, this method does not close the session.
			if(lstEspecialidade == null || lstEspecialidade.size() == 0)
				return null;
			return (Especialidade)lstEspecialidade.get(0);
		} catch (SfingeApplicationException e) {
			throw new SfingeApplicationException(1303, e);
		}
	}

}
