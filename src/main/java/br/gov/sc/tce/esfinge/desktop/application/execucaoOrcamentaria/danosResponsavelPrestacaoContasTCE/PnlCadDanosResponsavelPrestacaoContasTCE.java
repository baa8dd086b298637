/*
 * Shows a scrollable form for one damage record tied to an accounts process and builds a record
 * back from what the user typed. The constructor picks new or edit mode from whether a record was
 * passed, and `isAlteracao` then decides which key fields are enabled, whether the id is kept, and
 * how `carregarDados` fills the form. The framework is expected to call `postInitialize`, which
 * reads the competence, loads the fields and places the focus. `getDanosResponsavel` reads every
 * field into a fresh bean and can validate it. The list-selection callbacks keep
 * `tipoPessoaResponsavel` in step with its read-only text field.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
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

/**
 * Relies on `PnlInner` for the owning frame, the released competence and the list listeners that
 * open selection dialogs.
 */
public class PnlCadDanosResponsavelPrestacaoContasTCE extends PnlInner{

    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 until `obterCompetencia` runs in `postInitialize`; `getDanosResponsavel` casts it to
     * int and stores it as the record's competence.
     */
    public long numcompetencia = 0;

    /**
     * True while editing an existing record. It decides whether the id is copied, whether the key
     * fields (person type button and CIC) are enabled, and which branch `carregarDados` takes, and
     * it is passed to `GenericPnlInit`; `habilitaChave` and `desabilitaChave` flip it.
     */
    public boolean isAlteracao = false;

    private JPanel pnlDanosResponsavel = null;

    private JPanel pnlCadastro = null;

    //Processo
    private JTextField jtxtTipoProcesso = null;

    private JButtonListSelection jbtnTipoProcesso = null;

    private JTextField jtxtNumeroProcesso = null;

    private JScrollPane scrollPanel = null;

    //Usuário Responsável
    private JTextField jtxtTipoPessoaResponsavel = null;

    private JButtonListSelection jbtnTipoPessoaResponsavel = null;

    private JNumberTextField jtxtCodigoCicResponsavel = null;

    private JLengthTextField jtxtNomeResponsavel = null;

    private JNumberTextField jtxtValorDanoSolidario = null;

    private JNumberTextField jtxtValorDanoIndividual = null;

    private PnlDateChooser pnlDataValorDanoApurado = null;

    /**
     * The record shown in the form and the source of the id in edit mode. The constructor sets an
     * empty bean for new records, `clearFields` sets it to null, and `setDanosResponsavel`
     * replaces it without reloading the fields.
     */
    private DanosResponsavelPrestacaoContasTCE danosResponsavel = null;

    /**
     * Owning process: its type and number are shown read-only and it is set on every built record.
     * When null, the process fields stay blank.
     */
    private ProcessoPrestacaoTCE processo;

    /**
     * Person type picked from the list. The constructor sets it in edit mode,
     * `recieveObjectFromTable` sets it, and deselection or `clearFields` clears it; it is copied
     * as-is into each built record.
     */
    private TipoPessoa tipoPessoaResponsavel;

