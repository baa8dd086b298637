/*
 * Runs the registration screen for a supporting document. It builds a PnlCadDocumentoComprobatorio
 * for the process taken from the document, the accountability record or the special audit passed
 * in the parameters. It then turns button commands into framework actions. Include, alter and
 * delete each copy the panel's document into the "documentoComprobatorio" parameter and run
 * executeAction. Then they mirror the change in the FrmCadPrestacaoContasTCE table when that frame
 * is open, reload the panel and show a success message. The documentoComprobatorio field set in
 * loadPnlInner is read by postInitialize. postInitialize uses it to lock the screen when the
 * document belongs to a competence other than the released one.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.documentoComprobatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.TomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE.FrmCadPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Tela de Cadastro de Documento Comprobatorio.
 */
public class FrmCadDocumentoComprobatorio extends FrmGeneric {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Document being edited, or null when the screen opened without one. Include and delete
	 * replace it with the document returned by the action, and alter replaces it with the edited
	 * copy.
	 */
	private DocumentoComprobatorio documentoComprobatorio;
	private ProcessoPrestacaoTCE processo;
	
	public FrmCadDocumentoComprobatorio(Hashtable parameters){
		super(parameters, "CAD_DOCUMENTO_COMPROBATORIO");
	}

	/**
	 * Este método carrega informações adicionais após a tela carregar.
	 */
	public void postInitialize() {

		// The lock below needs this released competence number and a non-null document, so a
		// screen opened for a new document is never locked.
		int numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		String dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
		
		// Adiciona dataCompetência como parâmetro.
		super.addParameter("dataCompetencia" , dataCompetencia);
		
		// Adiciona dataCompetência(Inicial e Final) como parâmetro.
		try {
			// Index 0 and 1 ask the panel for the start and end dates of the competence. If the
			// panel throws a validation error, an error dialog is shown and initialization carries
			// on without these parameters.
			super.addParameter("dataCompetenciaIni", ((PnlCadDocumentoComprobatorio)pnlInner).getDataCompetencia(0));
			super.addParameter("dataCompetenciaFim", ((PnlCadDocumentoComprobatorio)pnlInner).getDataCompetencia(1));
        } catch (SfingeValidateException e) {
            e.printStackTrace();
            super.showErrorDialog(1303L);
        }

		// Se o documento pertence a outra competência que não a liberada,
		// bloqueia a edição no frame
		if((this.documentoComprobatorio != null) && (this.documentoComprobatorio.getCompetencia() != numCompetencia)){
			// Desabilita os botões do frame
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.setNovaEnable(false);
			super.setAlterarEnable(false);
		}
	}

	protected PnlInner loadPnlInner() {
		// The process comes from the document when one was passed, otherwise from prestacaoContas,
		// otherwise from tomadaContas. At least one of the three parameters has to be present,
		// since the last branch reads tomadaContas directly.
		this.documentoComprobatorio = (DocumentoComprobatorio)parameters.get("documentoComprobatorio");
		PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado) parameters.get("prestacaoContas");
		TomadaContasEspecial tomadaContas = (TomadaContasEspecial) parameters.get("tomadaContas");

		this.processo = (documentoComprobatorio != null) ? documentoComprobatorio.getProcesso() :
			(prestacaoContas != null) ? prestacaoContas.getProcesso() : tomadaContas.getProcesso();

