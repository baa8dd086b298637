/*
 * Builds the conta corrente screen in three strips: a type chooser at the top, four per-type
 * panels stacked in one center cell, and a text field with build and load buttons at the bottom.
 * Choosing a type reaches setTipoContaCorrente, which lets the facade pick a handler and show its
 * panel. mostrar records that panel as painelVisivel, which the value maps, focus handling and
 * setTextoCampoCC all read. The buttons send commands to the frame, which calls
 * montarContaCorrente or carregarContaCorrente, and both hand the work to the facade.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoContaCorrente;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Conta corrente do plano unico: o usuario escolhe o tipo de conta corrente, a
 * fachada mostra o painel do tipo, e a tela monta a conta corrente dos campos
 * (MONTAR_CONTA_CORRENTE) ou preenche os campos com a conta corrente digitada
 * (CARREGAR_CONTA_CORRENTE).
 */
public class PnlCadBaseContasCorrentesPUView extends PnlInner {

	private static final long serialVersionUID = 1L;

	/**
	 * Created first in the constructor with this view and the competencia; every field action of
	 * the chosen type goes through it.
	 */
	private FacedeManipuladorPnlContasCorrentes fachada;

	/**
	 * Number of the released competencia, read once at construction and passed to the facade on
	 * creation and on every type change.
	 */
	private int competencia;

	private JTextField cct_txtTipoContaCorrente;

	private JButtonListSelection cct_btnTipoContaCorrente;

	private PnlAnoCredor pnlAnoCredor;

	private PnlDestinacaoCredor pnlDestinacaoCredor;

	private PnlCelulaBanco pnlCelulaBanco;

	private PnlCelulaBanco2009 pnlCelulaBanco2009;

	/**
	 * The per-type panel now shown, or null when none is; mostrar casts to this interface, so
	 * every panel it shows must implement it.
	 */
	private IPnlContaCorrente painelVisivel;

	/** Tipo de conta bancaria do painel PnlCelulaBanco. */
	private JTextField cct_txtTipoCodContaBancaria;

	private JButtonListSelection cct_btnTipoContaBancaria;

	private JTextField cct_txtContaCorrente;

