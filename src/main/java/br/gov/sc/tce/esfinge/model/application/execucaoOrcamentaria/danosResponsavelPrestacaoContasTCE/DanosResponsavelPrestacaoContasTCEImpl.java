/*
 * Remote manager entry point that dispatches on the function name carried in the incoming Entrada.
 * For each request it builds a fresh business object for that request's session and unit, calls
 * the matching list, insert, update or delete operation, and wraps the outcome in a return object.
 * The insert, update and delete branches read the bean from the parameter
 * danosResponsavelPrestacaoContasTCE and send it back with a success message, while the list
 * branch returns a ListTableRetornoOK. An unrecognized function name ends in application error
 * 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDanosResponsavelPrestacaoContasTCE;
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

public class DanosResponsavelPrestacaoContasTCEImpl extends SfingeManager implements IRemoteManager {

	private static final long serialVersionUID = 1L;

	public DanosResponsavelPrestacaoContasTCEImpl() throws java.rmi.RemoteException {

		super("DanosResponsavelPrestacaoContasTCEManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		// A null function name fails here with NullPointerException before any branch is tried.
		String function = entrada.getFunction();

		if (function.equals("SUB_LIST_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")) {

			ListTableRetornoOK retorno = new ListTableRetornoOK();

			// The request's unit is used twice, to build the BO and as the explicit filter, so
			// only that unit's records for the given process come back.
			List lstDanosResponsavel = getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).getLstDanosResponsavelProcesso(entrada.getParameterInt("idProcesso"), entrada.getIdentificadorUnidadeGestora());

			retorno.setListResults(lstDanosResponsavel);

			return retorno;
		}

		if (function.equals("SUB_INCLUIR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")) {

			RetornoOKDanosResponsavelPrestacaoContasTCE retornoOk = new RetornoOKDanosResponsavelPrestacaoContasTCE(IDanosResponsavelPrestacaoContasTCE.MSG_CADASTRO_SUCESSO);

			DanosResponsavelPrestacaoContasTCE danosResponsavel = (DanosResponsavelPrestacaoContasTCE) entrada.getParameterObject("danosResponsavelPrestacaoContasTCE");

			// The BO may throw a unique-key error before saving; in that case no return object
			// reaches the caller.
			danosResponsavel = getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).incluirDanosResponsavel(danosResponsavel);

			retornoOk.setDanosResponsavel(danosResponsavel);

			return retornoOk;
		}

		if (function.equals("SUB_ALTERAR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")) {

			RetornoOKDanosResponsavelPrestacaoContasTCE retornoOk = new RetornoOKDanosResponsavelPrestacaoContasTCE(IDanosResponsavelPrestacaoContasTCE.MSG_ALTERADO_SUCESSO);

			DanosResponsavelPrestacaoContasTCE danosResponsavel = (DanosResponsavelPrestacaoContasTCE) entrada.getParameterObject("danosResponsavelPrestacaoContasTCE");

			// The bean returned by the BO, not the one that was sent in, goes back to the caller.
			danosResponsavel = getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).alterarDanosResponsavel(danosResponsavel);

			retornoOk.setDanosResponsavel(danosResponsavel);

			return retornoOk;
		}

		if (function.equals("SUB_EXCLUIR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")) {
			RetornoOKDanosResponsavelPrestacaoContasTCE retornoOk = new RetornoOKDanosResponsavelPrestacaoContasTCE(IDanosResponsavelPrestacaoContasTCE.MSG_EXCLUIDO_SUCESSO);

			DanosResponsavelPrestacaoContasTCE danosResponsavel = (DanosResponsavelPrestacaoContasTCE) entrada.getParameterObject("danosResponsavelPrestacaoContasTCE");

			// The one-argument overload commits and closes the session, and the bean sent in is
			// echoed back unchanged.
			getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).excluirDanosResponsavel(danosResponsavel);

			retornoOk.setDanosResponsavel(danosResponsavel);

			return retornoOk;
		}

		// Reached only when none of the four function names matched.
		throw new SfingeApplicationException(1305L);
	}

	/**
	 * Because a new BO is built for each call, its cached DAO lasts only for that request.
	 */
	private DanosResponsavelPrestacaoContasTCEBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new DanosResponsavelPrestacaoContasTCEBO(sessionID, identificadorUnidadeGestora);
	}
}
