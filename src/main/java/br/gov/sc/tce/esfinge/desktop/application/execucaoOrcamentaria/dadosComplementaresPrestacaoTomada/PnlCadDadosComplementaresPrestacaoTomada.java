/*
 * Provides a Swing form for entering or editing the complementary data of a ProcessoPrestacaoTCE:
 * financial investment yields, a contrapartida type picked from a list, its value and its
 * description. The constructor chooses insert or edit mode by whether an existing record was
 * passed. It then builds lazily created components into a GridBag form inside a scroll pane. After
 * the framework calls postInitialize, the fields hold either the loaded record or blanks.
 * getDadosComplementares later turns the fields into a fresh bean, validating it on request. The
 * shared isAlteracao flag and the tipoContrapartida selection are kept in step by the mode
 * switches and the list-selection callbacks.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.dadosComplementaresPrestacaoTomada;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoContrapartida;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PnlCadDadosComplementaresPrestacaoTomada extends PnlInner {

	private static final long serialVersionUID = 1L;

	/**
	 * Filled by obterCompetencia from the released competencia and stays 0 until postInitialize
	 * runs; getDadosComplementares casts it to int for the bean.
	 */
	public long numcompetencia = 0;

	/**
	 * True while editing an existing record. It decides whether getDadosComplementares copies the
	 * id and whether carregarDados fills or clears the fields, and it is handed to GenericPnlInit.
	 */
	public boolean isAlteracao = false;

	private JPanel pnlDadosComplementares = null;

	private JPanel pnlCadastro = null;

	private JTextField jtxtTipoProcesso = null;

	private JButtonListSelection jbtnTipoProcesso = null;

	private JTextField jtxtNumeroProcesso = null;

	private JScrollPane scrollPanel = null;

	private JNumberTextField jtxtRendimentosAplicacoesFinanceiras = null;

	private JTextField jtxtTipoContrapartida = null;

	private JButtonListSelection jbtnTipoContrapartida = null;

	private JNumberTextField jtxtValorContrapartida = null;

	private JLengthTextArea jtxaDescricaoContrapartida = null;

	private JScrollPane jscpDescricaoContrapartida = null;

	/**
	 * The record being edited, or an empty bean in insert mode; clearFields sets it to null, and
	 * desabilitaChave dereferences it.
	 */
	private DadosComplementaresPrestacaoTomada dadosComplementares = null;

	private ProcessoPrestacaoTCE processo;

	/**
	 * The chosen contrapartida type, kept apart from its display text; it is set from the loaded
	 * record, the list callback or setTipoContrapartida, and is copied into each bean that
	 * getDadosComplementares builds.
	 */
	private TipoContrapartida tipoContrapartida;

	/**
	 * A non-null record enters edit mode, keeps the record and its type, and appends its
	 * competencia to the frame title; null enters insert mode with an empty bean.
	 */
	public PnlCadDadosComplementaresPrestacaoTomada(FrmGeneric frmGeneric,
			ProcessoPrestacaoTCE processo, DadosComplementaresPrestacaoTomada dadosComplementares) {
		super(frmGeneric);
		this.processo = processo;
		if (dadosComplementares != null) {
			this.isAlteracao = true;
			this.dadosComplementares = dadosComplementares;
			this.tipoContrapartida = dadosComplementares.getTipoContrapartida();
			super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), 
					dadosComplementares.getCompetencia()));
		} else {
			this.isAlteracao = false;
			this.dadosComplementares = new DadosComplementaresPrestacaoTomada();
		}
		initialize();
	}

	/**
	 * habilitaDesabilitaCampos runs first, so each field is created by its getter and given its
	 * final enabled state before the layout places it.
	 */
	private void initialize() {
		this.habilitaDesabilitaCampos();
		this.add(getPnlDadosComplementares());
		this.add(getJScrollPanel(), null);
	}

	/**
	 * Built once; it scrolls only vertically, so the form must fit the width it is given.
	 */
	public JScrollPane getJScrollPanel() {
		if (scrollPanel == null) {
			scrollPanel = new JScrollPane(this.getPnlDadosComplementares(),
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPanel;
	}

	private JPanel getPnlDadosComplementares() {
		if (pnlDadosComplementares == null) {
			pnlDadosComplementares = new JPanel();
			pnlDadosComplementares.setLayout(new GridBagLayout());
			pnlDadosComplementares.add(this.getPnlCadastro());
		}
		return pnlDadosComplementares;
	}

	/**
	 * Lays out six rows with labels in column 0, fields in column 1, and list buttons in column 2
	 * on the two selection rows. One constraints object is reused, which works because
	 * GridBagLayout copies the constraints when each component is added.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) {
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());

			JLabel jlblTipoProcesso = new JLabel(MessagesApplication.getString("Processo.1"));
			JLabel jlblNumeroProcesso = new JLabel(MessagesApplication.getString("Processo.2"));
			JLabel jlblRendimentosAplicacoesFinanceiras = new JLabel(
					MessagesApplication.getString("PnlCadDadosComplementaresPrestacaoContasTCE.0"));
			JLabel jlblTipoContrapartida = new JLabel(
					MessagesApplication.getString("PnlCadDadosComplementaresPrestacaoContasTCE.1"));
			JLabel jlblValorContrapartida = new JLabel(
					MessagesApplication.getString("PnlCadDadosComplementaresPrestacaoContasTCE.2"));
			JLabel jlblDescricaoContrapartida = new JLabel(
					MessagesApplication.getString("PnlCadDadosComplementaresPrestacaoContasTCE.3"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.gridwidth = 1;

			// The row index advances with a post-increment on the last cell of each row. For
			// example, the process type row uses gridy 0 for all three cells and leaves linha at
			// 1, and the description ends on row 5.
			int linha = 0;

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblTipoProcesso, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(this.getJtxtTipoProcesso(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(this.getJbtnTipoProcesso(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblNumeroProcesso, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(this.getJtxtNumeroProcesso(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblRendimentosAplicacoesFinanceiras, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(this.getJtxtRendimentosAplicacoesFinanceiras(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblTipoContrapartida, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(this.getJtxtTipoContrapartida(), gridBagConstraints);
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(this.getJbtnTipoContrapartida(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblValorContrapartida, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			pnlCadastro.add(this.getJtxtValorContrapartida(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(jlblDescricaoContrapartida, gridBagConstraints);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			pnlCadastro.add(this.getJscpDescricaoContrapartida(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	/**
	 * Supplies the framework with its flags and action command names; isAlteracao is read at call
	 * time, so the framework gets the current mode.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit(true, true, true, false, true, true,
				"INCLUIR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE", 
				"ALTERAR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE", 
				"EXCLUIR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE", "",
				"CANCELAR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE",
				"NOVO_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE",
				this.isAlteracao);
	}

	/**
	 * Reads the competencia before loading data so later beans carry it. Passing code 0 to
	 * posicionaFocus puts the initial focus on the contrapartida type button.
	 */
	public void postInitialize() {
		this.obterCompetencia();
		this.carregarDados();
		this.posicionaFocus(0);
	}

	public void obterCompetencia() {
		this.numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
	}

	public void posicionaFocus(long codigoErro) {

		// Error codes 0 and below, and a missing contrapartida type, focus the contrapartida type
		// button; a missing value or description focuses that field; any other code leaves focus
		// where it is.
		if (codigoErro <= 0 || codigoErro == IDadosComplementaresPrestacaoTomada.MSG_TIPO_CONTRAPARTIDA_OBRIGATORIO) {
			this.getJbtnTipoContrapartida().requestFocusBotao();
		} else if (codigoErro == IDadosComplementaresPrestacaoTomada.MSG_VALOR_CONTRAPARTIDA_OBRIGATORIO) {
			this.getJtxtValorContrapartida().requestFocus();
		} else if (codigoErro == IDadosComplementaresPrestacaoTomada.MSG_DESCRICAO_CONTRAPARTIDA_OBRIGATORIO) {
			this.getJtxaDescricaoContrapartida().requestFocus();
		}
	}

	/**
	 * Builds a new bean on each call instead of changing the held record. The id is copied only in
	 * edit mode, so an insert yields a bean with no id. If either number field fails to parse, its
	 * value falls back to 0 after the stack trace is printed. Validation runs only when isConsiste
	 * is true, and its SfingeValidateException reaches the caller.
	 */
	public DadosComplementaresPrestacaoTomada getDadosComplementares(boolean isConsiste) 
			throws SfingeValidateException {
		DadosComplementaresPrestacaoTomada dadosComplementares 
			= new DadosComplementaresPrestacaoTomada();
		
		if (this.isAlteracao) {
			dadosComplementares.setId(this.dadosComplementares.getId());
		}
		dadosComplementares.setProcesso(this.processo);
		try {
			dadosComplementares.setRendimentosAplicacoesFinanceiras(this
					.getJtxtRendimentosAplicacoesFinanceiras().getNumber().doubleValue());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			dadosComplementares.setRendimentosAplicacoesFinanceiras(0);
		} catch (ParseException e) {
			e.printStackTrace();
			dadosComplementares.setRendimentosAplicacoesFinanceiras(0);
		}
		dadosComplementares.setTipoContrapartida(this.tipoContrapartida);
		try {
			dadosComplementares.setValorContrapartida(this.getJtxtValorContrapartida().getNumber()
					.doubleValue());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			dadosComplementares.setValorContrapartida(0);
		} catch (ParseException e) {
			e.printStackTrace();
			dadosComplementares.setValorContrapartida(0);
		}
		dadosComplementares.setDescricaoContrapartida(this.getJtxaDescricaoContrapartida().getText());
		// Stays 0 here when postInitialize has not yet read the competencia.
		dadosComplementares.setCompetencia((int)this.numcompetencia);
		if (isConsiste) {
			dadosComplementares.validate();
		}
		return dadosComplementares;
	}

	/**
	 * The process type and number fields are filled whenever a process exists. In insert mode the
	 * editable fields are cleared and the method returns early. In edit mode the competencia
	 * suffix that the constructor added is removed from the title, and the stored values are
	 * shown.
	 */
	public void carregarDados() {
		if (this.processo != null) {
			this.getJtxtTipoProcesso().setText(this.processo.getTipoProcesso().getDescricao());
			this.getJtxtNumeroProcesso().setText(this.processo.getNumeroProcesso());
		}
		
		if (!this.isAlteracao) {
			this.clearFields();
			return;
		} 
		
		if (this.dadosComplementares != null && this.isAlteracao) {
			super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
			this.getJtxtRendimentosAplicacoesFinanceiras().setText(
					Util.formataCurrency(this.dadosComplementares
							.getRendimentosAplicacoesFinanceiras()));
			if (this.dadosComplementares.getTipoContrapartida() != null) {
				// Shows the type as code, a hyphen, and description; for example, code 3 with
				// description "Obras" becomes "3-Obras". This matches the format set by
				// recieveObjectFromTable.
				this.getJtxtTipoContrapartida().setText(
						new StringBuffer()
								.append(this.dadosComplementares.getTipoContrapartida()
										.getCodigo()).append("-")
								.append(this.dadosComplementares.getTipoContrapartida()
										.getDescricao()).toString());
			} else {
				this.getJtxtTipoContrapartida().setText("");
			}
			this.getJtxtValorContrapartida().setText(
					Util.formataCurrency(this.dadosComplementares.getValorContrapartida()));
			this.getJtxaDescricaoContrapartida().setText(
					this.dadosComplementares.getDescricaoContrapartida());
		} else {
			this.getJtxtRendimentosAplicacoesFinanceiras().setText("");
			this.getJtxtTipoContrapartida().setText("");
			this.getJtxtValorContrapartida().setText("");
			this.getJtxaDescricaoContrapartida().setText("");
		}
	}

	/**
	 * Switches to insert mode and removes the competencia suffix from the frame title.
	 */
	public void habilitaChave() {
		super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
		this.isAlteracao = false;
	}

	/**
	 * Switches to edit mode and puts the held record's competencia back into the title, so
	 * dadosComplementares must be non-null here.
	 */
	public void desabilitaChave() {
		super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), 
				this.dadosComplementares.getCompetencia()));
		this.isAlteracao = true;
	}

	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	/**
	 * The field getters create the rendimentos, valor and descricao fields disabled; this method
	 * re-enables only those three. The process fields, the process list button and the
	 * contrapartida text stay disabled, so the type can change only through its list button.
	 */
	private void habilitaDesabilitaCampos() {

		this.getJtxtTipoProcesso().setEnabled(false);
		this.getJbtnTipoProcesso().setEnabled(false);
		this.getJtxtNumeroProcesso().setEnabled(false);
		this.getJtxtTipoContrapartida().setEnabled(false);

		this.getJtxtRendimentosAplicacoesFinanceiras().setEnabled(true);
		this.getJtxtValorContrapartida().setEnabled(true);
		this.getJtxaDescricaoContrapartida().setEnabled(true);

	}

	/**
	 * Only LIST_TIPO_CONTRAPARTIDA is handled, and any other command is ignored. The cast requires
	 * the selected row object to be a TipoContrapartida.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
		if (command.equals("LIST_TIPO_CONTRAPARTIDA")) {
			this.tipoContrapartida = (TipoContrapartida) listTableObject;
			this.getJtxtTipoContrapartida().setText(
					new StringBuffer().append(this.tipoContrapartida.getCodigo()).append("-").append(
							this.tipoContrapartida.getDescricao()).toString());
			// Puts the caret at the start, so the beginning of a long "codigo-descricao" text stays
			// visible.
			this.getJtxtTipoContrapartida().select(0, 0);
		}
	}

	/**
	 * Clears both the display text and the selection, so the next bean built gets a null type.
	 */
	public void deselectObjectFromTable(String command) {
		if (command.equals("LIST_TIPO_CONTRAPARTIDA")) {
			this.getJtxtTipoContrapartida().setText("");
			this.tipoContrapartida = null;
		}
	}

	public String getDataCompetencia(int intTipo) throws SfingeValidateException {
		// 0: inicio da competencia
		// demais valores: final da competencia
		if (intTipo == 0) {
			return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada()
					.getInicioCompetencia());
		} else {
			return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada()
					.getFinalCompetencia());
		}
	}
	
	/**
	 * Clears only the editable fields and leaves the process fields alone. Setting the record to
	 * null as well as the type means later reads of dadosComplementares must allow for null.
	 */
	public void clearFields() {
		this.getJtxtTipoContrapartida().setText("");
		this.getJtxtRendimentosAplicacoesFinanceiras().setText("");
		this.getJtxaDescricaoContrapartida().setText("");
		this.getJtxtValorContrapartida().setText("");
		this.dadosComplementares = null;
		this.tipoContrapartida = null;
	}
	
	/**
	 * Runs the superclass removal first, then strips listeners and children from each nested
	 * container. The getters return the existing instances because their fields are never reset to
	 * null.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlDadosComplementares());
		SwingUtils.removeAllListeners(this.getJScrollPanel());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		 
		this.getPnlDadosComplementares().removeAll();
		this.getJScrollPanel().removeAll();
		this.getPnlCadastro().removeAll();
	}

	/**
	 * Created lazily, disabled, and read-only for display; carregarDados fills it from the
	 * process.
	 */
	public JTextField getJtxtTipoProcesso() {
		if (jtxtTipoProcesso == null) {
			jtxtTipoProcesso = new JTextField();
			jtxtTipoProcesso.setEnabled(false);
			jtxtTipoProcesso.setPreferredSize(new Dimension(240, 20));
			jtxtTipoProcesso.setText("");
		}
		return jtxtTipoProcesso;
	}

	/**
	 * Built with the process type list command, which recieveObjectFromTable does not handle;
	 * habilitaDesabilitaCampos also disables this button.
	 */
	public JButtonListSelection getJbtnTipoProcesso() {
		if (jbtnTipoProcesso == null) {
			jbtnTipoProcesso = new JButtonListSelection(
					super.getListRequiredActionListener(
							"LIST_TIPO_PROCESSO_PRESTACAO_TCE", 
							new int[] {200,800}), 
					"Lista de Tipo Processo", 
					"LIST_TIPO_PROCESSO_PRESTACAO_TCE");
		}
		return jbtnTipoProcesso;
	}

	public JTextField getJtxtNumeroProcesso() {
		if (jtxtNumeroProcesso == null) {
			jtxtNumeroProcesso = new JTextField();
			jtxtNumeroProcesso.setEnabled(false);
			jtxtNumeroProcesso.setPreferredSize(new Dimension(240, 20));
			jtxtNumeroProcesso.setText("");
		}
		return jtxtNumeroProcesso;
	}

	/**
	 * Opens the contrapartida type list; its command string must match the one checked in
	 * recieveObjectFromTable and deselectObjectFromTable.
	 */
	public JButtonListSelection getJbtnTipoContrapartida() {
		if (jbtnTipoContrapartida == null) {
			jbtnTipoContrapartida = new JButtonListSelection(
					super.getListRequiredActionListener(
							"LIST_TIPO_CONTRAPARTIDA", 
							new int[] {200,800}), 
					"Lista de Tipo Contrapartida", 
					"LIST_TIPO_CONTRAPARTIDA");
		}
		return jbtnTipoContrapartida;
	}

	/**
	 * Created disabled, then re-enabled by habilitaDesabilitaCampos; getDadosComplementares reads
	 * its value through getNumber.
	 */
	public JNumberTextField getJtxtValorContrapartida() {
		if (jtxtValorContrapartida == null) {
			jtxtValorContrapartida = new JNumberTextField(4);
			jtxtValorContrapartida.setEnabled(false);
			jtxtValorContrapartida.setPreferredSize(new Dimension(120, 20));
			jtxtValorContrapartida.setText("");
		}
		return jtxtValorContrapartida;
	}

	/**
	 * Created disabled like the other numeric field and re-enabled by habilitaDesabilitaCampos;
	 * carregarDados fills it with Util.formataCurrency.
	 */
	public JNumberTextField getJtxtRendimentosAplicacoesFinanceiras() {
		if (jtxtRendimentosAplicacoesFinanceiras == null) {
			jtxtRendimentosAplicacoesFinanceiras = new JNumberTextField(4);
			jtxtRendimentosAplicacoesFinanceiras.setEnabled(false);
			jtxtRendimentosAplicacoesFinanceiras.setPreferredSize(new Dimension(120, 20));
			jtxtRendimentosAplicacoesFinanceiras.setText("");
		}
		return jtxtRendimentosAplicacoesFinanceiras;
	}

	/**
	 * Wraps the description area with an always-visible vertical scrollbar and no horizontal
	 * scrollbar; the area's line wrap keeps text within the width.
	 */
	private JScrollPane getJscpDescricaoContrapartida() {
		if (jscpDescricaoContrapartida == null) {
			this.jtxaDescricaoContrapartida = getJtxaDescricaoContrapartida();			
			jscpDescricaoContrapartida = new JScrollPane(
					this.jtxaDescricaoContrapartida,
					JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
					JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscpDescricaoContrapartida;
	}

	/**
	 * Sized to four rows by 30 columns with line wrap, and created disabled until
	 * habilitaDesabilitaCampos enables it.
	 */
	public JLengthTextArea getJtxaDescricaoContrapartida() {
		if (jtxaDescricaoContrapartida == null) {
			jtxaDescricaoContrapartida = new JLengthTextArea(640);
			jtxaDescricaoContrapartida.setRows(4);
			jtxaDescricaoContrapartida.setColumns(30);
			jtxaDescricaoContrapartida.setLineWrap(true);
			jtxaDescricaoContrapartida.setEnabled(false);
			jtxaDescricaoContrapartida.setText("");
		}
		return jtxaDescricaoContrapartida;
	}

	/**
	 * Display-only text for the chosen type. The real selection lives in tipoContrapartida, so
	 * setting this text alone does not change the bean.
	 */
	public JTextField getJtxtTipoContrapartida() {
		if (jtxtTipoContrapartida == null) {
			jtxtTipoContrapartida = new JTextField();
			jtxtTipoContrapartida.setEnabled(false);
			jtxtTipoContrapartida.setPreferredSize(new Dimension(240, 20));
			jtxtTipoContrapartida.setText("");
		}
		return jtxtTipoContrapartida;
	}

	/**
	 * Changes only the selection; the display text is not updated, so the field can show a
	 * different type from the one that will be saved.
	 */
	public void setTipoContrapartida(TipoContrapartida tipoContrapartida) {
		this.tipoContrapartida = tipoContrapartida;
	}

	/**
	 * Replaces the held record without refreshing the fields or the mode; carregarDados must run
	 * to show it.
	 */
	public void setDadosComplementares(DadosComplementaresPrestacaoTomada dadosComplementares) {
		this.dadosComplementares = dadosComplementares;
	}

}
