/*
 * Shows a list of ArquivoTextoPrestacaoContasTCE beans as a one-column table holding each file
 * name. Each row is read straight from the inherited data list by index. Whether a row belongs to
 * the current competence is decided by Competencia.isAtual, using the row's competencia and the
 * competenciaAtual kept by the superclass.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE.model;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class ArquivoTextoPrestacaoContasTCETableModel extends
		AbstractListTableModelCompetencia {

	private static final long serialVersionUID = 1L;

	public ArquivoTextoPrestacaoContasTCETableModel(long competenciaAtual) {

		this(null, competenciaAtual);
	}

	public ArquivoTextoPrestacaoContasTCETableModel(List data, long competenciaAtual) {

		// One header entry, matching the single column that getValueAt fills.
		super(new String[] { "PnlPrestacaoContasAntecipadoCadastro.label.11" }, //$NON-NLS-1$
				data, competenciaAtual);

	}

	public Object getValueAt(int rowIndex, int columnIndex) {

		// Rows are cast without a check, so the list must hold only ArquivoTextoPrestacaoContasTCE
		// beans. Any column index other than 0 yields an empty string.
		ArquivoTextoPrestacaoContasTCE arquivoTexto = (ArquivoTextoPrestacaoContasTCE) data.get(rowIndex);
		switch (columnIndex) {
			case 0 :
				return arquivoTexto.getNomeArquivo();
			default :
				return ""; //$NON-NLS-1$
		}
	}

	public ArquivoTextoPrestacaoContasTCE getArquivoTextoPrestacao(int rowIndex) {

		return (ArquivoTextoPrestacaoContasTCE) data.get(rowIndex);
	}

	 @Override
	public boolean isCompetenciaAtual(int row){

		ArquivoTextoPrestacaoContasTCE arquivoTexto = (ArquivoTextoPrestacaoContasTCE) data.get(row);
		
		return Competencia.isAtual(arquivoTexto.getCompetencia(), competenciaAtual);
	 }
}