	public PnlCadBaseContasCorrentesPUView(FrmGeneric frmGeneric) {
		super(frmGeneric);
		// Read before the facade is created, because the facade takes it in its constructor.
		competencia = getCompetenciaLiberada().getNumeroCompetencia();
		fachada = new FacedeManipuladorPnlContasCorrentes(this, competencia);

		cct_txtTipoContaCorrente = new JTextField();
		cct_txtTipoContaCorrente.setPreferredSize(new Dimension(300, 20));
		// Disabled so the type can be set only from the list, never typed.
		cct_txtTipoContaCorrente.setEnabled(false);
		// Its command LIST_TIPO_CONTA_CORRENTE returns through recieveObjectFromTable and
		// deselectObjectFromTable, where this view handles it instead of the facade.
		cct_btnTipoContaCorrente = new JButtonListSelection(getListRequiredActionListener("LIST_TIPO_CONTA_CORRENTE", new int[] { 100, 400 }),
			"PnlCadBaseContasCorrentesPUView.list.0.0", "LIST_TIPO_CONTA_CORRENTE");
		JPanel pnlTipo = new JPanel(new FlowLayout(FlowLayout.LEFT));
		pnlTipo.add(new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPUView.label.0")));
		pnlTipo.add(cct_txtTipoContaCorrente);
		pnlTipo.add(cct_btnTipoContaCorrente);

		pnlAnoCredor = new PnlAnoCredor(this);
		pnlAnoCredor.makeLayout();
		pnlDestinacaoCredor = new PnlDestinacaoCredor(this);
		pnlDestinacaoCredor.makeLayout();
		pnlCelulaBanco = new PnlCelulaBanco(this);
		pnlCelulaBanco.makeLayout(0);
		pnlCelulaBanco2009 = new PnlCelulaBanco2009(this);
		pnlCelulaBanco2009.makeLayout(0);

		// tipo de conta bancaria na linha 3 do PnlCelulaBanco
		cct_txtTipoCodContaBancaria = new JTextField();
		cct_txtTipoCodContaBancaria.setPreferredSize(new Dimension(200, 20));
		cct_txtTipoCodContaBancaria.setEnabled(false);
		// The LIST_TIPO_CONTA_BANCARIA command is not handled by this view, so choices from this
		// list go to the facade.
		cct_btnTipoContaBancaria = new JButtonListSelection(getListRequiredActionListener("LIST_TIPO_CONTA_BANCARIA", new int[] { 100, 400 }),
			"PnlCadBaseContasCorrentesPU.ContaBancaria.list.1.0", "LIST_TIPO_CONTA_BANCARIA");
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 5, 5, 5);
		// The constraints object is reused, so each new gridx and the later insets carry over into
		// the following add calls on the same row.
		c.gridy = 3;
		c.gridx = 0;
		pnlCelulaBanco.add(new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPU.ContaBancaria.4")), c);
		c.gridx = 1;
		pnlCelulaBanco.add(cct_txtTipoCodContaBancaria, c);
		c.gridx = 2;
		// Tighter insets for the button only, set after the label and field were already added
		// with 5 on every side.
		c.insets = new Insets(0, 0, 0, 5);
		pnlCelulaBanco.add(cct_btnTipoContaBancaria, c);

		// os quatro paineis na mesma celula; so o visivel ocupa espaco
		JPanel pnlContas = new JPanel(new GridBagLayout());
		// Fresh constraints, so none of the row 3 settings leak into this panel.
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTHWEST;
		c.weightx = 1;
		c.weighty = 1;
		// Weights of 1 let the shown panel take the spare space, while NORTHWEST keeps it in the
		// top left corner.
		pnlContas.add(pnlAnoCredor, c);
		pnlContas.add(pnlDestinacaoCredor, c);
		pnlContas.add(pnlCelulaBanco, c);
		pnlContas.add(pnlCelulaBanco2009, c);
		// The screen starts with no type panel, so getInteiros and getStrings return null until a
		// type is chosen.
		setInvisibleAllContasCorrentes();

		cct_txtContaCorrente = new JTextField(50);
		JButton btnMontar = new JButton(MessagesApplication.getString("PnlCadBaseContasCorrentesPUView.montar"));
		btnMontar.setActionCommand("MONTAR_CONTA_CORRENTE");
		// The frame, not this view, listens to both buttons and maps their commands back to
		// montarContaCorrente and carregarContaCorrente.
		btnMontar.addActionListener(frmGeneric);
		JButton btnCarregar = new JButton(MessagesApplication.getString("PnlCadBaseContasCorrentesPUView.carregar"));
		btnCarregar.setActionCommand("CARREGAR_CONTA_CORRENTE");
		btnCarregar.addActionListener(frmGeneric);
		JPanel pnlContaCorrente = new JPanel(new FlowLayout(FlowLayout.LEFT));
		pnlContaCorrente.add(new JLabel(MessagesApplication.getString("PnlCadBaseContasCorrentesPUView.label.1")));
		pnlContaCorrente.add(cct_txtContaCorrente);
		pnlContaCorrente.add(btnMontar);
		pnlContaCorrente.add(btnCarregar);

		add(pnlTipo, "North");
		add(pnlContas, "Center");
		add(pnlContaCorrente, "South");
	} // end-constructor

	/**
	 * Mostra na tela a conta corrente montada dos campos; um campo invalido
	 * mostra a sua mensagem e recebe o cursor.
	 */
	public void montarContaCorrente() {
		try {
			// Validation runs first, so the text field keeps its old value whenever a field is
			// invalid.
			fachada.validateField();
			cct_txtContaCorrente.setText(fachada.getContaCorrente());
		} catch (SfingeValidateException e) {
			getFrmGeneric().showErrorDialog(e.getErrorCode(), e.getMessageParameters());
			// The same error code picks which field gets the cursor.
			fachada.sendCursorToInvalidField(e.getErrorCode());
		} // end-try
	} // end-method

	/**
	 * Preenche os campos com a conta corrente digitada.
	 */
	public void carregarContaCorrente() {
		try {
			fachada.setContaCorrente(cct_txtContaCorrente.getText());
		} catch (SfingeApplicationException e) {
			// A failed load only shows the error; unlike montarContaCorrente, no focus move
			// follows.
			getFrmGeneric().showErrorDialog(e.getErrorCode(), e.getMessageParameters());
		} // end-try
	} // end-method

	public Map getInteiros() {
		// Null while no type panel is shown, so callers must check before reading keys.
		return painelVisivel == null ? null : painelVisivel.getInteiros();
	} // end-method

	public Map getStrings() {
		return painelVisivel == null ? null : painelVisivel.getStrings();
	} // end-method

	public IPnlContaCorrente getPainelVisivel() {
		return painelVisivel;
	} // end-method

	public void setInvisibleAllContasCorrentes() {
		pnlAnoCredor.setVisible(false);
		pnlDestinacaoCredor.setVisible(false);
		pnlCelulaBanco.setVisible(false);
		pnlCelulaBanco2009.setVisible(false);
		// Clearing painelVisivel keeps the value maps and the focus logic off a hidden panel.
		painelVisivel = null;
	} // end-method

	public void setVisibleAnoCredor() {
		mostrar(pnlAnoCredor);
	} // end-method

	public void setVisibleDestinacaoCredor() {
		mostrar(pnlDestinacaoCredor);
	} // end-method

	public void setVisibleSolicitarDadosBanco() {
		mostrar(pnlCelulaBanco);
	} // end-method

	public void setVisibleSolicitarDadosBanco2009() {
		mostrar(pnlCelulaBanco2009);
	} // end-method

	private void mostrar(JComponent painel) {
		// The other panels are not hidden here, so setInvisibleAllContasCorrentes must come first
		// or two panels show at once.
		painel.setVisible(true);
		painelVisivel = (IPnlContaCorrente) painel;
	} // end-method

	/**
	 * Poe o texto no campo que o metodo getter devolve, do painel visivel ou
	 * desta tela, mostrando o inicio do texto.
	 */
	public void setTextoCampoCC(String getter, String texto) {
		// The visible panel is searched before this view, so a getter present on both resolves to
		// the panel's field.
		Object[] donos = { painelVisivel, this };
		for (int i = 0; i < donos.length; i++) {
			if (donos[i] == null)
				continue;
			try {
				// getMethod finds only public no-argument getters. Example:
				// "getCct_txtContaCorrente" skips a panel without that getter and sets this view's
				// field.
				JTextComponent campo = (JTextComponent) donos[i].getClass().getMethod(getter, new Class[0]).invoke(donos[i], new Object[0]);
				campo.setText(texto);
				campo.setCaretPosition(0);
				// Stops at the first owner that has the getter; if neither has it, the call
				// returns without changing anything.
				return;
			} catch (NoSuchMethodException e) {
				// o campo nao e deste painel
			} catch (Exception e) {
				// Any other failure, including a getter whose result is not a JTextComponent, is
				// rethrown unchecked carrying only the message.
				throw new IllegalStateException(e.getMessage());
			} // end-try
		} // end-for
	} // end-method

	public JTextField getCct_txtTipoCodContaBancaria() {
		return cct_txtTipoCodContaBancaria;
	} // end-method

	public JTextField getCct_txtContaCorrente() {
		return cct_txtContaCorrente;
	} // end-method

	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		// Only the type list is handled by the view itself; every other list command belongs to
		// the current handler through the facade.
		if (command.equals("LIST_TIPO_CONTA_CORRENTE"))
			setTipoContaCorrente((TipoContaCorrente) listTableObject);
		else
			fachada.recieveObjectFromTable(listTableObject, command);
	} // end-method

