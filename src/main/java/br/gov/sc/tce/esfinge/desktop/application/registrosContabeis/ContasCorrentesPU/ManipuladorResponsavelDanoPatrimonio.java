/*
 * Has only a forwarding constructor, so this handler inherits the base's empty conta corrente and
 * its do-nothing validation and clearing.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

// Placeholder: the layout and logic of this conta corrente handler are not part of this code.
public class ManipuladorResponsavelDanoPatrimonio extends ManipuladorBaseContasCorrentes
{
	public ManipuladorResponsavelDanoPatrimonio(PnlCadBaseContasCorrentesPUView pnlBaseCntC, int competencia)
	{
		super(pnlBaseCntC, competencia);
	}
}
