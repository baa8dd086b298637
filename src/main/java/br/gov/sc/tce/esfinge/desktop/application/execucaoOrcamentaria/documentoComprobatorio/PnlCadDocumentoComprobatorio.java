/*
 * A Swing form panel for entering or editing one documento comprobatório tied to a TCE
 * accountability process. The constructor sets the mode from whether a document is passed, and
 * initialize builds each widget once through its getter and lays them out in a GridBag grid inside
 * a scroll pane. The framework then calls postInitialize to load the competência, fill the fields
 * and place the focus. Lookup buttons open lists whose picks come back through
 * recieveObjectFromTable, which keeps the chosen type objects in fields. getDocumentoComprobatorio
 * later reads those objects and the widget texts into a new bean and can validate it. The shared
 * isAlteracao flag decides whether the key fields are editable, whether the id is carried over and
 * how carregarDados fills the screen.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.documentoComprobatorio;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * <pre>
 * Classe que inicializa o Panel de Cadastro de Documento Comprobatório.
 * </pre>
 */
public class PnlCadDocumentoComprobatorio extends PnlInner {

    private static final long       serialVersionUID                  = 1L;

    // CAMPOS DA TELA
    public long                     numcompetencia                    = 0;
    /**
     * True when editing an existing document, false when including a new one. It decides whether
     * the key fields (document type and number) can be edited, whether getDocumentoComprobatorio
     * copies the stored id, and which branch carregarDados takes. habilitaChave and
     * desabilitaChave flip it at run time.
     */
    public boolean                  isAlteracao                       = false;
    /**
     * Outer panel inside the scroll pane; it holds only pnlCadastro, which carries the actual grid
     * of labels and fields.
     */
    private JPanel                  pnlDocumento                      = null;
    private JPanel                  pnlCadastro                       = null;
    private JTextField              jtxtTipoProcesso                  = null;
    private JButtonListSelection    jbtnTipoProcesso                  = null;
    private JTextField              jtxtNumeroProcesso                = null;
    private JScrollPane             scrollPanel                       = null;
    private JTextField              jtxtTipoDocumento                 = null;
    private JButtonListSelection    jbtnTipoDocumento                 = null;
    private JLengthTextField        jtxtNumeroDocumento               = null;
    private JLengthTextField        jtxtChaveAcessoCodigoVerificacao  = null;
    private PnlDateChooser          pnlDataDocumento                  = null;
    private JTextField              jtxtTipoPessoaEmitente            = null;
    private JButtonListSelection    jbtnTipoPessoaEmitente            = null;
    private JNumberTextField        jtxtCodigoCicEmitente             = null;
    private JLengthTextField        jtxtNomeEmitente                  = null;
    private JNumberTextField        jtxtValorDocumento                = null;
    private JLengthTextArea         jtxaDescricaoDespesa              = null;
    private JScrollPane             jscpDescricaoDespesa              = null;

    /**
     * The document being edited, or a blank instance in inclusion mode. clearFields sets it to
     * null, so code that reads it after a clear, such as desabilitaChave, needs it set again
     * through setDocumentoComprobatorio.
     */
    private DocumentoComprobatorio  documentoComprobatorio            = null;
    private ProcessoPrestacaoTCE processo = null;
    /**
     * These lookup selections are what gets saved. The matching text fields only display a
     * "code-description" text, so these objects, not the text, reach the bean built by
     * getDocumentoComprobatorio.
     */
    private TipoDocumentoComprobatorio      tipoDocumento                     = null;
    private TipoPessoa              tipoPessoaEmitente                = null;

    /**
     * Construtor da classe
     * 
     * @param frmGeneric
     * @param processo
     * @param documento documento a alterar, ou null para inclusao
     */
    public PnlCadDocumentoComprobatorio(FrmGeneric frmGeneric, ProcessoPrestacaoTCE processo, DocumentoComprobatorio documento) {
        super(frmGeneric);
        this.processo = processo;
        // A non-null document switches the panel to alteration mode and seeds the selected types
        // from it, so saving without reopening the lookups keeps the stored types.
        if ( documento != null ) {
        	isAlteracao = true;
            documentoComprobatorio = documento;
            tipoDocumento = documento.getTipoDocumento();
            tipoPessoaEmitente = documento.getTipoPessoaEmitente();
            // Appends the document's competência to the frame title; carregarDados strips it again
            // with retiraTituloCompetencia.
            super
            .getFrmGeneric()
            .setTitle(
                    Util.formataTituloCompetencia(super.getFrmGeneric()
                            .getTitle(), documento.getCompetencia()));
		} else {
			isAlteracao = false;
			documentoComprobatorio = new  DocumentoComprobatorio();
		}
        // initialize must run after the mode is set, because habilitaDesabilitaCampos reads
        // isAlteracao to decide whether the key fields are enabled.
        initialize();

    }

