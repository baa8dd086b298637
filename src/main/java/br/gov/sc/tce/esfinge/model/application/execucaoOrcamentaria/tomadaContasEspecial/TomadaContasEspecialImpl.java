/*
 * Remote manager that dispatches on the function name carried by an Entrada. The only function it
 * accepts lists TomadaContasEspecial records for the request's competencia and
 * identificadorUnidadeGestora parameters and returns them in a ListTableRetornoOK. Any other name
 * raises SfingeApplicationException 1305. Each call builds a new BO from the request's session id
 * and unit.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.tomadaContasEspecial;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Gerenciador remoto da tomada de contas especial.
 */
public class TomadaContasEspecialImpl extends SfingeManager implements IRemoteManager {

	/**
	 * Constant serialVersionUID 
	 */
	private static final long serialVersionUID = 1L;


	/**
	 * Construtor padrao.
	 * 
	 * @throws RemoteException
	 */
	public TomadaContasEspecialImpl() throws RemoteException {
		super("TomadaContasEspecialManager");
	}
	
	
	/**
	 * @see br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager#process(Entrada)  
	 */
	public RetornoOK process(Entrada entrada)
		throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException  {
		String function = entrada.getFunction();
		
		// equals is called on the function from Entrada, so a null function throws
		// NullPointerException.
		if (function.equals("SUB_LIST_PROCESSO_PRESTACAO_TCE")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// The BO takes the request's own unit, but the query uses the
			// identificadorUnidadeGestora parameter, which may name a different unit.
			List lstTomadaContas = getNewInstanceBO(entrada.getSessionID(), 
						entrada.getIdentificadorUnidadeGestora())
					.getLstTomadaContasCompetenciaUG(entrada.getParameterInt("competencia"), 
													entrada.getParameterInt("identificadorUnidadeGestora"));
			retorno.setListResults(lstTomadaContas);
			
			return retorno;
			
		} else {
			throw new SfingeApplicationException(1305L);
		}
	}
	
	/**
	 * A new instance per request, so no DAO, session or competencia state carries over between
	 * calls.
	 */
	private TomadaContasEspecialBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new TomadaContasEspecialBO(sessionID, identificadorUnidadeGestora);
	}
}
