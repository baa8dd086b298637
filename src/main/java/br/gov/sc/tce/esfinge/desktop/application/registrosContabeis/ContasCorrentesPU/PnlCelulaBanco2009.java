/*
 * Extends the bank panel with a button that opens a bank-account list and a name field, and gives
 * the inherited bank, agency and account fields new labels. The superclass constructor first
 * builds the base components and makes them editable. This constructor then replaces the labels,
 * builds the button and the name field, and finally makes all four text fields non-editable, so
 * users cannot type into them. makeLayout reuses makeLayoutBase starting at row 1, then adds the
 * lookup row above those fields and the name row below them.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.LimitLengthDocument;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PnlCelulaBanco2009 extends PnlCelulaBanco implements
        IPnlContaCorrente {

    private static final long serialVersionUID = 1L;

    /**
     * Hides the superclass field of the same name; the overridden getter below creates and fills
     * only this one.
     */
    protected ListRequiredActionListener listRequiredActionListener;

    /**
     * Label : Conta Bancaria
     */
    private JLabel cct_label5;

    /**
     * Button : Conta Bancaria
     */
    private JButtonListSelection cct_btnContaBancaria;

    /**
     * Label : Nome Conta Bancaria
     */
    private JLabel cct_label6;

    /**
     * Text : Nome Conta Bancaria
     */
    private JTextField cct_txtNomeContaBancaria;

    public PnlCelulaBanco2009(PnlInner pnlInner) {
        super(pnlInner);
        initializeLabel2009();
        // initializeLabel2009 must run before makeLayout so the replaced labels are the ones
        // added. initializeText2009 must run before componentRule2009, which calls setEditable on
        // the name field created there.
        initializeText2009();
        componentRule2009();
    }

    protected void initializeLabel2009() {
        cct_label5 = new JLabel(MessagesApplication
                .getString("PnlCadBaseContasCorrentesPU.ContaBancaria.0"));

        cct_label6 = new JLabel(MessagesApplication
                .getString("ContaBancariaExtTableModel.5"));

        setCct_label1(new JLabel(MessagesApplication
                .getString("ContaBancariaExtTableModel.2")));

        setCct_label2(new JLabel(MessagesApplication
                .getString("ContaBancariaExtTableModel.3")));

        setCct_label3(new JLabel(MessagesApplication
                .getString("ContaBancariaExtTableModel.4")));

    }

    protected void componentRule2009() {
        getCct_txtCodBanco().setEditable(false);
        getCct_txtCodAgenciaBancaria().setEditable(false);
        getCct_txtCodContaBancaria().setEditable(false);
        getCct_txtNomeContaBancaria().setEditable(false);

    }

    protected void initializeText2009() {
        // The shared listener registers four column widths (150, 150, 200 and 300) under
        // LIST_CONTA_BANCARIA_EXT_LUPA, and the same action string is also passed to the button.
        cct_btnContaBancaria = new JButtonListSelection(
                getListRequiredActionListener("LIST_CONTA_BANCARIA_EXT_LUPA",
                        new int[] { 150, 150, 200, 300 }),
                "PnlCadBaseContasCorrentesPUView.ContaBancaria.list.1.0",
                "LIST_CONTA_BANCARIA_EXT_LUPA");

        cct_txtNomeContaBancaria = new JTextField();
        cct_txtNomeContaBancaria.setPreferredSize(new Dimension(200, 20));

        this.getCct_txtCodContaBancaria().setPreferredSize(
                new Dimension(150, 20));
        // Replaces the inherited document, built with 10, by one built with 15; this runs during
        // construction, while the old document is still empty, so no text is lost.
        this.getCct_txtCodContaBancaria().setDocument(
                new LimitLengthDocument(15));

    }

    public void makeLayout(int linha) {

        // Starting at row 1 puts bank, agency and account on rows 1 to 3. The lookup label and
        // button go on row 0 and the name on row 5, so row 4 holds no component.
        GridBagConstraints gridBagConstraints = makeLayoutBase(1);
        // Conta Bancaria
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_label5, gridBagConstraints);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        this.add(cct_btnContaBancaria, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_label6, gridBagConstraints);
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_txtNomeContaBancaria, gridBagConstraints);

        this.setBorder(SwingUtils
                .getDefaultTitledBorder("PnlContaContabilCadastro.border.5"));

    }

    public Map getInteiros() {
        // The returned map holds only the three inherited codes; the name field's text is not
        // added.
        return super.getInteiros();
    }

    protected ListRequiredActionListener getListRequiredActionListener(
            String action, int[] colunas)
    {
        if (listRequiredActionListener == null)
        {
            // Goes through getPnlInner because the superclass keeps pnlInner private.
            listRequiredActionListener = new ListRequiredActionListener(super
                    .getPnlInner());
        }
        listRequiredActionListener.addColumnSize(action, colunas);
        return listRequiredActionListener;
    }

    /**
     * @return the cct_txtNomeContaBancaria
     */
    public JTextField getCct_txtNomeContaBancaria() {
        return cct_txtNomeContaBancaria;
    }

    /**
     * @return the cct_btnContaBancaria
     */
    public JButtonListSelection getCct_btnContaBancaria() {
        return cct_btnContaBancaria;
    }
}
