/*
 * An internal-window base for data-entry screens. The constructor asks the subclass for its panel
 * through loadPnlInner and reads the panel's GenericPnlInit to build the standard buttons. Each
 * button has this window as its listener and sends its command. The window then lays out the
 * panel, the buttons and a message footer. abrir later places the window on a desktop and runs the
 * panel's postInitialize and then the window's, in that order. executeAction maps an action
 * command to a manager through managers.properties and sends it with the shared parameters table,
 * while the alteracao flag decides which standard buttons are enabled.
 */
package br.gov.sc.tce.esfinge.desktop.framework.frames;

import br.gov.sc.tce.esfinge.common.competencia.ICompetencia;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.desktop.framework.exception.FrameNotFoundException;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Janela interna da area de trabalho. Mostra o painel da tela (loadPnlInner) e os botoes que o
 * painel pede (GenericPnlInit); as acoes chegam ao manager do arquivo managers.properties.
 */
public abstract class FrmGeneric extends JInternalFrame implements ActionListener {

	private static final long serialVersionUID = 1L;

	/** Sessao do Hibernate das telas: o programa tem um so usuario. */
	public static final String SESSION_ID = "SessionIDFake";

	/**
	 * Labels by button index; the positions match the GenericPnlInit constants, and index 3 is the
	 * fourth button.
	 */
	private static final String[] ROTULOS_BOTOES = { "FrmGeneric.incluir", "FrmGeneric.alterar",
		"FrmGeneric.excluir", "FrmGeneric.quarto", "FrmGeneric.cancelar", "FrmGeneric.novo" };

	/**
	 * Loaded on the first getManagers call and shared by all windows afterwards.
	 */
	private static Properties managers = null;

	/**
	 * Sent with every action; when the caller passed a table, that same table is used, so entries
	 * added through addParameter are visible to the caller too.
	 */
	protected Hashtable parameters;

	protected PnlInner pnlInner;

	/**
	 * Slots stay null for buttons the panel does not show, and setBotaoEnable skips them.
	 */
	private JButton[] botoes = new JButton[ROTULOS_BOTOES.length];

	private JPanel pnlBotoes;

	private JLabel lblMensagem;

	/**
	 * True while a record is being altered: alterar and excluir are enabled and incluir is
	 * disabled.
	 */
	private boolean alteracao;

	public FrmGeneric(Hashtable parameters, String codigoTela) {
		this(parameters, codigoTela, null);
	} // end-constructor

