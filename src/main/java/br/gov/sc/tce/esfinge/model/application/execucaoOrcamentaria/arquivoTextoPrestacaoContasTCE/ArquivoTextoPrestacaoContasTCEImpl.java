/*
 * Remote entry point that dispatches requests for text-file records by the function name in the
 * Entrada: list by processo, include, alter or delete. Each branch builds a fresh BO from the
 * request's session ID and UG, calls one BO method and wraps the result in a RetornoOK subtype.
 * Exceptions from the BO propagate to the caller unchanged, and an unknown function name raises
 * error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKArquivoTextoPrestacaoContasTCE;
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
 * Manager da Entidade ArquivoTextoPrestacaoContasTCE
 */

public class ArquivoTextoPrestacaoContasTCEImpl extends SfingeManager implements IRemoteManager {

	private static final long serialVersionUID = 1L;

	public ArquivoTextoPrestacaoContasTCEImpl() throws RemoteException {
		super("ArquivoTextoPrestacaoContasTCEManager");
	}

	@SuppressWarnings("unchecked")
	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		
		// Names are compared exactly with equals, so case and spelling must match; a null function
		// throws NullPointerException before any branch is tried.
		String function = entrada.getFunction();

		if( function.equals("SUB_LIST_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE") ) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// The request's UG is used both to build the BO and as the query filter, and
			// idProcesso is read as an int parameter.
			List lstArquivoTexto  = getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).getLstArquivoTextoProcesso(entrada.getParameterInt("idProcesso"), entrada.getIdentificadorUnidadeGestora());
			retorno.setListResults(lstArquivoTexto);
			return retorno;

		} else if( function.equals("SUB_INCLUIR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE") ) {
			// The success message is set before the BO call; if the include fails, an exception is
			// thrown and this reply object is discarded.
			RetornoOKArquivoTextoPrestacaoContasTCE retornoOk = new RetornoOKArquivoTextoPrestacaoContasTCE(IArquivoTextoPrestacaoContasTCE.MSG_CADASTRO_SUCESSO);
			ArquivoTextoPrestacaoContasTCE arquivoTexto = (ArquivoTextoPrestacaoContasTCE)entrada.getParameterObject("arquivoTextoPrestacaoContasTCE");
			// The reply carries the bean the BO returned, not the one the client sent.
			arquivoTexto = getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).incluirArquivoTexto(arquivoTexto);
			retornoOk.setArquivoTexto(arquivoTexto);
			return retornoOk;			
			
		} else if( function.equals("SUB_ALTERAR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE") ) {
			RetornoOKArquivoTextoPrestacaoContasTCE retornoOk = new RetornoOKArquivoTextoPrestacaoContasTCE(IArquivoTextoPrestacaoContasTCE.MSG_ALTERADO_SUCESSO);
			ArquivoTextoPrestacaoContasTCE arquivoTexto = (ArquivoTextoPrestacaoContasTCE)entrada.getParameterObject("arquivoTextoPrestacaoContasTCE");
			arquivoTexto = getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).alterarArquivoTexto(arquivoTexto);
			retornoOk.setArquivoTexto(arquivoTexto);
			return retornoOk;			
			
		} else if( function.equals("SUB_EXCLUIR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE") ) {
			RetornoOKArquivoTextoPrestacaoContasTCE retornoOk = new RetornoOKArquivoTextoPrestacaoContasTCE(IArquivoTextoPrestacaoContasTCE.MSG_EXCLUIDO_SUCESSO);
			ArquivoTextoPrestacaoContasTCE arquivoTexto = (ArquivoTextoPrestacaoContasTCE)entrada.getParameterObject("arquivoTextoPrestacaoContasTCE");
			// The delete commits on its own and returns nothing, so the reply carries back the
			// same bean the client sent.
			getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora()).excluirArquivoTexto(arquivoTexto);
			retornoOk.setArquivoTexto(arquivoTexto);
			return retornoOk;			
			
		} else {
			throw new SfingeApplicationException(1305);
		}
		
	}
	
	/**
	 * A new BO per request keeps its lazily created DAO and its session ID tied to this one call.
	 */
	private ArquivoTextoPrestacaoContasTCEBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
		return new ArquivoTextoPrestacaoContasTCEBO(sessionID, identificadorUnidadeGestora);
	}
	
}