    /**
     * <pre>
     * Metodo que inicializa os componentes da tela
     * </pre>
     */
    private void initialize() {
        // Calling the getters here creates every field widget, the date chooser included, before
        // any layout. Later code that reads pnlDataDocumento directly therefore finds it non-null.
        habilitaDesabilitaCampos();
        // The date chooser is added again inside getPnlCadastro. A Swing component has a single
        // parent, so that second add moves it into the form grid.
        this.add(getPnlDataDocumento());
        //criar a barra de rolagem para o pnlDocumento
        this.add(getJScrollPanel(), null);

    }

    /**
     * <pre>
     * Metodo get () do JScrollPane
     * </pre>
     * 
     * @return
     */
    public JScrollPane getJScrollPanel() {
        if (scrollPanel == null) {
            // Only vertical scrolling is offered; with horizontal scrolling off, content wider
            // than the viewport is cut off rather than scrolled.
            scrollPanel = new JScrollPane(getPnlDocumento(),
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return scrollPanel;
    }

    /**
     * <pre>
     * Metodo get() do pnlDocumento
     * </pre>
     * 
     * @return
     */
    private JPanel getPnlDocumento() {
        if (pnlDocumento == null) {
            pnlDocumento = new JPanel();
            pnlDocumento.setLayout(new GridBagLayout());

            // Added with no constraints, so GridBagLayout applies its default constraints and
            // centers this single child.
            pnlDocumento.add(getPnlCadastro());
        }
        return pnlDocumento;
    }

    /**
     * <pre>
     * Metodo get() do pnlCadastro
     * </pre>
     * 
     * @return
     */
    private JPanel getPnlCadastro() {
        if (pnlCadastro == null) {
            pnlCadastro = new JPanel();
            pnlCadastro.setLayout(new GridBagLayout());

            JLabel jlblTipoProcesso = new JLabel(MessagesApplication
                    .getString("Processo.1"));
            JLabel jlblNumeroProcesso = new JLabel(MessagesApplication
                    .getString("Processo.2"));
            JLabel jlblTipoDocumento = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.0"));
            JLabel jlblNumeroDocumento = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.1"));
            JLabel jlblChaveAcesso = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.2"));
            JLabel jlblDataDocumento = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.3"));
            JLabel jlblTipoPessoaEmitente = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.4"));
            JLabel jlblCodigoCicEmitente = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.5"));
            JLabel jlblNomeEmitente = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.6"));
            JLabel jlblValorDocumento = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.7"));
            JLabel jlblDescricaoDespesa = new JLabel(MessagesApplication
                    .getString("PnlCadDocumentoComprobatorio.8"));

            // One constraints object is reused for every cell. GridBagLayout copies the
            // constraints on each add, so changing gridx and gridy afterwards does not move
            // components already placed.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);

            // linha is the current row. The last cell of each row uses gridy = linha++, so the row
            // advances only after that cell is placed: row 0 gets the process type label, text and
            // button, then linha becomes 1.
            int linha = 0;
            gridBagConstraints.gridwidth = 1;
            
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblTipoProcesso, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(getJtxtTipoProcesso(), gridBagConstraints);
            
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = linha++;
            // Column 2 holds a lookup button beside its read-only text field; rows without a
            // button end at column 1.
            pnlCadastro.add(getJbtnTipoProcesso(), gridBagConstraints);
            
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblNumeroProcesso, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getJtxtNumeroProcesso(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblTipoDocumento, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(getJtxtTipoDocumento(), gridBagConstraints);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getJbtnTipoDocumento(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblNumeroDocumento, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getJtxtNumeroDocumento(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblChaveAcesso, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getJtxtChaveAcessoCodigoVerificacao(),
                    gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblDataDocumento, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getPnlDataDocumento(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblTipoPessoaEmitente, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(getJtxtTipoPessoaEmitente(), gridBagConstraints);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getJbtnTipoPessoaEmitente(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblCodigoCicEmitente, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getJtxtCodigoCicEmitente(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblNomeEmitente, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getJtxtNomeEmitente(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblValorDocumento, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(getJtxtValorDocumento(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblDescricaoDespesa, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            // Last row, so linha is not incremented.
            pnlCadastro.add(getJscpDescricaoDespesa(), gridBagConstraints);

        }
        return pnlCadastro;
    }

    /**
     * <pre>
     * Campo nome do emitente
     * </pre>
     * 
     * @return
     */
    public JLengthTextField getJtxtNomeEmitente() {
        if (jtxtNomeEmitente == null) {
            // Like the other field getters, this creates the widget once and leaves it disabled;
            // habilitaDesabilitaCampos later enables the fields the user may edit.
            jtxtNomeEmitente = new JLengthTextField(100);
            jtxtNomeEmitente.setEnabled(false);
            jtxtNomeEmitente.setPreferredSize(new java.awt.Dimension(320, 20));
            jtxtNomeEmitente.setText("");
        }
        return jtxtNomeEmitente;
    }

    // *************************************************************************************

    /**
     * <pre>
     * Metodo herdado da classe Pai - configura os botoes do panel inner de acordo
     * com a acao desejada.
     * </pre>
     * 
     * @return
     */
    public GenericPnlInit getPnlInnerInit() {
        // The six flags and six action names configure the inner panel's buttons, and the fourth
        // flag is false with an empty action name. isAlteracao is read on each call, so the result
        // follows changes made by habilitaChave and desabilitaChave.
        return new GenericPnlInit(true, true,true,false, true, true, "INCLUIR_DOCUMENTO_COMPROBATORIO",
        		"ALTERAR_DOCUMENTO_COMPROBATORIO", "EXCLUIR_DOCUMENTO_COMPROBATORIO", "",
        		"CANCELAR_DOCUMENTO_COMPROBATORIO", "NOVO_DOCUMENTO_COMPROBATORIO",
				isAlteracao);
    }

    /**
     * <pre>
     * Metodo herdado da classe Pai - executa logo apos criar a instancia do panel
     * </pre>
     */
    public void postInitialize() {
        // obter competencia solicitada

        obterCompetencia();

        // The competência is stored first, then carregarDados fills the fields. posicionaFocus(0)
        // takes the first branch and puts focus on the document type lookup button.
        carregarDados();

        posicionaFocus(0);
    }

    /**
     * <pre>
     * Obtem o numero da competencia liberada
     * </pre>
     */
    public void obterCompetencia() {
        // Stored as a long, then cast to int when set on the bean in getDocumentoComprobatorio.
        numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
    }

    /**
     * <pre>
     *    Posiciona o foco conforme o retorno do framework
     * </pre>
     */
    public void posicionaFocus(long codigoErro) {
        // Each branch matches a validation message code to the widget holding the offending value.
        // Zero or negative codes and 51501 share the first branch, and a code that matches no
        // branch leaves the focus where it is.
        if ((codigoErro <= 0) || (codigoErro == 51501)) {// sem erro ou erro sem campo associado
            getJbtnTipoDocumento().requestFocusBotao();
        } else if (codigoErro == IDocumentoComprobatorio.MSG_NUMERO_DOCUMENTO_OBRIGATORIO) {
            getJtxtNumeroDocumento().requestFocus();
        } else if (codigoErro == IDocumentoComprobatorio.MSG_CHAVE_ACESSO_OBRIGATORIA) {
            getJtxtChaveAcessoCodigoVerificacao().requestFocus();
        } else if (codigoErro == IDocumentoComprobatorio.MSG_DATA_DOCUMENTO_OBRIGATORIO) {
            // For the date chooser, focus goes to its child at index 1, while the date text itself
            // is read from child 0 elsewhere in this class.
            getPnlDataDocumento().getComponent(1).requestFocus();
        } else if (codigoErro == 1651) {
            // Code 1651 sends focus to the issuer person-type lookup button.
            getJbtnTipoPessoaEmitente().requestFocusBotao();
        } else if (codigoErro == IDocumentoComprobatorio.MSG_CPF_INVALIDO) {
            // An invalid CPF and an invalid CNPJ both lead to the CIC field.
            getJtxtCodigoCicEmitente().requestFocus();
        } else if (codigoErro == IDocumentoComprobatorio.MSG_CNPJ_INVALIDO) {
            getJtxtCodigoCicEmitente().requestFocus();
        } else if (codigoErro == IDocumentoComprobatorio.MSG_NOME_EMITENTE_OBRIGATORIO) {
            getJtxtNomeEmitente().requestFocus();
        } else if (codigoErro == IDocumentoComprobatorio.MSG_VALOR_DOCUMENTO_OBRIGATORIO) {
            getJtxtValorDocumento().requestFocus();
        } else if (codigoErro == IDocumentoComprobatorio.MSG_DESCRICAO_DESPESA_OBRIGATORIO) {
            getJtxaDescricaoDespesa().requestFocus();
        } 

    }

    // *************************************************************************************

    /**
     * Retorna um objeto DocumentoComprobatorio
     * 
     * @param isConsiste
     * @return DocumentoComprobatorio
     * @throws SfingeValidateException
     */
    public DocumentoComprobatorio getDocumentoComprobatorio(boolean isConsiste) throws SfingeValidateException {
    	
    	// A fresh bean is built on every call, so documentoComprobatorio is not modified here. In
    	// alteration mode only its id is carried over, which ties the result to the stored record.
    	DocumentoComprobatorio documento = new DocumentoComprobatorio();
    	
    	if (isAlteracao) {
    		documento.setId(documentoComprobatorio.getId());
		}
    	
    	// The process comes from the constructor argument and cannot be edited on this screen.
    	documento.setProcesso(processo);

        // Uses the object picked in the lookup, or seeded from the edited document, not the text
        // shown in the type field; it is null when nothing is selected.
        documento.setTipoDocumento(tipoDocumento);

        documento.setNumeroDocumento(getJtxtNumeroDocumento().getText());

        documento.setChaveAcessoCodigoVerificacao(getJtxtChaveAcessoCodigoVerificacao().getText());

        // An empty date text means no date and is stored as null without asking the chooser for a
        // date. The field is read directly, which relies on initialize having created the chooser.
        if (((JTextField) pnlDataDocumento.getComponent(0)).getText().equals("")) {
            documento.setDataDocumento(null);
        } else {
            documento.setDataDocumento(getPnlDataDocumento().getDate());
        }

        documento.setTipoPessoaEmitente(tipoPessoaEmitente);

        // An empty CIC field leaves the bean's CIC unset; any other text is parsed as a long.
        if (!getJtxtCodigoCicEmitente().getText().equals("")) {
            documento.setCodigoCicEmitente(Long.parseLong(getJtxtCodigoCicEmitente().getText()));
        }

        documento.setNomeEmitente(getJtxtNomeEmitente().getText());

        try {
            // If the value field cannot be parsed, the stack trace is printed and the value falls
            // back to 0, so a bad entry reaches validate as 0 instead of ending the method.
            documento.setValorDocumento(getJtxtValorDocumento().getNumber()
                    .doubleValue());
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            documento.setValorDocumento(0d);
        } catch (ParseException pe) {
            pe.printStackTrace();
            documento.setValorDocumento(0d);
        }

        documento.setDescricaoDespesa(getJtxaDescricaoDespesa().getText());

        // numcompetencia is set by obterCompetencia in postInitialize; until then it is 0.
        documento.setCompetencia((int)numcompetencia);
        
        // Validation is optional. Callers pass false to get the bean as typed, or true to run
        // validate, which may throw SfingeValidateException, in which case no bean is returned.
        if (isConsiste) {
            documento.validate();
        }
        
        return documento;

    }

    // *************************************************************************************

    /**
     * Preenche os campos da tela com os dados do processo e do documento
     */

    public void carregarDados() {
    	// Process data is shown in both modes as read-only context.
    	if (processo != null) {
			getJtxtTipoProcesso().setText(processo.getTipoProcesso().getDescricao());
			getJtxtNumeroProcesso().setText(processo.getNumeroProcesso());
		}
    	// In inclusion mode, clearFields empties every field and also nulls documentoComprobatorio
    	// and both selected types.
    	if (!isAlteracao) {
			//limpar campos
    		clearFields();
        	return;
		}
        // isAlteracao is always true here because the inclusion case returned above. The else
        // branch below therefore runs only when alteration mode has no document, and it blanks the
        // fields without touching the held objects.
        if (documentoComprobatorio != null && isAlteracao) {
            // Removes the competência suffix that the constructor added to the title.
            super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));

            // Preenche campos na tela 
            if (documentoComprobatorio.getTipoDocumento() != null) {
				// Shown as "code-description": code 12 with description "Nota" shows "12-Nota".
				// Lookups picked later build this text from getId() instead of getCodigo().
				getJtxtTipoDocumento().setText(new StringBuffer().append(documentoComprobatorio.getTipoDocumento().getCodigo()).append("-").append(documentoComprobatorio.getTipoDocumento().getDescricao()).toString());
			} else {
				getJtxtTipoDocumento().setText("");
			}
            getJtxtNumeroDocumento().setText(documentoComprobatorio.getNumeroDocumento());
            
            getJtxtChaveAcessoCodigoVerificacao().setText(documentoComprobatorio.getChaveAcessoCodigoVerificacao());
            
            getPnlDataDocumento().setDate(documentoComprobatorio.getDataDocumento());
            
            if (documentoComprobatorio.getTipoPessoaEmitente() != null) {
				getJtxtTipoPessoaEmitente().setText(new StringBuffer().append(documentoComprobatorio.getTipoPessoaEmitente().getCodigo()).append("-").append(documentoComprobatorio.getTipoPessoaEmitente().getDescricao()).toString());
			} else {
				getJtxtTipoPessoaEmitente().setText("");
			}
            
            // Converted by string concatenation, with no empty-value check, unlike the reverse
            // step in getDocumentoComprobatorio.
            getJtxtCodigoCicEmitente().setText(documentoComprobatorio.getCodigoCicEmitente()+"");
            
            getJtxtNomeEmitente().setText(documentoComprobatorio.getNomeEmitente());
            
            // The value is shown in currency format through Util.formataCurrency;
            // getDocumentoComprobatorio reads it back through the field's getNumber.
            getJtxtValorDocumento().setText(Util.formataCurrency(documentoComprobatorio.getValorDocumento()));
            
            getJtxaDescricaoDespesa().setText(documentoComprobatorio.getDescricaoDespesa());
            
		} else {
			getJtxtTipoDocumento().setText("");
			getJtxtNumeroDocumento().setText("");
			getJtxtChaveAcessoCodigoVerificacao().setText("");
			((JTextField) pnlDataDocumento.getComponent(0)).setText("");
			getJtxtTipoPessoaEmitente().setText("");
			getJtxtCodigoCicEmitente().setText("");
			getJtxtNomeEmitente().setText("");
			getJtxtValorDocumento().setText("");
			getJtxaDescricaoDespesa().setText("");
		}
    }

    /**
     * Habilita e desabilita os campos 
     *
     */
    public void habilitaChave() {
        // Switches to inclusion: the title loses its competência suffix and the key fields become
        // editable, so a new document type and number can be entered.
        super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
        isAlteracao = false; //habilita incluir.
        this.getJbtnTipoDocumento().setEnabled(true);
        this.getJtxtNumeroDocumento().setEnabled(true);
    }

    public void desabilitaChave() {
        // Switches to alteration and locks the key fields. It requires documentoComprobatorio to
        // be non-null, since its competência is read for the title.
        super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(
                super.getFrmGeneric().getTitle(), documentoComprobatorio.getCompetencia()));
        isAlteracao = true; //alterar.
        this.getJbtnTipoDocumento().setEnabled(false);
        this.getJtxtNumeroDocumento().setEnabled(false);
    }

    /**
     * Both overrides are empty, so framework calls to enable or make components editable change
     * nothing here. Field state comes from habilitaDesabilitaCampos, habilitaChave and
     * desabilitaChave.
     */
    @Override
    public void enableComponents(boolean enable) {
    }

    @Override
    public void editableComponents(boolean editable) {
    }

    /**
     * Habilitar e desabilitar os campos do panel
     */
    private void habilitaDesabilitaCampos() {
    	// Everything starts disabled. The process fields and the type display fields stay
    	// read-only, since their values come from the process or from the lookups.
    	this.getJtxtTipoProcesso().setEnabled(false);
        this.getJbtnTipoProcesso().setEnabled(false);
        this.getJtxtNumeroProcesso().setEnabled(false);
        this.getJtxtTipoDocumento().setEnabled(false);
        this.getJtxtTipoPessoaEmitente().setEnabled(false);
        this.getJbtnTipoDocumento().setEnabled(false);
        this.getJtxtNumeroDocumento().setEnabled(false);
        
        // The key fields open only when including; in alteration the document type and number
        // identify the record and stay locked.
        if (!this.isAlteracao) {
            this.getJbtnTipoDocumento().setEnabled(true);
            this.getJtxtNumeroDocumento().setEnabled(true);
        	
		}
        // The remaining data fields are editable in both modes.
        this.getJtxtChaveAcessoCodigoVerificacao().setEnabled(true);
        this.getPnlDataDocumento().setEnabled(true);
        this.getJbtnTipoPessoaEmitente().setEnabled(true);
        this.getJtxtCodigoCicEmitente().setEnabled(true);
        this.getJtxtNomeEmitente().setEnabled(true);
        this.getJtxtValorDocumento().setEnabled(true);
        this.getJtxaDescricaoDespesa().setEnabled(true);
    }

    /**
     * Recebe os objetos das listas e coloca nos campos da tela
     */
    @Override
    public void recieveObjectFromTable(IListTableObject listTableObject,
            String command) {
        // The command is the string given to the matching JButtonListSelection, and an unknown
        // command is ignored. The list object is cast to that lookup's type and kept as the
        // selection.
        if (command.equals("LIST_TIPO_PESSOA")) {
            tipoPessoaEmitente = (TipoPessoa) listTableObject;
            this.getJtxtTipoPessoaEmitente().setText(
                    new StringBuffer().append(tipoPessoaEmitente.getId()).append("-")
                            .append(tipoPessoaEmitente.getDescricao())
                            .toString());
            // select(0, 0) puts the caret at the start with nothing selected, so the beginning of
            // the text stays visible.
            this.getJtxtTipoPessoaEmitente().select(0, 0);

        } else if (command.equals("LIST_TIPO_DOCUMENTO_COMPROBATORIO")) {
            tipoDocumento = (TipoDocumentoComprobatorio) listTableObject;
            this
                    .getJtxtTipoDocumento()
                    .setText(
                    		new StringBuffer().append(tipoDocumento.getId()).append("-").append(
                            tipoDocumento.getDescricao()).toString());
            this.getJtxtTipoDocumento().select(0, 0);
        }
    }

    /**
     *  Deseleciona os objetos das listas
     */
    @Override
    public void deselectObjectFromTable(String command) {
        // Clearing both the text and the held object makes getDocumentoComprobatorio send null for
        // that type.
        if (command.equals("LIST_TIPO_PESSOA")) {
            this.getJtxtTipoPessoaEmitente().setText("");
            tipoPessoaEmitente = null;

        } else if (command.equals("LIST_TIPO_DOCUMENTO_COMPROBATORIO")) {
            this.getJtxtTipoDocumento().setText("");
            tipoDocumento = null;
        }
    }

    /**
     * Retorna a competencia
     * 
     * @param intTipo
     * @return competencia
     * @throws SfingeValidateException
     */
    public String getDataCompetencia(int intTipo) throws SfingeValidateException {
        // intTipo 0 selects the competência start date and any other value selects the end date;
        // both are formatted by Util.formataDataAAAAMMDD.
        if (intTipo == 0) {
            // data inicio competencia
            return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada()
                    .getInicioCompetencia());
        } else {
            // data final competencia
            return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada()
                    .getFinalCompetencia());
        }

    }

    /**
     * Metodo que limpa os campos da tela
     */
    public void clearFields() {
    	// The date is cleared through the chooser's text child at index 0, which
    	// getDocumentoComprobatorio then reads as an empty date.
    	getJtxtTipoDocumento().setText("");
		getJtxtNumeroDocumento().setText("");
		getJtxtChaveAcessoCodigoVerificacao().setText("");
		((JTextField) pnlDataDocumento.getComponent(0)).setText("");
		getJtxtTipoPessoaEmitente().setText("");
		getJtxtCodigoCicEmitente().setText("");
		getJtxtNomeEmitente().setText("");
		getJtxtValorDocumento().setText("");
		getJtxaDescricaoDespesa().setText("");
		// documentoComprobatorio stays null until setDocumentoComprobatorio is called.
		documentoComprobatorio = null;
		tipoDocumento = null;
		tipoPessoaEmitente = null;
    }
    
    @Override
    public void removeAll() {
        // After the default removal, listeners are stripped from this panel and its three
        // containers, then their children are removed. The getters return the existing instances
        // here, because initialize created them.
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(this.getPnlDocumento());
        SwingUtils.removeAllListeners(this.getJScrollPanel());
        SwingUtils.removeAllListeners(this.getPnlCadastro());
        this.getPnlDocumento().removeAll();
        this.getJScrollPanel().removeAll();
        this.getPnlCadastro().removeAll();
    }
    
    public JTextField getJtxtTipoProcesso() {
        if (jtxtTipoProcesso == null) {
            jtxtTipoProcesso = new JTextField();
            jtxtTipoProcesso.setEnabled(false);
            jtxtTipoProcesso.setPreferredSize(new java.awt.Dimension(340, 20));
            jtxtTipoProcesso.setText("");
        }
        return jtxtTipoProcesso;
    }

    public JButtonListSelection getJbtnTipoProcesso() {
        if (jbtnTipoProcesso == null) {
            // Its action listener comes from getListRequiredActionListener with a command string
            // of its own. habilitaDesabilitaCampos keeps this button disabled on this screen.
            jbtnTipoProcesso = new JButtonListSelection(super
                    .getListRequiredActionListener(
                            "LIST_TIPO_PROCESSO_PRESTACAO_TCE", new int[] { 200, 800 }),
                            "Lista de Tipo Processo",
                            "LIST_TIPO_PROCESSO_PRESTACAO_TCE");
        }

        return jbtnTipoProcesso;
    }

    public JTextField getJtxtNumeroProcesso() {
        if (jtxtNumeroProcesso == null) {
            jtxtNumeroProcesso = new JTextField();
            jtxtNumeroProcesso.setEnabled(false);
            jtxtNumeroProcesso.setPreferredSize(new java.awt.Dimension(320, 20));
            jtxtNumeroProcesso.setText("");
        }
        return jtxtNumeroProcesso;
    }

    public JTextField getJtxtTipoPessoaEmitente() {
        if (jtxtTipoPessoaEmitente == null) {
        	jtxtTipoPessoaEmitente = new JTextField();
            jtxtTipoPessoaEmitente.setEnabled(false);
            jtxtTipoPessoaEmitente.setPreferredSize(new java.awt.Dimension(
                    320, 20));
            jtxtTipoPessoaEmitente.setText("");
        }
        return jtxtTipoPessoaEmitente;
    }

    public JButtonListSelection getJbtnTipoDocumento() {
        if (jbtnTipoDocumento == null) {
            // This command string must match the branch in recieveObjectFromTable and
            // deselectObjectFromTable that sets tipoDocumento.
            jbtnTipoDocumento = new JButtonListSelection(super
                    .getListRequiredActionListener(
                            "LIST_TIPO_DOCUMENTO_COMPROBATORIO", new int[] { 200,
                                    800 }), "Lista de Tipo Documento Comprobat\u00f3rio",
                    "LIST_TIPO_DOCUMENTO_COMPROBATORIO");
        }
        return jbtnTipoDocumento;
    }

    public JLengthTextField getJtxtChaveAcessoCodigoVerificacao() {
        if (jtxtChaveAcessoCodigoVerificacao == null) {
            jtxtChaveAcessoCodigoVerificacao = new JLengthTextField(50);
            jtxtChaveAcessoCodigoVerificacao.setEnabled(false);
            jtxtChaveAcessoCodigoVerificacao
                    .setPreferredSize(new java.awt.Dimension(320, 20));
            jtxtChaveAcessoCodigoVerificacao.setText("");
        }
        return jtxtChaveAcessoCodigoVerificacao;
    }

    private PnlDateChooser getPnlDataDocumento() {
        if (pnlDataDocumento == null) {
            // Created with no settings. Its child 0 holds the date text used by
            // getDocumentoComprobatorio, clearFields and the blank branch of carregarDados.
            pnlDataDocumento = new PnlDateChooser();
        }
        return pnlDataDocumento;
    }

    public JNumberTextField getJtxtCodigoCicEmitente() {

        if (jtxtCodigoCicEmitente == null) {
            jtxtCodigoCicEmitente = new JNumberTextField(6, 14);
            jtxtCodigoCicEmitente.setEnabled(false);
            jtxtCodigoCicEmitente.setPreferredSize(new java.awt.Dimension(120,
                    20));
            jtxtCodigoCicEmitente.setText("");
        }

        return jtxtCodigoCicEmitente;
    }

    public JNumberTextField getJtxtValorDocumento() {
        if (jtxtValorDocumento == null) {
            jtxtValorDocumento = new JNumberTextField(4);
            jtxtValorDocumento.setEnabled(false);
            jtxtValorDocumento.setPreferredSize(new java.awt.Dimension(120, 20));
            jtxtValorDocumento.setText("");
        }
        return jtxtValorDocumento;
    }
    private JScrollPane getJscpDescricaoDespesa() {
        if (jscpDescricaoDespesa == null) {
            // Creates the text area first so the scroll pane wraps the same instance that
            // getJtxaDescricaoDespesa returns; the vertical scrollbar is always shown.
            jtxaDescricaoDespesa = getJtxaDescricaoDespesa();
            jscpDescricaoDespesa = new JScrollPane(jtxaDescricaoDespesa,
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return jscpDescricaoDespesa;
    }
    public JLengthTextArea getJtxaDescricaoDespesa() {
        if (jtxaDescricaoDespesa == null) {
            jtxaDescricaoDespesa = new JLengthTextArea(2048);
            jtxaDescricaoDespesa.setRows(4);
            jtxaDescricaoDespesa.setColumns(30);
            // Line wrap, together with no horizontal scrollbar in getJscpDescricaoDespesa, keeps
            // long descriptions within the area's width.
            jtxaDescricaoDespesa.setLineWrap(true);
            jtxaDescricaoDespesa.setEnabled(false);
            jtxaDescricaoDespesa.setText("");
        }
        return jtxaDescricaoDespesa;
    }

    public JTextField getJtxtTipoDocumento(){
        if (jtxtTipoDocumento == null) {
            jtxtTipoDocumento = new JTextField();
            jtxtTipoDocumento.setEnabled(false);
            jtxtTipoDocumento.setPreferredSize(new java.awt.Dimension(320, 20));
            jtxtTipoDocumento.setText("");
        }
        return jtxtTipoDocumento;
    }
    
    public JLengthTextField getJtxtNumeroDocumento() {
        if (jtxtNumeroDocumento == null) {
            jtxtNumeroDocumento = new JLengthTextField(16);
            jtxtNumeroDocumento.setEnabled(false);
            jtxtNumeroDocumento.setPreferredSize(new java.awt.Dimension(320, 20));
            jtxtNumeroDocumento.setText("");
        }
        return jtxtNumeroDocumento;
    }

    public JButtonListSelection getJbtnTipoPessoaEmitente() {
        if (jbtnTipoPessoaEmitente == null) {
            // The command "LIST_TIPO_PESSOA" links this button to the tipoPessoaEmitente branch in
            // recieveObjectFromTable and deselectObjectFromTable.
            jbtnTipoPessoaEmitente = new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_PESSOA",
                    new int[] { 200, 800 }), "Lista de Tipo Pessoa",
                    "LIST_TIPO_PESSOA");
        }
        return jbtnTipoPessoaEmitente;
    }

	/**
	 * These setters replace only the held selection and do not update the displayed text, so text
	 * and selection can differ until the field is filled again.
	 */
	public void setTipoDocumento(TipoDocumentoComprobatorio tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}

	public void setTipoPessoaEmitente(TipoPessoa tipoPessoaEmitente) {
		this.tipoPessoaEmitente = tipoPessoaEmitente;
	}

	/**
	 * Replaces the held document without refreshing the fields; they show it only after
	 * carregarDados runs in alteration mode.
	 */
	public void setDocumentoComprobatorio(
			DocumentoComprobatorio documentoComprobatorio) {
		this.documentoComprobatorio = documentoComprobatorio;
	}
}
