/*
 * Converts between the panel's year, credor and CPF/CNPJ fields and the packed year/credor
 * current-account string handled by AnoCredor. atualizaInteiros and atualizaStrings copy screen
 * values into the three fields. getContaCorrente and validateField read those fields, so the maps
 * must be applied first, as the facade does with setInteiros and setStrings. setContaCorrente goes
 * the other way, parsing a string and writing its parts into the panel. clearFields resets the
 * fields and the panel texts together.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.AnoCredor;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Credor;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

public class ManipuladorAnoCredor extends ManipuladorBaseContasCorrentes
{
	protected Integer ano;
	protected String credor;
	/**
	 * Held as a Long, so leading zeros typed on screen are lost here and restored only when the
	 * string is built.
	 */
	protected Long   numeroCpfCnpj;
	
	public ManipuladorAnoCredor(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia)
	{
		super( pnlBaseCntC, competencia);
	}
	
	/**
	 * Expects ano to be set (call after validateField passes). For example, ano 2013, credor "ABC"
	 * and number 12345 give "2013", then "ABC" padded to Credor.SIZE, then the zero-filled number.
	 */
	public String getContaCorrente()
	{
		AnoCredor anoCredor = null;
		
		try {
			// Joins the year text, the credor padded with spaces to Credor.SIZE characters, and the
			// CPF/CNPJ passed through AnoCredor.colocaZeros. Returns null if AnoCredor rejects the
			// result.
			anoCredor = new AnoCredor( new StringBuffer( ano.toString())
										   .append( Util.formataEspacosDireita(credor, Credor.SIZE))
										   .append( AnoCredor.colocaZeros( new StringBuffer().append(numeroCpfCnpj).toString()) )
										   .toString());
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return null;
		}
		
		return anoCredor.toString();
	}
	
	public void setContaCorrente(String contaCorrente) throws SfingeApplicationException
	{
		AnoCredor anoCredor = null;
		
		try {
			// A string AnoCredor rejects only prints the trace; the panel keeps its previous
			// texts.
			anoCredor = new AnoCredor(contaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}
		
		pnlBaseCC.setTextoCampoCC( "getCct_txtAno",anoCredor.get( IConstantes.ANO).toString());
		
		pnlBaseCC.setTextoCampoCC( "getCct_txtCredor", anoCredor.get( IConstantes.CREDOR).toString());
		
		String cpfCnpj = null;
		
		IComponente cnpj = anoCredor.get( IConstantes.COMPONENTE_CNPJ);
		IComponente cpf  = anoCredor.get( IConstantes.COMPONENTE_CPF);
		
		// When both components are present, CNPJ is shown and CPF is ignored.
		if ( cnpj != null) {
			cpfCnpj = anoCredor.get( IConstantes.COMPONENTE_CNPJ).toString().trim();
		} else {
			if ( cpf != null) {
				cpfCnpj = anoCredor.get( IConstantes.COMPONENTE_CPF).toString().trim();
			}
		}
		// Parsing through Long drops zero padding, so "00012345678901" is shown as "12345678901".
		pnlBaseCC.setTextoCampoCC( "getCct_txtNumeroCpfCnpj", new Long( cpfCnpj).toString());
	}
	
	/**
	 * Checks run in order and the first failure throws: 51315 for a missing value, 51316 for a
	 * number whose format AnoCredor refuses.
	 */
	public void validateField() throws SfingeValidateException
	{
		//Valida Ano
		if (ano == null) {
			throw new SfingeValidateException(51315, new String[] { "Ano" });
		}
		
		//Valida o Credor
		if ( (credor == null) || (credor.trim().length() == 0) ) {
			throw new SfingeValidateException(51315, new String[] { "Credor" });
		}
		
		//Valida o CPF/CNPJ
		if (numeroCpfCnpj == null) {
			throw new SfingeValidateException(51315, new String[] { "CPF/CNPJ" });
		}
		
		//Valida formato correto.
		if ( ! AnoCredor.validaFormato( new StringBuffer().append( numeroCpfCnpj).toString()) ) {
			throw new SfingeValidateException(51316, new String[] {"CFP/CNPJ"});
		}
		
	}
	
	public void clearFields() {
		this.ano = null;
		this.credor = null;
		this.numeroCpfCnpj = null;
		pnlBaseCC.setTextoCampoCC("getCct_txtAno", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtCredor", "");
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroCpfCnpj", "");
	}
	
	public void visibleComponents() {
		pnlBaseCC.setVisibleAnoCredor();
	}
	
	public void recieveObjectFromTable(IListTableObject listTableObject, String command) {}		
	public void deselectObjectFromTable(String command){}
	
	protected void atualizaInteiros() {
		// An absent key keeps the previous value, while non-numeric text sets null. For example,
		// "20a3" gives null, which validateField reports as missing Ano.
		if( getInteiros() != null ){
			
			if(getInteiros().get("txtAno") != null)
			{
				try{ ano = new Integer((String)getInteiros().get("txtAno")); }
				catch (NumberFormatException ex) { ano = null; }
			}
			
			if( getInteiros().get("txtNumeroCpfCnpj") != null ) {
				try { numeroCpfCnpj = new Long( (String) getInteiros().get("txtNumeroCpfCnpj") ); }
				catch(NumberFormatException ex) { numeroCpfCnpj = null; }
			}
		}
	}
	
	protected void atualizaStrings() {
		// Stored untrimmed. validateField trims only to test emptiness, and getContaCorrente pads
		// it as is.
		if( (getStrings() != null) && (getStrings().get("txtCredor") != null) ) {
			credor = getStrings().get("txtCredor").toString();	
		}
	}
}
