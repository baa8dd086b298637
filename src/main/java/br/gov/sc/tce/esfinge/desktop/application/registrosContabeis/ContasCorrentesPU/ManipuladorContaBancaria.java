/*
 * Converts between the bank panel's fields and the ContaBancaria string form of a bank-account
 * current account. getContaCorrente composes bank, agency, account and type. setContaCorrente
 * parses a string, fills the text fields and looks up the type through the panel action
 * GET_TIPO_CONTA_BANCARIA_BY_CODIGO, falling back to the type inside the string. The type changes
 * only through setTipoContaBancaria, via parsing, a LIST_TIPO_CONTA_BANCARIA table selection or a
 * reset; the other fields come from the screen's integer map. clearFields and setEnabled cast the
 * visible panel to PnlCelulaBanco, so that panel must be the one showing.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

public class ManipuladorContaBancaria extends ManipuladorBaseContasCorrentes
{
	/**
	 * Stays null until a type is parsed or picked from the table, and validateField refuses null.
	 */
	private TipoContaBancaria tipoContaBancaria = null;
	private Integer codBanco;
	private Integer agencia;
	/**
	 * Kept as text, so an account with letters or leading zeros passes unchanged.
	 */
	private String conta;
	
	public ManipuladorContaBancaria(PnlCadBaseContasCorrentesPUView pnlBaseCntC,int competencia)
	{
		super (pnlBaseCntC,competencia);
	}
	
	public String getContaCorrente()
	{
		ContaBancaria contaBancaria = new ContaBancaria();
		try
		{
			// Bank is zero-filled to 4, agency zero-filled to 6, account right-aligned in 10
			// spaces. For example, 1, 123 and "4567" become "0001", "000123" and "      4567". Any
			// exception, such as a null field, is caught, and the unfilled ContaBancaria's string
			// is returned.
			contaBancaria.setComponentes(Util.formataZeroEsquerda(codBanco.toString(), 4), Util.formataZeroEsquerda(agencia.toString(), 6), Util.formataEspacosEsquerda(conta,10), tipoContaBancaria.toString());
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return contaBancaria.toString(); 
	}
	
	public void setContaCorrente(String strContaCorrente)
	{
		ContaBancaria contaBancaria;
		String updCodBanco;
		String updAgencia;
		String updConta;
		
		try {
			contaBancaria = new ContaBancaria( strContaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}
		
		updCodBanco = contaBancaria.get(IConstantes.NUMERO_BANCO).toString();
		updAgencia = contaBancaria.get(IConstantes.AGENCIA_BANCO).toString();
		updConta = contaBancaria.get(IConstantes.CONTA_BANCO).toString().trim();
		
		// The Integer round trip removes zero padding, so "0001" is shown as "1". The account is
		// only trimmed.
		pnlBaseCC.setTextoCampoCC("getCct_txtCodBanco", new Integer(updCodBanco).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtCodAgenciaBancaria", new Integer(updAgencia).toString());
		pnlBaseCC.setTextoCampoCC("getCct_txtCodContaBancaria", updConta);
		
		try
		{
			// The type code carried in the string is the lookup key passed to the panel action.
			Integer codigoTipoContaBancaria = new Integer(((TipoContaBancaria)contaBancaria.get(IConstantes.TIPO_CONTA_BANCO)).getCodigo());
			pnlBaseCC.addParameter("codigoTipoContaBancaria",codigoTipoContaBancaria);
			ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC.executeAction("GET_TIPO_CONTA_BANCARIA_BY_CODIGO");
			List lst = r.getListResults();
			
			if ( (lst.get(0)==null) ) //se o select nao retornar o tipo, usa o tipo da propria conta corrente
			{
				 throw new SfingeScreenException("NADA"); 
			}
			tipoContaBancaria = ((TipoContaBancaria) lst.get(0));
		}
		catch(SfingeScreenException e)
		{
			System.err.println("ERRO de carga do campo Conta Bancaria");
			e.printStackTrace();
			// Uses the type embedded in the parsed string instead of the looked-up one.
			tipoContaBancaria = (TipoContaBancaria)contaBancaria.get(IConstantes.TIPO_CONTA_BANCO);
		}
		
		// Shows whichever type was kept, looked up or fallback.
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoCodContaBancaria", tipoContaBancaria.getCodigoDescricaoFormatado());		 
	}
	
	/**
	 * Fields are checked in order bank, agency, account, type. The first null throws 51315 with
	 * that field's label, and only null is tested.
	 */
	public void validateField() throws SfingeValidateException
	{
		if (codBanco == null) {
			throw new SfingeValidateException(51315, new String[] { "Banco" });
		}
		if (agencia == null) {
			throw new SfingeValidateException(51315, new String[] { "Agência Bancária" });
		}
		if (conta == null) {
			throw new SfingeValidateException(51315, new String[] { "Conta Corrente" });
		}
		if (tipoContaBancaria == null) {
			throw new SfingeValidateException(51315, new String[] { "Tipo Conta Bancária" });
		}
	}
	
	/**
	 * Blanks the three text fields and re-enables them. setTipoContaBancaria(null) also blanks the
	 * type text.
	 */
	public void clearFields() {
		((PnlCelulaBanco)pnlBaseCC.getPainelVisivel()).getCct_txtCodContaBancaria().setEnabled(true);
		//set dados da conta bancaria como inicialmente
		((PnlCelulaBanco)pnlBaseCC.getPainelVisivel()).getCct_txtCodAgenciaBancaria().setText(""); 
		((PnlCelulaBanco)pnlBaseCC.getPainelVisivel()).getCct_txtCodBanco().setText(""); 
		((PnlCelulaBanco)pnlBaseCC.getPainelVisivel()).getCct_txtCodContaBancaria().setText("");
		setEnabled(true);
		this.agencia = null;
		this.codBanco = null;
		this.conta = null;
		setTipoContaBancaria(null);
	}
	
	public void visibleComponents() 
	{
		pnlBaseCC.setVisibleSolicitarDadosBanco();
	}
	
	public void recieveObjectFromTable(IListTableObject listTableObject,String command)
	{
		// Only this command sets the type; other commands are ignored.
		if( command.equals("LIST_TIPO_CONTA_BANCARIA") ) {
			setTipoContaBancaria( (TipoContaBancaria) listTableObject);
		}
	}		
	
	public void deselectObjectFromTable(String command)
	{
		if( command.equals("LIST_TIPO_CONTA_BANCARIA") ) {
			setTipoContaBancaria( null);
		}
	}
	
	protected void atualizaInteiros()
	{
		// An absent key keeps the previous value. Non-numeric bank or agency text such as "12a"
		// becomes null, which validateField then reports.
		if( getInteiros() != null )
		{
			Object obj = null;
			
			obj = getInteiros().get("txtCodBanco");
			if( obj != null)
			{ 
				try{ codBanco = new Integer((String)obj);}
				catch (NumberFormatException ex) { codBanco = null;}
			}

			obj = getInteiros().get("txtCodAgenciaBancaria");
			if( obj != null)
			{ 
				try{agencia = new Integer((String)obj);}
				catch (NumberFormatException ex) { agencia = null;}
			}
			
			obj = getInteiros().get("txtCodContaBancaria");
			if( obj != null)
			{ 
				try{conta = (String)obj;}
				catch (NumberFormatException ex) { conta = null;}
			}
			
			obj = getInteiros().get("txtTipoCodContaBancaria");
		}
	}
	
	/**
	 * Keeps the field and the panel's type text in step; null writes an empty text.
	 */
	public void setTipoContaBancaria(TipoContaBancaria tipoContaBancaria)
	{
		this.tipoContaBancaria = tipoContaBancaria;
		
		String texto = "";
		
		if ( tipoContaBancaria != null) {
			
			texto = tipoContaBancaria.getCodigoDescricaoFormatado();
		}
		
		pnlBaseCC.setTextoCampoCC("getCct_txtTipoCodContaBancaria", texto);
	}
	
	/**
	 * Enables or disables the account field on the bank panel, then applies the base class's
	 * handling.
	 */
	public void setEnabled(boolean value)
	{
		PnlCelulaBanco pnlCB = (PnlCelulaBanco)pnlBaseCC.getPainelVisivel();
		
		pnlCB.getCct_txtCodContaBancaria().setEnabled(value);
		super.setEnabled(value);
	}
	
	/**
	 * Left empty because every bank field is read from the integer map.
	 */
	protected void atualizaStrings()
	{	
	}

}