	public void deselectObjectFromTable(String command) {
		// Clearing the type list resets the screen as a choice of a null type would.
		if (command.equals("LIST_TIPO_CONTA_CORRENTE"))
			setTipoContaCorrente(null);
		else
			fachada.deselectObjectFromTable(command);
	} // end-method

	/**
	 * O tipo escolhido troca o manipulador da fachada e o painel mostrado.
	 */
	private void setTipoContaCorrente(TipoContaCorrente tipo) {
		cct_txtTipoContaCorrente.setText(tipo == null ? "" : tipo.getCodigo() + " - " + tipo.getDescricao());
		// The built text is cleared so a value from the previous type is not left beside the new
		// panel.
		cct_txtContaCorrente.setText("");
		// Order matters: the handler is swapped first, then it shows its panel and clears its
		// fields, and pack resizes the frame to the newly shown panel.
		fachada.setCodContaCorrente(tipo, competencia);
		fachada.visibleComponents();
		fachada.clearFields();
		getFrmGeneric().pack();
	} // end-method

	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(false, false, false, false, false, false, "", "", "", "", "", "", false);
	} // end-method

	public void postInitialize() {
	} // end-method

	public void enableComponents(boolean enable) {
		// Enabling is left to the facade; this view's own type chooser and bottom buttons are not
		// touched here.
		fachada.setEnabled(enable);
	} // end-method

	public void editableComponents(boolean editable) {
	} // end-method

	public void clearFields() {
		fachada.clearFields();
	} // end-method

} // end-class
