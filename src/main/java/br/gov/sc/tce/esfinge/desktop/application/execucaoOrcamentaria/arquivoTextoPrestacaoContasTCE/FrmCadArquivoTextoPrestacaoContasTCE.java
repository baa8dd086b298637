/*
 * Form for including, altering, removing and starting a new ArquivoTextoPrestacaoContasTCE for one
 * ProcessoPrestacaoTCE. loadPnlInner reads the record and its owning process from the launch
 * parameters and builds the panel. postInitialize adds competencia date parameters and locks
 * editing for records from another competencia. actionPerformed routes each action command: it
 * puts the panel's record into the parameters, runs it through executeAction, and stores the
 * result both in this form and in the panel's arquivoTexto field. It then updates the
 * FrmCadPrestacaoContasTCE table if that frame is open, reloads the panel, and reports success.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKArquivoTextoPrestacaoContasTCE;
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

public class FrmCadArquivoTextoPrestacaoContasTCE extends FrmGeneric{

    private static final long serialVersionUID = 1L;

    /**
     * The record being edited; null when the form opens without one. It is replaced after each
     * include, alter and remove, and kept equal to the panel's arquivoTexto field.
     */
    private ArquivoTextoPrestacaoContasTCE arquivoTextoPrestacao;
    /**
     * The process the panel edits files for, resolved once in loadPnlInner.
     */
    private ProcessoPrestacaoTCE processo;
    


	public FrmCadArquivoTextoPrestacaoContasTCE(Hashtable parameters) {
		super(parameters, "CAD_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE");
	}
	
	
	public void postInitialize() {
		
		
		
		int numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		
		String dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
		
		super.addParameter("dataCompetencia", dataCompetencia);
		
		
		// If the panel rejects its dates, error 1303 is shown and initialisation continues. A
		// failure on the first call also skips adding "dataCompetenciaFim".
		try {
			
			
			super.addParameter("dataCompetenciaIni", ((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).getDataCompetencia(0));
			super.addParameter("dataCompetenciaFim", ((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).getDataCompetencia(1));
			
		} catch (SfingeValidateException e) {
			e.printStackTrace();
			
			super.showErrorDialog(1303L);
			
			
		}
		
	
		// An existing record whose competencia differs from the released competencia becomes
		// read-only, with all five buttons disabled. A null record, meaning a new entry, keeps the
		// buttons unchanged.
		if (this.arquivoTextoPrestacao != null  && this.arquivoTextoPrestacao.getCompetencia() != numCompetencia) {

			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.setNovaEnable(false);
			super.setAlterarEnable(false);
			
		}

		
	}

	/**
	 * The process is taken from the arquivo if present, else from prestacaoContas, else from
	 * tomadaContas. When the first two are absent, tomadaContas must be present, since its
	 * getProcesso is called with no null check.
	 */
	protected PnlInner loadPnlInner() {
		this.arquivoTextoPrestacao = (ArquivoTextoPrestacaoContasTCE) parameters.get("arquivoTextoPrestacaoContasTCE");
		PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado) parameters.get("prestacaoContas");
		TomadaContasEspecial tomadaContas = (TomadaContasEspecial) parameters.get("tomadaContas");

		this.processo = (this.arquivoTextoPrestacao != null) ? this.arquivoTextoPrestacao.getProcesso() : 
			(prestacaoContas != null) ? prestacaoContas.getProcesso() : tomadaContas.getProcesso();
		
		return new PnlCadArquivoTextoPrestacaoContasTCE(this, this.processo, this.arquivoTextoPrestacao);
	}

	public void actionPerformed(ActionEvent e) {
		
		final String actionCmd = e.getActionCommand();

		if (actionCmd.equals("INCLUIR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE")) {
			try {
				
				
				// Include and alter ask the panel for its record with true, while remove passes
				// false.
				super.addParameter("arquivoTextoPrestacaoContasTCE", ((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).getArquivoTexto(true));

				RetornoOKArquivoTextoPrestacaoContasTCE ret = (RetornoOKArquivoTextoPrestacaoContasTCE) super.executeAction(e);
				// The object returned by executeAction, not the one sent, becomes the current
				// record and is pushed back into the panel.
				this.arquivoTextoPrestacao = ret.getArquivoTexto();				
				

				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).arquivoTexto = this.arquivoTextoPrestacao;
				
				
				try {
					// The list frame is updated only when it is open on the desktop. A
					// FrameNotFoundException is just printed, so the save still completes with the
					// panel reload and the success message.
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE)super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					frmCadPrestacaoContas.insertObjTableArquivoTextoPrestacao(this.arquivoTextoPrestacao);
					
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}

				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).desabilitaChave();
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).carregarDados();
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).posicionaFocus(0L);

				
				MensagemErro msg = super.getMensagem(IArquivoTextoPrestacaoContasTCE.MSG_CADASTRO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");
				
				
				// The button state is switched only after the save, the panel reload and the
				// message have all succeeded.
				super.buttIncluirClicked();
			} catch (SfingeScreenException e1) {
				
				
				// A screen error shows no dialog; fillInStackTrace only refreshes the trace, and
				// focus returns to position 0.
				e1.fillInStackTrace();
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).posicionaFocus(0L);
			} catch (SfingeValidateException e2) {
				
				
				// On a validation error the buttons are reset, and the same error code both picks
				// the dialog text and is passed to posicionaFocus.
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).posicionaFocus(e2.getErrorCode());
			}
			
			
		} else if (actionCmd.equals("ALTERAR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE")) {
			
			try{
				
				
				// Unlike include, the edited object itself becomes the current record, and
				// executeAction's result is ignored.
				ArquivoTextoPrestacaoContasTCE arquivoAlterado = ((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).getArquivoTexto(true);
				
				
				super.addParameter("arquivoTextoPrestacaoContasTCE", arquivoAlterado);				
				super.executeAction(e);
				
				
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).arquivoTexto = arquivoAlterado;
				this.arquivoTextoPrestacao = arquivoAlterado;
				
				
				
				try {
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE)super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					frmCadPrestacaoContas.updateObjTableArquivoTextoPrestacao(this.arquivoTextoPrestacao);
					
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).desabilitaChave();
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).carregarDados();
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).posicionaFocus(0L);

				
				MensagemErro msg = super.getMensagem(IArquivoTextoPrestacaoContasTCE.MSG_ALTERADO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");
				
				
				super.buttAlterarClicked();
			
			} catch (SfingeScreenException e1) {
				
				
				e1.fillInStackTrace();
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).posicionaFocus(0L);
			} catch (SfingeValidateException e2) {
				
				
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).posicionaFocus(e2.getErrorCode());
			}
			
		} else if (actionCmd.equals("EXCLUIR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE")) {
			try {
				
				
				super.addParameter("arquivoTextoPrestacaoContasTCE", ((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).getArquivoTexto(false));
				RetornoOKArquivoTextoPrestacaoContasTCE ret = (RetornoOKArquivoTextoPrestacaoContasTCE) super.executeAction(e);
				// The result of the remove replaces the current record before the list frame drops
				// its row.
				this.arquivoTextoPrestacao = ret.getArquivoTexto();				
				

				// isAlteracao is reset and the panel reloaded whether or not the list frame is open.
				try {
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE)super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					// The list frame receives no argument here, unlike the insert and update
					// calls.
					frmCadPrestacaoContas.removeObjTableArquivoTextoPrestacao();
					
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).isAlteracao = false;
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).carregarDados();
				
				
				MensagemErro msg = super.getMensagem(IArquivoTextoPrestacaoContasTCE.MSG_EXCLUIDO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");
				
				
				super.buttRemoverClicked();
				
			} catch (SfingeScreenException e1) {
				
				
				e1.fillInStackTrace();
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).posicionaFocus(0L);
			} catch (SfingeValidateException e2) {
				
				
				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).posicionaFocus(e2.getErrorCode());
			}
			
			
		} else if (actionCmd.equals("NOVO_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE")) {
			
			((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).isAlteracao = false;
			((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).arquivoTexto = new ArquivoTextoPrestacaoContasTCE();
			((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).carregarDados();
			((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).habilitaChave();
			// Before switching buttons, the panel gets a fresh empty record and its key fields are
			// re-enabled, the opposite of desabilitaChave after a save.
			super.buttNovaClicked();
		}
		else if (actionCmd.equals("CANCELAR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE")) {
			
			// The buttons are switched first, then the panel is reloaded, which discards unsaved
			// edits.
			super.buttCancelarClicked();
			((PnlCadArquivoTextoPrestacaoContasTCE)this.pnlInner).carregarDados();
			
		}

	}
	
	/**
	 * Left empty: the form adds no buttons of its own.
	 */
	public void loadAdditionalButtons() {
		
	}
	
	
}