		return new PnlCadDocumentoComprobatorio(this, processo, documentoComprobatorio);
	}

	/**
	 * Método que trata ações dos botões. 
	 */
	public void actionPerformed(ActionEvent e) {

		String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_DOCUMENTO_COMPROBATORIO")) {
			try {
				// The RetornoOKDocumentoComprobatorio from executeAction carries the stored
				// document. It replaces both the field and the panel's copy, so later alterations
				// work on the stored version.
				super.addParameter("documentoComprobatorio", ((PnlCadDocumentoComprobatorio)pnlInner).getDocumentoComprobatorio(true));
				this.documentoComprobatorio = ((RetornoOKDocumentoComprobatorio) super.executeAction(e)).getDocumento();
				((PnlCadDocumentoComprobatorio)pnlInner).setDocumentoComprobatorio(this.documentoComprobatorio);
				try {
					// A FrmCadPrestacaoContasTCE that is not open on the desktop is only logged.
					// The inclusion still counts as done and the panel still refreshes.
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = 
						(FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					frmCadPrestacaoContas.insertObjTableDocumentoComprobatorio(this.documentoComprobatorio);	
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				((PnlCadDocumentoComprobatorio)pnlInner).desabilitaChave();
				((PnlCadDocumentoComprobatorio)pnlInner).carregarDados();
				((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(0);
				MensagemErro msg = super.getMensagem(IDocumentoComprobatorio.MSG_CADASTRO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttIncluirClicked();
		    } catch (SfingeScreenException e1) {
		        // Screen errors only move focus back to the first position and leave the buttons
		        // as they are.
		        e1.fillInStackTrace();
		        ((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(0);
		    } catch (SfingeValidateException e2) {
		        // Validation errors restore the buttons, show the dialog for the error code and
		        // pass that same code to posicionaFocus to choose the field to focus.
		        super.resetButtons();
		        super.showErrorDialog(e2.getErrorCode());
		        ((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(e2.getErrorCode());
		    }
		} else if (actionCmd.equals("ALTERAR_DOCUMENTO_COMPROBATORIO")) {
			try {
				// Unlike inclusion, the result of executeAction is not read here: the edited
				// document itself becomes the current one.
				DocumentoComprobatorio docAlterado = ((PnlCadDocumentoComprobatorio)pnlInner).getDocumentoComprobatorio(true);
				super.addParameter("documentoComprobatorio", docAlterado);
				super.executeAction(e);
				// Assigned only after executeAction returns, so a failed alteration leaves the
				// previous document in the field.
				this.documentoComprobatorio = docAlterado;
				((PnlCadDocumentoComprobatorio)pnlInner).setDocumentoComprobatorio(docAlterado);
				try {
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = 
						(FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					frmCadPrestacaoContas.updateObjTableDocumentoComprobatorio(this.documentoComprobatorio);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				((PnlCadDocumentoComprobatorio)pnlInner).desabilitaChave();
				((PnlCadDocumentoComprobatorio)pnlInner).carregarDados();
				((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(0);
				MensagemErro msg = super.getMensagem(IDocumentoComprobatorio.MSG_ALTERADO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttAlterarClicked();
		    } catch (SfingeScreenException e1) {
		        e1.fillInStackTrace();
		        ((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(0);
		    } catch (SfingeValidateException e2) {
		        super.resetButtons();
		        super.showErrorDialog(e2.getErrorCode());
		        ((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(e2.getErrorCode());
		    }
		} else if (actionCmd.equals("EXCLUIR_DOCUMENTO_COMPROBATORIO")) {

			try {
				// Deletion reads the panel's document with false instead of true. The field is
				// then replaced with the document the action returns.
				super.addParameter("documentoComprobatorio", ((PnlCadDocumentoComprobatorio)pnlInner).getDocumentoComprobatorio(false));
				// The panel is reset below whether or not the rendering frame is open.
				this.documentoComprobatorio = ((RetornoOKDocumentoComprobatorio) super.executeAction(e)).getDocumento();
				
				try {
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = 
						(FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					frmCadPrestacaoContas.removeObjTableDocumentoComprobatorio();

				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				((PnlCadDocumentoComprobatorio)pnlInner).isAlteracao = false;
				((PnlCadDocumentoComprobatorio)pnlInner).carregarDados();
				
				// By this point the panel has left alteration mode and reloaded, whether or not
				// the accountability frame was found.
				MensagemErro msg = super.getMensagem(IDocumentoComprobatorio.MSG_EXCLUIDO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");
				super.buttRemoverClicked();
		    } catch (SfingeScreenException e1) {
		        e1.fillInStackTrace();
		        ((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(0);
		    } catch (SfingeValidateException e2) {
		        super.resetButtons();
		        super.showErrorDialog(e2.getErrorCode());
		        ((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(e2.getErrorCode());
		    }

		} else if (actionCmd.equals("NOVO_DOCUMENTO_COMPROBATORIO")) {
			((PnlCadDocumentoComprobatorio)pnlInner).isAlteracao = false;
			((PnlCadDocumentoComprobatorio)pnlInner).setDocumentoComprobatorio(new DocumentoComprobatorio());
			((PnlCadDocumentoComprobatorio)pnlInner).carregarDados();
			((PnlCadDocumentoComprobatorio)pnlInner).habilitaChave();
			// The panel now holds an empty DocumentoComprobatorio with its key fields enabled. The
			// frame's own field still points at the previous document.
			super.buttNovaClicked();
			((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(0);
	    } else if (actionCmd.equals("CANCELAR_DOCUMENTO_COMPROBATORIO")) {
	    	// Cancelling lets the framework restore the buttons first and then reloads the panel
	    	// from the document it currently holds.
	    	super.buttCancelarClicked();
	    	((PnlCadDocumentoComprobatorio)pnlInner).carregarDados();
	    	((PnlCadDocumentoComprobatorio)pnlInner).posicionaFocus(0); 
		}
	}

	/**
	 * This screen adds no buttons beyond the framework's standard set.
	 */
	@Override
	public void loadAdditionalButtons() {
	}
}
