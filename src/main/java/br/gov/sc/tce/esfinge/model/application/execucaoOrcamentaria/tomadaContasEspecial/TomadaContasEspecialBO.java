/*
 * Business rules for TomadaContasEspecial records of one managing unit, fixed with the session id
 * at construction. Each public method gets a DAO lazily, hands it the query or write, and closes
 * the Hibernate session in a finally block. Writes commit on success and roll back on
 * HibernateException, turning failures into SfingeApplicationException with a numeric code.
 * Inclusion first rejects a duplicate key (unit, process type, process number), then creates or
 * loads the linked process through ProcessoPrestacaoTCEBO, and only then saves. The list-based
 * verificarRegraNegocioRem check reads the released competencia from CompetenciaBO and records one
 * error per type 2 process that has no review.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.tomadaContasEspecial;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ITomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.TomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;

import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Regras de negocio da tomada de contas especial.
 */
public class TomadaContasEspecialBO extends SfingeBusinessBO {


	/**
	 * Created on first use by getInstanceDAO and then reused, so every method of this BO works
	 * through one DAO bound to the construction session id.
	 */
	private TomadaContasEspecialDAO tomadaContasDAO = null;
	/**
	 * Overwritten by every getCompetencia call; keeps its previous value, null on the first call,
	 * when the lookup fails.
	 */
	private ICompetencia competencia = null;
	private CompetenciaBO competenciaBO = null;
	/**
	 * Created lazily with the same session id and unit as this BO.
	 */
	private ProcessoPrestacaoTCEBO instanceProcessoBO;

	
	/**
	 * Construtor.
	 * 
	 * @param sessionID identificador da sessao
	 * @param identificadorUnidadeGestora iug
	 */
	
	public TomadaContasEspecialBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
	

