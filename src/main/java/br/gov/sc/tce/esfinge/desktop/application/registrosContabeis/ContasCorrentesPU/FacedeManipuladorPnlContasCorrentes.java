package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoContaCorrente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;

/**
 * Routes every panel call to the handler for the selected conta corrente type. While no handler is
 * set, each call does nothing: getContaCorrente returns "" and sendCursorToInvalidField returns
 * false.
 */
public class FacedeManipuladorPnlContasCorrentes
{
	private PnlCadBaseContasCorrentesPUView pnlBaseCC;
	
	ManipuladorBaseContasCorrentes manipuladorContaCorrente = null;
	/**
	 * Passed to every handler. It stays 0 when the one-argument constructor is used.
	 */
	private int competencia;
	
	public FacedeManipuladorPnlContasCorrentes(PnlCadBaseContasCorrentesPUView pnlBaseCntC)
	{
		pnlBaseCC = pnlBaseCntC;
	}
	
	public FacedeManipuladorPnlContasCorrentes(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia)
	{
		pnlBaseCC = pnlBaseCntC;
		this.competencia = competencia;
	}
	
	/**
	 * Replaces the current handler on each call. An unknown code, a null type or a date-gated type
	 * before 201301 leaves no handler at all.
	 */
	public void setCodContaCorrente(TipoContaCorrente tipoContaCorrente, long competencia) 
	{
		manipuladorContaCorrente = null;
		
		if( tipoContaCorrente != null ) {
			// The date checks below use the competencia argument, but the handlers are built with
			// the competencia field from the constructor.
			switch (tipoContaCorrente.getCodigo()) {
			case 1 : // elementoReceita
				manipuladorContaCorrente = new ManipuladorReceita(pnlBaseCC, this.competencia);
				break;
			case 2 : // celulaBase
				manipuladorContaCorrente = new ManipuladorCelulaBase(pnlBaseCC,this.competencia);
				break;
			case 3 : // elementoDespesa
				manipuladorContaCorrente = new ManipuladorDespesa(pnlBaseCC,this.competencia);
				break;
			case 4 : // elemento de fonte de recursos de abertura de creditos
				manipuladorContaCorrente = new ManipuladorFonteRecursoAbertCredito(pnlBaseCC,this.competencia);
				break;
			case 5 : // conta bancaria
				// The 2013 test must come first. Any unit that passes it also passes the 2009
				// test, so swapping them would never pick the 2013 handler.
				if(isContaBancaria2013(competencia,pnlBaseCC))
				{
					manipuladorContaCorrente = new ManipuladorContaBancaria2013(pnlBaseCC,this.competencia);
				}
				else{						
					if(isContaBancaria2009(competencia,pnlBaseCC))
					{
						manipuladorContaCorrente = new ManipuladorContaBancaria2009(pnlBaseCC,this.competencia);
					}
					else { manipuladorContaCorrente = new ManipuladorContaBancaria(pnlBaseCC,this.competencia);}
				}					
				break; 
			case 6 : // credor
				manipuladorContaCorrente = new ManipuladorCredor(pnlBaseCC,this.competencia);
				break; 
			case 7 : // empenho
				manipuladorContaCorrente = new ManipuladorEmpenho(pnlBaseCC,this.competencia);
				break; 
			case 8 : //conta corrente - tipo deducao 
				manipuladorContaCorrente = new ManipuladorDeducao(pnlBaseCC,this.competencia);
				break;
			case 9 : //conta corrente - tipo especificacao de  UG 
				manipuladorContaCorrente = new ManipuladorEspecifUnidadeGestora(pnlBaseCC,this.competencia);
				break;
			case 10 : //conta corrente - tipo c/c de Precatorio
				manipuladorContaCorrente = new ManipuladorPrecatorio(pnlBaseCC,this.competencia);
				break;
			case 11 : //conta corrente - tipo c/c dividas fundadas - somente a competencia a partir de 201301
				// Compared as a plain number, so 201212 is below 201301 and the handler stays
				// null.
				if (competencia >= 201301) manipuladorContaCorrente = new ManipuladorDividaFundada(pnlBaseCC,this.competencia);
				break;
			case 12 : //conta corrente - tipo c/c de responsaveis por dano ao patrimonio - somente a competencia a partir de 201301
				if (competencia >= 201301) manipuladorContaCorrente = new ManipuladorResponsavelDanoPatrimonio(pnlBaseCC,this.competencia);
				break;
			case 13 : //conta corrente - tipo c/c de consorcios - somente a competencia a partir de 201301
				if (competencia >= 201301) manipuladorContaCorrente = new ManipuladorConsorcio(pnlBaseCC,this.competencia);
				break;
			case 14 : //conta corrente - tipo c/c de convenios - somente a competencia a partir de 201301
				if (competencia >= 201301) manipuladorContaCorrente = new ManipuladorContratoConvenio(pnlBaseCC,this.competencia);
				break;
			case 15 : //conta corrente - tipo c/c de dividas mobiliarias - somente a competencia a partir de 201301
				if (competencia >= 201301) manipuladorContaCorrente = new ManipuladorDividaMobiliaria(pnlBaseCC,this.competencia);
				break;
			case 16 : //conta corrente - tipo c/c de ano/credor
				manipuladorContaCorrente = new ManipuladorAnoCredor(pnlBaseCC,this.competencia);
				break;
			case 17 : //conta corrente - tipo c/c de Tipo Acao Projeto Atividade - somente a competencia a partir de 201301
				if (competencia >= 201301) manipuladorContaCorrente = new ManipuladorTipoAcaoProjetoAtividade(pnlBaseCC,this.competencia);
				break;
			case 18 : //conta corrente - tipo c/c de Destinacao de credor
				manipuladorContaCorrente = new ManipuladorDestinacaoCredor(pnlBaseCC, this.competencia); 
				break;
			default : break;
			}
		}
	}
	
