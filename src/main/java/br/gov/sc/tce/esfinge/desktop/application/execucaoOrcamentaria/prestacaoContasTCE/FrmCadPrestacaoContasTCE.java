/*
 * Runs the create, update and delete screen for a TCE process record, which can hold a prestação
 * de contas, a tomada de contas especial, or both. loadPnlInner picks the mode from whether a
 * processoPrestacaoTCE parameter is present. In edit mode it loads the two dependent objects
 * through their BO classes and hands them to the panel. actionPerformed routes the panel's
 * commands: each save or delete puts objects and an etapa step into the shared parameter table,
 * calls executeAction per step, then refreshes the panel and the main process list frame. The
 * remaining public methods keep four panel grids and their id fields in step after a row is
 * inserted, updated or removed.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKTomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.TomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado.PrestacaoContasRecursoAntecipadoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.tomadaContasEspecial.TomadaContasEspecialBO;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

public class FrmCadPrestacaoContasTCE extends FrmGeneric {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Last saved prestação for the open process. It is null in inclusion mode, after a delete or
	 * Novo, or when the lookup failed. Cancel redraws the panel from it.
	 */
	private PrestacaoContasRecursoAntecipado prestacaoContas = null;
	/**
	 * Last saved tomada de contas for the open process, with the same null cases and the same use
	 * by Cancel as prestacaoContas.
	 */
	private TomadaContasEspecial tomadaContas = null;
	/**
	 * True once the screen shows a stored process. It is set in loadPnlInner from the parameter
	 * and after a successful inclusion, and cleared by delete and Novo. It has no initializer, so
	 * a value written while the superclass constructor runs survives.
	 */
	private boolean isAlteracao;
	
	public FrmCadPrestacaoContasTCE(Hashtable parametros) {
		
		// Passes the parameter table with the action group name and the frame name to the generic
		// frame.
		super(parametros, "CAD_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", "FrmCadPrestacaoContasTCE");
		
		// Field initializers run after the superclass constructor returns. If loadPnlInner filled
		// prestacaoContas and tomadaContas during super(...), their = null initializers have just
		// reset them, while isAlteracao keeps its value. That is why both lookups are repeated
		// here.
		if (isAlteracao) {

			ProcessoPrestacaoTCE processo = (ProcessoPrestacaoTCE)parameters.get("processoPrestacaoTCE");
			
			prestacaoContas = getPrestacaoContas(processo);
			tomadaContas = getTomadaContas(processo);
		}
		
	}
	
	/**
	 * Fetches the prestação through a BO bound to SESSION_ID and the process's
	 * getIdentificadorUnidadeGestora value, looking it up by the process identifier. Either
	 * backend exception is printed and reported as dialog 1303, and null is returned. processo
	 * must not be null.
	 */
	private PrestacaoContasRecursoAntecipado getPrestacaoContas(ProcessoPrestacaoTCE processo) {
		
		PrestacaoContasRecursoAntecipado result = null;
		
		try {
			
			PrestacaoContasRecursoAntecipadoBO prestacaoContasBO = 
					new PrestacaoContasRecursoAntecipadoBO(SESSION_ID, processo.getIdentificadorUnidadeGestora());
			
			result = prestacaoContasBO.getPrestacaoContasPor(processo.getIdentificador());
			
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
			super.showErrorDialog(1303l);
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			super.showErrorDialog(1303l);
		}
		
		return result;
	}
	
	/**
	 * Same lookup as getPrestacaoContas, done for the tomada de contas, with the same
	 * null-on-failure result and dialog 1303.
	 */
	private TomadaContasEspecial getTomadaContas(ProcessoPrestacaoTCE processo) {
		
		TomadaContasEspecial result = null;
		
		try {
			
			TomadaContasEspecialBO tomadaContasBO = 
					new TomadaContasEspecialBO(SESSION_ID, processo.getIdentificadorUnidadeGestora());
			
			result = tomadaContasBO.getTomadaContasPor(processo.getIdentificador());
			
		} catch (SfingeApplicationException e) {
			e.printStackTrace();
			super.showErrorDialog(1303l);
		} catch (SfingeHibernateException e) {
			e.printStackTrace();
			super.showErrorDialog(1303l);
		}
		
		return result;
	}
	
	/**
	 * Publishes the panel's competence dates, index 0 as dataCompetenciaIni and index 1 as
	 * dataCompetenciaFim. A SfingeValidateException from either read only shows dialog 1303, and
	 * the panel is still filled and focused afterwards.
	 */
	public void postInitialize() {
		try {
			super.addParameter("dataCompetenciaIni", ((PnlCadPrestacaoContasTCE) pnlInner).getDataCompetencia(0));
			super.addParameter("dataCompetenciaFim", ((PnlCadPrestacaoContasTCE) pnlInner).getDataCompetencia(1));
		} catch (SfingeValidateException e) {
			e.printStackTrace();
			super.showErrorDialog(1303l);
		}
		
		// In edit mode the panel is redrawn from the loaded objects. Either one may be null if its
		// lookup returned null.
		if (isAlteracao) {
			((PnlCadPrestacaoContasTCE) pnlInner).formataPrestacaoContasTCE(prestacaoContas, tomadaContas);
		}
		((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusInicial();
	}

	/**
	 * No buttons beyond the generic frame's own are added.
	 */
	@Override
	public void loadAdditionalButtons() {
	}
	
	@Override
	protected PnlInner loadPnlInner() {
		
		// An absent parameter means inclusion, and the two fields are left as they are. A present
		// parameter means edit, and both objects are loaded before the panel is built with them.
		ProcessoPrestacaoTCE processo = (ProcessoPrestacaoTCE)parameters.get("processoPrestacaoTCE");
		
		if (processo == null) {
			isAlteracao = false;
		} else {
			isAlteracao = true;
			
			prestacaoContas = getPrestacaoContas(processo);
			tomadaContas = getTomadaContas(processo);
		}
			
		return new PnlCadPrestacaoContasTCE(this, prestacaoContas, tomadaContas);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Dispatches on the panel's command string. A command that matches no branch does nothing.
		String actionCmd = e.getActionCommand();

		// Incluir Processo TCE
		if (actionCmd.equals("INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			try {
								
				// Inclusion reads the process from the panel and validates it on screen before
				// anything goes to the backend. A SfingeValidateException from the screen or the
				// backend skips the refresh below, shows its code, and moves focus to the field
				// tied to that code.
				ProcessoPrestacaoTCE processo = ((PnlCadPrestacaoContasTCE) pnlInner).getProcesso();
				// valida Processo TCE pela tela
				((PnlCadPrestacaoContasTCE) pnlInner).validateProcesso(processo);
				// valida o processo TCE pelo backend e salva
				super.addParameter("processoPrestacaoTCE", processo);
				// No executeAction runs at this step in the inclusion branch. The etapa is
				// overwritten before each call below, and the process goes along as the
				// processoPrestacaoTCE parameter.
				super.addParameter("etapa", String.valueOf(IPrestacaoContasRecursoAntecipado.ETAPA_PROCESSO));
				
				// prestacao and tomada stay null unless the process type asks for them. The same
				// type checks guard their use below, so neither is touched while null.
				PrestacaoContasRecursoAntecipado prestacao = null;
				if (processo.getTipoProcesso().isPrestacaoContas()) {
					prestacao = ((PnlCadPrestacaoContasTCE) pnlInner).getPrestacaoContas();
				}
				
				TomadaContasEspecial tomada = null;
				if (processo.getTipoProcesso().isTomadaContas()) {
					tomada = ((PnlCadPrestacaoContasTCE) pnlInner).getTomadaContas();
				}

				if (processo.getTipoProcesso().isPrestacaoContas()) {
					// valida a Prestacao de Contas pelo backend e salva
					prestacao.setProcesso(processo); // seta no objeto para permitir a consistencia
					
					super.addParameter("prestacaoContas", prestacao);
					// etapa is set again right before each executeAction so the call sees the step
					// of the object just added. A process that is both prestação and tomada is
					// saved in two calls, the prestação step then the tomada step.
					super.addParameter("etapa", String.valueOf(IPrestacaoContasRecursoAntecipado.ETAPA_PRESTACAO_CONTAS));
					// The backend returns the stored object. It replaces the field, so later
					// Cancel and refresh work from the saved version rather than the panel's copy.
					RetornoOKPrestacaoContasRecursoAntecipado result = (RetornoOKPrestacaoContasRecursoAntecipado) super.executeAction(e);
					prestacaoContas = result.getPrestacaoContasRecursoAntecipado(); 
				}
				
				if (processo.getTipoProcesso().isTomadaContas()) {
					// valida e salva
					tomada.setProcesso(processo); // seta no objeto para permitir a consistencia
					
					super.addParameter("tomadaContas", tomada);
					super.addParameter("etapa", String.valueOf(IPrestacaoContasRecursoAntecipado.ETAPA_TOMADA_CONTAS));
					// Same pattern as the prestação save, at the tomada step. When both types
					// apply, this second call runs only if the first one returned normally.
					RetornoOKTomadaContasEspecial result = (RetornoOKTomadaContasEspecial) super.executeAction(e);
					tomadaContas = result.getTomadaContasEspecial(); 
				}
				
				// Reached only when every executeAction above returned. The screen switches to
				// edit mode and the panel reloads the stored process and objects.
				isAlteracao = true;
				super.buttIncluirClicked();
				((PnlCadPrestacaoContasTCE) pnlInner).setProcesso(processo);
				((PnlCadPrestacaoContasTCE) pnlInner).setPrestacaoContas(prestacaoContas);
				((PnlCadPrestacaoContasTCE) pnlInner).setTomadaContas(tomadaContas);
				((PnlCadPrestacaoContasTCE) pnlInner).setAlteracao(true);
				((PnlCadPrestacaoContasTCE) pnlInner).carregaDados(); // carrega objeto incluido da base
				try {
					// The main list frame gets the new process only if it is open on the desktop.
					// FrameNotFoundException is printed and ignored, so the inclusion still counts
					// as done.
					FrmPrestacaoContasTCEPri frmPrestacaoContasPri = (FrmPrestacaoContasTCEPri)super.getFrameFromDesktop("FrmPrestacaoContasTCEPri");
					frmPrestacaoContasPri.insertObjTableProcesso(processo);
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
			} catch (SfingeValidateException e1) {
				// The dialog shows only the error code here, with no message parameters.
				super.showErrorDialog(e1.getErrorCode());
				((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				// SfingeScreenException gets no dialog in this method. Focus just returns to the
				// first field.
				e2.fillInStackTrace();
				((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusInicial();
			}
		}
		
		// Alterar Prestacao Contas
		else if (actionCmd.equals("ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			try {
			
				// Alteration sends each dependent that the process type has, each at its own
				// etapa, and keeps what the backend returns. The process itself is not sent in
				// this branch.
				ProcessoPrestacaoTCE processo = ((PnlCadPrestacaoContasTCE) pnlInner).getProcesso();
				if (processo.getTipoProcesso().isPrestacaoContas()) {
					super.addParameter("prestacaoContas", ((PnlCadPrestacaoContasTCE) pnlInner).getPrestacaoContas());
					super.addParameter("etapa", String.valueOf(IPrestacaoContasRecursoAntecipado.ETAPA_PRESTACAO_CONTAS));
					RetornoOKPrestacaoContasRecursoAntecipado result = (RetornoOKPrestacaoContasRecursoAntecipado) super.executeAction(e);
					prestacaoContas = result.getPrestacaoContasRecursoAntecipado(); // carrega objeto atualizado da base
				}
				if (processo.getTipoProcesso().isTomadaContas()) {
					super.addParameter("tomadaContas", ((PnlCadPrestacaoContasTCE) pnlInner).getTomadaContas());
					super.addParameter("etapa", String.valueOf(IPrestacaoContasRecursoAntecipado.ETAPA_TOMADA_CONTAS));
					RetornoOKTomadaContasEspecial result = (RetornoOKTomadaContasEspecial) super.executeAction(e);
					tomadaContas = result.getTomadaContasEspecial(); // carrega objeto atualizado da base
				}
				
				// The panel gets the returned objects, so it shows what was stored, not what was
				// typed.
				super.buttAlterarClicked();
				((PnlCadPrestacaoContasTCE) pnlInner).setPrestacaoContas(prestacaoContas);
				((PnlCadPrestacaoContasTCE) pnlInner).setTomadaContas(tomadaContas);
				((PnlCadPrestacaoContasTCE) pnlInner).setAlteracao(true);
				((PnlCadPrestacaoContasTCE) pnlInner).carregaDados(); // carrega objeto alterado da base
			} catch (SfingeValidateException e1) {
				
				// Unlike inclusion, the dialog also receives the exception's message parameters.
				super.showErrorDialog(e1.getErrorCode(),e1.getMessageParameters());
				((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusPosErro(e1.getErrorCode());
			} catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusInicial();
			}
		}
		
		// Excluir Processo TCE
		else if (actionCmd.equals("EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			try {
				
				ProcessoPrestacaoTCE processo = ((PnlCadPrestacaoContasTCE) pnlInner).getProcesso();
				// Dependents are deleted first, each at its own step (prestação, then tomada).
				// The process itself goes last at its own step, because on inclusion both dependents
				// were given a reference to it through setProcesso.
				if (processo.getTipoProcesso().isPrestacaoContas()) {
					super.addParameter("etapa", String.valueOf(IPrestacaoContasRecursoAntecipado.ETAPA_PRESTACAO_CONTAS));
					super.addParameter("prestacaoContas", ((PnlCadPrestacaoContasTCE) pnlInner).getExcluiPrestacaoContas());
					super.executeAction(e);
				}

				if (processo.getTipoProcesso().isTomadaContas()) {
					super.addParameter("etapa", String.valueOf(IPrestacaoContasRecursoAntecipado.ETAPA_TOMADA_CONTAS));
					super.addParameter("tomadaContas", ((PnlCadPrestacaoContasTCE) pnlInner).getExcluiTomadaContas());
					super.executeAction(e);
				}
				
				// After the dependents, the process is sent at ETAPA_PROCESSO using the object the
				// panel gives for deletion.
				super.addParameter("etapa", String.valueOf(IPrestacaoContasRecursoAntecipado.ETAPA_PROCESSO));
				super.addParameter("processoPrestacaoTCE", ((PnlCadPrestacaoContasTCE) pnlInner).getExcluiProcesso());
				super.executeAction(e);
				
				// State is reset only after every deletion call returned. Only
				// SfingeScreenException is caught in this branch. If it is thrown midway, the
				// fields and panel keep their values even when an earlier step already ran.
				isAlteracao = false;
				prestacaoContas = null;
				tomadaContas = null;
				
				super.buttRemoverClicked();
				((PnlCadPrestacaoContasTCE) pnlInner).clearFields(); // limpa a tela
				((PnlCadPrestacaoContasTCE) pnlInner).setAlteracao(false);
				((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusInicial();
				try {
					// As in inclusion, a list frame that is not open is printed and otherwise
					// ignored.
					FrmPrestacaoContasTCEPri frmPrestacaoContasPri = (FrmPrestacaoContasTCEPri)super.getFrameFromDesktop("FrmPrestacaoContasTCEPri");
					frmPrestacaoContasPri.removeObjTableProcesso();
				} catch (FrameNotFoundException e3) {
					e3.printStackTrace();
				}
				
			} 
			catch (SfingeScreenException e2) {
				e2.fillInStackTrace();
				((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusInicial();
			}
		}
		
		// Cancelar
		else if (actionCmd.equals("CANCELAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			// In edit mode, Cancel redraws the panel from the last saved objects and drops unsaved
			// edits. In inclusion mode it clears the panel.
			super.buttCancelarClicked();
			if (isAlteracao) {
				((PnlCadPrestacaoContasTCE) pnlInner).formataPrestacaoContasTCE(prestacaoContas, tomadaContas);
			}
			else {
				// limpa a tela
				((PnlCadPrestacaoContasTCE) pnlInner).clearFields();
			}
			((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusInicial();
		}
		
		// Novo
		else if (actionCmd.equals("NOVO_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")) {
			// State is reset before buttNovaClicked runs, and the fields are cleared both before
			// and after that call.
			isAlteracao = false;
			// limpa a tela
			((PnlCadPrestacaoContasTCE) pnlInner).clearFields();
			((PnlCadPrestacaoContasTCE) pnlInner).setAlteracao(false);
			prestacaoContas = null;
			tomadaContas = null;
			
			super.buttNovaClicked();
			((PnlCadPrestacaoContasTCE) pnlInner).clearFields();
			((PnlCadPrestacaoContasTCE) pnlInner).posicionaFocusInicial();
		}
		
	}
	
	/**
	 * Hands control to newFrame through changeFrame, with true as its second argument.
	 */
	public void mudaTela(FrmGeneric newFrame) {
		super.changeFrame(newFrame, true);
	}

	/**
	 * Appends the object to the documento comprobatório grid, removes the selection on the
	 * currently selected row, and clears the id field for the next entry.
	 */
	public void insertObjTableDocumentoComprobatorio(DocumentoComprobatorio documentoComprobatorio) {
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDocumentoComprobatorio().insertObject(documentoComprobatorio);
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDocumentoComprobatorio().removeRowSelectionInterval(((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDocumentoComprobatorio().getSelectedRow(), ((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDocumentoComprobatorio().getSelectedRow());
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDocumentoComprobatorio().setText("");
	}

	/**
	 * With no row selected, the grid is only repopulated from the panel, and the passed object is
	 * not written into it. Otherwise the selected row is replaced, the id field cleared, and the
	 * grid repopulated.
	 */
	public void updateObjTableDocumentoComprobatorio(DocumentoComprobatorio documentoComprobatorio) {
	
		if (((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDocumentoComprobatorio().getSelectionModel().isSelectionEmpty())
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDocumentoComprobatorio();
		else
		{
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDocumentoComprobatorio().updateObjectSelected(documentoComprobatorio);
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDocumentoComprobatorio().setText("");
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDocumentoComprobatorio();
		}
	}
	
	/**
	 * With a selection, the selected row is removed before repopulating. With none, the grid is
	 * only repopulated. In both cases the id field is cleared at the end.
	 */
	public void removeObjTableDocumentoComprobatorio() { 
		if (((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDocumentoComprobatorio().getSelectionModel().isSelectionEmpty())
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDocumentoComprobatorio();
		else
		{
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDocumentoComprobatorio().removeObjectSelected();
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDocumentoComprobatorio();
		}
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDocumentoComprobatorio().setText("");
	}
	
	/**
	 * Same insert pattern as the documento comprobatório grid, applied to the arquivo texto grid
	 * and its id field.
	 */
	public void insertObjTableArquivoTextoPrestacao(ArquivoTextoPrestacaoContasTCE arquivoTextoPrestacao) {
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblArquivoTextoPrestacao().insertObject(arquivoTextoPrestacao);
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblArquivoTextoPrestacao().removeRowSelectionInterval(((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblArquivoTextoPrestacao().getSelectedRow(), ((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblArquivoTextoPrestacao().getSelectedRow());
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdArquivoTextoPrestacao().setText("");
	}

	/**
	 * Same rule as updateObjTableDocumentoComprobatorio: with no selection the passed object is
	 * ignored and the grid is only repopulated.
	 */
	public void updateObjTableArquivoTextoPrestacao(ArquivoTextoPrestacaoContasTCE arquivoTextoPrestacao) {
	
		if (((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblArquivoTextoPrestacao().getSelectionModel().isSelectionEmpty())
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblArquivoTextoPrestacao();
		else
		{
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblArquivoTextoPrestacao().updateObjectSelected(arquivoTextoPrestacao);
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdArquivoTextoPrestacao().setText("");
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblArquivoTextoPrestacao();
		}
	}
	
	/**
	 * Same removal rule as the documento comprobatório grid: the id field is cleared whether or
	 * not a row was selected.
	 */
	public void removeObjTableArquivoTextoPrestacao() { 
		if (((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblArquivoTextoPrestacao().getSelectionModel().isSelectionEmpty())
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblArquivoTextoPrestacao();
		else
		{
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblArquivoTextoPrestacao().removeObjectSelected();
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblArquivoTextoPrestacao();
		}
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdArquivoTextoPrestacao().setText("");
	}
	
	/**
	 * Same insert pattern, applied to the danos responsável grid and its id field.
	 */
	public void insertObjTableDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel) {
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDanosResponsavel().insertObject(danosResponsavel);
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDanosResponsavel().removeRowSelectionInterval(((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDanosResponsavel().getSelectedRow(), ((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDanosResponsavel().getSelectedRow());
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDanosResponsavel().setText("");
	}

	/**
	 * With no selection, only repopulates the danos responsável grid. Otherwise it replaces the
	 * selected row first.
	 */
	public void updateObjTableDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel) {
	
		if (((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDanosResponsavel().getSelectionModel().isSelectionEmpty())
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDanosResponsavel();
		else
		{
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDanosResponsavel().updateObjectSelected(danosResponsavel);
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDanosResponsavel().setText("");
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDanosResponsavel();
		}
	}
	
	/**
	 * Removes the selected danos responsável row if there is one, then repopulates and clears the
	 * id field.
	 */
	public void removeObjTableDanosResponsavel() { 
		if (((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDanosResponsavel().getSelectionModel().isSelectionEmpty())
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDanosResponsavel();
		else
		{
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDanosResponsavel().removeObjectSelected();
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDanosResponsavel();
		}
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDanosResponsavel().setText("");
	}

	/**
	 * Same insert pattern, applied to the dados complementares grid and its id field.
	 */
	public void insertObjTableDadosComplementares(DadosComplementaresPrestacaoTomada dadosComplementares) {
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDadosComplementares().insertObject(dadosComplementares);
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDadosComplementares().removeRowSelectionInterval(((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDadosComplementares().getSelectedRow(), ((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDadosComplementares().getSelectedRow());
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDadosComplementares().setText("");
	}

	/**
	 * With no selection, only repopulates the dados complementares grid. Otherwise it replaces the
	 * selected row first.
	 */
	public void updateObjTableDadosComplementares(DadosComplementaresPrestacaoTomada dadosComplementares) {
	
		if (((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDadosComplementares().getSelectionModel().isSelectionEmpty())
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDadosComplementares();
		else
		{
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDadosComplementares().updateObjectSelected(dadosComplementares);
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDadosComplementares().setText("");
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDadosComplementares();
		}
	}
	
	/**
	 * Removes the selected dados complementares row if there is one, then repopulates and clears
	 * the id field.
	 */
	public void removeObjTableDadosComplementares() { 
		if (((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDadosComplementares().getSelectionModel().isSelectionEmpty())
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDadosComplementares();
		else
		{
			((PnlCadPrestacaoContasTCE) getPnlInner()).getJtblDadosComplementares().removeObjectSelected();
			((PnlCadPrestacaoContasTCE) getPnlInner()).populaTblDadosComplementares();
		}
		((PnlCadPrestacaoContasTCE) getPnlInner()).getJtxtIdDadosComplementares().setText("");
	}
}
