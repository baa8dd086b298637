/*
 * Feeds a Swing table with one row per ProcessoPrestacaoTCE from the inherited data list. Each row
 * shows the process type as code-description, the process number and the formatted competencia,
 * and the model can also tell whether a row's competencia is the current one.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE.model;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * Modelo de tabela dos processos da unidade gestora: tipo, numero e competencia.
 */
public class ProcessoPrestacaoTCETableModel extends AbstractListTableModelCompetencia {

	private static final long serialVersionUID = 1L;

	public ProcessoPrestacaoTCETableModel(List data, long competenciaAtual) {
		// The three strings are header keys, one per column index 0 to 2 in getValueAt, so adding
		// a column needs both a key here and a case there.
		super(new String[] { "PnlPrestacaoContasTCEPri.0", "PnlPrestacaoContasTCEPri.1", "PnlPrestacaoContasTCEPri.2" },
				data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		ProcessoPrestacaoTCE processo = (ProcessoPrestacaoTCE) data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			// Joins code and description with a bare hyphen, so code 3 with description X shows as
			// 3-X.
			return new StringBuffer().append(processo.getTipoProcesso().getCodigo()).append("-")
					.append(processo.getTipoProcesso().getDescricao()).toString();
		case 1:
			return processo.getNumeroProcesso();
		case 2:
			return Util.formataCompetencia(processo.getCompetencia());
		default:
			// Any column index beyond 2 shows as an empty cell instead of failing.
			return "";
		}
	}

	public ProcessoPrestacaoTCE getProcesso(int rowIndex) {
		return (ProcessoPrestacaoTCE) data.get(rowIndex);
	}

	public boolean isCompetenciaAtual(int row) {
		return Competencia.isAtual(getProcesso(row).getCompetencia(), competenciaAtual);
	}

}