    public PnlCadDanosResponsavelPrestacaoContasTCE(FrmGeneric frmGeneric,ProcessoPrestacaoTCE processo,
                                                    DanosResponsavelPrestacaoContasTCE danosResponsavel){
        super(frmGeneric);
        this.processo = processo;
        // A non-null record means edit mode, so its person type is taken over and the frame title
        // gets the record's competence appended.
        if (danosResponsavel != null) {
            this.isAlteracao = true;
            this.danosResponsavel = danosResponsavel;
            setTipoPessoaResponsavel(danosResponsavel.getTipoPessoaResponsavel());
            super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(),
                    danosResponsavel.getCompetencia()));
        } else {
            this.isAlteracao = false;
            this.danosResponsavel = new DanosResponsavelPrestacaoContasTCE();
        }
        // Must run after the mode is decided, because `habilitaDesabilitaCampos` reads
        // `isAlteracao` to enable or lock the key fields.
        initialize();
    }

    private void initialize() {
        this.habilitaDesabilitaCampos();
        // The date chooser is added here and added again inside the form grid when the scroll
        // panel is built on the next line. Swing moves a component to its latest parent, so it
        // ends up in the grid.
        this.add(this.getPnlDataValorDanoApurado());
        this.add(this.getJScrollPanel(), null);
    }

    public JScrollPane getJScrollPanel() {
        if (scrollPanel == null) {
            // Scrolls vertically only, so the form keeps its width and grows a scrollbar when the
            // window is too short.
            scrollPanel = new JScrollPane(this.getPnlDanosResponsavel(),
                    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return scrollPanel;
    }

    private JPanel getPnlDanosResponsavel() {
        // Wraps the form in a GridBagLayout with default constraints, which keeps the form at its
        // preferred size and centred in the scroll area.
        if (pnlDanosResponsavel == null) {
            pnlDanosResponsavel = new JPanel();
            pnlDanosResponsavel.setLayout(new GridBagLayout());
            pnlDanosResponsavel.add(this.getPnlCadastro());
        }
        return pnlDanosResponsavel;
    }

    private JPanel getPnlCadastro() {
        if (pnlCadastro == null) {
            pnlCadastro = new JPanel();
            pnlCadastro.setLayout(new GridBagLayout());

            final JLabel jlblTipoProcesso = new JLabel(MessagesApplication.getString("Processo.1"));
            final JLabel jlblNumeroProcesso = new JLabel(MessagesApplication.getString("Processo.2"));
            final JLabel jlblTipoPessoaResponsavel =
                    new JLabel(MessagesApplication.getString("PnlCadDanosResponsavelPrestacaoContasTCE.0"));
            final JLabel jlblCodigoCicResponsavel =
                    new JLabel(MessagesApplication.getString("PnlCadDanosResponsavelPrestacaoContasTCE.1"));
            final JLabel jlblNomeResponsavel =
                    new JLabel(MessagesApplication.getString("PnlCadDanosResponsavelPrestacaoContasTCE.2"));
            final JLabel jlblValorDanoSolidario =
                    new JLabel(MessagesApplication.getString("PnlCadDanosResponsavelPrestacaoContasTCE.3"));
            final JLabel jlblValorDanoIndividual =
                    new JLabel(MessagesApplication.getString("PnlCadDanosResponsavelPrestacaoContasTCE.4"));
            final JLabel jlblDataValorDanoApurado =
                    new JLabel(MessagesApplication.getString("PnlCadDanosResponsavelPrestacaoContasTCE.5"));

            // GridBagLayout copies the constraints on each add, so one object is reused and only
            // `gridx`/`gridy` change between cells.
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5,5,5,5);
            gridBagConstraints.gridwidth = 1;

            // `linha++` runs on the last cell of each row, so the rows fall on 0 process type, 1
            // process number, 2 person type, 3 CIC, 4 name, 5 solidary value, 6 individual value
            // and 7 date.
            int linha = 0;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblTipoProcesso, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(this.getJtxtTipoProcesso(), gridBagConstraints);
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(this.getJbtnTipoProcesso(),gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblNumeroProcesso, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(this.getJtxtNumeroProcesso(),gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblTipoPessoaResponsavel, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(this.getJtxtTipoPessoaResponsavel(), gridBagConstraints);
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(this.getJbtnTipoPessoaResponsavel(),gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblCodigoCicResponsavel, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(this.getJtxtCodigoCicResponsavel(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblNomeResponsavel, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(this.getJtxtNomeResponsavel(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblValorDanoSolidario, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(this.getJtxtValorDanoSolidario(),gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblValorDanoIndividual, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(this.getJtxtValorDanoIndividual(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblDataValorDanoApurado, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            pnlCadastro.add(this.getPnlDataValorDanoApurado(),gridBagConstraints);
        }
        return pnlCadastro;
    }

    /**
     * Builds the framework setup from six flags, the action command names, an empty fourth name
     * and the current mode. The command strings must match what the surrounding frame dispatches.
     */
    public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit(true, true, true, false, true, true,
                "INCLUIR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE",
                "ALTERAR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE",
                "EXCLUIR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE",
                "",
                "CANCELAR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE",
                "NOVO_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE",this.isAlteracao);
    }

    /**
     * Order matters: the competence must be known before records are built, and fields are loaded
     * before the focus is placed on the person type button with code 0.
     */
    public void postInitialize() {
        obterCompetencia();
        carregarDados();
        posicionaFocus(0);
    }

    public void obterCompetencia() {
        numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
    }

    // Moves the focus to the field tied to the given validation error code
    public void posicionaFocus(long codigoErro) {
        // Zero, negative values and the code 1651 all go to the person type button. Codes not
        // listed here leave the focus where it is.
        if(codigoErro <= 0 || codigoErro == 1651){
            this.getJbtnTipoPessoaResponsavel().requestFocusBotao();
        }else if(codigoErro == IDanosResponsavelPrestacaoContasTCE.MSG_CPF_INVALIDO){
           this.getJtxtCodigoCicResponsavel().requestFocus();
        } else if(codigoErro == IDanosResponsavelPrestacaoContasTCE.MSG_CNPJ_INVALIDO){
           this.getJtxtCodigoCicResponsavel().requestFocus();
        } else if(codigoErro == IDanosResponsavelPrestacaoContasTCE.MSG_NOME_RESPONSAVEL_OBRIGATORIO){
           this.getJtxtNomeResponsavel().requestFocus();
        } else if(codigoErro == IDanosResponsavelPrestacaoContasTCE.MSG_DATA_VALOR_DANO_APURADO_OBRIGATORIO){
           // Focuses child index 1 of the date chooser, while the date text itself is read from
           // child index 0 elsewhere.
           this.getPnlDataValorDanoApurado().getComponent(1).requestFocus();
        }
    }

    /**
     * Builds a new bean on every call instead of changing the held one. The held record's id is
     * copied only in edit mode, so a new record leaves the id unset.
     */
    public DanosResponsavelPrestacaoContasTCE getDanosResponsavel(boolean isConsiste) throws SfingeValidateException {
        DanosResponsavelPrestacaoContasTCE danosResponsavel = new DanosResponsavelPrestacaoContasTCE();
        if (isAlteracao)
            danosResponsavel.setId(this.danosResponsavel.getId());

        danosResponsavel.setProcesso(processo);
        danosResponsavel.setTipoPessoaResponsavel(this.tipoPessoaResponsavel);
        // A blank CIC leaves the code unset. Any other text goes through `Long.parseLong`, whose
        // NumberFormatException is not caught here.
        if (!getJtxtCodigoCicResponsavel().getText().equals(""))
            danosResponsavel.setCodigoCicResponsavel(Long.parseLong(getJtxtCodigoCicResponsavel().getText()));
        danosResponsavel.setNomeResponsavel(getJtxtNomeResponsavel().getText());
        // If reading a value throws, the error is printed and the value becomes 0, so bad input is
        // stored as 0.0 and never reaches validation as an error; the individual value below
        // follows the same rule.
        try {
            danosResponsavel.setValorDanoSolidario(getJtxtValorDanoSolidario().getNumber().doubleValue());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            danosResponsavel.setValorDanoSolidario(0);
        } catch (ParseException e) {
            e.printStackTrace();
            danosResponsavel.setValorDanoSolidario(0);
        }
        try {
            danosResponsavel.setValorDanoIndividual(getJtxtValorDanoIndividual().getNumber().doubleValue());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            danosResponsavel.setValorDanoIndividual(0);
        } catch (ParseException e) {
            e.printStackTrace();
            danosResponsavel.setValorDanoIndividual(0);
        }
        // Reads the chooser's text field directly so that an empty box gives a null date, which
        // `validate` can then report as missing.
        if (((JTextField) pnlDataValorDanoApurado.getComponent(0)).getText().equals(""))
            danosResponsavel.setDataValorDanoApurado(null);
        else
            danosResponsavel.setDataValorDanoApurado(getPnlDataValorDanoApurado().getDate());
        // If `postInitialize` has not run, this stores competence 0.
        danosResponsavel.setCompetencia((int) numcompetencia);

        // When `isConsiste` is false the record is returned unchecked; otherwise `validate` may
        // throw `SfingeValidateException` and nothing is returned.
        if (isConsiste)
            danosResponsavel.validate();

        return danosResponsavel;
    }

    /**
     * Fills the process fields whenever a process exists, then either clears the record fields for
     * a new entry or copies the held record into them.
     */
    public void carregarDados() {
        if(processo != null) {
            this.getJtxtTipoProcesso().setText(processo.getTipoProcesso().getDescricao());
            this.getJtxtNumeroProcesso().setText(processo.getNumeroProcesso());
        }
        if (!isAlteracao) {
            // Clearing in new mode also sets `danosResponsavel` to null, so any later code that
            // reads the held record must allow for that.
            clearFields();
            return;
        }

        // `isAlteracao` is already true here, so the else branch runs only when the held record is
        // null.
        if (danosResponsavel != null && isAlteracao) {
            // Removes the competence suffix that the constructor added to the title.
            super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));

            if (danosResponsavel.getTipoPessoaResponsavel() != null) {
                // Shows the type as code-description, while a list pick shows id-description.
                getJtxtTipoPessoaResponsavel().setText(
                        new StringBuffer(String.valueOf(danosResponsavel.getTipoPessoaResponsavel().getCodigo()))
                                .append("-").append(danosResponsavel.getTipoPessoaResponsavel().getDescricao()).toString());
            } else {
                getJtxtTipoPessoaResponsavel().setText("");
            }

            getJtxtCodigoCicResponsavel().setText(String.valueOf(danosResponsavel.getCodigoCicResponsavel()));
            getJtxtNomeResponsavel().setText(danosResponsavel.getNomeResponsavel());
            // Values are shown through `Util.formataCurrency`, so the number fields receive
            // formatted text for `getNumber` to parse back.
            getJtxtValorDanoSolidario().setText(Util.formataCurrency(danosResponsavel.getValorDanoSolidario()));
            getJtxtValorDanoIndividual().setText(Util.formataCurrency(danosResponsavel.getValorDanoIndividual()));
            getPnlDataValorDanoApurado().setDate(danosResponsavel.getDataValorDanoApurado());

        }else {
            getJtxtTipoPessoaResponsavel().setText("");
            getJtxtCodigoCicResponsavel().setText("");
            getJtxtNomeResponsavel().setText("");
            getJtxtValorDanoSolidario().setText("");
            getJtxtValorDanoIndividual().setText("");
        }
    }

    /**
     * Switches to new-record mode: the title loses its competence and the key fields become
     * editable.
     */
    public void habilitaChave() {
        super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
        this.isAlteracao = false;
        getJbtnTipoPessoaResponsavel().setEnabled(true);
        getJtxtCodigoCicResponsavel().setEnabled(true);
    }

    /**
     * Switches to edit mode: the title shows the held record's competence and the key fields are
     * locked. It reads `danosResponsavel`, so it needs a held record.
     */
    public void desabilitaChave() {
        super.getFrmGeneric().setTitle(Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(),
                danosResponsavel.getCompetencia()));
        this.isAlteracao = true;
        getJbtnTipoPessoaResponsavel().setEnabled(false);
        getJtxtCodigoCicResponsavel().setEnabled(false);
    }

    /**
     * Does nothing; field enabling is handled by `habilitaDesabilitaCampos` and the two key-toggle
     * methods.
     */
    public void enableComponents(boolean enable) {
    }

    public void editableComponents(boolean editable) {
    }

    /**
     * Process fields are always disabled. Person type and CIC are disabled first and enabled again
     * only for a new record, and the remaining fields are always enabled.
     */
    private void habilitaDesabilitaCampos() {
        this.getJtxtTipoProcesso().setEnabled(false);
        this.getJbtnTipoProcesso().setEnabled(false);
        this.getJtxtNumeroProcesso().setEnabled(false);
        this.getJtxtTipoPessoaResponsavel().setEnabled(false);
        this.getJbtnTipoPessoaResponsavel().setEnabled(false);
        this.getJtxtCodigoCicResponsavel().setEnabled(false);
        if(!isAlteracao){
            this.getJbtnTipoPessoaResponsavel().setEnabled(true);
            this.getJtxtCodigoCicResponsavel().setEnabled(true);
        }
        getJtxtNomeResponsavel().setEnabled(true);
        getJtxtValorDanoSolidario().setEnabled(true);
        getJtxtValorDanoIndividual().setEnabled(true);
        getPnlDataValorDanoApurado().setEnabled(true);
    }

    /**
     * Called when an entry is picked from a list opened by a selection button. Only
     * `LIST_TIPO_PESSOA` is handled; `select(0, 0)` puts the caret at the start with no selection,
     * so the start of the text stays in view.
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
        if (command.equals("LIST_TIPO_PESSOA")) {
            setTipoPessoaResponsavel((TipoPessoa) listTableObject);
            getJtxtTipoPessoaResponsavel().setText(
                    new StringBuffer(String.valueOf(tipoPessoaResponsavel.getId())).append("-").append(tipoPessoaResponsavel.getDescricao()).toString());
            getJtxtTipoPessoaResponsavel().select(0, 0);
            
        }
    }

    /**
     * Clears both the shown text and the held person type, so the next built record carries a null
     * type.
     */
    public void deselectObjectFromTable(String command) {
        if (command.equals("LIST_TIPO_PESSOA")) {
            getJtxtTipoPessoaResponsavel().setText("");
            this.setTipoPessoaResponsavel(null);
        }
    }

    /**
     * Type 0 returns the start of the released competence; any other value, for example 1 or 5,
     * returns its end, both through `Util.formataDataAAAAMMDD`.
     */
    public String getDataCompetencia(int intTipo) throws SfingeValidateException {
        if (intTipo == 0) {
            return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getInicioCompetencia());
        }
        return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
    }

    /**
     * Leaves the process fields alone. It empties the date through the chooser's text field, which
     * `getDanosResponsavel` then turns into a null date.
     */
    public void clearFields() {
        getJtxtTipoPessoaResponsavel().setText("");
        getJtxtCodigoCicResponsavel().setText("");
        getJtxtNomeResponsavel().setText("");
        getJtxtValorDanoSolidario().setText("");
        getJtxtValorDanoIndividual().setText("");
        ((JTextField) pnlDataValorDanoApurado.getComponent(0)).setText("");
        this.danosResponsavel = null;
        this.setTipoPessoaResponsavel(null);
    }

    /**
     * Besides the normal removal, strips listeners and children from the nested panels and the
     * scroll pane. The getters return the existing instances, so nothing is rebuilt here.
     */
    public void removeAll(){
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(this.getPnlDanosResponsavel());
        SwingUtils.removeAllListeners(this.getJScrollPanel());
        SwingUtils.removeAllListeners(this.getPnlCadastro());
        this.getPnlDanosResponsavel().removeAll();
        this.getJScrollPanel().removeAll();
        this.getPnlCadastro().removeAll();
    }

    /**
     * Lazy getters: each field is created on first use and then reused, so layout and enabling
     * code always work on the same instance.
     */
    public JTextField getJtxtTipoProcesso() {
        if (jtxtTipoProcesso == null) {
            jtxtTipoProcesso = new JTextField();
            jtxtTipoProcesso.setEnabled(false);
            jtxtTipoProcesso.setPreferredSize(new Dimension(240,20));
            jtxtTipoProcesso.setText("");
        }
        return jtxtTipoProcesso;
    }

    /**
     * Opens the process type list under its own command; `habilitaDesabilitaCampos` keeps this
     * button disabled.
     */
    public JButtonListSelection getJbtnTipoProcesso() {
        if (jbtnTipoProcesso == null) {
            jbtnTipoProcesso = new JButtonListSelection(super.getListRequiredActionListener(
                    "LIST_TIPO_PROCESSO_PRESTACAO_TCE", new int[] { 200, 800 }), "Lista de Tipo Processo",
                    "LIST_TIPO_PROCESSO_PRESTACAO_TCE");                        
        }
        return jbtnTipoProcesso;
    }

    public JTextField getJtxtNumeroProcesso() {
        if (jtxtNumeroProcesso == null) {
            jtxtNumeroProcesso = new JTextField();
            jtxtNumeroProcesso.setEnabled(false);
            jtxtNumeroProcesso.setPreferredSize(new Dimension(240,20));
            jtxtNumeroProcesso.setText("");
        }
        return jtxtNumeroProcesso;
    }

    public JTextField getJtxtTipoPessoaResponsavel() {
        if (jtxtTipoPessoaResponsavel == null) {
            jtxtTipoPessoaResponsavel = new JTextField();
            jtxtTipoPessoaResponsavel.setEnabled(false);
            jtxtTipoPessoaResponsavel.setPreferredSize(new Dimension(240,20));
            jtxtTipoPessoaResponsavel.setText("");            
        }
        return jtxtTipoPessoaResponsavel;
    }

    public JLengthTextField getJtxtNomeResponsavel() {
        if (jtxtNomeResponsavel == null) {
            jtxtNomeResponsavel = new JLengthTextField(100);
            jtxtNomeResponsavel.setEnabled(false);
            jtxtNomeResponsavel.setPreferredSize(new Dimension(240,20));
            jtxtNomeResponsavel.setText("");
        }
        return jtxtNomeResponsavel;
    }

    private PnlDateChooser getPnlDataValorDanoApurado() {
        if (pnlDataValorDanoApurado == null) {
            pnlDataValorDanoApurado = new PnlDateChooser();
        }
        return pnlDataValorDanoApurado;
    }

    /**
     * Holds the CIC code that `getDanosResponsavel` parses with `Long.parseLong`, and it is one of
     * the two key fields locked in edit mode.
     */
    public JNumberTextField getJtxtCodigoCicResponsavel() {
        if (jtxtCodigoCicResponsavel == null) {
            jtxtCodigoCicResponsavel = new JNumberTextField(6,14);
            jtxtCodigoCicResponsavel.setEnabled(false);
            jtxtCodigoCicResponsavel.setPreferredSize(new Dimension(120,20));
            jtxtCodigoCicResponsavel.setText("");
        }
        return jtxtCodigoCicResponsavel;
    }

    public JNumberTextField getJtxtValorDanoSolidario() {
        if (jtxtValorDanoSolidario == null) {
            jtxtValorDanoSolidario = new JNumberTextField(4);
            jtxtValorDanoSolidario.setEnabled(false);
            jtxtValorDanoSolidario.setPreferredSize(new Dimension(120,20));
            jtxtValorDanoSolidario.setText("");
        }
        return jtxtValorDanoSolidario;
    }

    public JNumberTextField getJtxtValorDanoIndividual() {
        if (jtxtValorDanoIndividual == null) {
            jtxtValorDanoIndividual = new JNumberTextField(4);
            jtxtValorDanoIndividual.setEnabled(false);
            jtxtValorDanoIndividual.setPreferredSize(new Dimension(120,20));
            jtxtValorDanoIndividual.setText("");
        }
        return jtxtValorDanoIndividual;
    }

    /**
     * The command string given here is the one `recieveObjectFromTable` and
     * `deselectObjectFromTable` compare against, so both must change together.
     */
    public JButtonListSelection getJbtnTipoPessoaResponsavel() {
        if (jbtnTipoPessoaResponsavel == null) {
            jbtnTipoPessoaResponsavel = new JButtonListSelection(super.getListRequiredActionListener(
                    "LIST_TIPO_PESSOA", new int[] { 200, 800 }), "Lista de Tipo Pessoa",
                    "LIST_TIPO_PESSOA");            
        }
        return jbtnTipoPessoaResponsavel;
    }

    public void setTipoPessoaResponsavel(TipoPessoa tipoPessoaResponsavel) {
        this.tipoPessoaResponsavel = tipoPessoaResponsavel;
    }
    /**
     * Only stores the record; call `carregarDados` to show it in the fields.
     */
    public void setDanosResponsavel(DanosResponsavelPrestacaoContasTCE danosResponsavel){
        this.danosResponsavel = danosResponsavel;
    }
}
