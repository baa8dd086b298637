/*
 * Table model for a list of Especialidade rows with three columns: number, cargo code, and a
 * group/nivel/referencia text. How columns 1 and 2 are filled depends on each row's own
 * competencia, so rows in one table can use either layout. Rows come from the inherited data list
 * and are cast to Especialidade.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal.especialidade.model;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

public class EspecialidadeTableModel extends AbstractListTableModelCompetencia {
	public EspecialidadeTableModel(long numCompetencia) {
		super( new String [] { "EspecialidadeTableModel.0", "EspecialidadeTableModel.1", "EspecialidadeTableModel.2" }, numCompetencia);
	}
	
	public EspecialidadeTableModel(List data, long numCompetencia) {
		super( new String [] { "EspecialidadeTableModel.0", "EspecialidadeTableModel.1", "EspecialidadeTableModel.2" }, data, numCompetencia);
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		Especialidade especialidade = (Especialidade) data.get(rowIndex);
		
		// A row with competencia below 201501 reads its cargo and codes through
		// getCargoGrupoReferenciaNivel(). A row at 201501 or above uses getCargo() directly and
		// has no group data.
		if(especialidade.getCompetencia() < 201501L) {
			switch (columnIndex) {
			case 0:
				return Long.toString(especialidade.getNumeroEspecialidade());
			case 1:
				return especialidade.getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo();
			case 2:
				// Joins group, nivel and referencia in that order with " / ". For example, group
				// 3, nivel 2 and referencia 5 give "3 / 2 / 5".
				return new StringBuffer(String.valueOf(especialidade.getCargoGrupoReferenciaNivel().getCodigoGrupo())).append(" / ").append(especialidade.getCargoGrupoReferenciaNivel().getCodigoNivel()).append(" / ").append(especialidade.getCargoGrupoReferenciaNivel().getCodigoReferencia()).toString();
			default:
				return "";
			}
		} else {
			switch (columnIndex) {
			case 0:
				return Long.toString(especialidade.getNumeroEspecialidade());
			case 1:
				return especialidade.getCargo().getCodigoCargo();
			case 2:
				// Rows in the newer layout show a fixed " - " because their codes are not read
				// here.
				return " - ";
			default:
				return "";
			}
		}
	}
	
	public Especialidade getEspecialidade(int rowIndex) {
		return (Especialidade) data.get(rowIndex);
	}
	
	/**
	 * True when the row's competencia matches the competenciaAtual given at construction, as
	 * decided by Competencia.isAtual.
	 */
	public boolean isCompetenciaAtual(int row){
		Especialidade especialidade = (Especialidade) data.get(row);
		return Competencia.isAtual(especialidade.getCompetencia(), competenciaAtual);
	}
}
