/*
 * Frame for the list of the management unit's accounting processes, created with the
 * PRI_PROCESSO_PRESTACAO_TCE key and holding a PnlPrestacaoContasTCEPri. insertObjTableProcesso
 * and removeObjTableProcesso cast pnlInner to that panel type, so they rely on loadPnlInner
 * returning it.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.frames.PnlInner;

import java.awt.event.ActionEvent;
import java.util.Hashtable;

/**
 * Janela da lista dos processos da unidade gestora. A tela do processo (FrmCadPrestacaoContasTCE)
 * mantem esta lista em dia pela inclusao e pela exclusao.
 */
public class FrmPrestacaoContasTCEPri extends FrmGeneric {

	private static final long serialVersionUID = 1L;

	public FrmPrestacaoContasTCEPri(Hashtable parametros) {
		super(parametros, "PRI_PROCESSO_PRESTACAO_TCE", "FrmPrestacaoContasTCEPri");
	}

	protected PnlInner loadPnlInner() {
		return new PnlPrestacaoContasTCEPri(this);
	}

	public void loadAdditionalButtons() {
	}

	public void postInitialize() {
	}

	public void actionPerformed(ActionEvent e) {
		// Only the command set up in the panel's GenericPnlInit is handled; every other command is
		// ignored.
		if (e.getActionCommand().equals("NOVO_PROCESSO_PRESTACAO_TCE")) {
			// An empty parameter table means the process frame opens with no process loaded.
			super.changeFrame(new FrmCadPrestacaoContasTCE(new Hashtable()), true);
		}
	}

	/**
	 * Acrescenta o processo incluido e o deixa escolhido.
	 */
	public void insertObjTableProcesso(ProcessoPrestacaoTCE processo) {
		((PnlPrestacaoContasTCEPri) pnlInner).getJtblProcesso().insertObject(processo);
	}

	/**
	 * Depois da exclusao de um processo, lista de novo o que o banco tem.
	 */
	public void removeObjTableProcesso() {
		((PnlPrestacaoContasTCEPri) pnlInner).populaTabela();
	}

}
