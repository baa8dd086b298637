/*
 * Small Swing helpers: one builds a titled border whose title comes from the label lookup, and the
 * other strips the listeners from a single component.
 */
package br.gov.sc.tce.esfinge.desktop.framework.utils;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * Utilitarios das telas.
 */
public class SwingUtils {

	/**
	 * @return borda com o titulo do rotulo informado
	 */
	public static TitledBorder getDefaultTitledBorder(String chaveRotulo) {
		// An unknown key gives a border titled with the key between exclamation marks, as
		// MessagesApplication returns it.
		return BorderFactory.createTitledBorder(MessagesApplication.getString(chaveRotulo));
	} // end-method

	/**
	 * Retira os ouvintes do componente, para que a tela fechada nao fique presa a eles.
	 */
	public static void removeAllListeners(Component componente) {
		// Each listener type is read into an array first and then removed from that array, so
		// removal does not disturb the loop. Child components of a container are not visited.
		MouseListener[] mouse = componente.getMouseListeners();
		for (int i = 0; i < mouse.length; i++) {
			componente.removeMouseListener(mouse[i]);
		} // end-for
		MouseMotionListener[] movimento = componente.getMouseMotionListeners();
		for (int i = 0; i < movimento.length; i++) {
			componente.removeMouseMotionListener(movimento[i]);
		} // end-for
		KeyListener[] teclas = componente.getKeyListeners();
		for (int i = 0; i < teclas.length; i++) {
			componente.removeKeyListener(teclas[i]);
		} // end-for
		FocusListener[] foco = componente.getFocusListeners();
		for (int i = 0; i < foco.length; i++) {
			componente.removeFocusListener(foco[i]);
		} // end-for
		// Action listeners are removed only when the component is an AbstractButton, since the
		// plain Component API has no getter for them.
		if (componente instanceof AbstractButton) {
			ActionListener[] acoes = ((AbstractButton) componente).getActionListeners();
			for (int i = 0; i < acoes.length; i++) {
				((AbstractButton) componente).removeActionListener(acoes[i]);
			} // end-for
		} // end-if
	} // end-method

} // end-class
