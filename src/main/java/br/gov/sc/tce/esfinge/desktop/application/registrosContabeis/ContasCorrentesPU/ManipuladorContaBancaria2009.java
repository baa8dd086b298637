/*
 * Edits the bank-account part of a current-account code through the shared panel pnlBaseCC, with
 * contaBancariaExt as its only state. A code string passed to setContaCorrente is parsed, reloaded
 * through the panel's LOAD_CONTA_BANCARIA action and then written to the bank, agency, account and
 * name fields. A row picked in the LIST_CONTA_BANCARIA_EXT_LUPA lookup takes the same path to the
 * screen, without the reload. getContaCorrente turns the object back into a string, validateField
 * checks it, and clearFields or deselection sets it back to null.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.RetornoOKContaBancariaExt;

public class ManipuladorContaBancaria2009 extends ManipuladorBaseContasCorrentes
{
	
	
	/**
	 * Null means no account is chosen: getContaCorrente then yields an empty string and
	 * validateField fails.
	 */
	protected ContaBancariaExt	contaBancariaExt							= null;

	public ManipuladorContaBancaria2009(PnlCadBaseContasCorrentesPUView pnlBaseCC, int competencia)
	{
		super(pnlBaseCC, competencia);
	}

	// METODO INICIADOR =========================================================

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#getContaCorrente()
	 */
	public String getContaCorrente()
	{
		if (contaBancariaExt != null)
		{
			return contaBancariaExt.toString();
		}
		return "";
	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#setContaCorrente(java.lang.String)
	 */
	public void setContaCorrente(String strContaCorrente) throws SfingeApplicationException
	{
		// If ContaBancariaExt rejects the string, the error is only printed and the method
		// returns, so the previous object and screen stay as they were.
		try {
		contaBancariaExt = new ContaBancariaExt(strContaCorrente);
		} catch (SfingeBusinessException e) {
			e.printStackTrace();
			return;
		}
		// Loading runs before display so that the screen shows the object the action returns, not
		// the one parsed from the string.
		loadContaBancaria();
		setContaBancariaNaTela();
	}

	protected void loadContaBancaria() throws SfingeApplicationException
	{
		// The parameter must be added before executeAction so that the action receives the parsed
		// account.
		pnlBaseCC.addParameter("ContaBancariaExt", contaBancariaExt);
		RetornoOKContaBancariaExt r;
		try
		{
			r = (RetornoOKContaBancariaExt) pnlBaseCC
					.executeAction("LOAD_CONTA_BANCARIA");
		} catch (SfingeScreenException e)
		{
			// A screen failure and a null result both become application error 51350.
			// contaBancariaExt then still holds the parsed value, and setContaCorrente skips the
			// screen update.
			throw new SfingeApplicationException(51350L);
		}
		if (r.getContaBancariaExt() == null)
			throw new SfingeApplicationException(51350L);
		contaBancariaExt = r.getContaBancariaExt();
	}

	// METODO VALIDADOR ====================================================

	public void validateField() throws SfingeValidateException
	{
		// Fails with 51315 naming "Conta Bancária" when there is no account, or when the decimal
		// text of the bank or agency code fails Util.validateStrInteger.
		if ((contaBancariaExt == null)
				|| !Util.validateStrInteger(new Integer(contaBancariaExt.getCodigoBanco()).toString())
				|| !Util.validateStrInteger(new Integer(contaBancariaExt.getCodigoAgenciaBancaria()).toString()))
			throw new SfingeValidateException(51315L, new String[]
			{ "Conta Bancária" });
	}

	// METODO LIMPAR CAMPOS ================================================

	public void clearFields()
	{
		pnlBaseCC.setTextoCampoCC("getCct_txtCodBanco", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtCodAgenciaBancaria", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtCodContaBancaria", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoCodContaBancaria", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtNomeContaBancaria", "");
		// Re-enables the account fields and button through the overriding setEnabled before the
		// object is dropped.
		this.setEnabled(true);
		contaBancariaExt = null;
	}

	// MOSTRAR COMPONENTES ==================================================

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#visibleComponents()
	 */
	public void visibleComponents()
	{
		pnlBaseCC.setVisibleSolicitarDadosBanco2009();
	}

	// RECEBE OBJETOS DE TABELA ==================================================

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject, java.lang.String)
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command)
	{
		// Only the lookup command is handled; any other command is ignored. The cast expects that
		// lookup's rows to be ContaBancariaExt.
		if (command.equals("LIST_CONTA_BANCARIA_EXT_LUPA"))
		{
			this.contaBancariaExt = (ContaBancariaExt) listTableObject;
			setContaBancariaNaTela();
		}

	}
	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#deselectObjectFromTable(java.lang.String)
	 */
	public void deselectObjectFromTable(String command)
	{
		if (command.equals("LIST_CONTA_BANCARIA_EXT_LUPA"))
		{
			// Clearing the object makes setContaBancariaNaTela fall through to clearFields, which
			// blanks and re-enables the fields.
			this.contaBancariaExt = null;
			setContaBancariaNaTela();
		}

	}

	// MUDA OS ELEMENTOS DA CELULA PARA OS VALORES ATUAIS =======================================

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#atualizaInteiros()
	 */
	protected void atualizaInteiros()
	{
		// Nothing is copied from the panel's maps, because the value lives in contaBancariaExt.
		return;
	} 

	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#atualizaStrings()
	 */
	protected void atualizaStrings()
	{
		return;
	}

	public void setContaBancariaNaTela()
	{
		// With no object, clearFields blanks all five fields and re-enables them.
		if (contaBancariaExt == null)
		{
			clearFields();
			return;
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtCodBanco", new Integer(
				contaBancariaExt.getCodigoBanco()).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtCodAgenciaBancaria", new Integer(
				contaBancariaExt.getCodigoAgenciaBancaria()).toString());
		// The account code is trimmed before display. The type field is not written here; only
		// clearFields touches it.
		pnlBaseCC.setTextoCampoCC("getCct_txtCodContaBancaria",
				contaBancariaExt.getCodigoContaBancaria().trim());
		pnlBaseCC.setTextoCampoCC("getCct_txtNomeContaBancaria",
				contaBancariaExt.getNomeConta());
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#setEnabled(boolean)
	 */
	public void setEnabled(boolean value) {
		((PnlCelulaBanco2009) pnlBaseCC.getPainelVisivel()).getCct_txtCodContaBancaria().setEnabled(value);
		((PnlCelulaBanco2009) pnlBaseCC.getPainelVisivel()).getCct_txtNomeContaBancaria().setEnabled(value);
		((PnlCelulaBanco2009) pnlBaseCC.getPainelVisivel()).getCct_btnContaBancaria().setEnabled(value);
		// The panel widgets are switched first, then the base class applies the same value.
		super.setEnabled(value);
	}
	
}