	/**
	 * Armazena objeto do tipo TomadaContasEspecialDAO.
	 * @return O DAO
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public TomadaContasEspecialDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException{
		if (tomadaContasDAO == null) {
			tomadaContasDAO = new TomadaContasEspecialDAO(super.getSessionID());
		}
		return tomadaContasDAO;
	}
	
	/**
	 * Lista todas as tomadas de contas.
	 *
	 */
	public List getLstTomadaContas() throws SfingeApplicationException, 
														SfingeHibernateException {
		// Only SfingeApplicationException is rewrapped with code 1303; SfingeHibernateException
		// passes through unchanged, and the session is closed in every case.
		try {
			List lstTomadaContas = getInstanceDAO().getLstTomadaContas();
			return lstTomadaContas;
		} catch (SfingeApplicationException e) { // Caso especifico 
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}
	
	/**
	 * Lista as tomadas de contas da competencia na unidade gestora atual.
	 *
	 * @param competencia competencia
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstTomadaContas(int competencia) throws SfingeApplicationException, 
														SfingeHibernateException {
		try {
			// The competencia comes from the argument, but the unit is always the one given at
			// construction.
			List lstTomadaContas = getInstanceDAO().getLstTomadaContasCompetencia(competencia,super.getIdentificadorUnidadeGestora());
			return lstTomadaContas;
		} catch (SfingeApplicationException e) { // Caso especifico 
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}
	/**
	 * Dado uma competencia e uma iug retorna os tomadasContasEspeciais
	 * associados
	 * @param competencia
	 * @param identificadorUG
	 * @return List
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public List getLstTomadaContasCompetenciaUG(int competencia, int identificadorUG)
		throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Same query as the overload above, except the caller chooses the unit, so
			// TomadaContasEspecialImpl can list records of the unit named in the request.
			List lstTomadaContas = getInstanceDAO().getLstTomadaContasCompetenciaUG(competencia,identificadorUG);
			return lstTomadaContas;
		} catch (SfingeApplicationException e) { // Caso especifico 
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}
	
	
	/**
	 * Retorna a tomada de contas do processo.
	 *
	 * @param idProcesso id do processo
	 * @return TomadaContasEspecial tomada de contas
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public TomadaContasEspecial getTomadaContasPor(long idProcesso) throws SfingeApplicationException, 
												SfingeHibernateException {
		try {
			// Null when no record points to the process; more than one match surfaces as code 1303
			// from the DAO.
			TomadaContasEspecial tomada = getInstanceDAO().getTomadaContasPor(idProcesso);
			return tomada;
		} catch (SfingeApplicationException e) { // Caso especifico 
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}
	
	/**
	 * Neste metodo a unica regra de negocio que verifica-se eh a chave unica.
	 *
	 * @param tomadaContas tomada de contas
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 */
	public void validateComBD(TomadaContasEspecial	tomadaContas)
		throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			
			//Verifica Chave Unica
			if(tomadaContas.getProcesso() !=null){
				// Looks up the key with the construction unit, not a unit held by the bean; any
				// existing row with the same type and number is a conflict.
				if(getInstanceDAO().getChaveUnica(super.getIdentificadorUnidadeGestora(),tomadaContas.getProcesso().getTipoProcesso().getIdentificador(),tomadaContas.getProcesso().getNumeroProcesso()) != null){
            		throw new SfingeUniqueKeyException(ITomadaContasEspecial.MSG_ERRO_UNICIDADE);//numero do processo jah existe 
				}
            }
		} finally {
			// Read-only check: the session is closed without a commit.
			closeHibernateSession();
		}
	}
	
	
	/**
	 * Inclui a tomada de contas.
	 *
	 * @param tomadaContas tomada de contas
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 */
	public TomadaContasEspecial incluirTomadaContas (TomadaContasEspecial tomadaContas)
		throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			
			//Verifica Chave Unica
			if(tomadaContas.getProcesso() !=null){
				if(getInstanceDAO().getChaveUnica(super.getIdentificadorUnidadeGestora(),tomadaContas.getProcesso().getTipoProcesso().getIdentificador(),tomadaContas.getProcesso().getNumeroProcesso()) != null){
            		throw new SfingeUniqueKeyException(ITomadaContasEspecial.MSG_ERRO_UNICIDADE);//numero do processo jah existe 
				}
            }
			
			//inclui o processo quando o tipo nao eh prestacao de contas
			if (!tomadaContas.getProcesso().getTipoProcesso().isPrestacaoContas()){
				// A process of any type other than prestacao de contas is created first, and the
				// returned instance replaces the bean's process so the review refers to the stored
				// process.
				tomadaContas.setProcesso(getProcessoPrestacaoTCEBO().incluirProcesso(tomadaContas.getProcesso(),this.getIdentificadorUnidadeGestora()));
			}else{//pega o processo ja existente quando o tipo eh prestacao de contas
				// For prestacao de contas types the process must already exist; the bean's process
				// is replaced by the one found under the same unit, type and number.
				tomadaContas.setProcesso(getProcessoPrestacaoTCEBO().getChaveUnica(super.getIdentificadorUnidadeGestora(),
						tomadaContas.getProcesso().getTipoProcesso().getIdentificador(),
						tomadaContas.getProcesso().getNumeroProcesso()));
			}
			
			
			// The DAO receives the construction unit; the commit happens here, after both the
			// process step and the save.
			tomadaContas = getInstanceDAO().incluirTomadaContas(tomadaContas,super.getIdentificadorUnidadeGestora());
            super.commit();
            return tomadaContas;
		} catch (HibernateException e) {
            super.rollback();
            // A unique violation raised by the database gets the same message as the pre-check,
            // which covers a row stored between the check and the save.
            if (super.isUniqueError(e)) {
        		throw new SfingeApplicationException(ITomadaContasEspecial.MSG_ERRO_UNICIDADE);//numero do processo jah existe 
            } else {
                throw new SfingeApplicationException(1304L, e);
            }
		} finally {
			closeHibernateSession();
		}
	}
	
	
	/**
	 * Altera a tomada de contas.
	 *
	 * @param tomadaContas tomada de contas
	 * @param identificadorUnidadeGestora iug
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 * @throws SfingeBusinessException
	 */
	public TomadaContasEspecial alterarTomadaContas (TomadaContasEspecial tomadaContas, int identificadorUnidadeGestora)
		throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			// Uses the unit passed in rather than the construction unit, and has no unique-key
			// pre-check, so a duplicate is reported only as a database unique error.
			tomadaContas = getInstanceDAO().alterarTomadaContas(tomadaContas, identificadorUnidadeGestora);
            super.commit();
            return tomadaContas;
		} catch (HibernateException e) {
            super.rollback();
            if (super.isUniqueError(e)) {
            	throw new SfingeApplicationException(ITomadaContasEspecial.MSG_ERRO_UNICIDADE);//numero do processo jah existe 
            } else {
                throw new SfingeApplicationException(1310L, e);
            }
		} finally {
			closeHibernateSession();
		}
	}
	
	
	/**
	 * Exclui a tomada de contas, confirmando a transacao.
	 *
	 * @param tomadaContas tomada de contas
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	public void excluirTomadaContas (TomadaContasEspecial tomadaContas)
		throws SfingeHibernateException, SfingeApplicationException {
		
		// Commit, rollback and session close are all handled by the overload.
		excluirTomadaContas(tomadaContas,true);
	}
	
	/**
	 * Exclui a tomada de contas; a transacao e a sessao so sao
	 * finalizadas quando isCommit for verdadeiro.
	 *
	 * @param tomadaContas tomada de contas
	 * @param isCommit
	 * @throws SfingeHibernateException
	 * @throws SfingeApplicationException
	 */
	
	public void excluirTomadaContas (TomadaContasEspecial tomadaContas, boolean isCommit)
		throws SfingeHibernateException, SfingeApplicationException {
		try{
			// The delete is limited to the construction unit, so an id that belongs to another
			// unit removes nothing.
			getInstanceDAO().excluirTomadaContas(tomadaContas.getId(),super.getIdentificadorUnidadeGestora());
			// With isCommit false the caller owns the transaction and session: nothing is
			// committed, rolled back or closed here, so the delete can join a larger unit of work.
			if(isCommit){
            	commit();
			}
		} catch (HibernateException e){
			if(isCommit){
	            rollback();
			}
			// The original HibernateException is not attached as the cause.
			throw new SfingeApplicationException(1309L);
		} finally{
			if(isCommit){
				closeHibernateSession();
			}
		}
	}
	
	/**
	 * Busca a tomada de contas pela chave unica.
	 */
	
	public TomadaContasEspecial getChaveUnica (int identificadorUG,int idTipoProcesso, String numeroProcesso)
		throws SfingeApplicationException, SfingeHibernateException {
		// Unlike the other reads, this does not close the Hibernate session.
		return getInstanceDAO().getChaveUnica(identificadorUG,idTipoProcesso,numeroProcesso);
		
	}
	
	
	/**
	 * Lanca SfingeUniqueKeyException se a chave unica ja existir.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, 
													   SfingeHibernateException, SfingeUniqueKeyException {
		// Any other type fails the cast with ClassCastException; the bean needs a process with a
		// type.
		TomadaContasEspecial bean = (TomadaContasEspecial) obj;
		if (getChaveUnica(super.getIdentificadorUnidadeGestora(),
				bean.getProcesso()
					.getTipoProcesso()
					.getIdentificador(),
				bean.getProcesso()
					.getNumeroProcesso()) != null) {
			throw new SfingeUniqueKeyException(ITomadaContasEspecial.MSG_ERRO_UNICIDADE);//numero do processo jah existe
		}
	}

	public void verificarRegraImportacao(Object bean, List lstErro)
	 {
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro)
	{
		//Nenhuma Regra a ser verificada
	}
	
	/**
	 * Adiciona um erro para cada processo de tipo 2 sem tomada de contas especial.
	 */
	private void verificaConfereTCETipo2(List lstErro)
	{
		// Any failure, including a null competencia from a failed lookup, adds the single error
		// 51107 to the list instead of being thrown.
		try
		{
			List listNumProcessoSemTCE = getInstanceDAO().verificaConfereTCETipo2(
					this.getCompetencia().getNumeroCompetencia(),
					this.getIdentificadorUnidadeGestora());

			String numProcesso;
			Iterator iter = listNumProcessoSemTCE.iterator();
			while (iter.hasNext())
			{
				numProcesso = (String) iter.next();
				// One error per process number returned, with the message parameters being the
				// literal CON162 and that number.
				lstErro.add(new SfingeBusinessException(ITomadaContasEspecial.MSG_ERRO_PROCESSO_2_SEM_TCE, new String[] { "CON162", numProcesso }, 0));
			}
		} catch (Exception e)
		{
			lstErro.add(new SfingeBusinessException(51107L, 0));
			e.printStackTrace();
		}
	}

	public boolean verificarRegraIndividual ()
	{
		// Always false.
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro)
	{
		// Only this list overload runs a rule; the per-bean overloads add nothing.
		verificaConfereTCETipo2(lstErro);
	}
	
	/**
	 * Retorna o objeto competencia.
	 * 
	 * @return ICompetencia
	 */
	protected ICompetencia getCompetencia ()
	{
		try
		{
			// Exceptions are printed and swallowed, so the caller may get a stale or null value.
			competencia = this.getCompetenciaBO().getCompetenciaLiberado();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return competencia;
	}

	/**
	 * @throws SfingeApplicationException
	 * @throws SfingeHibernateException
	 */
	public CompetenciaBO getCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (competenciaBO == null)
		{
			// Built lazily and shares this BO's session id and unit.
			competenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return competenciaBO;
	}
	/**
	 * @throws SfingeBusinessException 
	 * @throws SfingeApplicationException 
	 * @throws SfingeHibernateException 
	 * 
	 */
	public ProcessoPrestacaoTCEBO getProcessoPrestacaoTCEBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		if(instanceProcessoBO == null){
			instanceProcessoBO = new ProcessoPrestacaoTCEBO(this.getSessionID(),this.getIdentificadorUnidadeGestora());
		}
		return instanceProcessoBO;
	}
}
