/*
 * Table model for damage records by responsible party: one row per record and a single column
 * showing the responsible's CIC code as text. The superclass holds the rows in data and the
 * current AAAAMM period in competenciaAtual, which isCompetenciaAtual compares with each row's own
 * period.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE.model;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * Modelo de tabela dos danos por responsavel: uma coluna, o CPF/CNPJ do responsavel.
 */
public class DanosResponsavelPrestacaoContasTCETableModel extends AbstractListTableModelCompetencia {

	private static final long serialVersionUID = 1L;

	public DanosResponsavelPrestacaoContasTCETableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}

	public DanosResponsavelPrestacaoContasTCETableModel(List data, long competenciaAtual) {
		// The column title is a message key, resolved elsewhere, not literal text.
		super(new String[] { "PnlPrestacaoContasAntecipadoCadastro.label.13" }, data, competenciaAtual);
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		DanosResponsavelPrestacaoContasTCE danos = (DanosResponsavelPrestacaoContasTCE) data.get(rowIndex);
		switch (columnIndex) {
		case 0:
			return String.valueOf(danos.getCodigoCicResponsavel());
		default:
			// Any column other than 0 shows empty text.
			return "";
		}
	}

	public DanosResponsavelPrestacaoContasTCE getDanosResponsavel(int rowIndex) {
		return (DanosResponsavelPrestacaoContasTCE) data.get(rowIndex);
	}

	public boolean isCompetenciaAtual(int row) {
		DanosResponsavelPrestacaoContasTCE danos = (DanosResponsavelPrestacaoContasTCE) data.get(row);
		// A record of 202402 fails the check while the current period is 202403; only an exact
		// match passes.
		return Competencia.isAtual(danos.getCompetencia(), competenciaAtual);
	}

}
