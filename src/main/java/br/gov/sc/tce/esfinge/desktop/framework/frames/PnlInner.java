/*
 * Base panel of a screen. It forwards actions, parameters, button state and error dialogs to its
 * owning FrmGeneric. It caches the logged-in management unit on first use, and also one
 * ListRequiredActionListener shared by all list buttons of the panel, with column widths
 * registered per action.
 */
package br.gov.sc.tce.esfinge.desktop.framework.frames;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEsfera;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Painel de uma tela, dentro do FrmGeneric. As acoes, os parametros e os botoes sao os da
 * janela.
 */
public abstract class PnlInner extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * The owning window, fixed at construction and used by every delegating method.
	 */
	private FrmGeneric frmGeneric;

	private ListRequiredActionListener listRequiredActionListener;

	/**
	 * Cached after the first successful lookup; it stays null when the lookup fails, so the next
	 * call tries again.
	 */
	private IUnidadeGestora unidadeGestoraLogado;

	public PnlInner(FrmGeneric frmGeneric) {
		super(new BorderLayout());
		this.frmGeneric = frmGeneric;
	} // end-constructor

	/**
	 * @return os botoes e os comandos que a janela mostra para este painel
	 */
	public abstract GenericPnlInit getPnlInnerInit();

	/**
	 * Executado quando a janela ja esta na area de trabalho.
	 */
	public abstract void postInitialize();

	public abstract void enableComponents(boolean enable);

	public abstract void editableComponents(boolean editable);

	public abstract void clearFields();

	/**
	 * Recebe a linha escolhida na lista do botao com este comando.
	 */
	public abstract void recieveObjectFromTable(IListTableObject listTableObject, String command);

	/**
	 * A escolha da lista do botao com este comando foi desfeita.
	 */
	public abstract void deselectObjectFromTable(String command);

	public FrmGeneric getFrmGeneric() {
		return frmGeneric;
	} // end-method

	public void addParameter(String nome, Object valor) {
		frmGeneric.addParameter(nome, valor);
	} // end-method

	public RetornoOK executeAction(String acao) throws SfingeScreenException {
		return frmGeneric.executeAction(acao);
	} // end-method

	public ICompetencia getCompetenciaLiberada() {
		return frmGeneric.getCompetenciaLiberada();
	} // end-method

	public boolean isMaiorIgual2011() {
		// True when the released period number is at least 201101; 201012, for example, gives
		// false.
		return getCompetenciaLiberada().getNumeroCompetencia() >= 201101;
	} // end-method

	/**
	 * @return a unidade gestora logada, com o seu ente e tipo de unidade
	 */
	public IUnidadeGestora getUnidadeGestoraLogado() {
		if (unidadeGestoraLogado == null) {
			UnidadeGestoraBO bo = new UnidadeGestoraBO(FrmGeneric.SESSION_ID);
			try {
				// Each lookup opens a new BO with the fixed session id and the unit from the
				// configuration.
				unidadeGestoraLogado = bo.get(frmGeneric.getIdentificadorUnidadeGestora());
				bo.closeHibernateSession();
			} catch (SfingeApplicationException e) {
				// Errors only show a dialog, and the method then returns null.
				frmGeneric.showErrorDialog(e.getErrorCode());
			} catch (SfingeHibernateException e) {
				frmGeneric.showErrorDialog(e.getErrorCode());
			} // end-try
		} // end-if
		return unidadeGestoraLogado;
	} // end-method

	public TipoEsfera getTipoEsferaLogado() {
		// Relies on the lookup above succeeding; a null unit makes this chain throw
		// NullPointerException.
		return getUnidadeGestoraLogado().getEnte().getTipoEsfera();
	} // end-method

	/**
	 * Ouvinte dos botoes de lista deste painel.
	 */
	public ListRequiredActionListener getListRequiredActionListener() {
		// One listener per panel, so widths registered for different actions build up in the same
		// instance.
		if (listRequiredActionListener == null) {
			listRequiredActionListener = new ListRequiredActionListener(this);
		} // end-if
		return listRequiredActionListener;
	} // end-method

	/**
	 * O mesmo ouvinte, com as larguras das colunas da lista desta acao.
	 */
	public ListRequiredActionListener getListRequiredActionListener(String acao, int[] larguras) {
		// Registering widths again for the same action replaces the earlier array.
		getListRequiredActionListener().addColumnSize(acao, larguras);
		return listRequiredActionListener;
	} // end-method

	public void setIncluirEnable(boolean enable) {
		frmGeneric.setIncluirEnable(enable);
	} // end-method

	public void setAlterarEnable(boolean enable) {
		frmGeneric.setAlterarEnable(enable);
	} // end-method

	public void setRemoverEnable(boolean enable) {
		frmGeneric.setRemoverEnable(enable);
	} // end-method

	public void setCancelarEnable(boolean enable) {
		frmGeneric.setCancelarEnable(enable);
	} // end-method

} // end-class
