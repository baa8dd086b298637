/*
 * Supplies a one-column table of supporting documents that shows each row's document number. Each
 * row also reports whether its document belongs to the competence given at construction.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.documentoComprobatorio.model;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * Modelo de tabela para o componente ObjTable de documentos comprobatórios.
 */
public class DocumentoComprobatorioTableModel extends AbstractListTableModelCompetencia {

	private static final long serialVersionUID = 1L;

    public DocumentoComprobatorioTableModel(long competenciaAtual) {
		// Starts with a null data list.
		this(null, competenciaAtual);
	}
    
	public DocumentoComprobatorioTableModel(List data, long competenciaAtual) {
		super(new String[] {"PnlPrestacaoContasAntecipadoCadastro.label.10"}, data, competenciaAtual);
	}

	/**
	 * Column 0 shows the document number and any other column index yields an empty string. The
	 * cast assumes every element of data is a DocumentoComprobatorio.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		DocumentoComprobatorio documento = (DocumentoComprobatorio) data.get(rowIndex);

		switch (columnIndex) {
		case 0:
			return documento.getNumeroDocumento();
		default:
			return "";
		}
	}

	public DocumentoComprobatorio getDocumentoComprobatorio(int rowIndex) {
		return (DocumentoComprobatorio) data.get(rowIndex);
	}
	
	@Override
    public boolean isCompetenciaAtual(int row) {
        // A row is current when Competencia.isAtual accepts the document's competence against the
        // competenciaAtual value passed to the constructor.
        DocumentoComprobatorio documento = (DocumentoComprobatorio) data.get(row);
        return Competencia.isAtual(documento.getCompetencia(), competenciaAtual);
    }    
	
}
