/*
 * Hosts the conta corrente view in a generic frame: the constructor passes the parameters and a
 * frame key to FrmGeneric, and loadPnlInner supplies the view. The view's two buttons fire their
 * commands back to this frame, which calls the matching view method.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Janela das contas correntes do plano unico (PnlCadBaseContasCorrentesPUView).
 */
public class FrmCadBaseContasCorrentesPU extends FrmGeneric {

	private static final long serialVersionUID = 1L;

	public FrmCadBaseContasCorrentesPU(Hashtable parameters) {
		super(parameters, "CAD_BASE_CONTAS_CORRENTES_PU");
	} // end-constructor

	protected PnlInner loadPnlInner() {
		return new PnlCadBaseContasCorrentesPUView(this);
	} // end-method

	public void actionPerformed(ActionEvent e) {
		// The action command string alone selects which view method runs, and a command matching
		// neither string is ignored.
		if (e.getActionCommand().equals("MONTAR_CONTA_CORRENTE"))
			((PnlCadBaseContasCorrentesPUView) pnlInner).montarContaCorrente();
		if (e.getActionCommand().equals("CARREGAR_CONTA_CORRENTE"))
			((PnlCadBaseContasCorrentesPUView) pnlInner).carregarContaCorrente();
	} // end-method

	public void loadAdditionalButtons() {
	} // end-method

	public void postInitialize() {
	} // end-method

} // end-class
