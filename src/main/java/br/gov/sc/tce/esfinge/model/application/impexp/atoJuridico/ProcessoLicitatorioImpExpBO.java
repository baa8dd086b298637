package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;

// Placeholder: the layout of this file is not part of this code.
public abstract class ProcessoLicitatorioImpExpBO extends ImpExpConfigBO {

	public ProcessoLicitatorioImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}
}
