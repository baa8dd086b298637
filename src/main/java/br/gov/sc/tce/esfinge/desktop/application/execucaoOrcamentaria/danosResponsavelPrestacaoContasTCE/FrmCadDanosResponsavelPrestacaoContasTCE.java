/*
 * A form for including, changing and deleting a responsible party's damages record tied to a TCE
 * accounts process. loadPnlInner reads the record, or else a prestacaoContas or tomadaContas
 * parameter, to find the process and build the panel; postInitialize then uses that record and
 * panel, so it relies on loadPnlInner having run first. actionPerformed matches the button
 * command, puts the panel's record into the parameters, runs executeAction and, when
 * FrmCadPrestacaoContasTCE is open on the desktop, mirrors the result in its damages table before
 * reloading the panel and updating the buttons.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDanosResponsavelPrestacaoContasTCE;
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

public class FrmCadDanosResponsavelPrestacaoContasTCE extends FrmGeneric {

	private static final long serialVersionUID = 1L;
	/**
	 * Record being edited; null when the form is opened from a prestacao or tomada without one,
	 * and reassigned after each successful include, change or delete.
	 */
	private DanosResponsavelPrestacaoContasTCE danosResponsavel;
	/**
	 * Process the record belongs to, chosen once in loadPnlInner and handed to the panel.
	 */
	private ProcessoPrestacaoTCE processo;
	
	/**
	 * Construtor do FrmCadDanosResponsavelPrestacaoContasTCE.
	 *
	 * @param params 
	 * 		<code>Hashtable</code> com a lista de parametros.
	 * 
	 * @see #postInitialize()
	 */
	public FrmCadDanosResponsavelPrestacaoContasTCE(Hashtable params) {
		super(params, "CAD_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE");
	}
	
	/**
	 * Inicializa os parametros de competencia e o estado dos botoes.
	 */
	public void postInitialize() {		
		// Number of the released competence, compared below with the record's own competence to
		// decide whether editing is allowed.
		int numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		// End date of the released competence, formatted as AAAAMMDD by Util and stored as the
		// dataCompetencia parameter.
		String dataCompetencia = Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
		super.addParameter("dataCompetencia", dataCompetencia);	
		/**
		 * Armazena as datas de inicio e fim da competencia em parametros.
		 */
		try {
			// The cast holds because loadPnlInner always returns this panel type; index 0 gives
			// the start date and 1 the end date.
			PnlCadDanosResponsavelPrestacaoContasTCE pnlDanos = (PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner;
			super.addParameter("dataCompetenciaIni", pnlDanos.getDataCompetencia(0));
			super.addParameter("dataCompetenciaFim", pnlDanos.getDataCompetencia(1));
		} catch (SfingeValidateException e) {
			// On failure neither date parameter is added; an error dialog is shown and
			// initialization still goes on to the button check.
			e.printStackTrace();
			//Erro ao carregar os dados sobre a competencia.
			super.showErrorDialog(1303L);
		}
		/**
		 * Se nao eh a competencia atual, desabilita todos os botoes de incluir,
		 * alterar, excluir, novo e cancelar.
		 */		
		if((danosResponsavel != null) && (danosResponsavel.getCompetencia() != numCompetencia)){
			// Only an existing record from another competence becomes read-only; a null record, as
			// for a new entry, keeps the buttons as they were.
			super.setIncluirEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(false);
			super.setNovaEnable(false);
			super.setAlterarEnable(false);		
		}
	}
	
	/**
	 * Metodo de inicializacao do pnlInner.
	 */
	protected PnlInner loadPnlInner() {
		// Same key that the actions write to, so the action layer reads the record from here.
		danosResponsavel = (DanosResponsavelPrestacaoContasTCE) parameters.get("danosResponsavelPrestacaoContasTCE");
		PrestacaoContasRecursoAntecipado prestacaoContas = (PrestacaoContasRecursoAntecipado) parameters.get("prestacaoContas");
		TomadaContasEspecial tomadaContas = (TomadaContasEspecial) parameters.get("tomadaContas");
		// Precedence is the record's process, then the prestacao's, then the tomada's; at least
		// one of the three parameters must be present or tomadaContas is null here.
		processo = danosResponsavel != null ? danosResponsavel.getProcesso() : (prestacaoContas != null ? prestacaoContas.getProcesso() : tomadaContas.getProcesso());
		return new PnlCadDanosResponsavelPrestacaoContasTCE(this, processo, danosResponsavel);
	}
	
	/**
	 * Metodo padrao para os botoes do Esfinge.
	 */
	public void actionPerformed(ActionEvent e) {
		// Commands that match none of the five strings below are ignored.
		String actionCmd = e.getActionCommand();
		
		if (actionCmd.equals("INCLUIR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")){
			try {
				// The panel's record must be in the parameters before executeAction, since the
				// action reads it from there.
				super.addParameter("danosResponsavelPrestacaoContasTCE", ((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).getDanosResponsavel(true));
				
				// The field takes the record returned by the action, not the object built by the
				// panel.
				danosResponsavel = ((RetornoOKDanosResponsavelPrestacaoContasTCE)super.executeAction(e)).getDanosResponsavel();
				((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).setDanosResponsavel(danosResponsavel);
				
				try {
					
					// If the accounts frame is not open, the exception is only printed and the
					// include still completes.
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
			        frmCadPrestacaoContas.insertObjTableDanosResponsavel(danosResponsavel);
			        
		        } catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			    
				((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).desabilitaChave();
				((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).carregarDados();
				((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).posicionaFocus(0L);
				
				// Success text comes from the message catalogue by code and is shown as an
				// information message.
				MensagemErro msg = super.getMensagem(IDanosResponsavelPrestacaoContasTCE.MSG_CADASTRO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");
				
				// Button states change only after the data and message are in place.
				super.buttIncluirClicked();
			} catch (SfingeScreenException e1) {
				// On a screen exception only the focus moves back to field 0; buttons are not
				// reset.
				e1.fillInStackTrace();
				((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).posicionaFocus(0L);
			} catch (SfingeValidateException e2) { 
				// On a validation failure buttons are reset and the error code drives both the
				// dialog and which field gets focus.
				super.resetButtons();
				//Erro ao carregar os dados sobre o responsavel.
				super.showErrorDialog(e2.getErrorCode());
 				((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).posicionaFocus(e2.getErrorCode());
			}					
		} else if(actionCmd.equals("ALTERAR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")){
			try {				
				// Unlike include, the edited object itself becomes the current record, because the
				// action's return value is not used.
				DanosResponsavelPrestacaoContasTCE danosAlterado = ((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).getDanosResponsavel(true);
				super.addParameter("danosResponsavelPrestacaoContasTCE", danosAlterado);
				
				super.executeAction(e);
				// Reached only when executeAction threw nothing, so a failed change leaves the
				// previous record in place.
				danosResponsavel = danosAlterado;
				((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).setDanosResponsavel(danosAlterado);
				
				try {
					
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
					// Replaces the matching row in the accounts frame's table with the changed
					// record.
					frmCadPrestacaoContas.updateObjTableDanosResponsavel(danosResponsavel);
			        
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
				((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).desabilitaChave();
				((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).carregarDados();
				((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).posicionaFocus(0L);
				
				MensagemErro msg = super.getMensagem(IDanosResponsavelPrestacaoContasTCE.MSG_ALTERADO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");
				
				super.buttAlterarClicked();				
			} catch (SfingeScreenException e1) {
				e1.fillInStackTrace();				
				((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).posicionaFocus(0L);
			} catch (SfingeValidateException e2) {
				super.resetButtons();
				//Erro ao carregar os dados sobre o responsavel.
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).posicionaFocus(e2.getErrorCode());
			}
			
		} else if(actionCmd.equals("EXCLUIR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")){
			// Remove o responsavel e atualiza a tabela da tela de prestacao de contas.
			try {
				// Passes false to getDanosResponsavel, whereas include and change pass true.
				super.addParameter("danosResponsavelPrestacaoContasTCE", ((PnlCadDanosResponsavelPrestacaoContasTCE)pnlInner).getDanosResponsavel(false));
				
				// The record returned by the delete action replaces the field before the panel is
				// reloaded.
				danosResponsavel = ((RetornoOKDanosResponsavelPrestacaoContasTCE)super.executeAction(e)).getDanosResponsavel();
			    
				try {
					
					FrmCadPrestacaoContasTCE frmCadPrestacaoContas = (FrmCadPrestacaoContasTCE) super.getFrameFromDesktop("FrmCadPrestacaoContasTCE");
		        	// No record is passed, so the accounts frame decides which row to drop.
		        	frmCadPrestacaoContas.removeObjTableDanosResponsavel();
		        	
		        } catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).isAlteracao = false;
				((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).carregarDados();
			    
				// Delete does not reposition focus, unlike include and change.
				MensagemErro msg = super.getMensagem(IDanosResponsavelPrestacaoContasTCE.MSG_EXCLUIDO_SUCESSO);
				super.setInformationMessage(msg.getMensagem(), "");			
				
				// Buttons are updated last, after the panel is reloaded.
				super.buttRemoverClicked();
			} catch (SfingeScreenException e1) {
				e1.fillInStackTrace();
				((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).posicionaFocus(0L);
			} catch (SfingeValidateException e2) {
				super.resetButtons();
				//Erro ao carregar os dados sobre o responsavel.
				super.showErrorDialog(e2.getErrorCode());
				((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).posicionaFocus(e2.getErrorCode());
			}
		} else if(actionCmd.equals("NOVO_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")){
			((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).isAlteracao = false;
			((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).setDanosResponsavel(new DanosResponsavelPrestacaoContasTCE());
			((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).carregarDados();
			((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).habilitaChave();
			// isAlteracao is cleared and an empty record loaded before the button state changes,
			// so the panel shows a blank form with its key fields enabled.
			super.buttNovaClicked();
			((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).posicionaFocus(0L);
		} else if(actionCmd.equals("CANCELAR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE")){
			// Cancel reloads the panel from the record it currently holds, discarding unsaved
			// edits.
			super.buttCancelarClicked();
			((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).carregarDados();
			((PnlCadDanosResponsavelPrestacaoContasTCE) pnlInner).posicionaFocus(0L);
		}
	}
	
	/**
	 * Metodo usado para a criacao e exibicao de botoes adicionais.
	 */
	public void loadAdditionalButtons() {}
}
