/*
 * Remote manager that answers one function: listing the management unit's commitment payments for
 * the accounts-rendering screen. Each call builds a fresh PagamentoEmpenhoBO from the request's
 * session id and unit, so nothing is kept between calls.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;

/**
 * Manager da lista de pagamentos de empenho da unidade gestora (escolha do pagamento na tela da
 * prestacao de contas).
 */
public class PagamentoEmpenhoImpl extends SfingeManager implements IRemoteManager {

	private static final long serialVersionUID = 1L;

	public PagamentoEmpenhoImpl() throws RemoteException {
		// Registers with SfingeManager under the name PagamentoEmpenhoManager.
		super("PagamentoEmpenhoManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
			SfingeBusinessException, SfingeHibernateException {
		// The function name must match exactly, as String.equals is case-sensitive; any other
		// value ends in application error 1305.
		if (entrada.getFunction().equals("SUB_LIST_PAGAMENTOEMPENHO_PRESTACAO_CONTAS_TCE")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			retorno.setListResults(new PagamentoEmpenhoBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora())
					.getLstPagamentoEmpenho());
			return retorno;
		}
		throw new SfingeApplicationException(1305L);
	}

}
