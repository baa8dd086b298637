/*
 * Form for recording the complementary data of a process, coming from an existing record, a
 * prestacaoContas or a tomadaContas. loadPnlInner chooses the process and builds the panel.
 * postInitialize then publishes competence dates as parameters and locks editing when the record
 * belongs to another competence. actionPerformed dispatches on command strings. Include, alter and
 * delete place the panel's bean in the parameters and run executeAction. They then mirror the
 * change in an open FrmCadPrestacaoContasTCE table, refresh the panel and show a message. New and
 * cancel only reset the panel and the buttons.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.dadosComplementaresPrestacaoTomada;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDadosComplementaresPrestacaoTomada;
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

public class FrmCadDadosComplementaresPrestacaoTomada extends FrmGeneric {

	private static final long serialVersionUID = 1L;
	/**
	 * Record being edited. It is null when the form opens without one, and include and delete
	 * replace it with the object returned by executeAction.
	 */
	private DadosComplementaresPrestacaoTomada dadosComplementares;
	/**
	 * Resolved once in loadPnlInner and handed to the panel.
	 */
	private ProcessoPrestacaoTCE processo;

	public FrmCadDadosComplementaresPrestacaoTomada(Hashtable parameters) {

		super(parameters, 
				"CAD_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE"); //$NON-NLS-1$
	}

	public void postInitialize() {

		int numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		String dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
		super.addParameter("dataCompetencia", dataCompetencia); //$NON-NLS-1$
		
		// Indexes 0 and 1 ask the panel for the start and end dates. A validation failure shows
		// error 1303, and initialization still carries on to the button check below.
		try {
			super.addParameter("dataCompetenciaIni", ((PnlCadDadosComplementaresPrestacaoTomada)pnlInner)
					.getDataCompetencia(0));
			super.addParameter("dataCompetenciaFim", ((PnlCadDadosComplementaresPrestacaoTomada)pnlInner)
					.getDataCompetencia(1));
		} catch (SfingeValidateException e) {

			e.printStackTrace();
			super.showErrorDialog(1303);
		}
		
		// A record whose competence differs from the released one is read-only here: all five
		// editing buttons are disabled. A null record leaves the buttons as the superclass set
		// them.
		if(dadosComplementares != null && dadosComplementares.getCompetencia() != numCompetencia) {
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.setNovaEnable(false);
			super.setAlterarEnable(false);
		}
	}

	protected PnlInner loadPnlInner() {

		// Priority order is the existing record's process, then prestacaoContas, then
		// tomadaContas. At least one of the three parameters must be present.
		dadosComplementares = (DadosComplementaresPrestacaoTomada)parameters.get("dadosComplementaresPrestacaoTomada"); //$NON-NLS-1$
		PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado)parameters.get("prestacaoContas"); //$NON-NLS-1$
		TomadaContasEspecial tomadaContas = (TomadaContasEspecial)parameters.get("tomadaContas"); //$NON-NLS-1$
		processo = dadosComplementares != null? dadosComplementares.getProcesso()
				:  prestacaoContas != null? prestacaoContas.getProcesso() : tomadaContas.getProcesso();
		
		return new PnlCadDadosComplementaresPrestacaoTomada(this, processo, 
				dadosComplementares);
	}

	public void loadAdditionalButtons() {
	}

	public void actionPerformed(ActionEvent e) {

		String actionCmd = e.getActionCommand();

		// Each command string selects one operation. Commands that match none of them are ignored.
		if (actionCmd
				.equals("INCLUIR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) { //$NON-NLS-1$
			try {
				// The bean goes under the same key that loadPnlInner reads, so executeAction sends
				// it. The returned bean then becomes both the field and the panel's data.
				super.addParameter("dadosComplementaresPrestacaoTomada", ((PnlCadDadosComplementaresPrestacaoTomada)pnlInner)
						.getDadosComplementares(true));
				dadosComplementares = ((RetornoOKDadosComplementaresPrestacaoTomada)super.executeAction(e)).getDadosComplementares();
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).setDadosComplementares(dadosComplementares);  
				
				try {
					// The parent table is updated only if that frame is open on the desktop.
					// FrameNotFoundException is only printed, and the include still completes.
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					frmCadPrestacaoContas.insertObjTableDadosComplementares(dadosComplementares);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).desabilitaChave();
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).carregarDados();
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(0);
				MensagemErro msg = super.getMensagem(IDadosComplementaresPrestacaoTomada.MSG_CADASTRO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), ""); //$NON-NLS-1$
				// The success message is set first; buttIncluirClicked then updates the button
				// state.
				super.buttIncluirClicked();
			} catch (SfingeScreenException e1) {

				// A screen-level failure only refocuses the first field. A validation failure
				// resets the buttons, shows its error code, and uses the same code to choose which
				// field gets focus.
				e1.fillInStackTrace();
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(0);
			} catch (SfingeValidateException e2) {


				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(e2.getErrorCode());
			}

		} else if (actionCmd
				.equals("ALTERAR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) { //$NON-NLS-1$
		
			try {
				// Unlike include, the edited bean itself is pushed back to the panel and the
				// parent table. The result of executeAction is ignored.
				DadosComplementaresPrestacaoTomada dadosAlterado = ((PnlCadDadosComplementaresPrestacaoTomada)pnlInner)
						.getDadosComplementares(true);
				super.addParameter("dadosComplementaresPrestacaoTomada", dadosAlterado); //$NON-NLS-1$
				super.executeAction(e);
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).setDadosComplementares(dadosAlterado);
				
				try {
					// As with include, a missing parent frame is printed and does not stop the
					// alteration.
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					frmCadPrestacaoContas.updateObjTableDadosComplementares(dadosAlterado);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).desabilitaChave();
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).carregarDados();
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(0);
				MensagemErro msg = super.getMensagem(IDadosComplementaresPrestacaoTomada.MSG_ALTERADO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), ""); //$NON-NLS-1$
				super.buttAlterarClicked();
			} catch (SfingeScreenException e1) {

				e1.fillInStackTrace();
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(0);
			} catch (SfingeValidateException e2) {

				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(e2.getErrorCode());
			}

		} else if (actionCmd
				.equals("EXCLUIR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) { //$NON-NLS-1$
			try {
				super.addParameter("dadosComplementaresPrestacaoTomada", ((PnlCadDadosComplementaresPrestacaoTomada)pnlInner)
						.getDadosComplementares(false));
				// The field takes the object returned by the delete. The panel then leaves
				// alteration mode and reloads.
				dadosComplementares = ((RetornoOKDadosComplementaresPrestacaoTomada)super.executeAction(e)).getDadosComplementares();
				
				// The panel leaves edit mode and reloads whether or not the parent frame is found.
				try {
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");							
					frmCadPrestacaoContas.removeObjTableDadosComplementares();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).isAlteracao = false;
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).carregarDados();
			
				MensagemErro msg = super.getMensagem(IDadosComplementaresPrestacaoTomada.MSG_EXCLUIDO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), ""); //$NON-NLS-1$
				// The message is set before buttRemoverClicked updates the buttons, as in the
				// other two operations.
				super.buttRemoverClicked();
			} catch (SfingeScreenException e1) {

				e1.fillInStackTrace();
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(0);
			} catch (SfingeValidateException e2) {

				super.resetButtons();
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(e2.getErrorCode());
			}

		} else if (actionCmd
				.equals("NOVO_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) { //$NON-NLS-1$
			((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).isAlteracao = false;
			((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).setDadosComplementares(new DadosComplementaresPrestacaoTomada());
			((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).carregarDados();
			((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).habilitaChave();
			// By this point the panel holds an empty bean, is out of alteration mode and has its
			// key fields editable. buttNovaClicked then switches the buttons, and focus goes to
			// the first field.
			super.buttNovaClicked();
			((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(0);
			
		} else if (actionCmd
				.equals("CANCELAR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) { //$NON-NLS-1$
			
			// The button state is restored first; the panel then reloads through carregarDados and
			// refocuses its first field.
			super.buttCancelarClicked();
			((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).carregarDados();
			((PnlCadDadosComplementaresPrestacaoTomada)pnlInner).posicionaFocus(0);
		}
	}
}
