/*
 * Edits one TCE process record in a Swing panel. The record is either a prestação de contas for an
 * advance (payment and date) or a tomada de contas especial (act, publication date, medium,
 * deadline, estimated damage and facts), each with four lists of attached records keyed by the
 * process id. The constructor picks insert or edit mode from whether an entity is passed.
 * initialize then derives the process and its type, and habilitaDesabilitaCampos opens fields by
 * mode and type while lazily creating most components. List pickers report back through
 * recieveObjectFromTable and deselectObjectFromTable, which keep each picked object and its id
 * field in step. getPrestacaoContas and getTomadaContas read the screen into new validated
 * entities, and posicionaFocusPosErro moves focus to the field behind a failing validation code.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IPagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ITomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.TomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoMeioComunicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE.FrmCadArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE.model.ArquivoTextoPrestacaoContasTCETableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.dadosComplementaresPrestacaoTomada.FrmCadDadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.dadosComplementaresPrestacaoTomada.model.DadosComplementaresPrestacaoTomadaTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE.FrmCadDanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE.model.DanosResponsavelPrestacaoContasTCETableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.documentoComprobatorio.FrmCadDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.documentoComprobatorio.model.DocumentoComprobatorioTableModel;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.empenhos.PegaButtonList;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JTableCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.model.TableSorter;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Implements PegaButtonList so that pickers can get the framework's list listener through
 * getButtonList. Almost every component is built lazily by its getter on first call and reused
 * after that, so the getters can be called in any order without creating duplicates.
 */
public class PnlCadPrestacaoContasTCE extends PnlInner implements PegaButtonList {

	private static final long serialVersionUID = 1L;

	private JPanel pnlPrestacaoContas = null;
	private JPanel pnlCadastro = null;

	private JButtonListSelection btnPagamentoEmpenho = null;
	private JTextField txtPagamentoEmpenho = null;
	private PnlDateChooser pnlDataPrestacaoContas = null;

	private JTextField txtTipoProcesso = null;
	private JButtonListSelection btnTipoProcesso = null;
	private JLengthTextField txtNumeroProcesso = null;

	private JLengthTextField txtAtoInstauracao = null;
	private PnlDateChooser pnlDataPublicacao = null;
	private JTextField txtTipoMeioComunicacao = null;
	private JButtonListSelection btnTipoMeioComunicacao = null;
	private JNumberTextField txtPrazoConclusao = null;
	private JNumberTextField txtValorEstimadoDano = null;

	private JScrollPane jscpDescricaoSucintaFatos = null;
	private JScrollPane scrollPanel = null;
	private JLengthTextArea txaDescricaoSucintaFatos = null;

	/**
	 * Each of the four attached-record groups has the same parts: a text field showing a key value
	 * of the selected row, an open button, a scroll pane, a table, and a cached model. The table
	 * getter builds the model and the popula method discards and rebuilds it.
	 */
	private JPanel pnlArquivoTextoPrestacao = null;
	private JTextField jtxtIdArquivoTextoPrestacao = null;
	private JButton jbtnAbrirArquivoTextoPrestacao = null;
	private JScrollPane scrlPneTblArquivoTextoPrestacao = null;
	private JTableCompetencia jtblArquivoTextoPrestacao = null;
	private ArquivoTextoPrestacaoContasTCETableModel arquivoTextoPrestacaoTableModel = null;

	private JPanel pnlDocumentoComprobatorio = null;
	private JTextField jtxtIdDocumentoComprobatorio = null;
	private JButton jbtnAbrirDocumentoComprobatorio = null;
	private JScrollPane scrlPneTblDocumentoComprobatorio = null;
	private JTableCompetencia jtblDocumentoComprobatorio = null;
	private DocumentoComprobatorioTableModel documentoComprobatorioTableModel = null;

	private JPanel pnlDanosResponsavel = null;
	private JTextField jtxtIdDanosResponsavel = null;
	private JButton jbtnAbrirDanosResponsavel = null;
	private JScrollPane scrlPneTblDanosResponsavel = null;
	private JTableCompetencia jtblDanosResponsavel = null;
	private DanosResponsavelPrestacaoContasTCETableModel danosResponsavelTableModel = null;

	private JPanel pnlDadosComplementares = null;
	private JTextField jtxtIdDadosComplementares = null;
	private JButton jbtnAbrirDadosComplementares = null;
	private JScrollPane scrlPneTblDadosComplementares = null;
	private JTableCompetencia jtblDadosComplementares = null;
	private DadosComplementaresPrestacaoTomadaTableModel dadosComplementaresTableModel = null;

	private JPanel jPnlDocumentoArquivo = null;

	/**
	 * These are the entities being shown. In insert mode the constructor supplies fresh instances,
	 * and clearFields later sets both to null. The open buttons check the prestação for null to
	 * decide which of the two they pass to a detail form.
	 */
	private PrestacaoContasRecursoAntecipado prestacaoContas;
	/**
	 * The ids are kept apart from the entities, and 0 means none. getExcluiPrestacaoContas and
	 * getExcluiTomadaContas copy them into new objects only when they are non-zero.
	 */
	private long idPrestacaoContas;
	
	private TomadaContasEspecial tomadaContas;
	private long idTomadaContas;

	/**
	 * This process's id keys all four attached lists. initialize sets it from getProcesso,
	 * mostraDados may replace it, and in insert mode getPrestacaoContas or getTomadaContas replace
	 * it once a type is chosen.
	 */
	private ProcessoPrestacaoTCE processo = null;
	private int idProcesso = 0;

	/**
	 * This is the chosen process type. Its id drives habilitaDesabilitaCampos, and 0 stands for no
	 * type picked.
	 */
	private TipoProcessoPrestacaoTCE tipoProcesso = null;
	private int idTipoProcesso = 0;

	private PagamentoEmpenho pagamentoEmpenho = null;
	private int idPagamentoEmpenho = 0;

	private TipoMeioComunicacao tipoMeioComunicacao = null;
	private int idTipoMeioComunicacao = 0;

	/**
	 * True in edit mode. It locks the process type and number, opens the attached lists, and
	 * decides which framework action buttons formataPrestacaoContasTCE enables.
	 */
	private boolean isAlteracao;

	/**
	 * Caches the competence number. obtemCompetenciaCorrente treats any value below 1 as not yet
	 * loaded.
	 */
	private int numCompetencia;

	/**
	 * Construtor para Prestações de Contas Antecipadas e Tomadas de Contas Especiais
	 */
	public PnlCadPrestacaoContasTCE(FrmGeneric frmGeneric, PrestacaoContasRecursoAntecipado prestacaoContas, TomadaContasEspecial tomadaContas) {
		// When both arguments are null the record is new, edit mode is off, and empty entities are
		// created for both kinds. When either is given, edit mode is on and the other one stays
		// null, so the open buttons pass whichever entity was given.
		super(frmGeneric);
		this.prestacaoContas = prestacaoContas;
		this.tomadaContas = tomadaContas;
		if (prestacaoContas == null && tomadaContas == null) {
			isAlteracao = false;
			this.prestacaoContas = new PrestacaoContasRecursoAntecipado();
			this.tomadaContas = new TomadaContasEspecial();
		} else {
			isAlteracao = true;
		}
		// initialize must run after the mode and entities are set, because getProcesso reads both
		// to decide which process to return.
		initialize();
	}

	public boolean isAlteracao() {
		return isAlteracao;
	}

	/**
	 * Changing the mode re-runs the enable rules with the current type. For example, switching to
	 * edit after an insert locks the type and number and opens the attached lists.
	 */
	public void setAlteracao(boolean isAlteracao) {
		this.isAlteracao = isAlteracao;
		habilitaDesabilitaCampos(idTipoProcesso);
	}

	private void initialize() {
		// The process must be known before any table is built, because the table models fetched
		// during habilitaDesabilitaCampos send processo.getId(). In insert mode getProcesso builds
		// a new process from the still-null tipoProcesso.
		processo = this.getProcesso();
		idProcesso = processo != null ? processo.getIdentificador() : 0;
		tipoProcesso = (processo != null ? processo.getTipoProcesso() : null);
		idTipoProcesso = (tipoProcesso != null ? tipoProcesso.getIdentificador() : 0);
		// This runs before layout, and its getters create the fields, buttons and tables, so the
		// panels assembled next reuse those same instances.
		habilitaDesabilitaCampos(idTipoProcesso);
		this.add(this.getPnlPrestacaoContas());
		// Building the scroll pane makes pnlPrestacaoContas its viewport view. A Swing component
		// has one parent, so the panel ends up inside the scroll pane rather than directly on this
		// panel.
		this.add(this.getJScrollPanel(), null);
	}

	/* (sem Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#postInitialize()
	 */
	public void postInitialize() {
		// The competence is cached first, so field loading and the table models that take a
		// competence reuse the same number.
		obtemCompetenciaCorrente();
		carregaDados();
	}

	/* (sem Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner#carregaDados()
	 */
	public void carregaDados() {
		// Edit mode fills the fields from the entities. Insert mode empties them and resets every
		// id and object field, including processo and tipoProcesso.
		if (isAlteracao()) {
			mostraDados();
		} else {
			this.clearFields();
		}
		// Focus placement reads tipoProcesso in edit mode, so it has to come after mostraDados has
		// set it.
		posicionaFocusInicial();
	}

