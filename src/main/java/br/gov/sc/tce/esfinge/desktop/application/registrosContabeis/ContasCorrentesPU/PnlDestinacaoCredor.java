/*
 * Builds a titled Swing panel for a current-account entry: four code fields, each paired with a
 * list-selection button, plus a masked CPF/CNPJ input field. The constructor creates the labels
 * and fields and disables the code fields. makeLayout must be called afterwards to place them on a
 * grid, and it adds the fourth code row only when the competence number from pnlInner is below
 * 201001. All four buttons share one lazily created list listener held in a field. getInteiros
 * copies the CPF/CNPJ text into a map kept for the panel's lifetime, and setFormat swaps the input
 * mask on that same field.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JLengthTextField;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.desktop.framework.utils.SwingUtils;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

public class PnlDestinacaoCredor extends JPanel implements IPnlContaCorrente {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared by all four list buttons; either getListRequiredActionListener overload creates it on
	 * first request, and later calls reuse it.
	 */
	protected ListRequiredActionListener listRequiredActionListener;

    /** Componentes TextField */
    private JTextField cct_txtIdUso = null;
    private JButtonListSelection cct_btnIdUso = null;
    private JTextField cct_txtGrupoFonte = null;
    private JButtonListSelection cct_btnGrupoFonte = null;
    private JTextField cct_txtEspecifFonte = null;
    private JButtonListSelection cct_btnEspecifFonte = null;
    private JTextField cct_txtDetalheDestinacao = null;
    private JButtonListSelection cct_btnDetalheDestinacao = null;
    
    private JLabel cct_labelCpfCnpj;
    private JFormattedTextField cct_txtNumeroCpfCnpj;
    
    /**
     * Mask that setFormat(String) or the lazy getter installed on the CPF/CNPJ field; it stays
     * null until one of them runs, since initializeText builds the field without a mask.
     */
    private MaskFormatter formato = null;
    
    /** Componentes Label */
    private JLabel cct_label3 = null;
    private JLabel cct_label4 = null;
    private JLabel cct_label5 = null;
    private JLabel cct_label6 = null;
    
    private PnlInner pnlInner;
    
    /**
     * The same map instance is returned by every getInteiros call, so all callers share it and its
     * single entry is overwritten on each call.
     */
    private Map inteiros;
    
    
    /**
     * Order matters: labels and fields must exist before componentRule enables or disables them,
     * and nothing is added to the panel until makeLayout is called.
     */
    public PnlDestinacaoCredor(PnlInner pnlInner) {
    	this.pnlInner = pnlInner;
    	
    	inteiros = new HashMap();
    	
    	initializeLabel();
        initializeText();
        
        componentRule();
	}
    
    /**
     * Text fields get a 200x20 preferred size. Before each button is built, its action name is
     * registered on the shared listener with column sizes 200 and 800, so that one listener ends
     * up holding four list actions.
     */
    protected void initializeText() {
    	cct_txtDetalheDestinacao = new JTextField();
    	cct_txtDetalheDestinacao.setPreferredSize(new Dimension(200,20));
    	cct_txtEspecifFonte = new JLengthTextField(170);
    	cct_txtEspecifFonte.setPreferredSize(new Dimension(200,20));
    	cct_txtGrupoFonte = new JLengthTextField(170);
    	cct_txtGrupoFonte.setPreferredSize(new Dimension(200,20));
    	cct_txtIdUso = new JLengthTextField(170);
    	cct_txtIdUso.setPreferredSize(new Dimension(200,20));
    	cct_txtNumeroCpfCnpj = new JFormattedTextField();
    	cct_txtNumeroCpfCnpj.setPreferredSize(new Dimension(200,20));

		// Botões List Selection
    	cct_btnDetalheDestinacao = new JButtonListSelection(
    			getListRequiredActionListener("LIST_DETALHAMENTO_DESTINACAO_RECURSO", new int[] { 200, 800 }),
    			"PnlDestinacaoCredor.list.1.0",
    	"LIST_DETALHAMENTO_DESTINACAO_RECURSO");

    	cct_btnEspecifFonte = new JButtonListSelection(
    			getListRequiredActionListener("LIST_ESPECIFICACAO_FONTE_RECURSO", new int[] { 200, 800 }),
				"PnlDestinacaoCredor.list.2.0",
				"LIST_ESPECIFICACAO_FONTE_RECURSO");
    	
    	cct_btnGrupoFonte = new JButtonListSelection(
    			getListRequiredActionListener("LIST_GRUPO_FONTE_RECURSO", new int[] { 200, 800 }),
				"PnlDestinacaoCredor.list.3.0",
    	"LIST_GRUPO_FONTE_RECURSO");
    						
    	cct_btnIdUso = new JButtonListSelection(
    			getListRequiredActionListener("LIST_INDICADOR_USO", new int[] { 200, 800 }),
                "PnlDestinacaoCredor.list.4.0",
    	"LIST_INDICADOR_USO");
    }
    
    /**
     * Runs after initializeText because it needs the fields to exist; the four code fields cannot
     * be edited by the user, while the CPF/CNPJ field stays editable.
     */
    protected void componentRule() {
    	cct_txtIdUso.setEnabled(false);
    	cct_txtGrupoFonte.setEnabled(false);
    	cct_txtEspecifFonte.setEnabled(false);
    	cct_txtDetalheDestinacao.setEnabled(false);
    	cct_txtNumeroCpfCnpj.setEnabled(true);
    }
    
    protected void initializeLabel() {
    	cct_label3 = new JLabel(MessagesApplication.getString("PnlDestinacaoCredor.label.1"));
    	cct_label4 = new JLabel(MessagesApplication.getString("PnlDestinacaoCredor.label.2"));
    	cct_label5 = new JLabel(MessagesApplication.getString("PnlDestinacaoCredor.label.3"));
    	cct_label6 = new JLabel(MessagesApplication.getString("PnlDestinacaoCredor.label.4"));
    	cct_labelCpfCnpj = new JLabel(MessagesApplication.getString("PnlDestinacaoCredor.label.5"));
    }

    /**
     * One GridBagConstraints is reused, so each setting carries over to the next add until it is
     * changed. A label sets 5-pixel insets on every side, which the text field on its row
     * inherits, and the button then switches to a 5-pixel right gap only.
     */
    public void makeLayout() {
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridwidth = 1;

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		add(cct_label3, gridBagConstraints);

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
        add(cct_txtIdUso, gridBagConstraints);

        gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        add(cct_btnIdUso, gridBagConstraints);

        gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(cct_label4, gridBagConstraints);

        gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
        add(cct_txtGrupoFonte, gridBagConstraints);

        gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        add(cct_btnGrupoFonte, gridBagConstraints);

        gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(cct_label5, gridBagConstraints);

        gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
        add(cct_txtEspecifFonte, gridBagConstraints);

        gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        add(cct_btnEspecifFonte, gridBagConstraints);
        
        gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(cct_labelCpfCnpj, gridBagConstraints);

        gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
        add(cct_txtNumeroCpfCnpj, gridBagConstraints);

        // Row 4 is added only when the competence number is below 201001, e.g. 200912 shows it.
        // For 201001 or above, the detail field and its button are still created and disabled but
        // never placed on the panel.
        if(pnlInner.getCompetenciaLiberada().getNumeroCompetencia()<201001){
	    	 gridBagConstraints.gridx = 0;
			 gridBagConstraints.gridy = 4;
			 gridBagConstraints.insets = new Insets(5, 5, 5, 5);
	         add(cct_label6, gridBagConstraints);
	
	         gridBagConstraints.gridx = 1;
			 gridBagConstraints.gridy = 4;
	         add(cct_txtDetalheDestinacao, gridBagConstraints);
	
	         gridBagConstraints.gridx = 2;
			 gridBagConstraints.gridy = 4;
			 gridBagConstraints.insets = new Insets(0, 0, 0, 5);
	         add(cct_btnDetalheDestinacao, gridBagConstraints);
        }
        
        // The border title comes from a message key, like the labels.
        setBorder(SwingUtils.getDefaultTitledBorder("PnlDestinacaoCredor.label.0"));
    }
    
    /**
     * Only ensures the shared listener exists; unlike the other overload, it registers no column
     * sizes.
     */
    protected ListRequiredActionListener getListRequiredActionListener() {
		if (listRequiredActionListener == null) {
			listRequiredActionListener = new ListRequiredActionListener(pnlInner);
		}

		return listRequiredActionListener;
	}
    
    /**
     * Each call adds column sizes for the given action to the same listener instance rather than
     * creating a new one, so the order and number of calls decide which actions it knows.
     */
    protected ListRequiredActionListener getListRequiredActionListener(String action, int[] columnSize) {
		if (listRequiredActionListener == null) {
			listRequiredActionListener = new ListRequiredActionListener(pnlInner);
		}
		listRequiredActionListener.addColumnSize(action, columnSize);
		return listRequiredActionListener;
	}

	public JTextField getCct_txtDetalheDestinacao() {
		return cct_txtDetalheDestinacao;
	}

	public void setCct_txtDetalheDestinacao(JTextField cct_txtDetalheDestinacao) {
		this.cct_txtDetalheDestinacao = cct_txtDetalheDestinacao;
	}

	public JTextField getCct_txtEspecifFonte() {
		return cct_txtEspecifFonte;
	}

	public void setCct_txtEspecifFonte(JTextField cct_txtEspecifFonte) {
		this.cct_txtEspecifFonte = cct_txtEspecifFonte;
	}

	public JTextField getCct_txtGrupoFonte() {
		return cct_txtGrupoFonte;
	}

	public void setCct_txtGrupoFonte(JTextField cct_txtGrupoFonte) {
		this.cct_txtGrupoFonte = cct_txtGrupoFonte;
	}

	public JTextField getCct_txtIdUso() {
		return cct_txtIdUso;
	}

	public void setCct_txtIdUso(JTextField cct_txtIdUso) {
		this.cct_txtIdUso = cct_txtIdUso;
	}

	public JButtonListSelection getCct_btnDetalheDestinacao() {
		return cct_btnDetalheDestinacao;
	}

	public JButtonListSelection getCct_btnEspecifFonte() {
		return cct_btnEspecifFonte;
	}

	public JButtonListSelection getCct_btnGrupoFonte() {
		return cct_btnGrupoFonte;
	}

	public JButtonListSelection getCct_btnIdUso() {
		return cct_btnIdUso;
	}

	/**
	 * The null branch runs only after the setter has cleared the field, since initializeText
	 * already creates it. It then builds a new field with a mask of eleven digit slots grouped
	 * 3.3.3-2, and 15 columns.
	 */
	public JFormattedTextField getCct_txtNumeroCpfCnpj() {
		if (cct_txtNumeroCpfCnpj == null) {
			
			try {
				formato = new MaskFormatter("###.###.###-##");
			} catch (ParseException e) {
			}
        
        cct_txtNumeroCpfCnpj = new JFormattedTextField();
        formato.install(cct_txtNumeroCpfCnpj);
        cct_txtNumeroCpfCnpj.setColumns(15);
        cct_txtNumeroCpfCnpj.setText("");
        cct_txtNumeroCpfCnpj.setEnabled(true);
        
		}
		return cct_txtNumeroCpfCnpj;
	}

	public void setCct_txtNumeroCpfCnpj(JFormattedTextField cct_txtNumeroCpfCnpj) {
		this.cct_txtNumeroCpfCnpj = cct_txtNumeroCpfCnpj;
	}
	
	//setar novo formato
	public void setFormat(MaskFormatter formato){
		formato.install(getCct_txtNumeroCpfCnpj());
		getCct_txtNumeroCpfCnpj().setColumns(25);
		getCct_txtNumeroCpfCnpj().repaint();
	}
	
	//setar novo formato
	public void setFormat(String format){
		try {
			if (formato != null) {
				formato.uninstall();
			}
			formato = new MaskFormatter(format);
			formato.install(getCct_txtNumeroCpfCnpj());
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the field directly rather than through the getter and stores its displayed text,
	 * including any mask literals, under the key txtNumeroCpfCnpj.
	 */
	public Map getInteiros() {
		
		inteiros.put("txtNumeroCpfCnpj", cct_txtNumeroCpfCnpj.getText());
		
		return inteiros;
	}

	/**
	 * Always returns null, so callers must handle a missing map.
	 */
	public Map getStrings() {
		return null;
	}
	
	
}
