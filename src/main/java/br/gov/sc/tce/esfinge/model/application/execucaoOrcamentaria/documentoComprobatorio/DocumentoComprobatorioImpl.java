/*
 * Reads the function name from the request and runs the matching list, insert, update or delete on
 * a new DocumentoComprobatorioBO built from the request's session ID and unit identifier. Listing
 * returns a ListTableRetornoOK with the documents of one process. The three write paths return a
 * RetornoOKDocumentoComprobatorio that carries a success message and the document. Any other
 * function name ends in application error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.documentoComprobatorio;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDocumentoComprobatorio;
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
 * RN - Documento Comprobatório
 */
public class DocumentoComprobatorioImpl extends SfingeManager implements
		IRemoteManager {

	private static final long serialVersionUID = 1L;

	public DocumentoComprobatorioImpl() throws RemoteException {
		super("DocumentoComprobatorioManager");
	}

	public RetornoOK process(Entrada entrada) throws RemoteException,
			SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {
		String function = entrada.getFunction();

		// Listar DocumentoComprobatorio por Processo
		if (function.equals("SUB_LIST_DOCUMENTO_COMPROBATORIO")) {
			ListTableRetornoOK retorno = new ListTableRetornoOK();
			// The unit identifier goes both to the BO constructor and as the query argument, so
			// the listing is limited to the requesting unit; the BO closes the Hibernate session
			// itself.
			List lstDocumento = getNewInstanceBO(entrada.getSessionID(),
					entrada.getIdentificadorUnidadeGestora()).getLstDocumentoProcesso(
					entrada.getParameterInt("idProcesso"),
					entrada.getIdentificadorUnidadeGestora());
			retorno.setListResults(lstDocumento);
			return retorno;
		}

		// Incluir DocumentoComprobatorio
		if (function.equals("SUB_INCLUIR_DOCUMENTO_COMPROBATORIO")) {
			RetornoOKDocumentoComprobatorio retornoOk = new RetornoOKDocumentoComprobatorio(
					IDocumentoComprobatorio.MSG_CADASTRO_SUCESSO);
			DocumentoComprobatorio documento = (DocumentoComprobatorio) entrada
					.getParameterObject("documentoComprobatorio");
			// The BO rejects a duplicate key before saving, commits on success, and returns the
			// document it stored, which replaces the local reference.
			documento = getNewInstanceBO(entrada.getSessionID(),
					entrada.getIdentificadorUnidadeGestora()).incluirDocumento(
					documento);
			retornoOk.setDocumento(documento);
			return retornoOk;
		}

		// Alterar DocumentoComprobatorio
		if (function.equals("SUB_ALTERAR_DOCUMENTO_COMPROBATORIO")) {
			RetornoOKDocumentoComprobatorio retornoOk = new RetornoOKDocumentoComprobatorio(
					IDocumentoComprobatorio.MSG_ALTERADO_SUCESSO);
			DocumentoComprobatorio documento = (DocumentoComprobatorio) entrada
					.getParameterObject("documentoComprobatorio");
			// A unique-key violation raised by the database during the update comes back as the
			// same uniqueness message that an insert would give.
			documento = getNewInstanceBO(entrada.getSessionID(),
					entrada.getIdentificadorUnidadeGestora()).alterarDocumento(
					documento);
			retornoOk.setDocumento(documento);
			return retornoOk;
		}

		// Excluir DocumentoComprobatorio
		if (function.equals("SUB_EXCLUIR_DOCUMENTO_COMPROBATORIO")) {
			RetornoOKDocumentoComprobatorio retornoOk = new RetornoOKDocumentoComprobatorio(
					IDocumentoComprobatorio.MSG_EXCLUIDO_SUCESSO);
			DocumentoComprobatorio documento = (DocumentoComprobatorio) entrada
					.getParameterObject("documentoComprobatorio");
			// The one-argument overload always commits and closes the session; the object placed
			// in the response is the one received, since deletion returns nothing.
			getNewInstanceBO(entrada.getSessionID(),
					entrada.getIdentificadorUnidadeGestora()).excluirDocumento(
					documento);
			retornoOk.setDocumento(documento);
			return retornoOk;
		}
		// Reached only when no function name matched.
		throw new SfingeApplicationException(1305L);
	}

	/**
	 * Each call builds a fresh BO, so its lazily created DAO and session are never shared between
	 * requests.
	 */
	private DocumentoComprobatorioBO getNewInstanceBO(String sessionID,
			int identificadorUnidadeGestora) {
		return new DocumentoComprobatorioBO(sessionID, identificadorUnidadeGestora);
	}

}