	private void mostraDados() {
		if (prestacaoContas != null) {
			if (prestacaoContas.getPagamentoEmpenho() != null) {
				// The payment shows the entity's table-key string. select(0, 0) moves the caret to
				// the start with nothing selected, as the pickers do after writing text.
				idPagamentoEmpenho = prestacaoContas.getPagamentoEmpenho().getIdentificador();
				pagamentoEmpenho = prestacaoContas.getPagamentoEmpenho();
				getTxtPagamentoEmpenho().setText(pagamentoEmpenho.getValuesForTableKey());
				getTxtPagamentoEmpenho().select(0, 0);
			} else {
				idPagamentoEmpenho = 0;
				getTxtPagamentoEmpenho().setText("");
			}
			((JTextField) pnlDataPrestacaoContas.getComponent(0)).setText(DateUtils.formatDate(prestacaoContas.getDataPrestacaoContas()));
			// The date was written straight into child 0 of the chooser, its text field, which
			// habilitaDesabilitaCampos created earlier. A process found on the prestação wins, and
			// the tomada block below uses its own process only if none was found yet.
			if (prestacaoContas.getProcesso() != null) {
				idProcesso = prestacaoContas.getProcesso().getIdentificador();
				// The type is read through the process without a null check, so a stored process
				// must carry its type.
				idTipoProcesso = prestacaoContas.getProcesso().getTipoProcesso().getIdentificador();

				processo = prestacaoContas.getProcesso();
				tipoProcesso = prestacaoContas.getProcesso().getTipoProcesso();
			}
			// The entity ids are copied so that the getExclui methods and the getters for saving
			// send the same record back.
			idPrestacaoContas =  prestacaoContas.getId();
		}
		if (tomadaContas != null){
			getTxtAtoInstauracao().setText(tomadaContas.getAtoInstauracao());
			((JTextField) pnlDataPublicacao.getComponent(0)).setText(DateUtils.formatDate(tomadaContas.getDataPublicacao()));
			if (tomadaContas.getTipoMeioComunicacao() != null) {
				idTipoMeioComunicacao = tomadaContas.getTipoMeioComunicacao().getIdentificador();
				tipoMeioComunicacao = tomadaContas.getTipoMeioComunicacao();
				// The medium text here is code, a space, then description. A pick from the list
				// and formataPrestacaoContasTCE write code-hyphen-description instead.
				getTxtTipoMeioComunicacao().setText(new StringBuffer().append(tomadaContas.getTipoMeioComunicacao().getCodigo()).append(" ").append(tomadaContas.getTipoMeioComunicacao().getDescricao()).toString());
				getTxtTipoMeioComunicacao().select(0, 0);
			} else {
				idTipoMeioComunicacao = 0;
				getTxtTipoMeioComunicacao().setText("");
			}
			// The deadline is shown as its plain number, so 30 becomes "30". The damage value goes
			// through Util.formataCurrency before display.
			getTxtPrazoConclusao().setText(String.valueOf(tomadaContas.getPrazoConclusao()));
			getTxtValorEstimadoDano().setText(Util.formataCurrency(tomadaContas.getValorEstimadoDano()));
			getTxaDescricaoSucintaFatos().setText(tomadaContas.getDescricaoSucintaFatos());
			// processo may already hold the value from initialize or from the prestação block
			// above. Only a process that is still null is taken from the tomada.
			if (processo == null && tomadaContas.getProcesso() != null) {
				idProcesso = tomadaContas.getProcesso().getIdentificador();
				idTipoProcesso = tomadaContas.getProcesso().getTipoProcesso().getIdentificador();

				processo = tomadaContas.getProcesso();
				tipoProcesso = tomadaContas.getProcesso().getTipoProcesso();
			}
			idTomadaContas = tomadaContas.getId();
		}
		
		// The type text is code-hyphen-description followed by the stored number. With no process
		// at all, both ids are reset to 0 and both fields are emptied.
		if (processo != null){
			getTxtTipoProcesso().setText(new StringBuffer().append(processo.getTipoProcesso().getCodigo()).append("-")
					.append(processo.getTipoProcesso().getDescricao()).toString());
			getTxtNumeroProcesso().setText(processo.getNumeroProcesso());
		} else {
			idProcesso = 0;
			idTipoProcesso = 0;
			getTxtTipoProcesso().setText("");
			getTxtNumeroProcesso().setText("");
		}
	}

	/**
	 * Hands the framework the five action keys for include, alter, exclude, cancel and new,
	 * together with the current mode, so it can set up its action buttons.
	 */
	public GenericPnlInit getPnlInnerInit() {
		return new GenericPnlInit("INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", "ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", 
				"EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", "CANCELAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", "NOVO_PRESTACAO_CONTAS_RECURSO_ANTECIPADO",
				isAlteracao);
	}

	/**
	 * The body is empty; enabling is handled per field by habilitaDesabilitaCampos.
	 */
	public void enableComponents(boolean enable) {
	}

	public void editableComponents(boolean editable) {
	}

	public void clearFields() {
		getTxtTipoProcesso().setText("");
		getTxtNumeroProcesso().setText("");
		getTxtPagamentoEmpenho().setText("");
		((JTextField) pnlDataPrestacaoContas.getComponent(0)).setText("");
		getTxtAtoInstauracao().setText("");
		((JTextField) pnlDataPublicacao.getComponent(0)).setText("");
		getTxtTipoMeioComunicacao().setText("");
		getTxtPrazoConclusao().setText("");
		getTxtValorEstimadoDano().setText("");
		getTxaDescricaoSucintaFatos().setText("");
		// Every id goes to 0 and every object to null, including both entities and processo.
		// processo must be set again before any attached-list model is rebuilt, because the model
		// builders read processo.getId().
		idPrestacaoContas = 0;
		idTomadaContas = 0;
		idProcesso = 0;
		idTipoProcesso = 0;
		idPagamentoEmpenho = 0;
		idTipoMeioComunicacao = 0;
		prestacaoContas = null;
		tomadaContas = null;
		processo = null;
		tipoProcesso = null;
		pagamentoEmpenho = null;
		tipoMeioComunicacao = null;
	}

	/**
	 * Dispatches on the list action key, the same string each picker button was built with. Each
	 * branch writes the display text, then keeps the object and its id. Only a type change re-runs
	 * the enable rules. For example, picking a tomada type opens the act, publication date,
	 * medium, deadline, damage and facts.
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject, String button) {
		if (button.equals("LIST_TIPO_PROCESSO_PRESTACAO_TCE")) {
			getTxtTipoProcesso().setText(new StringBuffer().append(((TipoProcessoPrestacaoTCE) listTableObject).getCodigo()).append("-")
					.append(((TipoProcessoPrestacaoTCE) listTableObject).getDescricao()).toString());
			getTxtTipoProcesso().select(0, 0);
			tipoProcesso = (TipoProcessoPrestacaoTCE) listTableObject; 
			idTipoProcesso = ((TipoProcessoPrestacaoTCE) listTableObject).getIdentificador();
			habilitaDesabilitaCampos(idTipoProcesso);
		} else if	(button.equals("LIST_TIPO_MEIO_COMUNICACAO_PUBLICIDADE")) {
			getTxtTipoMeioComunicacao().setText(new StringBuffer().append(((TipoMeioComunicacao) listTableObject).getCodigo()).append("-")
					.append(((TipoMeioComunicacao) listTableObject).getDescricao()).toString());
			getTxtTipoMeioComunicacao().select(0, 0);
			tipoMeioComunicacao = (TipoMeioComunicacao) listTableObject;
			idTipoMeioComunicacao = ((TipoMeioComunicacao) listTableObject).getIdentificador();
		} else if (button.equals("LIST_PAGAMENTOEMPENHO_PRESTACAO_CONTAS_TCE")) {
			// The payment shows its table-key text, as it does in mostraDados, and its identifier
			// becomes the id that getPrestacaoContas checks before attaching it.
			pagamentoEmpenho = (PagamentoEmpenho) listTableObject;
			getTxtPagamentoEmpenho().setText(pagamentoEmpenho.getValuesForTableKey());
			getTxtPagamentoEmpenho().select(0, 0);
			idPagamentoEmpenho = pagamentoEmpenho.getIdentificador();
		}
	}
	
	/**
	 * Disables every field first, then enables fields by mode and type. In insert mode the type
	 * button and number are open; in edit mode they are locked. The two prestação inputs open only
	 * in insert mode with a prestação type, while the tomada inputs open for a tomada type in
	 * either mode. The attached lists open only in edit mode: arquivo texto and danos always, and
	 * documentos and dados complementares only for a prestação type.
	 */
	private void habilitaDesabilitaCampos(int idTipoProcesso) {
		/**
		 * Tipo Processo 
		 */
		getTxtTipoProcesso().setEnabled(false);
		if (isAlteracao) {
			getBtnTipoProcesso().setEnabled(false);
			getTxtNumeroProcesso().setEnabled(false);
		} else {
			getBtnTipoProcesso().setEnabled(true);
			getTxtNumeroProcesso().setEnabled(true);
		}
		/**
		 * Prestacao de Contas
		 */
		getPnlDataPrestacaoContas().setEnabled(false);
		getBtnPagamentoEmpenho().setEnabled(false);
		
		/**
		 * Tomada de Contas
		 */
		getTxtAtoInstauracao().setEnabled(false);
		getPnlDataPublicacao().setEnabled(false);
		getBtnTipoMeioComunicacao().setEnabled(false);
		getTxtPrazoConclusao().setEnabled(false);
		getTxtValorEstimadoDano().setEnabled(false);
		getTxaDescricaoSucintaFatos().setEnabled(false);
		// The facts area is toggled both enabled and editable, here and in the tomada branch
		// below, so it accepts typing only for a tomada type.
		getTxaDescricaoSucintaFatos().setEditable(false);
		
		
		// For example, insert mode with a prestação type enables the date and the payment button.
		// Edit mode leaves both disabled even for that type.
		if (!isAlteracao && TipoProcessoPrestacaoTCE.isPrestacaoContas(idTipoProcesso)) {
			getPnlDataPrestacaoContas().setEnabled(true);
		}
		if (!isAlteracao && TipoProcessoPrestacaoTCE.isPrestacaoContas(idTipoProcesso)) {
			getBtnPagamentoEmpenho().setEnabled(true);
		}
		if (TipoProcessoPrestacaoTCE.isTomadaContas(idTipoProcesso)) {
			getTxtAtoInstauracao().setEnabled(true);
			getPnlDataPublicacao().setEnabled(true);
			getBtnTipoMeioComunicacao().setEnabled(true);
			getTxtPrazoConclusao().setEnabled(true);
			getTxtValorEstimadoDano().setEnabled(true);
			getTxaDescricaoSucintaFatos().setEnabled(true);
			getTxaDescricaoSucintaFatos().setEditable(true);
		}
		
		// The attached lists are keyed by process id, and here they open only in edit mode; insert
		// mode keeps every part of them disabled.
		if (!isAlteracao) {
			getJtxtIdArquivoTextoPrestacao().setEnabled(false);
			getJbtnAbrirArquivoTextoPrestacao().setEnabled(false);
			getScrlPneTblArquivoTextoPrestacao().setEnabled(false);
			getJtblArquivoTextoPrestacao().setEnabled(false);

			getJtxtIdDanosResponsavel().setEnabled(false);
			getJbtnAbrirDanosResponsavel().setEnabled(false);
			getScrlPneTblDanosResponsavel().setEnabled(false);
			getJtblDanosResponsavel().setEnabled(false);

			getJtxtIdDocumentoComprobatorio().setEnabled(false);
			getJbtnAbrirDocumentoComprobatorio().setEnabled(false);
			getScrlPneTblDocumentoComprobatorio().setEnabled(false);
			getJtblDocumentoComprobatorio().setEnabled(false);

			getJtxtIdDadosComplementares().setEnabled(false);
			getJbtnAbrirDadosComplementares().setEnabled(false);
			getScrlPneTblDadosComplementares().setEnabled(false);
			getJtblDadosComplementares().setEnabled(false);
		} else {
			getJtxtIdArquivoTextoPrestacao().setEnabled(true);
			getJbtnAbrirArquivoTextoPrestacao().setEnabled(true);
			getScrlPneTblArquivoTextoPrestacao().setEnabled(true);
			getJtblArquivoTextoPrestacao().setEnabled(true);

			getJtxtIdDanosResponsavel().setEnabled(true);
			getJbtnAbrirDanosResponsavel().setEnabled(true);
			getScrlPneTblDanosResponsavel().setEnabled(true);
			getJtblDanosResponsavel().setEnabled(true);
			
			// For example, in edit mode a tomada type opens only arquivo texto and danos, while a
			// prestação type opens all four lists.
			if (TipoProcessoPrestacaoTCE.isPrestacaoContas(idTipoProcesso)) {
				getJtxtIdDocumentoComprobatorio().setEnabled(true);
				getJbtnAbrirDocumentoComprobatorio().setEnabled(true);
				getScrlPneTblDocumentoComprobatorio().setEnabled(true);
				getJtblDocumentoComprobatorio().setEnabled(true);
				getJtxtIdDadosComplementares().setEnabled(true);
				getJbtnAbrirDadosComplementares().setEnabled(true);
				getScrlPneTblDadosComplementares().setEnabled(true);
				getJtblDadosComplementares().setEnabled(true);
			}
		}
	}