	/**
	 * @param codigoTela codigo da tela; o titulo e o rotulo deste codigo
	 * @param nome nome pelo qual getFrameFromDesktop encontra a janela (padrao: nome da classe)
	 */
	public FrmGeneric(Hashtable parameters, String codigoTela, String nome) {
		super(MessagesApplication.getString(codigoTela), true, true, true, true);
		// Never null from here on, so addParameter and executeAction need no check.
		this.parameters = parameters == null ? new Hashtable() : parameters;
		// getFrameFromDesktop matches on this name, which defaults to the simple class name, so
		// two windows of the same class share a name unless one is given.
		setName(nome == null ? getClass().getSimpleName() : nome);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// This runs inside the superclass constructor, before the subclass's own field
		// initializers, so loadPnlInner can rely on parameters but not on subclass fields.
		pnlInner = loadPnlInner();
		GenericPnlInit init = pnlInner.getPnlInnerInit();
		pnlBotoes = new JPanel(new FlowLayout(FlowLayout.CENTER));
		for (int i = 0; i < botoes.length; i++) {
			// A button exists only when it is visible and has a non-empty command; that command is
			// what executeAction later looks up.
			if (init.isVisivel(i)) {
				botoes[i] = new JButton(MessagesApplication.getString(ROTULOS_BOTOES[i]));
				botoes[i].setActionCommand(init.getComando(i));
				botoes[i].addActionListener(this);
				pnlBotoes.add(botoes[i]);
			} // end-if
		} // end-for
		alteracao = init.isAlteracao();
		// Must follow the loop because it enables the buttons by their index in botoes.
		resetButtons();
		// Like loadPnlInner, this runs before the subclass constructor body has finished.
		loadAdditionalButtons();
		// A single space keeps the label's height, so the footer does not change size when the
		// first message appears.
		lblMensagem = new JLabel(" ");
		lblMensagem.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
		JPanel pnlSul = new JPanel(new BorderLayout());
		pnlSul.add(pnlBotoes, BorderLayout.CENTER);
		pnlSul.add(lblMensagem, BorderLayout.SOUTH);
		getContentPane().add(pnlInner, BorderLayout.CENTER);
		getContentPane().add(pnlSul, BorderLayout.SOUTH);
		addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosed(InternalFrameEvent e) {
				// The window is disposed on close, so emptying the panel here drops its child
				// components along with the window.
				pnlInner.removeAll();
			}
		});
		// The window takes its preferred size here; abrir later shrinks it to fit the desktop.
		pack();
	} // end-constructor

	/**
	 * Painel da tela, criado no construtor (parameters ja esta disponivel).
	 */
	protected abstract PnlInner loadPnlInner();

	/**
	 * Botoes proprios da tela, alem dos do GenericPnlInit.
	 */
	public abstract void loadAdditionalButtons();

	/**
	 * Executado depois que a janela e o painel estao na area de trabalho.
	 */
	public abstract void postInitialize();

	/**
	 * Poe a janela na area de trabalho e executa o postInitialize do painel e o da janela.
	 */
	public static void abrir(JDesktopPane desktop, FrmGeneric frame) {
		// Cascade offset taken before this frame is added: each open frame shifts the new one by
		// 25 pixels, wrapping after 8, so with 10 frames open 10 % 8 * 25 = 50.
		int posicao = desktop.getAllFrames().length % 8 * 25;
		desktop.add(frame);
		Dimension tamanho = frame.getSize();
		// The packed size is capped at the desktop space right of and below the offset, but that
		// cap never drops below 200; a 700-wide frame at offset 50 on a 600-wide desktop gets
		// min(700, max(550, 200)) = 550.
		frame.setBounds(posicao, posicao, Math.min(tamanho.width, Math.max(desktop.getWidth() - posicao, 200)),
			Math.min(tamanho.height, Math.max(desktop.getHeight() - posicao, 200)));
		frame.setVisible(true);
		try {
			frame.setSelected(true);
		} catch (PropertyVetoException e) {
			// a janela continua aberta sem o foco
		} // end-try
		// The panel is initialized first, so the window's postInitialize sees a prepared panel.
		frame.pnlInner.postInitialize();
		frame.postInitialize();
	} // end-method

	/**
	 * Abre outra janela na mesma area de trabalho.
	 * 
	 * @param manterAberta se esta janela continua aberta
	 */
	public void changeFrame(FrmGeneric newFrame, boolean manterAberta) {
		// The new frame opens before this one is disposed, while this window is still on the
		// desktop to supply getDesktopPane.
		abrir(getDesktopPane(), newFrame);
		if (!manterAberta) {
			dispose();
		} // end-if
	} // end-method

	/**
	 * @return a janela aberta com este nome
	 */
	public FrmGeneric getFrameFromDesktop(String nome) throws FrameNotFoundException {
		// A window that is not on a desktop finds nothing and throws.
		if (getDesktopPane() != null) {
			JInternalFrame[] frames = getDesktopPane().getAllFrames();
			for (int i = 0; i < frames.length; i++) {
				// Frames still listed but already closed are skipped, and the first match wins
				// when names repeat.
				if (frames[i] instanceof FrmGeneric && nome.equals(frames[i].getName()) && !frames[i].isClosed()) {
					return (FrmGeneric) frames[i];
				} // end-if
			} // end-for
		} // end-if
		throw new FrameNotFoundException(nome);
	} // end-method

	public PnlInner getPnlInner() {
		return pnlInner;
	} // end-method

	public void addParameter(String nome, Object valor) {
		// Hashtable rejects a null name or value with NullPointerException.
		parameters.put(nome, valor);
	} // end-method

	public RetornoOK executeAction(ActionEvent e) throws SfingeScreenException {
		return executeAction(e.getActionCommand());
	} // end-method

	/**
	 * Envia "SUB_" + acao, com os parametros da tela, ao manager da acao. Um erro mostra a sua
	 * mensagem e sai como SfingeScreenException.
	 */
	public RetornoOK executeAction(String acao) throws SfingeScreenException {
		// The action command is the property key and its value is the manager name, trimmed before
		// the lookup.
		String nomeManager = getManagers().getProperty(acao);
		IRemoteManager manager = nomeManager == null ? null : SfingeManager.getManager(nomeManager.trim());
		if (manager == null) {
			// A missing mapping, a missing manager and a remote failure all show the same error
			// code.
			showErrorDialog(1305L);
			throw new SfingeScreenException(acao);
		} // end-if
		try {
			// The command goes out with a "SUB_" prefix, so action "X" is sent as "SUB_X", along
			// with the fixed session id and the configured unit.
			return manager.process(new Entrada("SUB_" + acao, SESSION_ID, getIdentificadorUnidadeGestora(),
				parameters));
		} catch (SfingeException e) {
			showErrorDialog(e.getErrorCode(), e.getMessageParameters());
			// initCause returns Throwable, hence the cast; the original error stays reachable as
			// the cause.
			throw (SfingeScreenException) new SfingeScreenException(acao).initCause(e);
		} catch (RemoteException e) {
			showErrorDialog(1305L);
			throw (SfingeScreenException) new SfingeScreenException(acao).initCause(e);
		} // end-try
	} // end-method

	/**
	 * @return managers.properties: acao = nome do manager, e manager.NOME = classe
	 */
	public static synchronized Properties getManagers() {
		// Synchronized so that concurrent first callers load the file only once.
		if (managers == null) {
			managers = Constants.carregarPropriedades("managers.properties");
		} // end-if
		return managers;
	} // end-method

	/**
	 * Unidade gestora logada (configuracao esfinge.unidadeGestora, no lugar do login).
	 */
	public int getIdentificadorUnidadeGestora() {
		// Read from the configuration on every call, never cached here.
		return Constants.getIntProperty("esfinge.unidadeGestora");
	} // end-method

	public ICompetencia getCompetenciaLiberada() {
		// A new CompetenciaBO is built on every call, so the released period is looked up again
		// each time.
		return new CompetenciaBO(SESSION_ID, getIdentificadorUnidadeGestora()).getCompetenciaLiberado();
	} // end-method

	public MensagemErro getMensagem(long codigo) {
		return MensagemErro.getMensagem(codigo, null);
	} // end-method

	public void showErrorDialog(long codigo) {
		showErrorDialog(codigo, null);
	} // end-method

	public void showErrorDialog(long codigo, String[] parametros) {
		JOptionPane.showMessageDialog(this, MensagemErro.getMensagem(codigo, parametros).getMensagem(), getTitle(),
			JOptionPane.ERROR_MESSAGE);
	} // end-method

	/**
	 * Mostra a mensagem no rodape da janela.
	 */
	public void setInformationMessage(String mensagem, String complemento) {
		// A null or empty complemento shows the message alone; otherwise the two are joined by a
		// space.
		lblMensagem.setText(complemento == null || complemento.length() == 0 ? mensagem : mensagem + " "
			+ complemento);
	} // end-method

	/**
	 * Botoes conforme o modo da tela: incluindo (incluir) ou alterando um registro (alterar,
	 * excluir); cancelar e novo nos dois.
	 */
	public void resetButtons() {
		// Incluir is enabled exactly when alterar and excluir are not; cancelar and novo are
		// always enabled again.
		setIncluirEnable(!alteracao);
		setAlterarEnable(alteracao);
		setRemoverEnable(alteracao);
		setCancelarEnable(true);
		setNovaEnable(true);
	} // end-method

	public void buttIncluirClicked() {
		// After an include, the screen switches to altering mode, the same as after alter.
		alteracao = true;
		resetButtons();
	} // end-method

	public void buttAlterarClicked() {
		alteracao = true;
		resetButtons();
	} // end-method

	public void buttRemoverClicked() {
		// Removing a record, like starting a new one, returns the screen to including mode.
		alteracao = false;
		resetButtons();
	} // end-method

	public void buttCancelarClicked() {
		// Cancel keeps the current mode and only restores the button states.
		resetButtons();
	} // end-method

	public void buttNovaClicked() {
		alteracao = false;
		resetButtons();
	} // end-method

	public void setIncluirEnable(boolean enable) {
		setBotaoEnable(GenericPnlInit.INCLUIR, enable);
	} // end-method

	public void setAlterarEnable(boolean enable) {
		setBotaoEnable(GenericPnlInit.ALTERAR, enable);
	} // end-method

	public void setRemoverEnable(boolean enable) {
		setBotaoEnable(GenericPnlInit.EXCLUIR, enable);
	} // end-method

	public void setCancelarEnable(boolean enable) {
		setBotaoEnable(GenericPnlInit.CANCELAR, enable);
	} // end-method

	public void setNovaEnable(boolean enable) {
		setBotaoEnable(GenericPnlInit.NOVO, enable);
	} // end-method

	private void setBotaoEnable(int botao, boolean enable) {
		// A button that was never created is null, so enabling or disabling an invisible button
		// does nothing.
		if (botoes[botao] != null) {
			botoes[botao].setEnabled(enable);
		} // end-if
	} // end-method

} // end-class
