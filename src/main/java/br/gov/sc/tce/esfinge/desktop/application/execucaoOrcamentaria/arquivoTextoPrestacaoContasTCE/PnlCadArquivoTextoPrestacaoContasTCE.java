package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoArquivoTextoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextArea;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.frames.objects.GenericPnlInit;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public class PnlCadArquivoTextoPrestacaoContasTCE extends PnlInner {

    /**
     * Atributo serialVersionUID.
     */
    private static final long serialVersionUID = -6762932639073802416L;

    /**
     * Atributo numcompetencia.
     */
    public long numcompetencia = 0;

    /**
     * Atributo isAlteracao.
     */
    public boolean isAlteracao = false;

    /**
     * Atributo pnlArquivoTexto.
     */
    private JPanel pnlArquivoTexto = null;

    /**
     * Atributo pnlCadastro.
     */
    private JPanel pnlCadastro = null;

    /**
     * Atributo jtxtTipoProcesso.
     */
    private JTextField jtxtTipoProcesso = null;

    /**
     * Atributo jbtnTipoProcesso.
     */
    private JButtonListSelection jbtnTipoProcesso = null;

    /**
     * Atributo jtxtNumeroProcesso.
     */
    private JTextField jtxtNumeroProcesso = null;

    /**
     * Atributo scrollPanel.
     */
    private JScrollPane scrollPanel = null;

    /**
     * Atributo jbtnProcurarNomeArquivo.
     */
    private JButton jbtnProcurarNomeArquivo = null;

    /**
     * Atributo jscpNomeArquivo.
     */
    private JScrollPane jscpNomeArquivo = null;

    /**
     * Atributo jtxaNomeArquivoTexto.
     */
    private JTextArea jtxaNomeArquivoTexto = null;

    /**
     * Atributo jtxtTipoArquivoTexto.
     */
    private JTextField jtxtTipoArquivoTexto = null;

    /**
     * Atributo jbtnTipoArquivoTexto.
     */
    private JButtonListSelection jbtnTipoArquivoTexto = null;

    /**
     * Atributo arquivoTexto.
     */
    public ArquivoTextoPrestacaoContasTCE arquivoTexto = null;

    /**
     * Atributo processo.
     */
    private ProcessoPrestacaoTCE processo = null;

    /**
     * Atributo tipoArquivoTexto.
     */
    private TipoArquivoTextoPrestacaoTCE tipoArquivoTexto = null;

    // pathDir
    String pathDir = null;

    /**
     * Construtor da classe PnlCadArquivoTextoPrestacaoContasTCE
     * @param frmGeneric
     * @param processo
     * @param arquivoTexto
     */
    public PnlCadArquivoTextoPrestacaoContasTCE(FrmGeneric frmGeneric, ProcessoPrestacaoTCE processo,
        ArquivoTextoPrestacaoContasTCE arquivoTexto) {
        super(frmGeneric);
        this.processo = processo;

        // A non-null file means editing an existing record, so its competência is appended to the
        // window title. A null file means a new record starting from an empty bean.
        if (arquivoTexto != null) {
            isAlteracao = true;
            this.arquivoTexto = arquivoTexto;

            super.getFrmGeneric().setTitle(
                Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), arquivoTexto.getCompetencia()));
        } else {
            isAlteracao = false;
            this.arquivoTexto = new ArquivoTextoPrestacaoContasTCE();
        }

        // Must run after isAlteracao is set: the search button reads that flag once when it is
        // created, and the field enabling below also depends on it.
        initialize();
    }

    /**
     * Método responsável pela incialização do componente. 
     */
    public void initialize() {
        // Creating the fields through their getters here fixes their enabled state before the
        // panels that hold them are built.
        this.habilitaDesabilitaCampos();

        // Adicionando os PAINÉIS
        add(getPnlArquivoTexto());

        // scrollPanel
        add(getJScrollPanel(), null);
    }

    /**
     * Método responsável pelo getter do atributo javax.swing.JScrollPane - jscpNomeArquivo.
     * @return jscpNomeArquivo
     */
    public JScrollPane getJscpNomeArquivo() {
        if (jscpNomeArquivo == null) {

            // pegando a area de nome
            jtxaNomeArquivoTexto = getJtxaNomeArquivoTexto();

            // criando o componente
            jscpNomeArquivo = new JScrollPane(jtxaNomeArquivoTexto, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        }

        return jscpNomeArquivo;
    }

    /**
     * Método responsável pelo getter do atributo javax.swing.JPanel - PnlArquivoTexto.
     *
     * @return PnlArquivoTexto
     */
    public JPanel getPnlArquivoTexto() {
        if (pnlArquivoTexto == null) {
            pnlArquivoTexto = new JPanel();
            pnlArquivoTexto.setLayout(new GridBagLayout());

            // painel com os dados para cadastro
            pnlArquivoTexto.add(getPnlCadastro());
        }

        return pnlArquivoTexto;
    }

    /**
     * Método responsável pelo getter do atributo javax.swing.JPanel - PnlCadastro.
     *
     * @return PnlCadastro
     */
    public JPanel getPnlCadastro() {
        // PROCESSO
        JLabel jlblTipoProcesso;
        JLabel jlblNumeroProcesso;
        // ARQUIVO TEXTO
        JLabel jlblNomeArquivoTexto;
        JLabel jlblTipoArquivoTexto;

        if (pnlCadastro == null) {
            pnlCadastro = new JPanel();
            pnlCadastro.setLayout(new GridBagLayout());

            // label
            jlblTipoProcesso = new JLabel(MessagesApplication.getString("Processo.1")); //$NON-NLS-1$
            jlblNumeroProcesso = new JLabel(MessagesApplication.getString("Processo.2")); //$NON-NLS-1$
            jlblNomeArquivoTexto = new JLabel(MessagesApplication.getString("PnlCadArquivoTextoPrestacaoTCE.0")); //$NON-NLS-1$
            jlblTipoArquivoTexto = new JLabel(MessagesApplication.getString("PnlCadArquivoTextoPrestacaoTCE.2")); //$NON-NLS-1$

            GridBagConstraints gridBagConstraints = new GridBagConstraints();

            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(5, 5, 5, 5);

            gridBagConstraints.gridwidth = 1;

            int linha = 0;

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblTipoProcesso, gridBagConstraints);
            gridBagConstraints.gridy = linha;
            gridBagConstraints.gridx = 1;
            pnlCadastro.add(getJtxtTipoProcesso(), gridBagConstraints);
            // gridy takes the current row and only then is linha advanced. This gives four rows:
            // process type 0, process number 1, file name 2 and file type 3.
            gridBagConstraints.gridy = linha++;
            gridBagConstraints.gridx = 2;
            pnlCadastro.add(getJbtnTipoProcesso(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblNumeroProcesso, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha++;
            // The same constraints object is reused for every add, so from here on every later
            // cell keeps fill NONE unless it is reset.
            gridBagConstraints.fill = GridBagConstraints.NONE;
            pnlCadastro.add(getJtxtNumeroProcesso(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblNomeArquivoTexto, gridBagConstraints);

            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            JScrollPane jscpNomeArquivoTexto =
                new JScrollPane(getJtxaNomeArquivoTexto(), JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            pnlCadastro.add(jscpNomeArquivoTexto, gridBagConstraints);
            // Line wrap together with the "never" horizontal scrollbar makes long names break onto
            // new lines instead of widening the panel.
            jtxaNomeArquivoTexto.setLineWrap(true);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = linha++;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            pnlCadastro.add(getJbtnProcurarNomeArquivo(), gridBagConstraints);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = linha;
            pnlCadastro.add(jlblTipoArquivoTexto, gridBagConstraints);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            pnlCadastro.add(getJtxtTipoArquivoTexto(), gridBagConstraints);
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = linha;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            pnlCadastro.add(getJbtnTipoArquivoTexto(), gridBagConstraints);

        }
        return pnlCadastro;
    }

    /**
     * Método responsável pelo getter do atributo JTextArea - jtxaNomeArquivoTexto.
     * @return jtxaNomeArquivoTexto
     */
    private JTextArea getJtxaNomeArquivoTexto() {
        if (jtxaNomeArquivoTexto == null) {
            jtxaNomeArquivoTexto = new JLengthTextArea(100);
            jtxaNomeArquivoTexto.setRows(2);
            jtxaNomeArquivoTexto.setColumns(39);
            // The name cannot be typed. It is filled only by the file chooser or from the record
            // being edited.
            jtxaNomeArquivoTexto.setEnabled(false);
            jtxaNomeArquivoTexto.setText(""); //$NON-NLS-1$
        }

        return jtxaNomeArquivoTexto;
    }

    /**
     * Método responsável pelo getter do atributo javax.swing.JScrollPanel.
     * @return jScrollPanel
     */
    private JScrollPane getJScrollPanel() {
        if (scrollPanel == null) {
            scrollPanel = new JScrollPane(getPnlArquivoTexto(), JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        }
        return scrollPanel;
    }

    /**
     * Método responsável pelo getter do atributo javax.swing.JButton jbtnProcurarNomeArquivo.
     * @return javax.swing.JButton
     */
    public JButton getJbtnProcurarNomeArquivo() {

        if (jbtnProcurarNomeArquivo == null) {
            jbtnProcurarNomeArquivo = new JButton();
            jbtnProcurarNomeArquivo.setPreferredSize(new Dimension(80, 20));
            jbtnProcurarNomeArquivo.setText(MessagesApplication.getString("PnlCadArquivoTextoPrestacaoTCE.1")); //$NON-NLS-1$

            // The enabled state is taken from isAlteracao once, at creation. Afterwards only
            // habilitaChave and desabilitaChave change it.
            if (isAlteracao) {
                jbtnProcurarNomeArquivo.setEnabled(false);
            } else {
                jbtnProcurarNomeArquivo.setEnabled(true);
            }

            jbtnProcurarNomeArquivo.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    carregaArquivo();
                }
            });

            // Enter on the focused button opens the chooser as well, in addition to the button's
            // own action.
            jbtnProcurarNomeArquivo.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    int keyCode = e.getKeyCode();

                    if (keyCode == KeyEvent.VK_ENTER) {
                        carregaArquivo();
                    }
                }
            });
        }

        return jbtnProcurarNomeArquivo;
    }

    /**
     * Método responsável pelo getter do atributo GenericPnlInit.
     * @return GenericPnlInit
     */
    public GenericPnlInit getPnlInnerInit() {
        return new GenericPnlInit(true, true, true, false, true, true, "INCLUIR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", //$NON-NLS-1$
                "ALTERAR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", "EXCLUIR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", //$NON-NLS-1$ //$NON-NLS-2$
                "", //$NON-NLS-1$
                "CANCELAR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", "NOVO_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", isAlteracao); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Método responsável pelo post initialize.
     */
    public void postInitialize() {
        // numcompetencia stays 0 until this runs, and getArquivoTexto copies it into every bean it
        // builds.
        obterCompetencia();
        carregarDados();
    }

    /**
     * Método responsável pelo obter competencia.
     */
    public void obterCompetencia() {
        this.numcompetencia = super.getCompetenciaLiberada().getNumeroCompetencia();
    }

    /**
     * Método de setagem do focus do componente conforme o código de erro: botão tipo arquivo texto ou botão
     * procurar nome do arquivo.
     * @param codigoErro
     */
    public void posicionaFocus(long codigoErro) {
        // Zero, negative codes and a missing file name move focus to the search button. A missing
        // file type moves it to the file type button. Any other positive code leaves focus where
        // it is.
        if (codigoErro > 0 && codigoErro != IArquivoTextoPrestacaoContasTCE.MSG_NOME_ARQUIVO_OBRIGATORIO) {
            if (codigoErro == IArquivoTextoPrestacaoContasTCE.MSG_TIPO_ARQUIVO_OBRIGATORIO) {
                this.getJbtnTipoArquivoTexto().requestFocusBotao();
            }

        } else {
            getJbtnProcurarNomeArquivo().requestFocus();
        }
    }

    /**
     * Método responsável por obter um arquivo de texto.
     * @param isConsiste
     * @return {@link ArquivoTextoPrestacaoContasTCE}
     * @throws SfingeValidateException 
     */
    public ArquivoTextoPrestacaoContasTCE getArquivoTexto(boolean isConsiste) throws SfingeValidateException {
        // atributo arquivo texto
        ArquivoTextoPrestacaoContasTCE arquivoTexto = new ArquivoTextoPrestacaoContasTCE();

        // id da tabela
        if (this.isAlteracao) {
            // The id is copied only when editing, so a bean for a new record carries no id.
            arquivoTexto.setId(this.arquivoTexto.getId());
        }

        // processo
        arquivoTexto.setProcesso(processo);
        // nome do arquivo texto
        arquivoTexto.setNomeArquivo(this.getJtxaNomeArquivoTexto().getText());
        // Tipo arquivo texto
        arquivoTexto.setTipoArquivoTexto(tipoArquivoTexto);
        // competencia
        arquivoTexto.setCompetencia((int) numcompetencia);

        // so' consiste os campos quando realmente necessario
        if (isConsiste) {
            // Validation only runs when asked. It can throw SfingeValidateException, in which case
            // no bean is returned.
            arquivoTexto.validate();
        }

        return arquivoTexto;
    }

    /**
     * Método que carrega os dados da tela.
     */
    public void carregarDados() {
        // atributo processo
        if (processo != null) {
            // Requires processo to have a non-null process type.
            getJtxtTipoProcesso().setText(processo.getTipoProcesso().getDescricao());
            getJtxtNumeroProcesso().setText(processo.getNumeroProcesso());
        }

        // atributo arquivo texto
        if (arquivoTexto != null && isAlteracao) {
            getJtxaNomeArquivoTexto().setText(arquivoTexto.getNomeArquivo());
            tipoArquivoTexto = arquivoTexto.getTipoArquivoTexto();
            // The file type is shown as code, hyphen, description. For example, code 3 with
            // description "Relatorio" is shown as "3-Relatorio".
            getJtxtTipoArquivoTexto().setText(
                new StringBuffer(String.valueOf(arquivoTexto.getTipoArquivoTexto().getCodigo())).append("-").append(
                    arquivoTexto.getTipoArquivoTexto().getDescricao()).toString()); //$NON-NLS-1$

        } else {
            // In new-record mode the competência is removed from the title and both file fields
            // start empty.
            super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
            getJtxaNomeArquivoTexto().setText(""); //$NON-NLS-1$
            getJtxtTipoArquivoTexto().setText(""); //$NON-NLS-1$
            tipoArquivoTexto = null;
        }

    }

    /**
     * Método responsável pelo carregamento dos arquivos de texto a partir de um diretório.
     */
    public void carregaArquivo() {
        // UnidadeGestora logada
        UnidadeGestora unidadeGestora = (UnidadeGestora) this.getUnidadeGestoraLogado();

        File f = new File(Constants.getPathTextos(unidadeGestora.getSiglaUnidade()));
        // The per-unit directory is created on first use so the chooser always has a folder to
        // open in.
        if (!f.exists()) {
            f.mkdirs();
        }

        try {
            pathDir = ""; //$NON-NLS-1$
            // pathDir is compared as a plain string in the filter below, so it holds the canonical
            // form of the per-unit text directory.
            pathDir = f.getCanonicalPath();
        } catch (IOException e) {
        }

        // UIManager.put changes global defaults, so these labels apply to every JFileChooser the
        // application builds afterwards, not only this one. They must be set before the chooser
        // below is constructed to take effect on it.
        UIManager.put("FileChooser.lookInLabelText", "Consulte:");
        UIManager.put("FileChooser.lookInLabelMnemonic", "o");
        UIManager.put("FileChooser.fileNameLabelText", "Nome do arquivo:");
        UIManager.put("FileChooser.fileNameLabelMnemonic", "N");
        UIManager.put("FileChooser.filesOfTypeLabelText", "Arquivos do tipo:");
        UIManager.put("FileChooser.filesOfTypeLabelMnemonic", "t");

        UIManager.put("FileChooser.upFolderToolTipText", "Um Nível Acima");
        UIManager.put("FileChooser.upFolderAccessibleName", "Para Cima");

        UIManager.put("FileChooser.homeFolderToolTipText", "Inicio");
        UIManager.put("FileChooser.openButtonToolTipText", "Abrir arquivo");
        UIManager.put("FileChooser.cancelButtonToolTipText", "Cancelar");
        UIManager.put("FileChooser.homeFolderAccessibleName", "Inicio");

        UIManager.put("FileChooser.newFolderToolTipText", "Criar uma Nova Pasta");
        UIManager.put("FileChooser.newFolderAccessibleName", "Nova Pasta");

        UIManager.put("FileChooser.listViewButtonToolTipText", "Lista");
        UIManager.put("FileChooser.listViewButtonAccessibleName", "Lista");

        UIManager.put("FileChooser.detailsViewButtonToolTipText", "Detalhes");
        UIManager.put("FileChooser.detailsViewButtonAccessibleName", "Detalhes");

        UIManager.put("FileChooser.cancelButtonText", "Cancelar");
        UIManager.put("FileChooser.cancelButtonMnemonic", "C");
        UIManager.put("FileChooser.openButtonText", "Abrir");
        UIManager.put("FileChooser.openButtonMnemonic", "A");

        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Abrir");
        chooser.setCurrentDirectory(f);
        // Without the accept-all filter, TxtFilter is the only filter the chooser can apply.
        chooser.setAcceptAllFileFilterUsed(false);

        // aceita apenas arquivos do diretório de textos com extensão permitida
        class TxtFilter extends FileFilter {
            public boolean accept(File f) {
                if (f.isFile()) {
                    // Only files whose parent path string equals pathDir exactly, and whose
                    // extension is allowed, are listed. Directories always pass, so the user can
                    // still browse.
                    if (!f.getParent().equals(pathDir) || !verificaExtencaoArquivo(f)) {
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            }

            public String getDescription() {
                return "Formatos Permitidos(*.txt;*.rtf;*.doc;*.docx;*.htm;*.html,*.pdf)";
            }
        }

        chooser.addChoosableFileFilter(new TxtFilter());
        if (chooser.showOpenDialog(this.getFrmGeneric()) == JFileChooser.APPROVE_OPTION) {
            // Re-checked after approval because the user can type any name or path in the file
            // name field, bypassing the filter: the file must be in pathDir. Only the bare name is
            // stored, not the path. Cancelling leaves the current text unchanged.
            if (chooser.getSelectedFile().exists()) {
                if (this.verificaExtencaoArquivo(chooser.getSelectedFile()) && pathDir.equals(chooser.getSelectedFile().getParent())) {
                    this.getJtxaNomeArquivoTexto().setText(chooser.getSelectedFile().getName());
                }
            }
        }
    }

    /**
     * Método responsável por verificar a extensão do arquivo.
     * @param f
     * @return <code>true</code>/<code>false</code>
     */
    public boolean verificaExtencaoArquivo(File f) {
        // The extension runs from the last dot to the end, dot included, and is compared ignoring
        // case. For example, "relatorio.final.PDF" gives ".PDF" and is accepted. A name with no
        // dot gives "" and is rejected, and "a.txt.bak" gives ".bak" and is rejected.
        String extensao = "";
        if (f.getName().lastIndexOf(".") > -1) {
            int i = f.getName().lastIndexOf(".");
            extensao = f.getName().substring(i, f.getName().length());
        }

        if (extensao.equalsIgnoreCase(".txt") || extensao.equalsIgnoreCase(".rtf") || extensao.equalsIgnoreCase(".doc")
            || extensao.equalsIgnoreCase(".docx") || extensao.equalsIgnoreCase(".htm") || extensao.equalsIgnoreCase(".html")
            || extensao.equalsIgnoreCase(".pdf")) {
            return true;
        }

        return false;
    }

    /**
     * Método responsável pelo habilita campos primários.
     */
    public void habilitaChave() {
        super.getFrmGeneric().setTitle(Util.retiraTituloCompetencia(super.getFrmGeneric().getTitle()));
        this.isAlteracao = false;

        // Uses the field directly, so the button must already exist. initialize creates it from
        // the constructor.
        jbtnProcurarNomeArquivo.setEnabled(true);
    }

    /**
     * Método responsável pelo desabilita campos primários.
     */
    public void desabilitaChave() {

        // This is the reverse of habilitaChave: it switches to edit mode, shows the record's
        // competência in the title and locks the file choice.
        super.getFrmGeneric().setTitle(
            Util.formataTituloCompetencia(super.getFrmGeneric().getTitle(), this.arquivoTexto.getCompetencia()));
        this.isAlteracao = true;

        jbtnProcurarNomeArquivo.setEnabled(false);
    }

    /**
     * Método responsável pelo enable componentes.
     * @param enable
     */
    public void enableComponents(boolean enable) {

    }

    /**
     * Método responsável pelo editable componentes.
     * @param editable
     */
    public void editableComponents(boolean editable) {
        this.getJbtnTipoArquivoTexto().setEnabled(editable);
    }

    /**
     * Método que recebe um objeto da tabela.
     * @param listTableObject atributo IListTableObject
     * @param command atributo String
     */
    public void recieveObjectFromTable(IListTableObject listTableObject, String command) {
        // Only the file type list command is handled. Any other command is ignored.
        if (command.equals("LIST_TIPO_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE")) { //$NON-NLS-1$
            this.tipoArquivoTexto = (TipoArquivoTextoPrestacaoTCE) listTableObject;

            this.getJtxtTipoArquivoTexto().setText(
                new StringBuffer(String.valueOf(this.tipoArquivoTexto.getCodigo())).append("-").append(
                    this.tipoArquivoTexto.getDescricao()).toString()); //$NON-NLS-1$

            // Moves the caret to position 0 so the start of the text stays visible.
            this.getJtxtTipoArquivoTexto().select(0, 0);
        }
    }

    /**
     * Método responsável pelo deselect da lista dos objetos tipo arquivo texto.
     * @param command atributo String
     */
    public void deselectObjectFromTable(String command) {
        // Clears both the shown text and the chosen type, so they never disagree.
        if (command.equals("LIST_TIPO_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE")) { //$NON-NLS-1$
            this.getJtxtTipoArquivoTexto().setText(""); //$NON-NLS-1$
            this.tipoArquivoTexto = null;
        }
    }

    /**
     * Método de apoio para obter as datas de competência.
     * @param intTipo
     * @return <code>String</code>
     */
    public String getDataCompetencia(int intTipo) throws SfingeValidateException {
        // 0 selects the start of the released competência. Any other value selects its end.
        if (intTipo == 0) {
            return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getInicioCompetencia());
        } else {
            return Util.formataDataAAAAMMDD(super.getCompetenciaLiberada().getFinalCompetencia());
        }
    }

    /**
     * Método responsável pela habilitação ou desabilitação dos campos.
     */
    private void habilitaDesabilitaCampos() {
        // Process data always comes from the caller and is never edited here.
        getJtxtTipoProcesso().setEnabled(false);
        getJbtnTipoProcesso().setEnabled(false);

        getJtxtNumeroProcesso().setEnabled(false);

        getJscpNomeArquivo().setEnabled(false);
        // The file name area can be reached only when creating a record.
        if (!isAlteracao) {
            getJscpNomeArquivo().setEnabled(true);
        }

        // The file type is never typed. It is chosen through the list button, which stays enabled.
        getJtxtTipoArquivoTexto().setEnabled(false);
        getJbtnTipoArquivoTexto().setEnabled(true);
    }

    /**
     * Método que limpa os campos.
     */
    public void clearFields() {

    }

    /**
     * Remove componentes.
     */
    public void removeAll() {
        // Listeners and children are cleared on each inner component as well as on this panel.
        // These getters return the components created during initialization.
        super.removeAll();
        SwingUtils.removeAllListeners(this);
        SwingUtils.removeAllListeners(getJtxtNumeroProcesso());
        SwingUtils.removeAllListeners(getJtxaNomeArquivoTexto());
        SwingUtils.removeAllListeners(getJbtnProcurarNomeArquivo());
        SwingUtils.removeAllListeners(getPnlArquivoTexto());
        SwingUtils.removeAllListeners(getJscpNomeArquivo());
        SwingUtils.removeAllListeners(getPnlCadastro());

        getJtxaNomeArquivoTexto().removeAll();
        getJtxtNumeroProcesso().removeAll();
        getJbtnProcurarNomeArquivo().removeAll();
        getPnlArquivoTexto().removeAll();
        getJscpNomeArquivo().removeAll();
        getPnlCadastro().removeAll();
    }

    /**
     * Método responsável pelo getter do atributo javax.swing.JTextField jtxtTipoProcesso.
     * @return javax.swing.JTextField
     */
    private JTextField getJtxtTipoProcesso() {
        if (jtxtTipoProcesso == null) {
            jtxtTipoProcesso = new JTextField();
            jtxtTipoProcesso.setEnabled(false);
            jtxtTipoProcesso.setPreferredSize(new Dimension(390, 20));
            jtxtTipoProcesso.setText("");
        }
        return jtxtTipoProcesso;
    }

    /**
     * Método responsável pelo getter do atributo JButtonListSelection jbtnTipoProcesso.
     * @return JButtonListSelection
     */
    public JButtonListSelection getJbtnTipoProcesso() {
        if (jbtnTipoProcesso == null) {
            // This button is created but kept disabled by habilitaDesabilitaCampos.
            jbtnTipoProcesso =
                new JButtonListSelection(super.getListRequiredActionListener("LIST_TIPO_PROCESSO_PRESTACAO_TCE",
                    new int[] { 200, 800 }), "Lista de Tipo Processo", "LIST_TIPO_PROCESSO_PRESTACAO_TCE");
        }
        return jbtnTipoProcesso;
    }

    /**
     * Método responsável pelo getter do atributo jtxtNumeroProcesso.
     * @return javax.swing.JTextField
     */
    private JTextField getJtxtNumeroProcesso() {
        if (jtxtNumeroProcesso == null) {
            jtxtNumeroProcesso = new JTextField();
            jtxtNumeroProcesso.setEnabled(false);
            jtxtNumeroProcesso.setPreferredSize(new Dimension(390, 20));
            jtxtNumeroProcesso.setText("");
        }
        return jtxtNumeroProcesso;
    }

    /**
     * Método responsável pelo getter do atributo javax.swing.JTextField jtxtTipoArquivoTexto.
     * @return javax.swing.JTextField
     */
    private JTextField getJtxtTipoArquivoTexto() {
        if (jtxtTipoArquivoTexto == null) {
            jtxtTipoArquivoTexto = new JTextField();
            jtxtTipoArquivoTexto.setEnabled(false);
            jtxtTipoArquivoTexto.setPreferredSize(new Dimension(390, 20));
            jtxtTipoArquivoTexto.setText("");
        }
        return jtxtTipoArquivoTexto;
    }

    /**
     * Método responsável pelo getter do atributo JButtonListSelection jbtnTipoArquivoTexto.
     * @return JButtonListSelection
     */
    public JButtonListSelection getJbtnTipoArquivoTexto() {
        if (jbtnTipoArquivoTexto == null) {
            jbtnTipoArquivoTexto =
                new JButtonListSelection(super.getListRequiredActionListener(
                    "LIST_TIPO_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", new int[] { 200, 800 }),
                    "Lista de Tipo Arquivo Texto", "LIST_TIPO_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE");
        }
        return jbtnTipoArquivoTexto;
    }

    /**
     * Método responsável pelo setter do atributo tipoArquivoTexto.
     * @param tipoArquivoTexto
     */
    protected void setTipoArquivoTexto(TipoArquivoTextoPrestacaoTCE tipoArquivoTexto) {
        this.tipoArquivoTexto = tipoArquivoTexto;

        if (tipoArquivoTexto != null) {
            // Unlike recieveObjectFromTable, this shows only the description, without the code
            // prefix. A null type clears the field.
            this.getJtxtTipoArquivoTexto().setText(this.tipoArquivoTexto.getDescricao());
            this.getJtxtTipoArquivoTexto().select(0, 0);
        } else {
            this.getJtxtTipoArquivoTexto().setText("");
        }
    }
}