	/**
	 * Needs the panel's logged unidade gestora with its ente, esfera and tipo de unidade all set.
	 */
	public static boolean isContaBancaria2009(long competencia, PnlInner pnlInner )
	{
		return (isAlteracao2009(competencia, pnlInner.getUnidadeGestoraLogado()));
	}
	
	public static boolean isContaBancaria2013(long competencia, PnlInner pnlInner )
	{
		return (isAlteracao2013(competencia, pnlInner.getUnidadeGestoraLogado()));
	}
	
	// esfera estadual e unidade de tipo diferente de estadual modular
	public static boolean isAlteracao2009(long competencia, IUnidadeGestora iUnidadeGestora)
	{
		if( (iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == ImpExpFactoryBO.ESFERA_ESTADUAL ) 
				&& iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != ImpExpFactoryBO.UNIDADE_ESTADUAL_MODULAR  
				&&  competencia >= 200901 )
			
			return true;
		else
			return false;		
	}
	
	/**
	 * Same unit rule as isAlteracao2009 with a later cut-off, so true here implies true there.
	 */
	public static boolean isAlteracao2013(long competencia, IUnidadeGestora iUnidadeGestora)
	{
		if( iUnidadeGestora.getEnte().getTipoEsfera().getTipoEsfera() == ImpExpFactoryBO.ESFERA_ESTADUAL 
				&& iUnidadeGestora.getTipoUnidade().getCodigoTipoUnidade() != ImpExpFactoryBO.UNIDADE_ESTADUAL_MODULAR
				&&  competencia >= 201301 )
			
			return true;
		else
			return false;		
	}
	
	
	public String getContaCorrente()
	{
		if (manipuladorContaCorrente == null) return "";
		
		// Pushes the current screen values into the handler first, so the string reflects what is
		// typed now.
		manipuladorContaCorrente.setInteiros(pnlBaseCC.getInteiros());
		manipuladorContaCorrente.setStrings(pnlBaseCC.getStrings());
		
		return manipuladorContaCorrente.getContaCorrente();
	}
	
	public void setContaCorrente(String strContaCorrente)  throws SfingeApplicationException
	{		
		if (manipuladorContaCorrente == null) return;
		
		manipuladorContaCorrente.setContaCorrente( strContaCorrente);
	}
	
	public void validateField() throws SfingeValidateException
	{
		if (manipuladorContaCorrente == null) return;
		
		//Adiciona os dados da tela para serem validados
		manipuladorContaCorrente.setInteiros( pnlBaseCC.getInteiros());
		manipuladorContaCorrente.setStrings( pnlBaseCC.getStrings());
		manipuladorContaCorrente.validateField();
	}
	
	public void clearFields() {
		if (manipuladorContaCorrente == null) return;
		
		manipuladorContaCorrente.clearFields();
	}
	
	public void visibleComponents() 
	{
		// Hides every conta corrente group before the handler shows its own, so with no handler
		// the panel shows none.
		pnlBaseCC.setInvisibleAllContasCorrentes();
		
		if (manipuladorContaCorrente == null) return;

		manipuladorContaCorrente.visibleComponents();
	}
	
	public void recieveObjectFromTable(IListTableObject listTableObject,String command)
	{
		if (manipuladorContaCorrente == null) return;
		
		manipuladorContaCorrente.recieveObjectFromTable( listTableObject, command);
	}		
	
	public void deselectObjectFromTable(String command)
	{
		if (manipuladorContaCorrente == null) return;
		
		manipuladorContaCorrente.deselectObjectFromTable(command);
	}
	
	public void setEnabled(boolean enabled)
	{
		if (manipuladorContaCorrente == null) return;
		
		manipuladorContaCorrente.setEnabled(enabled);
	}
	
	public boolean sendCursorToInvalidField(long messageCode)
	{
		if (manipuladorContaCorrente == null) return false;
		
		return manipuladorContaCorrente.sendCursorToInvalidField(messageCode);
	}
}
