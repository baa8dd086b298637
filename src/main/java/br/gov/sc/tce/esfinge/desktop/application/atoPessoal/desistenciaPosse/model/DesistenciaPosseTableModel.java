/*
 * Table model for a list of DesistenciaPosse rows, read from the inherited data list, with a
 * single column (index 0) showing each row's withdrawal date in the DateUtils.FORMATO_DATA
 * pattern. The row accessor and isCompetenciaAtual cast the element at the given index, which must
 * be a DesistenciaPosse.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.desistenciaPosse.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;
import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class DesistenciaPosseTableModel extends AbstractListTableModelCompetencia {
	public DesistenciaPosseTableModel(List data, long competenciaAtual) {
		super( new String[] { "DesistenciaPosseTableModel.1" }, data, competenciaAtual );
	}
	
	public DesistenciaPosseTableModel(long competenciaAtual) {
		this(null, competenciaAtual);
	}
	
	/**
	 * A new formatter is built on each call. Any column index other than 0 returns an empty
	 * string.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		DesistenciaPosse desistenciaPosse = (DesistenciaPosse) data.get(rowIndex);
		SimpleDateFormat formatadorData = new SimpleDateFormat( DateUtils.FORMATO_DATA );
		
		switch (columnIndex) {
		case 0:
			return formatadorData.format(desistenciaPosse.getDataDesistencia());
		default:
			return "";
		}
	}
	
	public DesistenciaPosse getDesistenciaPosse(int rowIndex) {
		return (DesistenciaPosse) data.get(rowIndex);
	}
	
	/**
	 * Compares the row's competencia with the competenciaAtual value given at construction,
	 * through Competencia.isAtual.
	 */
	public boolean isCompetenciaAtual(int row){
		DesistenciaPosse desistenciaPosse = (DesistenciaPosse) data.get(row);
		return Competencia.isAtual(desistenciaPosse.getCompetencia(), competenciaAtual);
	}
}
