/*
 * Builds a titled panel with label and field pairs for a bank code, an agency code and an account
 * code, and returns their text in a map. The constructor creates the labels, then the fields, then
 * makes the fields editable. makeLayout then places them through makeLayoutBase, which subclasses
 * reuse with a different starting row. Labels can be replaced through setters before layout, and
 * the lookup listener is created lazily and shared across actions. getStrings returns null here;
 * only getInteiros carries values.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JNumberTextField;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.LimitLengthDocument;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PnlCelulaBanco extends JPanel implements
        IPnlContaCorrente {

    private static final long serialVersionUID = 1L;

    /**
     * A field with the same name in PnlCelulaBanco2009 hides this one, and that subclass builds
     * its own listener through its own override.
     */
    protected ListRequiredActionListener listRequiredActionListener;

    private JLabel cct_label1;

    private JTextField cct_txtCodBanco;

    private JLabel cct_label2;

    private JTextField cct_txtCodAgenciaBancaria;

    private JLabel cct_label3;

    private JTextField cct_txtCodContaBancaria;

    /**
     * Handed to the listener when it is created, and exposed through getPnlInner so that
     * subclasses can build their own listener with it.
     */
    private PnlInner pnlInner;

    /**
     * Created in the constructor after the components exist; getInteiros refills and returns this
     * same instance on every call.
     */
    private Map inteiros;

    public PnlCelulaBanco(PnlInner pnlInner) {
        this.pnlInner = pnlInner;
        initializeLabel();
        initializeText();
        // componentRule must follow initializeText because it calls setEditable on the fields
        // created there; in the opposite order it throws a NullPointerException.
        componentRule();
        this.inteiros = new HashMap();
    }

    protected void initializeLabel() {
        cct_label1 = new JLabel(MessagesApplication
                .getString("PnlCadBaseContasCorrentesPU.ContaBancaria.1"));
        cct_label2 = new JLabel(MessagesApplication
                .getString("PnlCadBaseContasCorrentesPU.ContaBancaria.2"));
        cct_label3 = new JLabel(MessagesApplication
                .getString("PnlCadBaseContasCorrentesPU.ContaBancaria.3"));
    }

    protected void componentRule() {
        cct_txtCodBanco.setEditable(true);
        cct_txtCodAgenciaBancaria.setEditable(true);

        cct_txtCodContaBancaria.setEditable(true);
    }

    protected void initializeText() {
        // Bank and agency codes use JNumberTextField, built with 4 and 6 as second arguments. The
        // account code is a plain JTextField whose document is replaced by a LimitLengthDocument
        // built with 10, which PnlCelulaBanco2009 swaps for one built with 15.
        cct_txtCodBanco = new JNumberTextField(6, 4);
        cct_txtCodBanco.setPreferredSize(new Dimension(70, 20));
        cct_txtCodAgenciaBancaria = new JNumberTextField(6, 6);
        cct_txtCodAgenciaBancaria.setPreferredSize(new Dimension(70, 20));

        cct_txtCodContaBancaria = new JTextField();
        cct_txtCodContaBancaria.setPreferredSize(new Dimension(70, 20));
        cct_txtCodContaBancaria.setDocument(new LimitLengthDocument(10));
    }

    public void makeLayout(int linha) {

        // With a starting row of 0, the bank, agency and account pairs land on rows 0, 1 and 2,
        // and the returned constraints point at row 3.
        GridBagConstraints gridBagConstraints = makeLayoutBase(0);
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);

        this.setBorder(SwingUtils
                .getDefaultTitledBorder("PnlContaContabilCadastro.border.5"));

    }

    /**
     * Sets a new GridBagLayout, so call it once per panel. It places the three label/field pairs
     * on rows linhaInicial, linhaInicial+1 and linhaInicial+2. It returns constraints at column 0,
     * row linhaInicial+3 with 5px insets for callers to add more rows. Example: linhaInicial = 1
     * fills rows 1 to 3 and returns gridy 4.
     */
    protected GridBagConstraints makeLayoutBase(int linhaInicial) {
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = linhaInicial;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_label1, gridBagConstraints);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = linhaInicial;
        this.add(cct_txtCodBanco, gridBagConstraints);

        linhaInicial++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = linhaInicial;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_label2, gridBagConstraints);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = linhaInicial;
        this.add(cct_txtCodAgenciaBancaria, gridBagConstraints);

        linhaInicial++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = linhaInicial;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_label3, gridBagConstraints);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = linhaInicial;
        this.add(cct_txtCodContaBancaria, gridBagConstraints);

        linhaInicial++;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = linhaInicial;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);

        return gridBagConstraints;
    }

    public Map getInteiros() {
        // Each call overwrites the three keys with the fields' current text. Because the same map
        // is returned every time, a caller that keeps a reference also sees later refills.
        inteiros.put("txtCodBanco", cct_txtCodBanco.getText());
        inteiros.put("txtCodAgenciaBancaria", cct_txtCodAgenciaBancaria
                .getText());
        inteiros.put("txtCodContaBancaria", cct_txtCodContaBancaria.getText());

        return inteiros;
    }

    public Map getStrings() {
        // Callers must handle a null result, since this panel puts nothing into a strings map.
        return null;
    }

    /**
     * @return the cct_txtCodAgenciaBancaria
     */
    public JTextField getCct_txtCodAgenciaBancaria() {
        return cct_txtCodAgenciaBancaria;
    }

    /**
     * @param cct_txtCodAgenciaBancaria
     *            the cct_txtCodAgenciaBancaria to set
     */
    public void setCct_txtCodAgenciaBancaria(
            JTextField cct_txtCodAgenciaBancaria) {
        this.cct_txtCodAgenciaBancaria = cct_txtCodAgenciaBancaria;
    }

    /**
     * @return the cct_txtCodBanco
     */
    public JTextField getCct_txtCodBanco() {
        return cct_txtCodBanco;
    }

    /**
     * @param cct_txtCodBanco
     *            the cct_txtCodBanco to set
     */
    public void setCct_txtCodBanco(JTextField cct_txtCodBanco) {
        this.cct_txtCodBanco = cct_txtCodBanco;
    }

    /**
     * @return the cct_txtCodContaBancaria
     */
    public JTextField getCct_txtCodContaBancaria() {
        return cct_txtCodContaBancaria;
    }

    /**
     * @param cct_txtCodContaBancaria
     *            the cct_txtCodContaBancaria to set
     */
    public void setCct_txtCodContaBancaria(JTextField cct_txtCodContaBancaria) {
        this.cct_txtCodContaBancaria = cct_txtCodContaBancaria;
    }

    protected ListRequiredActionListener getListRequiredActionListener(
            String action, int[] colunas)
    {
        // Creates the listener with pnlInner on the first call only, then adds the given column
        // widths for the action on every call, so widths for several actions build up on one
        // listener.
        if (listRequiredActionListener == null)
        {
            listRequiredActionListener = new ListRequiredActionListener(
                    pnlInner);
        }
        listRequiredActionListener.addColumnSize(action, colunas);
        return listRequiredActionListener;
    }

    /**
     * @return the pnlInner
     */
    public PnlInner getPnlInner() {
        return pnlInner;
    }

    /**
     * @param cct_label1
     *            the cct_label1 to set
     */
    public void setCct_label1(JLabel cct_label1) {
        // The label setters take effect only if called before makeLayoutBase, which adds whatever
        // label objects the fields hold at that moment; PnlCelulaBanco2009 calls them from its
        // constructor, before any layout.
        this.cct_label1 = cct_label1;
    }

    /**
     * @param cct_label2
     *            the cct_label2 to set
     */
    public void setCct_label2(JLabel cct_label2) {
        this.cct_label2 = cct_label2;
    }

    /**
     * @param cct_label3
     *            the cct_label3 to set
     */
    public void setCct_label3(JLabel cct_label3) {
        this.cct_label3 = cct_label3;
    }

}
