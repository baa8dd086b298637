/*
 * Base for the handlers of one conta corrente type. It keeps the view and the competencia and
 * receives the visible panel's value maps through setters that trigger update hooks. Building,
 * loading, validating and clearing default to doing nothing, for subclasses to override. The base
 * itself acts only on the view's visible panel, enabling it as a whole or moving keyboard focus
 * after a validation error.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;

import java.awt.Component;
import java.awt.Container;
import java.util.Map;

import javax.swing.text.JTextComponent;

/**
 * Contrato dos manipuladores que FacedeManipuladorPnlContasCorrentes chama. Um
 * manipulador sem logica propria nao mostra painel e da a conta corrente
 * vazia, como a fachada sem manipulador.
 */
public abstract class ManipuladorBaseContasCorrentes
{
	/**
	 * Protected so subclasses can reach the view's panels; setEnabled and sendCursorToInvalidField
	 * read the view's visible panel, which is null while no type is shown.
	 */
	protected PnlCadBaseContasCorrentesPUView pnlBaseCC;

	private int competencia;

	private Map inteiros;

	private Map strings;

	public ManipuladorBaseContasCorrentes(PnlCadBaseContasCorrentesPUView pnlBaseCC, int competencia)
	{
		this.pnlBaseCC = pnlBaseCC;
		this.competencia = competencia;
	} // end-constructor

	public int getCompetencia()
	{
		return competencia;
	} // end-method

	public Map getInteiros()
	{
		return inteiros;
	} // end-method

	/**
	 * Recebe os valores do painel e os passa aos campos do manipulador.
	 */
	public void setInteiros(Map inteiros)
	{
		this.inteiros = inteiros;
		// The hook runs after the field is stored, so an override can read getInteiros; a null map
		// is stored and still triggers the hook.
		atualizaInteiros();
	} // end-method

	public Map getStrings()
	{
		return strings;
	} // end-method

	public void setStrings(Map strings)
	{
		this.strings = strings;
		atualizaStrings();
	} // end-method

	public String getContaCorrente()
	{
		return "";
	} // end-method

	public void setContaCorrente(String strContaCorrente) throws SfingeApplicationException
	{
	} // end-method

	public void validateField() throws SfingeValidateException
	{
	} // end-method

	public void clearFields()
	{
	} // end-method

	public void visibleComponents()
	{
	} // end-method

	public void recieveObjectFromTable(IListTableObject listTableObject, String command)
	{
	} // end-method

	public void deselectObjectFromTable(String command)
	{
	} // end-method

	protected void atualizaInteiros()
	{
	} // end-method

	protected void atualizaStrings()
	{
	} // end-method

	public void setEnabled(boolean value)
	{
		// With no visible panel there is nothing to enable, so the call does nothing.
		if (pnlBaseCC.getPainelVisivel() != null)
			((Component) pnlBaseCC.getPainelVisivel()).setEnabled(value);
	} // end-method

	/**
	 * Campo obrigatorio (51315): o cursor vai ao primeiro campo vazio do painel
	 * visivel (se ele so se preenche por uma lista, ao botao que o segue) ou,
	 * sem campo vazio, ao primeiro campo editavel (valor que nao e numero). Nos
	 * outros erros vai ao ultimo campo editavel (o CPF/CNPJ).
	 * 
	 * @return se o cursor foi levado a algum campo
	 */
	public boolean sendCursorToInvalidField(long messageCode)
	{
		if (pnlBaseCC.getPainelVisivel() == null)
			return false;

		// Only the direct children of the visible panel are scanned, in container order, and that
		// order decides which field counts as first and last.
		Component[] componentes = ((Container) pnlBaseCC.getPainelVisivel()).getComponents();
		JTextComponent primeiroEditavel = null;
		JTextComponent ultimoEditavel = null;

		for (int i = 0; i < componentes.length; i++) {
			// Hidden and non-text components are skipped here; list buttons are reached only
			// through the inner search.
			if (!(componentes[i] instanceof JTextComponent) || !componentes[i].isVisible())
				continue;
			JTextComponent campo = (JTextComponent) componentes[i];
			boolean editavel = campo.isEnabled() && campo.isEditable();
			if (editavel && (primeiroEditavel == null))
				primeiroEditavel = campo;
			if (editavel)
				ultimoEditavel = campo;

			// An empty or whitespace-only field ends the scan only when the code is 51315, and an
			// editable one returns the result of requestFocusInWindow.
			if ((messageCode == 51315) && (campo.getText().trim().length() == 0)) {
				if (editavel)
					return campo.requestFocusInWindow();
				// For a non-editable empty field, the nearest later enabled JButtonListSelection
				// gets focus; if none follows, the outer scan goes on with the next component.
				for (int j = i + 1; j < componentes.length; j++) {
					if ((componentes[j] instanceof JButtonListSelection) && componentes[j].isEnabled()) {
						((JButtonListSelection) componentes[j]).requestFocusBotao();
						return true;
					} // end-if
				} // end-for
			} // end-if
		} // end-for

		// Example: with text fields A, B and C all editable and none empty, code 51315 focuses A
		// and any other code focuses C; with no editable field the method returns false.
		if (messageCode == 51315)
			ultimoEditavel = primeiroEditavel;
		return (ultimoEditavel != null) && ultimoEditavel.requestFocusInWindow();
	} // end-method

} // end-class