	/**
	 * Undoes a pick for the same action key: it empties the text, nulls the object and sets the id
	 * to 0. Clearing the type re-runs the enable rules with id 0.
	 */
	public void deselectObjectFromTable(String button) {
		if (button.equals("LIST_TIPO_PROCESSO_PRESTACAO_TCE")) {
			getTxtTipoProcesso().setText("");
			tipoProcesso = null;
			idTipoProcesso = 0;
			habilitaDesabilitaCampos(idTipoProcesso);
		} else if	(button.equals("LIST_TIPO_MEIO_COMUNICACAO_PUBLICIDADE")) {
			getTxtTipoMeioComunicacao().setText("");
			tipoMeioComunicacao = null;
			idTipoMeioComunicacao = 0;
		} else if (button.equals("LIST_PAGAMENTOEMPENHO_PRESTACAO_CONTAS_TCE")) {
			getTxtPagamentoEmpenho().setText("");
			pagamentoEmpenho = null;
			idPagamentoEmpenho = 0;
		}
	}

	/**
	 * Método que retorna a data inicial ou final de uma competência
	 * 
	 * @param intTipo
	 *            = 0 retorna a data inicial. Caso incorreto retorna a data
	 *            final.
	 * @return String data desejada formatada para AAAAMMDD.
	 * @throws SfingeValidateException
	 *             exceção para qualquer data inválida.
	 */
	public String getDataCompetencia(int intTipo) throws SfingeValidateException {
		// As a side effect this overwrites the cached competence number with the framework's
		// current value, so later obtemCompetenciaCorrente calls return it.
		numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		// For example, 0 gives the competence start date, and 1 or any other value gives the end
		// date, both formatted as AAAAMMDD by Util.
		if (intTipo == 0) {
			return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getInicioCompetencia());
		} else {
			return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
		}
	}

	/**
	 * Método para configurar GridBagConstraints
	 * 
	 * @param gbc
	 * @param gx
	 * @param gy
	 * @param gw
	 * @param gh
	 * @param wx
	 * @param wy
	 */
	void buildConstraints(GridBagConstraints gbc, int gx, int gy, int gw, int gh, int wx, int wy) {
		// Sets only position, span and weights. Fill, anchor and insets stay as the caller last
		// left them on the shared object, and the panel builders rely on that when later cells
		// skip them. The int weights become doubles, so 50 gives 50.0.
		gbc.gridx = gx;
		gbc.gridy = gy;
		gbc.gridwidth = gw;
		gbc.gridheight = gh;
		gbc.weightx = wx;
		gbc.weighty = wy;
	}
	
	private JPanel getJPnlDocumentoArquivo() {
		
		// The four attached-list panels sit side by side in row 0, columns 0 to 3. The WEST anchor
		// is set once and carries to all four because the constraints object is reused.
		if (jPnlDocumentoArquivo == null) {
			jPnlDocumentoArquivo = new JPanel();
			jPnlDocumentoArquivo.setLayout(new GridBagLayout());

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0; 
			gridBagConstraints.gridy = 0; 
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			jPnlDocumentoArquivo.add(getPnlDocumentoComprobatorio(), gridBagConstraints);

			gridBagConstraints.gridx = 1; 
			gridBagConstraints.gridy = 0; 
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			jPnlDocumentoArquivo.add(getPnlArquivoTextoPrestacao(), gridBagConstraints);

			gridBagConstraints.gridx = 2; 
			gridBagConstraints.gridy = 0; 
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			jPnlDocumentoArquivo.add(getPnlDanosResponsavel(), gridBagConstraints);

			gridBagConstraints.gridx = 3; 
			gridBagConstraints.gridy = 0; 
			gridBagConstraints.insets = new Insets(5, 0, 5, 5);
			jPnlDocumentoArquivo.add(getPnlDadosComplementares(), gridBagConstraints);

		}
		return jPnlDocumentoArquivo;
	}

	/**
	 * Returns the held entities, which clearFields may have set to null. The open buttons pick
	 * between the two with a null check on this one.
	 */
	public PrestacaoContasRecursoAntecipado getClassePrestacaoContas() {
		return this.prestacaoContas;
	}
	
	public TomadaContasEspecial getClasseTomadaContas() {
		return this.tomadaContas;
	}

	/**
	 * Uses the same three cells as the other list panels. The id field and open button share row 0
	 * at weight 50 each, and the scroll pane spans both columns in row 1 with weights 100 and 80.
	 * The third cell sets no fill or anchor, so it keeps HORIZONTAL and WEST from the earlier
	 * cells.
	 */
	public JPanel getPnlDocumentoComprobatorio() {
		// The constraints are created on every call but used only on the first one, when the panel
		// is built.
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlDocumentoComprobatorio == null) {
			pnlDocumentoComprobatorio = new JPanel();
			pnlDocumentoComprobatorio.setLayout(new GridBagLayout());
			pnlDocumentoComprobatorio.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadPrestacaoContas.90"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			gbConstraints.anchor = GridBagConstraints.WEST;
			pnlDocumentoComprobatorio.add(getJtxtIdDocumentoComprobatorio(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlDocumentoComprobatorio.add(getJbtnAbrirDocumentoComprobatorio(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlDocumentoComprobatorio.add(getScrlPneTblDocumentoComprobatorio(), gbConstraints);
		}
		return pnlDocumentoComprobatorio;
	}

	private JButton getJbtnAbrirDocumentoComprobatorio() {
		if(jbtnAbrirDocumentoComprobatorio == null){
			jbtnAbrirDocumentoComprobatorio = new JButton(MessagesApplication.getString("PnlCadTextoJuridico.19"));
			jbtnAbrirDocumentoComprobatorio.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// With a selected row and a non-empty id field, the form receives that row's
					// document; otherwise it receives the held prestação, or the tomada when the
					// prestação is null. The frame is cast to FrmCadPrestacaoContasTCE, so this
					// panel must be hosted by that form.
					Hashtable<String, Object> parameters = new Hashtable<String, Object>();
					if (!jtblDocumentoComprobatorio.getSelectionModel().isSelectionEmpty() && !jtxtIdDocumentoComprobatorio.getText().trim().equals("")) {
						parameters.put("documentoComprobatorio", documentoComprobatorioTableModel.getDocumentoComprobatorio(jtblDocumentoComprobatorio.getSelectedRow()));
					} else {
						if (getClassePrestacaoContas() != null) {
							parameters.put("prestacaoContas", getClassePrestacaoContas());
						} else {
							parameters.put("tomadaContas", getClasseTomadaContas());
						}
					}
					((FrmCadPrestacaoContasTCE) PnlCadPrestacaoContasTCE.super.getFrmGeneric()).mudaTela(new FrmCadDocumentoComprobatorio(parameters));
				}
			});
			// Starts disabled; habilitaDesabilitaCampos or populaTblDocumentoComprobatorio enables
			// it.
			jbtnAbrirDocumentoComprobatorio.setEnabled(false);
		}
		return jbtnAbrirDocumentoComprobatorio;
	}

	public JTextField getJtxtIdDocumentoComprobatorio() {
		if(jtxtIdDocumentoComprobatorio == null){
			jtxtIdDocumentoComprobatorio = new JTextField();
			jtxtIdDocumentoComprobatorio.setPreferredSize(new Dimension(200, 20));
			// The field is disabled but editable, so once enabled the user can type in it and the
			// key listener reacts.
			jtxtIdDocumentoComprobatorio.setEnabled(false);
			jtxtIdDocumentoComprobatorio.setEditable(true);
			jtxtIdDocumentoComprobatorio.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {
				}
				public void keyReleased(KeyEvent k) {
					// Releasing a key with the field empty reloads the list from the server. That
					// reload also enables the field, table and button, whatever the process type.
					if (jtxtIdDocumentoComprobatorio.getText().equals("") || jtxtIdDocumentoComprobatorio.getText() == null) {
						populaTblDocumentoComprobatorio(); 
					}
				}
				public void keyTyped(KeyEvent k) {}
			});
		}
		return jtxtIdDocumentoComprobatorio;
	}

	/**
	 * Discards the cached model so the getter fetches again, wraps the new model in a TableSorter
	 * and installs it. The selection is cleared before the field is emptied, so the open button
	 * falls back to the owning entity until a row is picked again.
	 */
	public void populaTblDocumentoComprobatorio() {
		documentoComprobatorioTableModel = null;
		jtblDocumentoComprobatorio.clearSelection();
		TableSorter sorter = new TableSorter(getDocumentoComprobatorioTableModel());
		jtxtIdDocumentoComprobatorio.setText("");
		jtxtIdDocumentoComprobatorio.setEnabled(true);
		jtblDocumentoComprobatorio.setEnabled(true);
		jbtnAbrirDocumentoComprobatorio.setEnabled(true);
		jtblDocumentoComprobatorio.setModel(sorter);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.LEFT);
		// Replacing the model rebuilds the table's columns, as JTable does by default, so the left
		// alignment of column 0 and its width of 200 are set again.
		jtblDocumentoComprobatorio.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblDocumentoComprobatorio.getColumnModel().getColumn(0).setPreferredWidth(200);

		jtblDocumentoComprobatorio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jtblDocumentoComprobatorio.repaint();

	}

	/**
	 * Built once and reused until populaTblDocumentoComprobatorio nulls it. It lists by the
	 * process id, as the manager reads it (idProcesso), so processo must be non-null here.
	 * If the action fails with SfingeScreenException, an empty model is used so the table can
	 * still be built.
	 */
	private DocumentoComprobatorioTableModel getDocumentoComprobatorioTableModel() {
		// The list is created on every call but filled only when the model has to be rebuilt.
		List list = new ArrayList();
		if(documentoComprobatorioTableModel == null){
			try {
				// The process id goes to the framework as the idProcesso parameter before the
				// action runs, and the results are copied into a plain list in the order returned.
				super.addParameter("idProcesso", processo.getId());
				ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_DOCUMENTO_COMPROBATORIO");
				Iterator it = retorno.getListResults().iterator();
				while(it.hasNext()){
					list.add(it.next());
				}
				// Both the filled model and the empty fallback also receive the competence number
				// from obtemCompetenciaCorrente.
				documentoComprobatorioTableModel = new DocumentoComprobatorioTableModel(list, obtemCompetenciaCorrente());
			} catch (SfingeScreenException e) {
				documentoComprobatorioTableModel = new DocumentoComprobatorioTableModel(obtemCompetenciaCorrente());
			}
		}
		return documentoComprobatorioTableModel;
	}

	/**
	 * The table is created here if needed, so asking for the scroll pane also loads the list from
	 * the server.
	 */
	private JScrollPane getScrlPneTblDocumentoComprobatorio() {
		if (scrlPneTblDocumentoComprobatorio == null) {
			// Only a vertical scroll bar can appear, once the rows exceed the 80-pixel preferred
			// height set below.
			scrlPneTblDocumentoComprobatorio = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrlPneTblDocumentoComprobatorio.setEnabled(false);
			scrlPneTblDocumentoComprobatorio.setViewportView(getJtblDocumentoComprobatorio());
			scrlPneTblDocumentoComprobatorio.setPreferredSize(new Dimension(250, 80));
		}
		return scrlPneTblDocumentoComprobatorio;
	}

	/**
	 * Building the table fetches the list through the model getter, so processo must already be
	 * set. The table starts disabled until the enable rules or a reload open it.
	 */
	public JTableCompetencia getJtblDocumentoComprobatorio() {
		if (jtblDocumentoComprobatorio == null) {
			jtblDocumentoComprobatorio = new JTableCompetencia(this.getDocumentoComprobatorioTableModel());

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.LEFT);
			jtblDocumentoComprobatorio.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblDocumentoComprobatorio.getColumnModel().getColumn(0).setPreferredWidth(200);

			jtblDocumentoComprobatorio.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblDocumentoComprobatorio.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// Only the final event of a selection change is handled. The selected row's
					// document number is copied into the id field, and any exception while reading
					// the row leaves the field as it was.
					if (!e.getValueIsAdjusting()) {
						if (jtblDocumentoComprobatorio.getSelectedRow() >= 0) {
							try {
								jtxtIdDocumentoComprobatorio.setText(documentoComprobatorioTableModel.getDocumentoComprobatorio(jtblDocumentoComprobatorio.getSelectedRow()).getNumeroDocumento());
							} catch (Exception err) {
								// parado de propósito
							}
						}
					}
				}
			});
			jtblDocumentoComprobatorio.setEnabled(false);
		}
		return jtblDocumentoComprobatorio;
	}

	/**
	 * Uses the same three-cell layout and carried-over fill and anchor as the documento panel,
	 * titled by its own message key.
	 */
	public JPanel getPnlArquivoTextoPrestacao() {
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlArquivoTextoPrestacao == null) {
			pnlArquivoTextoPrestacao = new JPanel();
			pnlArquivoTextoPrestacao.setLayout(new GridBagLayout());
			pnlArquivoTextoPrestacao.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadPrestacaoContas.91"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			gbConstraints.anchor = GridBagConstraints.WEST;
			pnlArquivoTextoPrestacao.add(getJtxtIdArquivoTextoPrestacao(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlArquivoTextoPrestacao.add(getJbtnAbrirArquivoTextoPrestacao(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlArquivoTextoPrestacao.add(getScrlPneTblArquivoTextoPrestacao(),
					gbConstraints);
		}
		return pnlArquivoTextoPrestacao;
	}

	private JButton getJbtnAbrirArquivoTextoPrestacao() {
		if(jbtnAbrirArquivoTextoPrestacao == null){
			jbtnAbrirArquivoTextoPrestacao = new JButton(MessagesApplication.getString("PnlCadTextoJuridico.19"));
			jbtnAbrirArquivoTextoPrestacao.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Hashtable<String, Object> parameters = new Hashtable<String, Object>();
					// Makes the same choice as the documento button: the selected arquivo texto
					// row if one is selected, otherwise the held prestação or tomada, passed on to
					// FrmCadArquivoTextoPrestacaoContasTCE.
					if (!jtblArquivoTextoPrestacao.getSelectionModel().isSelectionEmpty() && !jtxtIdArquivoTextoPrestacao.getText().trim().equals("")) {
						parameters.put("arquivoTextoPrestacaoContasTCE", arquivoTextoPrestacaoTableModel.getArquivoTextoPrestacao(jtblArquivoTextoPrestacao.getSelectedRow()));
					} else {
						if (getClassePrestacaoContas() != null) {
							parameters.put("prestacaoContas", getClassePrestacaoContas());
						} else {
							parameters.put("tomadaContas", getClasseTomadaContas());
						}
					}
					((FrmCadPrestacaoContasTCE) PnlCadPrestacaoContasTCE.super.getFrmGeneric()).mudaTela(new FrmCadArquivoTextoPrestacaoContasTCE(parameters));
				}
			});
			// Starts disabled like the other open buttons; edit mode or a reload enables it.
			jbtnAbrirArquivoTextoPrestacao.setEnabled(false);
		}
		return jbtnAbrirArquivoTextoPrestacao;
	}

	public JTextField getJtxtIdArquivoTextoPrestacao() {
		if(jtxtIdArquivoTextoPrestacao == null){
			jtxtIdArquivoTextoPrestacao = new JTextField();
			jtxtIdArquivoTextoPrestacao.setPreferredSize(new Dimension(200, 20));
			jtxtIdArquivoTextoPrestacao.setEnabled(false);
			jtxtIdArquivoTextoPrestacao.setEditable(true);
			jtxtIdArquivoTextoPrestacao.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {
				}
				public void keyReleased(KeyEvent k) {
					// An empty field on key release reloads this list, as with the documento
					// field, and the reload enables its controls.
					if (jtxtIdArquivoTextoPrestacao.getText().equals("") || jtxtIdArquivoTextoPrestacao.getText() == null) {
						populaTblArquivoTextoPrestacao();
					}
				}
				public void keyTyped(KeyEvent k) {}
			});
		}
		return jtxtIdArquivoTextoPrestacao;
	}

	/**
	 * Follows the same reload steps as populaTblDocumentoComprobatorio, applied to the arquivo
	 * texto list and its sorter.
	 */
	public void populaTblArquivoTextoPrestacao() {
		arquivoTextoPrestacaoTableModel = null;
		jtblArquivoTextoPrestacao.clearSelection();
		TableSorter sorter = new TableSorter(getArquivoTextoPrestacaoTableModel());
		jtxtIdArquivoTextoPrestacao.setText("");
		jtxtIdArquivoTextoPrestacao.setEnabled(true);
		jtblArquivoTextoPrestacao.setEnabled(true);
		jbtnAbrirArquivoTextoPrestacao.setEnabled(true);
		jtblArquivoTextoPrestacao.setModel(sorter);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.LEFT);
		jtblArquivoTextoPrestacao.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblArquivoTextoPrestacao.getColumnModel().getColumn(0).setPreferredWidth(200);

		jtblArquivoTextoPrestacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jtblArquivoTextoPrestacao.repaint();
	}

	/**
	 * Like the other three lists, this one is keyed by the process id. processo must be
	 * non-null whenever this model is built or rebuilt;
	 * initialize sets it before the table is first created.
	 */
	private ArquivoTextoPrestacaoContasTCETableModel getArquivoTextoPrestacaoTableModel() {
		List list = new ArrayList();
		if(arquivoTextoPrestacaoTableModel == null){
			try {
				// Lists through LIST_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE with the same idProcesso
				// parameter as the other three lists.
				super.addParameter("idProcesso", processo.getId());
				ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE");
				Iterator it = retorno.getListResults().iterator();
				while(it.hasNext()){
					list.add(it.next());
				}
				arquivoTextoPrestacaoTableModel = new ArquivoTextoPrestacaoContasTCETableModel(list, obtemCompetenciaCorrente());
			} catch (SfingeScreenException e) {
				arquivoTextoPrestacaoTableModel = new ArquivoTextoPrestacaoContasTCETableModel(obtemCompetenciaCorrente());
			}
		}
		return arquivoTextoPrestacaoTableModel;
	}

	private JScrollPane getScrlPneTblArquivoTextoPrestacao() {
		if (scrlPneTblArquivoTextoPrestacao == null) {
			scrlPneTblArquivoTextoPrestacao = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrlPneTblArquivoTextoPrestacao.setEnabled(false);
			scrlPneTblArquivoTextoPrestacao.setViewportView(getJtblArquivoTextoPrestacao());
			scrlPneTblArquivoTextoPrestacao.setPreferredSize(new Dimension(250, 80));
		}
		return scrlPneTblArquivoTextoPrestacao;
	}

	public JTableCompetencia getJtblArquivoTextoPrestacao() {
		if (jtblArquivoTextoPrestacao == null) {
			jtblArquivoTextoPrestacao = new JTableCompetencia(this.getArquivoTextoPrestacaoTableModel());

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.LEFT);
			jtblArquivoTextoPrestacao.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblArquivoTextoPrestacao.getColumnModel().getColumn(0).setPreferredWidth(200);

			jtblArquivoTextoPrestacao.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblArquivoTextoPrestacao.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) {
						if (jtblArquivoTextoPrestacao.getSelectedRow() >= 0) {
							try {
								// The file name of the selected row fills the id field, which also
								// makes the open button send that row.
								jtxtIdArquivoTextoPrestacao.setText(arquivoTextoPrestacaoTableModel.getArquivoTextoPrestacao(jtblArquivoTextoPrestacao.getSelectedRow()).getNomeArquivo());
							} catch (Exception err) {
								// parado de propósito
							}
						}
					}
				}
			});
			jtblArquivoTextoPrestacao.setEnabled(false);
		}
		return jtblArquivoTextoPrestacao;
	}

	/**
	 * Uses the same layout as the other list panels, for the dados complementares list.
	 */
	public JPanel getPnlDadosComplementares() {
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlDadosComplementares == null) {
			pnlDadosComplementares = new JPanel();
			pnlDadosComplementares.setLayout(new GridBagLayout());
			pnlDadosComplementares.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadPrestacaoContas.93"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			gbConstraints.anchor = GridBagConstraints.WEST;
			pnlDadosComplementares.add(getJtxtIdDadosComplementares(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlDadosComplementares.add(getJbtnAbrirDadosComplementares(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlDadosComplementares.add(getScrlPneTblDadosComplementares(), gbConstraints);
		}
		return pnlDadosComplementares;
	}

	private JButton getJbtnAbrirDadosComplementares() {
		if(jbtnAbrirDadosComplementares == null){
			jbtnAbrirDadosComplementares = new JButton(MessagesApplication.getString("PnlCadTextoJuridico.19"));
			jbtnAbrirDadosComplementares.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Hashtable<String, Object> parameters = new Hashtable<String, Object>();
					// Sends the selected dados complementares row, otherwise the held prestação or
					// tomada, to FrmCadDadosComplementaresPrestacaoTomada.
					if (!jtblDadosComplementares.getSelectionModel().isSelectionEmpty() && !jtxtIdDadosComplementares.getText().trim().equals("")) {
						parameters.put("dadosComplementaresPrestacaoTomada", dadosComplementaresTableModel.getDadosComplementares(jtblDadosComplementares.getSelectedRow()));
					} else {
						if (getClassePrestacaoContas() != null) {
							parameters.put("prestacaoContas", getClassePrestacaoContas());
						} else {
							parameters.put("tomadaContas", getClasseTomadaContas());
						}
					}
					((FrmCadPrestacaoContasTCE) PnlCadPrestacaoContasTCE.super.getFrmGeneric()).mudaTela(new FrmCadDadosComplementaresPrestacaoTomada(parameters));
				}
			});
			jbtnAbrirDadosComplementares.setEnabled(false);
		}
		return jbtnAbrirDadosComplementares;
	}

	public JTextField getJtxtIdDadosComplementares() {
		if(jtxtIdDadosComplementares == null){
			jtxtIdDadosComplementares = new JTextField();
			jtxtIdDadosComplementares.setPreferredSize(new Dimension(200, 20));
			jtxtIdDadosComplementares.setEnabled(false);
			jtxtIdDadosComplementares.setEditable(true);
			jtxtIdDadosComplementares.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {
				}
				public void keyReleased(KeyEvent k) {
					// An empty field on key release reloads the dados complementares list from the
					// server.
					if (jtxtIdDadosComplementares.getText().equals("") || jtxtIdDadosComplementares.getText() == null) {
						populaTblDadosComplementares();
					}
				}
				public void keyTyped(KeyEvent k) {}
			});
		}
		return jtxtIdDadosComplementares;
	}

	/**
	 * Follows the same reload steps as the documento list: drop the cached model, fetch again,
	 * wrap it in a sorter, reset column 0 and enable the controls.
	 */
	public void populaTblDadosComplementares() {
		dadosComplementaresTableModel = null;
		jtblDadosComplementares.clearSelection();
		TableSorter sorter = new TableSorter(getDadosComplementaresTableModel());
		jtxtIdDadosComplementares.setText("");
		jtxtIdDadosComplementares.setEnabled(true);
		jtblDadosComplementares.setEnabled(true);
		jbtnAbrirDadosComplementares.setEnabled(true);
		jtblDadosComplementares.setModel(sorter);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.LEFT);
		jtblDadosComplementares.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblDadosComplementares.getColumnModel().getColumn(0).setPreferredWidth(200);

		jtblDadosComplementares.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jtblDadosComplementares.repaint();
	}

	private DadosComplementaresPrestacaoTomadaTableModel getDadosComplementaresTableModel() {
		List list = new ArrayList();
		if(dadosComplementaresTableModel == null){
			try {
				// Lists through LIST_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE, keyed by
				// processo.getId().
				super.addParameter("idProcesso", processo.getId());
				ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE");
				Iterator it = retorno.getListResults().iterator();
				while(it.hasNext()){
					list.add(it.next());
				}
				dadosComplementaresTableModel = new DadosComplementaresPrestacaoTomadaTableModel(list, obtemCompetenciaCorrente());
			} catch (SfingeScreenException e) {
				dadosComplementaresTableModel = new DadosComplementaresPrestacaoTomadaTableModel(obtemCompetenciaCorrente());
			}
		}
		return dadosComplementaresTableModel;
	}

	private JScrollPane getScrlPneTblDadosComplementares() {
		if (scrlPneTblDadosComplementares == null) {
			scrlPneTblDadosComplementares = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrlPneTblDadosComplementares.setEnabled(false);
			scrlPneTblDadosComplementares.setViewportView(getJtblDadosComplementares());
			scrlPneTblDadosComplementares.setPreferredSize(new Dimension(250, 80));
		}
		return scrlPneTblDadosComplementares;
	}

	public JTableCompetencia getJtblDadosComplementares() {
		if (jtblDadosComplementares == null) {
			jtblDadosComplementares = new JTableCompetencia(this.getDadosComplementaresTableModel());

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.LEFT);
			jtblDadosComplementares.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblDadosComplementares.getColumnModel().getColumn(0).setPreferredWidth(200);

			jtblDadosComplementares.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblDadosComplementares.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) {
						if (jtblDadosComplementares.getSelectedRow() >= 0) {
							try {
								// The row's grid description fills the id field.
								jtxtIdDadosComplementares.setText(dadosComplementaresTableModel.getDadosComplementares(jtblDadosComplementares.getSelectedRow()).getDescricaoParaGrid());
							} catch (Exception err) {
								// parado de propósito
							}
						}
					}
				}
			});
			jtblDadosComplementares.setEnabled(false);
		}
		return jtblDadosComplementares;
	}

	/**
	 * Uses the same layout as the other list panels, for the danos responsável list.
	 */
	public JPanel getPnlDanosResponsavel() {
		GridBagConstraints gbConstraints = new GridBagConstraints();

		if (pnlDanosResponsavel == null) {
			pnlDanosResponsavel = new JPanel();
			pnlDanosResponsavel.setLayout(new GridBagLayout());
			pnlDanosResponsavel.setBorder(SwingUtils.getDefaultTitledBorder("PnlCadPrestacaoContas.92"));

			buildConstraints(gbConstraints, 0, 0, 1, 1, 50, 20);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			gbConstraints.anchor = GridBagConstraints.WEST;
			pnlDanosResponsavel.add(getJtxtIdDanosResponsavel(), gbConstraints);

			buildConstraints(gbConstraints, 1, 0, 1, 1, 50, 0);
			gbConstraints.fill = GridBagConstraints.HORIZONTAL;
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlDanosResponsavel.add(getJbtnAbrirDanosResponsavel(), gbConstraints);

			buildConstraints(gbConstraints, 0, 1, 2, 1, 100, 80);
			gbConstraints.insets = new Insets(5, 5, 5, 5);
			pnlDanosResponsavel.add(getScrlPneTblDanosResponsavel(), gbConstraints);
		}
		return pnlDanosResponsavel;
	}

	private JButton getJbtnAbrirDanosResponsavel() {
		if(jbtnAbrirDanosResponsavel == null){
			jbtnAbrirDanosResponsavel = new JButton(MessagesApplication.getString("PnlCadTextoJuridico.19"));
			jbtnAbrirDanosResponsavel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Hashtable<String, Object> parameters = new Hashtable<String, Object>();
					// Sends the selected damage row, otherwise the held prestação or tomada, to
					// FrmCadDanosResponsavelPrestacaoContasTCE.
					if (!jtblDanosResponsavel.getSelectionModel().isSelectionEmpty() && !jtxtIdDanosResponsavel.getText().trim().equals("")) {
						parameters.put("danosResponsavelPrestacaoContasTCE", danosResponsavelTableModel.getDanosResponsavel(jtblDanosResponsavel.getSelectedRow()));
					} else {
						if (getClassePrestacaoContas() != null) {
							parameters.put("prestacaoContas", getClassePrestacaoContas());
						} else {
							parameters.put("tomadaContas", getClasseTomadaContas());
						}
					}
					((FrmCadPrestacaoContasTCE) PnlCadPrestacaoContasTCE.super.getFrmGeneric()).mudaTela(new FrmCadDanosResponsavelPrestacaoContasTCE(parameters));
				}
			});
			jbtnAbrirDanosResponsavel.setEnabled(false);
		}
		return jbtnAbrirDanosResponsavel;
	}

	public JTextField getJtxtIdDanosResponsavel() {
		if(jtxtIdDanosResponsavel == null){
			jtxtIdDanosResponsavel = new JTextField();
			jtxtIdDanosResponsavel.setPreferredSize(new Dimension(200, 20));
			jtxtIdDanosResponsavel.setEnabled(false);
			jtxtIdDanosResponsavel.setEditable(true);
			jtxtIdDanosResponsavel.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent k) {
				}
				public void keyReleased(KeyEvent k) {
					// An empty field on key release reloads the danos list from the server.
					if (jtxtIdDanosResponsavel.getText().equals("") || jtxtIdDanosResponsavel.getText() == null) {
						populaTblDanosResponsavel();
					}
				}
				public void keyTyped(KeyEvent k) {}
			});
		}
		return jtxtIdDanosResponsavel;
	}

	/**
	 * Follows the same reload steps as the other lists, for the danos table.
	 */
	public void populaTblDanosResponsavel() {
		danosResponsavelTableModel = null;
		jtblDanosResponsavel.clearSelection();
		TableSorter sorter = new TableSorter(getDanosResponsavelTableModel());
		jtxtIdDanosResponsavel.setText("");
		jtxtIdDanosResponsavel.setEnabled(true);
		jtblDanosResponsavel.setEnabled(true);
		jbtnAbrirDanosResponsavel.setEnabled(true);
		jtblDanosResponsavel.setModel(sorter);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(SwingConstants.LEFT);
		jtblDanosResponsavel.getColumnModel().getColumn(0).setCellRenderer(renderer);
		jtblDanosResponsavel.getColumnModel().getColumn(0).setPreferredWidth(200);

		jtblDanosResponsavel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		jtblDanosResponsavel.repaint();
	}

	/**
	 * Keyed by the process id, for a prestação and for a tomada alike.
	 */
	private DanosResponsavelPrestacaoContasTCETableModel getDanosResponsavelTableModel() {
		List list = new ArrayList();
		if(danosResponsavelTableModel == null){
			try {
				// Lists through LIST_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE, keyed by
				// processo.getId().
				super.addParameter("idProcesso", processo.getId());
				ListTableRetornoOK retorno = (ListTableRetornoOK)super.executeAction("LIST_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE");
				Iterator it = retorno.getListResults().iterator();
				while(it.hasNext()){
					list.add(it.next());
				}
				danosResponsavelTableModel = new DanosResponsavelPrestacaoContasTCETableModel(list, obtemCompetenciaCorrente());
			} catch (SfingeScreenException e) {
				danosResponsavelTableModel = new DanosResponsavelPrestacaoContasTCETableModel(obtemCompetenciaCorrente());
			}
		}
		return danosResponsavelTableModel;
	}

	private JScrollPane getScrlPneTblDanosResponsavel() {
		if (scrlPneTblDanosResponsavel == null) {
			scrlPneTblDanosResponsavel = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			scrlPneTblDanosResponsavel.setEnabled(false);
			scrlPneTblDanosResponsavel.setViewportView(getJtblDanosResponsavel());
			scrlPneTblDanosResponsavel.setPreferredSize(new Dimension(250, 80));
		}
		return scrlPneTblDanosResponsavel;
	}

	public JTableCompetencia getJtblDanosResponsavel() {
		if (jtblDanosResponsavel == null) {
			jtblDanosResponsavel = new JTableCompetencia(this.getDanosResponsavelTableModel());

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			renderer.setHorizontalAlignment(SwingConstants.LEFT);
			jtblDanosResponsavel.getColumnModel().getColumn(0).setCellRenderer(renderer);
			jtblDanosResponsavel.getColumnModel().getColumn(0).setPreferredWidth(200);

			jtblDanosResponsavel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtblDanosResponsavel.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					if (!e.getValueIsAdjusting()) {
						if (jtblDanosResponsavel.getSelectedRow() >= 0) {
							try {
								// The responsible person's CIC code is turned into text through a
								// StringBuffer before it fills the id field.
								jtxtIdDanosResponsavel.setText(new StringBuffer().append(danosResponsavelTableModel.getDanosResponsavel(jtblDanosResponsavel.getSelectedRow()).getCodigoCicResponsavel()).toString());
							} catch (Exception err) {
								// parado de propósito
							}
						}
					}
				}
			});
			jtblDanosResponsavel.setEnabled(false);
		}
		return jtblDanosResponsavel;
	}

	/**
	 * pnlCadastro goes in with the layout's default constraints. The attached-list row gets gridy
	 * 13 and weights of 1.0 so that it takes the spare space, left-aligned with the same 30-pixel
	 * left inset as the form labels.
	 */
	private JPanel getPnlPrestacaoContas() {
		if (pnlPrestacaoContas == null) {
			pnlPrestacaoContas = new JPanel();
			pnlPrestacaoContas.setLayout(new GridBagLayout());

			pnlPrestacaoContas.add(getPnlCadastro());

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 13;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlPrestacaoContas.add(getJPnlDocumentoArquivo(), gridBagConstraints);
		}
		return pnlPrestacaoContas;
	}

	/**
	 * Builds two column groups on one grid: columns 0 to 2 hold the process and prestação fields,
	 * and columns 3 to 5 hold the tomada fields. The labels are local, so only the input
	 * components are kept in fields.
	 */
	private JPanel getPnlCadastro() {
		if (pnlCadastro == null) { 
			JLabel jlblTituloDadosPrestacao = new JLabel(MessagesApplication.getString("PnlPrestacaoContasAntecipadoCadastro.label.titulo"));
			JLabel jlblPagamentoEmpenho = new JLabel(MessagesApplication.getString("PnlCadPagamentos.00"));
			JLabel jlblDataPrestacaoContas = new JLabel(MessagesApplication.getString("PnlCadPrestacaoContas.4"));

			JLabel lblTipoProcesso = new JLabel(MessagesApplication.getString("PnlPrestacaoContasAntecipadoCadastro.label.8"));
			JLabel lblNumeroProcesso = new JLabel(MessagesApplication.getString("PnlPrestacaoContasAntecipadoCadastro.label.9"));

			JLabel lblTituloDadosTCE = new JLabel(MessagesApplication.getString("PnlTomadaContasEspecial.label.titulo"));
			JLabel lblAtoInstauracao = new JLabel(MessagesApplication.getString("PnlTomadaContasEspecial.label.6"));
			JLabel lblDataPublicacao = new JLabel(MessagesApplication.getString("PnlTomadaContasEspecial.label.1"));
			JLabel lblTipoMeioComunicacao = new JLabel(MessagesApplication.getString("PnlTomadaContasEspecial.label.2"));
			JLabel lblPrazoConclusao = new JLabel(MessagesApplication.getString("PnlTomadaContasEspecial.label.3"));
			JLabel lblValorEstimadoDano = new JLabel(MessagesApplication.getString("PnlTomadaContasEspecial.label.4"));
			JLabel lblDescricaoFatos = new JLabel(MessagesApplication.getString("PnlTomadaContasEspecial.label.5"));

			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			pnlCadastro = new JPanel();
			pnlCadastro.setLayout(new GridBagLayout());
			pnlCadastro.setSize(300, 252);

			// linha tracks the row, and gridy = linha++ uses the current row before advancing.
			// Tracing the left group: type on row 1, number on 2, prestação title on 3, payment on
			// 4 and date on 5.
			int linha = 1;
			/**
			 *  Dados Premissa para todos os Processos TCE
			 */
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblTipoProcesso, gridBagConstraints);

			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getTxtTipoProcesso(), gridBagConstraints);

			// Because of the post-increment, the button lands on row 1 and linha becomes 2 for the
			// number row.
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			// Picker buttons get no top, left or bottom inset and 36 on the right, unlike the 5
			// and 30 insets used for labels and fields.
			gridBagConstraints.insets = new Insets(0, 0, 0, 36);
			pnlCadastro.add(getBtnTipoProcesso(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblNumeroProcesso, gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getTxtNumeroProcesso(), gridBagConstraints);

			/**
			 *  Dados Premissa para Processo de PRESTACAO DE CONTAS - Recurso Antecipado
			 */
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(jlblTituloDadosPrestacao, gridBagConstraints);
			
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(jlblPagamentoEmpenho, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getTxtPagamentoEmpenho(), gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 2;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 36);
			pnlCadastro.add(getBtnPagamentoEmpenho(), gridBagConstraints);

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(jlblDataPrestacaoContas, gridBagConstraints);

			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getPnlDataPrestacaoContas(), gridBagConstraints);
			
			/**
			 *  Dados Premissa para Processo de TOMADA DE CONTAS ESPECIAL
			 */
			linha = 1;
			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblTituloDadosTCE, gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblAtoInstauracao, gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getTxtAtoInstauracao(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblDataPublicacao, gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getPnlDataPublicacao(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblTipoMeioComunicacao, gridBagConstraints);

			// The medium's label, text and button share row 4; only the button line advances
			// linha.
			gridBagConstraints.gridy = linha;
			gridBagConstraints.gridx = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getTxtTipoMeioComunicacao(), gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 5;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 36);
			pnlCadastro.add(getBtnTipoMeioComunicacao(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblPrazoConclusao, gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getTxtPrazoConclusao(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblValorEstimadoDano, gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getTxtValorEstimadoDano(), gridBagConstraints);

			gridBagConstraints.gridx = 3;
			gridBagConstraints.gridy = linha;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(lblDescricaoFatos, gridBagConstraints);

			gridBagConstraints.gridy = linha++;
			gridBagConstraints.gridx = 4;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(5, 30, 5, 5);
			pnlCadastro.add(getJscpDescricaoSucintaFatos(), gridBagConstraints);
		}
		return pnlCadastro;
	}

	public JTextField getTxtPagamentoEmpenho() {
		if (txtPagamentoEmpenho == null) {
			txtPagamentoEmpenho = new JTextField();
			// Display-only; the payment is chosen through btnPagamentoEmpenho and shown here.
			txtPagamentoEmpenho.setEnabled(false);
			txtPagamentoEmpenho.setPreferredSize(new Dimension(210, 20));
			txtPagamentoEmpenho.setText("");
		}
		return txtPagamentoEmpenho;
	}

	public JLengthTextField getTxtAtoInstauracao() {
		if (txtAtoInstauracao == null) {
			txtAtoInstauracao = new JLengthTextField(16);
			txtAtoInstauracao.setEnabled(false);
			txtAtoInstauracao.setPreferredSize(new Dimension(120, 20));
			txtAtoInstauracao.setText("");
		}
		return txtAtoInstauracao;
	}

	public PnlDateChooser getPnlDataPrestacaoContas() {
		if (pnlDataPrestacaoContas == null) {
			// Elsewhere, child 0 of this chooser is read and written as its text field, and
			// posicionaFocusPosErro focuses child 1.
			pnlDataPrestacaoContas = new PnlDateChooser();
		}
		return pnlDataPrestacaoContas;
	}

	public JTextField getTxtTipoProcesso() {
		if(txtTipoProcesso == null){
			txtTipoProcesso = new JTextField();
			txtTipoProcesso.setEnabled(false);
			txtTipoProcesso.setPreferredSize(new Dimension(210, 20));
			txtTipoProcesso.setText(""); 
		}
		return txtTipoProcesso;
	}

	public JButtonListSelection getBtnTipoProcesso() {
		if (btnTipoProcesso == null) {
			// The action key is also the button string that recieveObjectFromTable and
			// deselectObjectFromTable match, and the array gives the list's column sizes.
			btnTipoProcesso = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_PROCESSO_PRESTACAO_TCE",new int[]{200, 800} ),
					"Lista de Tipo Processo", "LIST_TIPO_PROCESSO_PRESTACAO_TCE");
		}
		return btnTipoProcesso;
	}

	public JButtonListSelection getBtnPagamentoEmpenho() {
		if (btnPagamentoEmpenho == null) {
			// The payment list uses five column sizes, and the same key is matched when the pick
			// comes back.
			btnPagamentoEmpenho = new JButtonListSelection(super.getListRequiredActionListener("LIST_PAGAMENTOEMPENHO_PRESTACAO_CONTAS_TCE", 
					new int[]{100, 100, 250, 250, 100}), "Lista de Pagamento Empenho", "LIST_PAGAMENTOEMPENHO_PRESTACAO_CONTAS_TCE");
		}
		return btnPagamentoEmpenho;
	}

	public JLengthTextField getTxtNumeroProcesso() {
		if (txtNumeroProcesso == null) {
			txtNumeroProcesso = new JLengthTextField(16);
			txtNumeroProcesso.setEnabled(false);
			txtNumeroProcesso.setPreferredSize(new Dimension(120, 20));
			txtNumeroProcesso.setText("");
		}
		return txtNumeroProcesso;
	}

	public PnlDateChooser getPnlDataPublicacao() {
		if (pnlDataPublicacao == null) {
			pnlDataPublicacao = new PnlDateChooser();
		}
		return pnlDataPublicacao;
	}

	public JTextField getTxtTipoMeioComunicacao() {
		if (txtTipoMeioComunicacao == null) {
			txtTipoMeioComunicacao = new JTextField();
			txtTipoMeioComunicacao.setEnabled(false);
			txtTipoMeioComunicacao.setPreferredSize(new Dimension(200, 20));
			txtTipoMeioComunicacao.setText("");
		}
		return txtTipoMeioComunicacao;
	}

	public JButtonListSelection getBtnTipoMeioComunicacao() {
		if (btnTipoMeioComunicacao == null) {
			// The medium list uses the same column sizes as the type list, and its key is matched
			// when the pick returns.
			btnTipoMeioComunicacao = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_MEIO_COMUNICACAO_PUBLICIDADE",new int[]{200, 800} ),
					"Lista de Tipo de Meio de Comunicação", "LIST_TIPO_MEIO_COMUNICACAO_PUBLICIDADE");
		}
		return btnTipoMeioComunicacao;
	}

	public JNumberTextField getTxtPrazoConclusao() {
		if (txtPrazoConclusao == null) {
			txtPrazoConclusao = new JNumberTextField(6, 3);
			txtPrazoConclusao.setEnabled(false);
			txtPrazoConclusao.setPreferredSize(new Dimension(120, 20));
			txtPrazoConclusao.setText("");
		}
		return txtPrazoConclusao;
	}

	public JNumberTextField getTxtValorEstimadoDano() {
		if (txtValorEstimadoDano == null) {
			txtValorEstimadoDano = new JNumberTextField(4);
			txtValorEstimadoDano.setEnabled(false);
			txtValorEstimadoDano.setPreferredSize(new Dimension(120, 20));
			txtValorEstimadoDano.setText("");
		}
		return txtValorEstimadoDano;
	}

	/**
	 * The scroll pane wraps the area that getTxaDescricaoSucintaFatos builds, so the area keeps the
	 * state that habilitaDesabilitaCampos gave it.
	 */
	private JScrollPane getJscpDescricaoSucintaFatos() {
		if (jscpDescricaoSucintaFatos == null) {
			getTxaDescricaoSucintaFatos();
			// The rows, columns and empty text repeat what the area getter set. Line wrap is added
			// here, and the vertical bar is always shown.
			txaDescricaoSucintaFatos.setRows(4);
			txaDescricaoSucintaFatos.setColumns(30);
			txaDescricaoSucintaFatos.setLineWrap(true);
			txaDescricaoSucintaFatos.setText("");
			jscpDescricaoSucintaFatos = new JScrollPane(txaDescricaoSucintaFatos, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return jscpDescricaoSucintaFatos;
	}

	private JScrollPane getJScrollPanel() {
		if (scrollPanel == null) {
			// Only vertical scrolling is allowed, so the whole form scrolls as one column.
			scrollPanel = new JScrollPane(getPnlPrestacaoContas(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		}
		return scrollPanel;
	}

	public JLengthTextArea getTxaDescricaoSucintaFatos() {
		if (txaDescricaoSucintaFatos == null) {
			// Starts disabled and read-only; both flags are lifted together only for a tomada
			// type.
			txaDescricaoSucintaFatos = new JLengthTextArea(640);
			txaDescricaoSucintaFatos.setRows(4);
			txaDescricaoSucintaFatos.setColumns(30);
			txaDescricaoSucintaFatos.setEnabled(false);
			txaDescricaoSucintaFatos.setEditable(false);
			txaDescricaoSucintaFatos.setText("");
		}
		return txaDescricaoSucintaFatos;
	}

	/**
	 * Asks the framework for the released competence only while the cache is below 1, for example
	 * 0 on first use. Once a positive number is stored, it is returned without another call.
	 */
	public int obtemCompetenciaCorrente() {
		if(numCompetencia < 1) {
			numCompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
		}
		return numCompetencia;
	}

	public void setIdPrestacaoContas(long idPrestacaoContas) {
		this.idPrestacaoContas = idPrestacaoContas;
	}

	/**
	 * Stores the payment object only. idPagamentoEmpenho and the text field keep their values, so
	 * getPrestacaoContas attaches this object only if that id is already non-zero.
	 */
	public void formataPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
		this.pagamentoEmpenho = pagamentoEmpenho;
	}

	/**
	 * Loads the given entities into the fields and sets the framework action buttons by mode.
	 * Payment and medium are read without null checks, and so is the process in edit mode. A given
	 * prestação must therefore carry a payment, and a given tomada must carry a medium.
	 */
	public void formataPrestacaoContasTCE(PrestacaoContasRecursoAntecipado prestacaoContas, TomadaContasEspecial tomadaContas) {
		this.prestacaoContas = prestacaoContas;
		this.tomadaContas = tomadaContas;
		if(prestacaoContas != null) {
			idPrestacaoContas =  prestacaoContas.getId();
			if (isAlteracao) {
				getTxtTipoProcesso().setText(new StringBuffer().append(prestacaoContas.getProcesso().getTipoProcesso().getCodigo()).append("-").append(prestacaoContas.getProcesso().getTipoProcesso().getDescricao()).toString());
				getTxtNumeroProcesso().setText(prestacaoContas.getProcesso().getNumeroProcesso());
			}
			getTxtPagamentoEmpenho().setText(prestacaoContas.getPagamentoEmpenho().getValuesForTableKey());
			// Dates go through setDate here, instead of through the chooser's text field as in
			// mostraDados.
			getPnlDataPrestacaoContas().setDate(prestacaoContas.getDataPrestacaoContas());
		}
		if(tomadaContas != null) {
			idTomadaContas =  tomadaContas.getId();
			if (isAlteracao) {
				getTxtTipoProcesso().setText(new StringBuffer().append(tomadaContas.getProcesso().getTipoProcesso().getCodigo()).append("-").append(tomadaContas.getProcesso().getTipoProcesso().getDescricao()).toString());
				getTxtNumeroProcesso().setText(tomadaContas.getProcesso().getNumeroProcesso());
			}
			getTxtAtoInstauracao().setText(tomadaContas.getAtoInstauracao());
			getPnlDataPublicacao().setDate(tomadaContas.getDataPublicacao());
			// The medium text uses a hyphen here, and its object and id are kept so that
			// getTomadaContas sends it.
			getTxtTipoMeioComunicacao().setText(new StringBuffer().append(tomadaContas.getTipoMeioComunicacao().getCodigo()).append("-").append(tomadaContas.getTipoMeioComunicacao().getDescricao()).toString());
			tipoMeioComunicacao = tomadaContas.getTipoMeioComunicacao();
			idTipoMeioComunicacao = tipoMeioComunicacao.getIdentificador();
			getTxtPrazoConclusao().setText(new StringBuffer().append(tomadaContas.getPrazoConclusao()).toString());
			getTxtValorEstimadoDano().setText(Util.formataCurrency(tomadaContas.getValorEstimadoDano()));
			getTxaDescricaoSucintaFatos().setText(tomadaContas.getDescricaoSucintaFatos());

		}
		
		// In edit mode, include is off and alter, remove and cancel are on. In insert mode,
		// include and cancel are on and alter and remove are off.
		if(isAlteracao) {
			super.setIncluirEnable(false);
			super.setAlterarEnable(true);
			super.setRemoverEnable(true);
			super.setCancelarEnable(true);
		} else {
			super.setIncluirEnable(true);
			super.setAlterarEnable(false);
			super.setRemoverEnable(false);
			super.setCancelarEnable(true);
		}
	}

	/**
	 * In edit mode it returns the stored process of the prestação, otherwise of the tomada,
	 * otherwise null. In insert mode every call builds a new process from the current type, number
	 * text and competence.
	 */
	public ProcessoPrestacaoTCE getProcesso() {
		if(isAlteracao) {
			return prestacaoContas != null ? prestacaoContas.getProcesso() : (tomadaContas != null ? tomadaContas.getProcesso() : null); 
		} else {
			ProcessoPrestacaoTCE processoNovo = new ProcessoPrestacaoTCE();
			processoNovo.setTipoProcesso(tipoProcesso);
			processoNovo.setNumeroProcesso(getTxtNumeroProcesso().getText()); 
			processoNovo.setCompetencia(obtemCompetenciaCorrente());
			return processoNovo;
		}
	}

	/**
	 * Sets the object and idProcesso, which getExcluiProcesso sends; idTipoProcesso keeps its
	 * value.
	 */
	public void setProcesso(ProcessoPrestacaoTCE processo) {
		this.processo = processo;
		idProcesso = processo.getIdentificador();
	}

	/**
	 * A null process fails with code 51503, which posicionaFocusPosErro maps back to the type
	 * button. Otherwise the process validates itself and may throw its own code.
	 */
	public void validateProcesso(ProcessoPrestacaoTCE processoExt) throws SfingeValidateException {
		if (processoExt == null) {
			throw new SfingeValidateException(51503L); 
		} else {
			processoExt.validate();
		}
	}

	/**
	 * Builds a process carrying only the known id; when idProcesso is 0, no id is set.
	 */
	public ProcessoPrestacaoTCE getExcluiProcesso() {
		ProcessoPrestacaoTCE processo = new ProcessoPrestacaoTCE();
		if (idProcesso != 0) {
			processo.setId(idProcesso);
		}
		return processo;
	}

	/**
	 * Builds a fresh entity from the screen rather than updating prestacaoContas, then validates
	 * it, so a failure surfaces as SfingeValidateException with a code for posicionaFocusPosErro.
	 */
	public PrestacaoContasRecursoAntecipado getPrestacaoContas() throws SfingeValidateException {
		PrestacaoContasRecursoAntecipado prestacaoContas = new PrestacaoContasRecursoAntecipado();
		if (idPrestacaoContas != 0) {
			prestacaoContas.setId(idPrestacaoContas);
		}
		// In insert mode with a type picked, a new process is built from the type and number text
		// and also stored in processo. In edit mode the held process is reused. In insert mode
		// without a type no process is attached, and validate judges that case.
		if (isAlteracao == false && idTipoProcesso != 0) {
			tipoProcesso.setIdentificador(idTipoProcesso);
			processo = new ProcessoPrestacaoTCE();
			processo.setTipoProcesso(tipoProcesso);
			processo.setNumeroProcesso(getTxtNumeroProcesso().getText()); 
			prestacaoContas.setProcesso(processo);
		} else if (isAlteracao) {
			prestacaoContas.setProcesso(processo);
		}
		// The payment is attached only when its id is non-zero, which happens after a list pick or
		// a load by mostraDados.
		if (idPagamentoEmpenho != 0) {
			pagamentoEmpenho.setIdentificador(idPagamentoEmpenho);
			prestacaoContas.setPagamentoEmpenho(pagamentoEmpenho);
		}
		// Empty date text means no date, so validate sees null; otherwise the chooser's parsed
		// date is used.
		if (((JTextField)(pnlDataPrestacaoContas.getComponent(0))).getText().equals("")) {
			prestacaoContas.setDataPrestacaoContas(null);
		} else { 
			prestacaoContas.setDataPrestacaoContas(getPnlDataPrestacaoContas().getDate());
		}
		// Restos a pagar is always sent as false from this screen, and the competence comes from
		// the cache.
		prestacaoContas.setIndicativoPrestacaoRestosAPagar(false);
		prestacaoContas.setCompetencia(obtemCompetenciaCorrente());
		prestacaoContas.validate();
		return prestacaoContas; 
	}

	public void setPrestacaoContas(PrestacaoContasRecursoAntecipado prestacao) {
		prestacaoContas = prestacao;
	}

	public PrestacaoContasRecursoAntecipado getExcluiPrestacaoContas() {
		PrestacaoContasRecursoAntecipado prestacaoContas = new PrestacaoContasRecursoAntecipado(); 
		if (idPrestacaoContas != 0) {
			prestacaoContas.setId(idPrestacaoContas);
		}
		return prestacaoContas;
	}

	public TomadaContasEspecial getExcluiTomadaContas() {
		TomadaContasEspecial tomadaContas = new TomadaContasEspecial(); 
		if (idTomadaContas != 0) {
			tomadaContas.setId(idTomadaContas);
		}
		return tomadaContas;
	}

	/**
	 * Builds the tomada in the same way as getPrestacaoContas. In insert mode with a type above 0,
	 * a new process built from the type and number is also stored in processo. Any other case,
	 * whether edit mode or insert mode without a type, sends whatever processo holds.
	 */
	public TomadaContasEspecial getTomadaContas() throws SfingeValidateException {
		TomadaContasEspecial tomadaContas = new TomadaContasEspecial();
		if (idTomadaContas != 0) {
			tomadaContas.setId(idTomadaContas);
		}
		if (isAlteracao == false && idTipoProcesso > 0) {
			tipoProcesso.setIdentificador(idTipoProcesso);
			processo = new ProcessoPrestacaoTCE();
			processo.setTipoProcesso(tipoProcesso);
			processo.setNumeroProcesso(getTxtNumeroProcesso().getText()); 
			tomadaContas.setProcesso(processo);
		} else {
			tomadaContas.setProcesso(processo);
		}
		
		tomadaContas.setAtoInstauracao(getTxtAtoInstauracao().getText());
		if (((JTextField)(pnlDataPublicacao.getComponent(0))).getText().equals("")) {
			tomadaContas.setDataPublicacao(null);
		} else { 
			tomadaContas.setDataPublicacao(getPnlDataPublicacao().getDate());
		}
		// The medium is attached only when it was picked or loaded, meaning its id is above 0.
		if (idTipoMeioComunicacao > 0) {
			tomadaContas.setTipoMeioComunicacao(tipoMeioComunicacao);
		}
		
		// A blank deadline becomes 0. Text that fails to parse also becomes 0 after its stack
		// trace is printed, so validate judges 0 rather than seeing the parse error.
		if (getTxtPrazoConclusao().getText().trim().equals("")) { 
			tomadaContas.setPrazoConclusao(0);
		} else {
			try {
				tomadaContas.setPrazoConclusao(getTxtPrazoConclusao().getNumber().intValue());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				tomadaContas.setPrazoConclusao(0);
			} catch (ParseException e) {
				e.printStackTrace();
				tomadaContas.setPrazoConclusao(0);
			}
		}

		// The damage value follows the same rule with 0.0; for example, blank text sends 0.0.
		if (getTxtValorEstimadoDano().getText().trim().equals("")) { 
			tomadaContas.setValorEstimadoDano(0.0);
		} else {
			try {
				tomadaContas.setValorEstimadoDano(getTxtValorEstimadoDano().getNumber().doubleValue());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				tomadaContas.setValorEstimadoDano(0.0);
			} catch (ParseException e) {
				e.printStackTrace();
				tomadaContas.setValorEstimadoDano(0.0);
			}
		}

		tomadaContas.setDescricaoSucintaFatos(getTxaDescricaoSucintaFatos().getText());
		tomadaContas.setCompetencia(obtemCompetenciaCorrente()); 
		tomadaContas.validate();
		return tomadaContas; 
	}

	public void setTomadaContas(TomadaContasEspecial tomada) {
		tomadaContas = tomada;
	}
	
	/**
	 * Método para Posicionar o Focus - Inicial 
	 */
	public void posicionaFocusInicial() {
		// Insert mode starts at the type picker's first child. Edit mode calls
		// tipoProcesso.isPrestacaoContas, so tipoProcesso must be set by then: a prestação goes to
		// the payment picker, anything else to the act field.
		if(!isAlteracao) {
			getBtnTipoProcesso().getComponent(0).requestFocus();
		} else {
			if (tipoProcesso.isPrestacaoContas()) {
				getBtnPagamentoEmpenho().getComponent(0).requestFocus();
			} else {
				getTxtAtoInstauracao().requestFocus();
			}
		}
	}

	/**
	 * Método para Posicionar o Focus - Erro em Objeto 
	 */
	public void posicionaFocusPosErro(long codigoErro) {
		// Maps a validation code to its field: picker buttons focus child 0 and date choosers
		// child 1. Codes not listed leave focus unchanged. 51503 is the code validateProcesso
		// throws for a missing process.
		if (codigoErro == 51503L) {
			getBtnTipoProcesso().getComponent(0).requestFocus();
		} else if (codigoErro == IProcessoPrestacaoTCE.MSG_NUMERO_PROCESSO_OBRIGATORIO) {
			getTxtNumeroProcesso().requestFocus();
		} else if (codigoErro == IPagamentoEmpenho.MSG_PAGAMENTO_EMPENHO_NAO_ENCONTRADO) {
			getBtnPagamentoEmpenho().getComponent(0).requestFocus();
		} else if (codigoErro == IPrestacaoContasRecursoAntecipado.MSG_DATA_PRESTACAO_CONTAS_OBRIGATORIO) {
			getPnlDataPrestacaoContas().getComponent(1).requestFocus();
		} else if (codigoErro == ITomadaContasEspecial.MSG_ATO_INSTAURACAO_OBRIGATORIO) {
			getTxtAtoInstauracao().requestFocus();
		} else if (codigoErro == ITomadaContasEspecial.MSG_DATA_PUBLICACAO_OBRIGATORIO) {
			getPnlDataPublicacao().getComponent(1).requestFocus();
		} else if (codigoErro == 26701L) {
			getBtnTipoMeioComunicacao().getComponent(0).requestFocus();
		} else if (codigoErro == ITomadaContasEspecial.MSG_PRAZO_CONCLUSAO_OBRIGATORIO) {
			getTxtPrazoConclusao().requestFocus();
		} else if (codigoErro == ITomadaContasEspecial.MSG_VALOR_ESTIMADO_DANO_OBRIGATORIO) {
			getTxtValorEstimadoDano().requestFocus();
		} else if (codigoErro == ITomadaContasEspecial.MSG_DESCRICAO_FATOS_OBRIGATORIO) { 
			getTxaDescricaoSucintaFatos().requestFocus(); 
		}
	}

	/**
	 * Clears this panel, strips the listeners from it and from its main subpanels, then empties
	 * those subpanels. The getters create any subpanel that is still missing before it is
	 * stripped.
	 */
	public void removeAll() {
		super.removeAll();
		SwingUtils.removeAllListeners(this);
		SwingUtils.removeAllListeners(this.getPnlPrestacaoContas());
		SwingUtils.removeAllListeners(this.getPnlCadastro());
		SwingUtils.removeAllListeners(this.getJPnlDocumentoArquivo());
		SwingUtils.removeAllListeners(this.getPnlDataPrestacaoContas());
		this.getPnlPrestacaoContas().removeAll();
		this.getPnlCadastro().removeAll();
		this.getPnlDataPrestacaoContas().removeAll();
	}

	/**
	 * Checa se deve ser mostrado o campo para a nota de liquidação
	 * Só mostra a partir de 2011 e para o tipo de esfera 1
	 *  
	 * @return true para mostrar o campo
	 */
	protected boolean mostrarNotaLiquidacao() {
		if (isMaiorIgual2011() && getTipoEsferaLogado().getTipoEsfera() == 1L) {
			return true;
		}
		return false;
	}	
	
	/**
	 * Both overloads pass straight to PnlInner's listener lookup; the second forwards the action
	 * key and column sizes unchanged.
	 */
	public ListRequiredActionListener getButtonList() {
		return super.getListRequiredActionListener();
	}

	public ListRequiredActionListener getButtonList(String action, int[] columnSize) {
		return super.getListRequiredActionListener(action, columnSize);
	}

}
