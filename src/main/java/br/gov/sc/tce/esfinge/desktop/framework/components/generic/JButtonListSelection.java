/*
 * Pairs a list button that sends the given command to the listener with a clear button that calls
 * listener.deselect using the same command. Both sit side by side with a 2-pixel gap, and enabling
 * or focusing the panel is passed on to them.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.desktop.framework.listener.ListRequiredActionListener;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Botao de lista: o primeiro botao (componente 0) abre a lista da acao e o segundo desfaz a
 * escolha.
 */
public class JButtonListSelection extends JPanel {

	private static final long serialVersionUID = 1L;

	private JButton btnLista;

	private JButton btnLimpar;

	public JButtonListSelection(final ListRequiredActionListener listener, String titulo, final String comando) {
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		btnLista = new JButton(MessagesApplication.getString("JButtonListSelection.lista"));
		btnLista.setMargin(new Insets(0, 4, 0, 4));
		// o titulo vem como texto ou como chave de rotulos.properties
		String rotulo = MessagesApplication.getString(titulo);
		// A lookup result starting with ! is treated as a missing key, so the raw title is used as
		// the tooltip.
		btnLista.setToolTipText(rotulo.startsWith("!") ? titulo : rotulo);
		btnLista.setActionCommand(comando);
		btnLista.addActionListener(listener);
		btnLimpar = new JButton(MessagesApplication.getString("JButtonListSelection.limpar"));
		btnLimpar.setMargin(new Insets(0, 4, 0, 4));
		btnLimpar.setToolTipText(MessagesApplication.getString("JButtonListSelection.limpar.dica"));
		btnLimpar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				listener.deselect(comando);
			}
		});
		add(btnLista);
		add(btnLimpar);
	} // end-constructor

	/**
	 * Overridden because disabling a JPanel leaves its children enabled; both buttons follow the
	 * panel.
	 */
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		btnLista.setEnabled(enabled);
		btnLimpar.setEnabled(enabled);
	} // end-method

	public void requestFocusBotao() {
		// Focus goes to the list button rather than to the panel; sendCursorToInvalidField uses
		// this to point at a field filled only from a list.
		btnLista.requestFocus();
	} // end-method

} // end-class
