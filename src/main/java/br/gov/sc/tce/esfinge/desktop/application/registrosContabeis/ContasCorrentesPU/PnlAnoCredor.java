/*
 * Builds a titled panel with three label and text-field pairs for a year, a creditor and a
 * CPF/CNPJ number, and gives callers their current text as maps. The constructor creates the
 * labels, then the fields, then enables the fields. makeLayout must be called afterwards to place
 * them on the panel. getInteiros and getStrings copy field text into two maps owned by the panel
 * and return the same instances on each call, so a later call overwrites earlier values. One
 * ListRequiredActionListener, bound to the PnlInner, is created lazily and shared by both listener
 * getters.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class PnlAnoCredor extends JPanel implements IPnlContaCorrente {

    private static final long serialVersionUID = 1L;

    /**
     * TODO: assume-se que Esfinge Integer = String
     */

    protected ListRequiredActionListener listRequiredActionListener;

    private JTextField cct_txtAno = null;

    private JTextField cct_txtCredor = null;

    /**
     * initializeText builds this field without a mask; a mask is attached only through setFormat,
     * or when the getter finds no field held.
     */
    private JFormattedTextField cct_txtNumeroCpfCnpj;

    /**
     * Remembers the formatter installed by the getter or by setFormat(String), so the next
     * setFormat(String) can uninstall it first; setFormat(MaskFormatter) does not update it.
     */
    private MaskFormatter formato = null;

    private JLabel cct_labelAno = null;

    private JLabel cct_labelCredor = null;

    private JLabel cct_labelCpfCnpj = null;

    private PnlInner pnlInner = null;

    /**
     * Both maps are created once in the constructor and refilled by getInteiros and getStrings;
     * the values are the raw field text, for example "2009" under "txtAno", not parsed numbers.
     */
    Map inteiros = null;

    Map strings = null;

    public PnlAnoCredor(PnlInner pnlInner) {
        this.pnlInner = pnlInner;
        this.inteiros = new HashMap();
        this.strings = new HashMap();
        initializeLabel();
        initializeText();
        // componentRule dereferences the text fields, so it must run after initializeText or it
        // throws a NullPointerException.
        componentRule();
    }

    protected void initializeText() {
        cct_txtAno = new JTextField();
        cct_txtAno.setPreferredSize(new Dimension(200, 20));
        cct_txtCredor = new JTextField();
        cct_txtCredor.setPreferredSize(new Dimension(200, 20));
        cct_txtNumeroCpfCnpj = new JFormattedTextField();
        cct_txtNumeroCpfCnpj.setPreferredSize(new Dimension(200, 20));
    }

    protected void componentRule() {
        cct_txtAno.setEnabled(true);
        cct_txtCredor.setEnabled(true);
        cct_txtNumeroCpfCnpj.setEnabled(true);
    }

    protected void initializeLabel() {
        cct_labelAno = new JLabel(MessagesApplication
                .getString("PnlAnoCredor.label.1"));
        cct_labelCredor = new JLabel(MessagesApplication
                .getString("PnlAnoCredor.label.2"));
        cct_labelCpfCnpj = new JLabel(MessagesApplication
                .getString("PnlAnoCredor.label.3"));
    }

    /**
     * Places each label in column 0 and its field in column 1 on rows 0, 1 and 2, anchored to the
     * west with 5 pixel insets on every side; it installs a new GridBagLayout each time it runs.
     */
    public void makeLayout() {
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridwidth = 1;

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_labelAno, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        this.add(cct_txtAno, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_labelCredor, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        this.add(cct_txtCredor, gridBagConstraints);

        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        this.add(cct_labelCpfCnpj, gridBagConstraints);

        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        this.add(cct_txtNumeroCpfCnpj, gridBagConstraints);

        this.setBorder(SwingUtils
                .getDefaultTitledBorder("PnlAnoCredor.label.0"));
    }

    protected ListRequiredActionListener getListRequiredActionListener() {
        if (listRequiredActionListener == null) {
            listRequiredActionListener = new ListRequiredActionListener(
                    pnlInner);
        }

        return listRequiredActionListener;
    }

    protected ListRequiredActionListener getListRequiredActionListener(
            String action, int[] colunasSize)
    {
        if (listRequiredActionListener == null)
        {
            listRequiredActionListener = new ListRequiredActionListener(
                    pnlInner);
        }
        // Registers the widths for this action on the shared listener before returning it, so the
        // caller gets a listener already set up for that action.
        listRequiredActionListener.addColumnSize(action, colunasSize);
        return listRequiredActionListener;
    }

    /**
     * @return the inteiros
     */
    public Map getInteiros() {
        // The keys are fixed strings that callers look up, and the values are the text exactly as
        // held by the fields, so nothing is validated or converted here.
        inteiros.put("txtNumeroCpfCnpj", cct_txtNumeroCpfCnpj.getText());
        inteiros.put("txtAno", cct_txtAno.getText());

        return inteiros;
    }

    /**
     * @return the strings
     */
    public Map getStrings() {
        strings.put("txtCredor", cct_txtCredor.getText());

        return strings;
    }

    /**
     * @return Returns the cct_txtNumeroCpfCnpj.
     */
    public JFormattedTextField getCct_txtNumeroCpfCnpj() {
        // The masked field is built only when no field is held, for example after
        // setCct_txtNumeroCpfCnpj(null); otherwise the field created in initializeText is returned
        // unchanged.
        if (cct_txtNumeroCpfCnpj == null) {
            try {
                formato = new javax.swing.text.MaskFormatter("###.###.###-##");
            }
            catch (java.text.ParseException ex) {
                // mascara fixa, nao ocorre na pratica
            }

            cct_txtNumeroCpfCnpj = new JFormattedTextField();
            formato.install(cct_txtNumeroCpfCnpj);
            cct_txtNumeroCpfCnpj.setColumns(15);
            cct_txtNumeroCpfCnpj.setText("");
            cct_txtNumeroCpfCnpj.setEnabled(true);
        }
        return cct_txtNumeroCpfCnpj;
    }

    /**
     * @param cct_txtNumeroCpfCnpj
     *            The cct_txtNumeroCpfCnpj to set.
     */
    public void setCct_txtNumeroCpfCnpj(
            JFormattedTextField cct_txtNumeroCpfCnpj) {
        this.cct_txtNumeroCpfCnpj = cct_txtNumeroCpfCnpj;
    }

    public void setFormat(MaskFormatter formato) {
        // Installs the given formatter on the field and widens it to 25 columns, but leaves
        // this.formato unchanged, so a later setFormat(String) will not uninstall this formatter.
        formato.install(getCct_txtNumeroCpfCnpj());
        getCct_txtNumeroCpfCnpj().setColumns(25);
        getCct_txtNumeroCpfCnpj().repaint();
    }

    public void setFormat(String formato) {
        try {
            // Detaches the previous mask before creating the new one, so only one stored formatter
            // drives the field; if the new pattern fails to parse, the old mask has already been
            // uninstalled and the exception is only printed.
            if (this.formato != null) {
                this.formato.uninstall();
            }
            this.formato = new javax.swing.text.MaskFormatter(formato);
            this.formato.install(getCct_txtNumeroCpfCnpj());
        }
        catch (java.text.ParseException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @return the cct_txtAno
     */
    public JTextField getCct_txtAno() {
        return cct_txtAno;
    }

    /**
     * @param cct_txtAno
     *            the cct_txtAno to set
     */
    public void setCct_txtAno(JTextField cct_txtAno) {
        this.cct_txtAno = cct_txtAno;
    }

    /**
     * @return the cct_txtCredor
     */
    public JTextField getCct_txtCredor() {
        return cct_txtCredor;
    }

    /**
     * @param cct_txtCredor
     *            the cct_txtCredor to set
     */
    public void setCct_txtCredor(JTextField cct_txtCredor) {
        this.cct_txtCredor = cct_txtCredor;
    }

}
