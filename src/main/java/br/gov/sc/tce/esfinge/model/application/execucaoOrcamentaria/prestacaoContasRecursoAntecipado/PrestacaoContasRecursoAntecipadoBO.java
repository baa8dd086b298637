/*
 * Manages renderings of accounts for prepaid resources, each tied either to a commitment payment
 * or to a restos-a-pagar write-off, within the BO's management unit. Reads and writes go through a
 * lazily built PrestacaoContasRecursoAntecipadoDAO. Insertion checks uniqueness, saves the linked
 * process through a lazily built ProcessoPrestacaoTCEBO, then saves the rendering and commits.
 * Every public read or write closes the Hibernate session in finally, except deletion with
 * isCommit false, which leaves transaction and session to the caller.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * Regras de negocio da prestacao de contas de recurso antecipado.
 */
public class PrestacaoContasRecursoAntecipadoBO extends SfingeBusinessBO {

	/**
	 * Built on the first getInstanceDAO call and shared by every operation of this BO.
	 */
	private PrestacaoContasRecursoAntecipadoDAO prestacaoContasDAO = null;
	/**
	 * Created by getProcessoPrestacaoTCEBO with this BO's session id and unit.
	 */
	private ProcessoPrestacaoTCEBO instanceProcessoBO;

	/**
	 * Construtor.
	 * 
	 * @param sessionID identificador da sessao
	 * @param identificadorUnidadeGestora iug
	 */
	public PrestacaoContasRecursoAntecipadoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Armazena objeto do tipo PrestacaoContasRecursoAntecipadoDAO.
	 */
	public PrestacaoContasRecursoAntecipadoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (prestacaoContasDAO == null) {
			prestacaoContasDAO = new PrestacaoContasRecursoAntecipadoDAO(super.getSessionID());
		}
		return prestacaoContasDAO;
	}

	/**
	 * Lista as prestacoes de contas do pagamento de empenho na unidade gestora atual.
	 */
	public List getLstPrestacaoContas(long idPagamentoEmpenho) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// DAO failures are rewrapped as 1303 keeping the cause; the session is closed in every
			// case.
			return getInstanceDAO().getLstPrestacaoContas(idPagamentoEmpenho, super.getIdentificadorUnidadeGestora());
		} catch (SfingeApplicationException e) { // Caso especifico
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Lista as prestacoes de contas da competencia na unidade gestora atual.
	 */
	public List getListPrestacaoContasRecursoAntecipadoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Unlike the other reads, errors pass through unwrapped; the session is still closed.
			return getInstanceDAO().getListPrestacaoContasRecursoAntecipadoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Retorna a prestacao de contas do processo.
	 *
	 * @param idProcesso id do processo
	 */
	public PrestacaoContasRecursoAntecipado getPrestacaoContasPor(long idProcesso) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Looks up by process id alone; no unit id is passed, unlike the other queries here.
			return getInstanceDAO().getPrestacaoContasPor(idProcesso);
		} catch (SfingeApplicationException e) { // Caso especifico
			throw new SfingeApplicationException(1303L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Inclui a prestacao de contas e, antes dela, o seu processo.
	 *
	 * @param prestacaoContas prestacao de contas
	 */
	public PrestacaoContasRecursoAntecipado incluirPrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas)
		throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		try {
			//Verifica Chave Unica
			verificarChaveUnica(prestacaoContas);

			//inclui o processo da prestacao de contas
			if (prestacaoContas.getProcesso() != null) {
				// The process is saved first and the stored instance is put back on the bean, so
				// the rendering is written pointing to the saved process. A rendering without a
				// process skips this step.
				prestacaoContas.setProcesso(getProcessoPrestacaoTCEBO().incluirProcesso(prestacaoContas.getProcesso(), this.getIdentificadorUnidadeGestora()));
			}

			prestacaoContas = getInstanceDAO().incluirPrestacaoContas(prestacaoContas, super.getIdentificadorUnidadeGestora());
			super.commit();
			return prestacaoContas;
		} catch (HibernateException e) {
			super.rollback();
			// A uniqueness violation reported by the database, for example another insert for the
			// same payment made after the check above, maps to the same message
			// verificarChaveUnica uses; any other failure becomes 1304 with the cause.
			if (super.isUniqueError(e)) {
				throw new SfingeApplicationException(IPrestacaoContasRecursoAntecipado.MSG_PRESTACAO_CONTAS_ERRO_UNICIDADE);//pagamento jah tem prestacao de contas
			} else {
				throw new SfingeApplicationException(1304L, e);
			}
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Altera a prestacao de contas; a falha na gravacao e informada como erro
	 * de alteracao, sem distinguir a chave unica.
	 *
	 * @param prestacaoContas prestacao de contas
	 */
	public PrestacaoContasRecursoAntecipado alterarPrestacaoContasSemUKException(PrestacaoContasRecursoAntecipado prestacaoContas)
		throws SfingeHibernateException, SfingeApplicationException {
		try {
			// No key check runs here, and a failed write always becomes 1310 after rollback, even
			// when a uniqueness violation caused it.
			prestacaoContas = getInstanceDAO().alterarPrestacaoContas(prestacaoContas, super.getIdentificadorUnidadeGestora());
			super.commit();
			return prestacaoContas;
		} catch (HibernateException e) {
			super.rollback();
			throw new SfingeApplicationException(1310L, e);
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Exclui a prestacao de contas; a transacao e a sessao so sao
	 * finalizadas quando isCommit for verdadeiro.
	 */
	public void excluirPrestacaoContas(PrestacaoContasRecursoAntecipado prestacaoContas, boolean isCommit)
		throws SfingeHibernateException, SfingeApplicationException {
		try {
			getInstanceDAO().excluirPrestacaoContas(prestacaoContas.getId(), super.getIdentificadorUnidadeGestora());
			// With isCommit false the caller owns the transaction and the session: nothing is
			// committed, rolled back or closed here, so the deletion can join a larger operation.
			if (isCommit) {
				commit();
			}
		} catch (HibernateException e) {
			if (isCommit) {
				rollback();
			}
			// Thrown as 1309 in both modes, without the Hibernate cause attached.
			throw new SfingeApplicationException(1309L);
		} finally {
			if (isCommit) {
				closeHibernateSession();
			}
		}
	}

	/**
	 * Lanca SfingeUniqueKeyException se o pagamento (ou a baixa de restos a
	 * pagar) ja tiver prestacao de contas.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException,
													   SfingeHibernateException, SfingeUniqueKeyException {
		PrestacaoContasRecursoAntecipado bean = (PrestacaoContasRecursoAntecipado) obj;
		// The payment wins: when both are set, only the payment is checked. When neither is set no
		// check runs and nothing is thrown.
		if (bean.getPagamentoEmpenho() != null) {
			if (getInstanceDAO().getChaveUnica(bean.getPagamentoEmpenho().getId(), super.getIdentificadorUnidadeGestora()) != null) {
				throw new SfingeUniqueKeyException(IPrestacaoContasRecursoAntecipado.MSG_PRESTACAO_CONTAS_ERRO_UNICIDADE);
			}
		} else if (bean.getBaixarestos() != null) {
			// Write-offs are matched by getIdentificador rather than by getId.
			if (getInstanceDAO().getChaveUnicaBaixa(bean.getBaixarestos().getIdentificador(), super.getIdentificadorUnidadeGestora()) != null) {
				throw new SfingeUniqueKeyException(IPrestacaoContasRecursoAntecipado.MSG_PRESTACAO_CONTAS_ERRO_UNICIDADE);
			}
		}
	}

	/**
	 * Regras de data da prestacao de contas de um pagamento de empenho (a de
	 * restos a pagar e conferida ao gerar o bean).
	 */
	public void verificarRegraImportacao(Object bean, List lstErro)
	{
		PrestacaoContasRecursoAntecipado prestacao = (PrestacaoContasRecursoAntecipado) bean;
		// Errors go into lstErro instead of being thrown, so one import can gather every error;
		// renderings without a payment are not checked here.
		if (prestacao.getPagamentoEmpenho() != null) {
			try {
				prestacao.validateAntes2014();
			} catch (SfingeValidateException e) {
				lstErro.add(e);
			}
		}
	}

	public void verificarRegraNegocioRem(Object bean, List lstErro)
	{
		//Nenhuma Regra a ser verificada
	}

	public boolean verificarRegraIndividual ()
	{
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro)
	{
		//Nenhuma Regra a ser verificada
	}

	public ProcessoPrestacaoTCEBO getProcessoPrestacaoTCEBO() {
		// Lazy, built with this BO's session id and unit, so the process and the rendering are
		// saved under the same session id and unit.
		if (instanceProcessoBO == null) {
			instanceProcessoBO = new ProcessoPrestacaoTCEBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
		}
		return instanceProcessoBO;
	}
}
