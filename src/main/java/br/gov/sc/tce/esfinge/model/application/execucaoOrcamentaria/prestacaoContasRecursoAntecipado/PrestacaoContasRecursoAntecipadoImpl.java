/*
 * Remote entry point that dispatches each request on its function name to list, include, alter or
 * delete recursos antecipados and the related processes and tomadas de contas especiais. The
 * include, alter and delete functions read an etapa parameter to choose which business object
 * handles the entity carried in the Entrada. Every call builds a fresh BO from the request's
 * session ID and unidade gestora, so nothing is kept between requests. Results go back as
 * RetornoOK subtypes carrying a message code, and an unrecognised function ends in
 * SfingeApplicationException 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ITomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKTomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.TomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.tomadaContasEspecial.TomadaContasEspecialBO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

public class PrestacaoContasRecursoAntecipadoImpl extends SfingeManager implements IRemoteManager {
	
	private static final long serialVersionUID = 1L;
	
	public PrestacaoContasRecursoAntecipadoImpl() throws RemoteException {
		// The name string handed to SfingeManager is the only thing this constructor sets.
		super("PrestacaoContasRecursoAntecipadoManager");
	}

	/**
	 * Every branch reads the function and the unidade gestora from the same Entrada. A null
	 * function makes function.equals throw NullPointerException before any branch runs.
	 */
	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		String function = entrada.getFunction();

		int identificadorUnidadeGestora = entrada.getIdentificadorUnidadeGestora();
		
		if (function.equals("SUB_PRI_LIST_PRESTACAOCONTAS")) {
			// Each branch returns a RetornoOK subtype carrying its own numeric code. Include and
			// alter share 5903 for ETAPA_PRESTACAO_CONTAS and 51544 for ETAPA_TOMADA_CONTAS.
			RetornoOKPrestacaoContasRecursoAntecipado retorno = new RetornoOKPrestacaoContasRecursoAntecipado(
					5L);			
		
			// Only idPagamentoEmpenho is read here; the BO gets the unidade gestora from its
			// constructor rather than as an argument.
			retorno.setLstPrestacaoContasRecursoAntecipado(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).getLstPrestacaoContas(entrada.getParameterLong("idPagamentoEmpenho")));

			return retorno;
		} else if (function.equals("SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			RetornoOK retorno = null;
			
			// etapa picks the entity: the process, the prestação de contas or the tomada de contas
			// especial. Any other value falls through and returns null instead of throwing.
			int etapa = entrada.getParameterInt("etapa");
			
			if (etapa == IPrestacaoContasRecursoAntecipado.ETAPA_PROCESSO) {
				ProcessoPrestacaoTCE processo = (ProcessoPrestacaoTCE)entrada.getParameterObject("processoPrestacaoTCE");
				// The process BO receives the unidade gestora twice, once in its constructor and
				// again as an argument to incluirProcesso.
				retorno = new RetornoOKProcessoPrestacaoTCE(IProcessoPrestacaoTCE.MSG_CADASTRO_SUCESSO);
				((RetornoOKProcessoPrestacaoTCE)retorno).setProcessoPrestacaoTCE(getNewProcessoBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirProcesso(processo, identificadorUnidadeGestora));
			} else if (etapa == IPrestacaoContasRecursoAntecipado.ETAPA_PRESTACAO_CONTAS) {
				PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado)entrada.getParameterObject("prestacaoContas");
				// Inclusion of a prestação de contas passes only the bean, leaving the unidade
				// gestora to the BO built for this request.
				retorno = new RetornoOKPrestacaoContasRecursoAntecipado(IPrestacaoContasRecursoAntecipado.MSG_PRESTACAO_CONTAS_INSERIDO_SUCESSO);			
				((RetornoOKPrestacaoContasRecursoAntecipado)retorno).setPrestacaoContasRecursoAntecipado(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirPrestacaoContas(prestacaoContas));				
			} else if (etapa == IPrestacaoContasRecursoAntecipado.ETAPA_TOMADA_CONTAS) {
				TomadaContasEspecial tomadaContas = (TomadaContasEspecial)entrada.getParameterObject("tomadaContas");
				retorno = new RetornoOKTomadaContasEspecial(ITomadaContasEspecial.MSG_CADASTRO_SUCESSO);
				((RetornoOKTomadaContasEspecial)retorno).setTomadaContasEspecial(getNewTomadaContasBO(entrada.getSessionID(), identificadorUnidadeGestora).incluirTomadaContas(tomadaContas));
			}
			
			return retorno;
		} else if (function.equals("SUB_ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			RetornoOK retorno = null;
			
			int etapa = entrada.getParameterInt("etapa");
			
			// Alteration handles only ETAPA_PRESTACAO_CONTAS and ETAPA_TOMADA_CONTAS, so
			// ETAPA_PROCESSO here returns null.
			if (etapa == IPrestacaoContasRecursoAntecipado.ETAPA_PRESTACAO_CONTAS) {			
				PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado)entrada.getParameterObject("prestacaoContas");
				retorno = new RetornoOKPrestacaoContasRecursoAntecipado(5903L);
				((RetornoOKPrestacaoContasRecursoAntecipado)retorno).setPrestacaoContasRecursoAntecipado(getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarPrestacaoContasSemUKException(prestacaoContas));
			} else if (etapa == IPrestacaoContasRecursoAntecipado.ETAPA_TOMADA_CONTAS) {
				TomadaContasEspecial tomadaContas = (TomadaContasEspecial)entrada.getParameterObject("tomadaContas");
				retorno = new RetornoOKTomadaContasEspecial(51544L);
				
				((RetornoOKTomadaContasEspecial)retorno).setTomadaContasEspecial(getNewTomadaContasBO(entrada.getSessionID(), identificadorUnidadeGestora).alterarTomadaContas(tomadaContas, identificadorUnidadeGestora));
			}
			
			return retorno;					
		} else if (function.equals("SUB_EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			RetornoOK retorno = null;			
			int etapa = entrada.getParameterInt("etapa");			
			if (etapa == IPrestacaoContasRecursoAntecipado.ETAPA_PRESTACAO_CONTAS) {
				PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado)entrada.getParameterObject("prestacaoContas");
				// Each delete branch calls the BO first and only then builds the result, so an
				// exception from the BO propagates and no success message is created. Each delete
				// call passes true unchanged as its second argument.
				getNewInstanceBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirPrestacaoContas(prestacaoContas, true);							
				retorno = new RetornoOKPrestacaoContasRecursoAntecipado(IPrestacaoContasRecursoAntecipado.MSG_PRESTACAO_CONTAS_EXCLUIDO_SUCESSO);				
			} else if (etapa == IPrestacaoContasRecursoAntecipado.ETAPA_TOMADA_CONTAS) {
				TomadaContasEspecial tomadaContas = (TomadaContasEspecial)entrada.getParameterObject("tomadaContas");
				getNewTomadaContasBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirTomadaContas(tomadaContas, true);
				retorno = new RetornoOKTomadaContasEspecial(ITomadaContasEspecial.MSG_EXCLUIDO_SUCESSO);
			}  else if (etapa == IPrestacaoContasRecursoAntecipado.ETAPA_PROCESSO) {
				ProcessoPrestacaoTCE processo = (ProcessoPrestacaoTCE)entrada.getParameterObject("processoPrestacaoTCE");
				getNewProcessoBO(entrada.getSessionID(), identificadorUnidadeGestora).excluirProcesso(processo, true);
				retorno = new RetornoOKProcessoPrestacaoTCE(IProcessoPrestacaoTCE.MSG_EXCLUIDO_SUCESSO);
			}
			return retorno;		
		} 

		// Reached only when no function name matched, because every matched branch returns.
		throw new SfingeApplicationException(1305L);
	}

	/**
	 * Each call returns a new BO bound to the given session and unidade gestora, so separate
	 * requests never share a BO instance. The two helpers below follow the same pattern.
	 */
	private PrestacaoContasRecursoAntecipadoBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new PrestacaoContasRecursoAntecipadoBO(sessionID, identificadorUnidadeGestora);
	}
	
	private ProcessoPrestacaoTCEBO getNewProcessoBO(String sessionID, int identificadorUnidadeGestora) {
		return new ProcessoPrestacaoTCEBO(sessionID, identificadorUnidadeGestora);
	}
	
	private TomadaContasEspecialBO getNewTomadaContasBO(String sessionID, int identificadorUnidadeGestora) {
		return new TomadaContasEspecialBO(sessionID, identificadorUnidadeGestora);
	}	
}
