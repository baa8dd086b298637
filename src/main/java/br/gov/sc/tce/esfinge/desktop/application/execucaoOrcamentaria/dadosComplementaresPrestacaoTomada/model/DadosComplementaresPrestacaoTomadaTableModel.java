package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.dadosComplementaresPrestacaoTomada.model;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.model.AbstractListTableModelCompetencia;

import java.util.List;

/**
 * Table model with a single column that shows each record's grid description. Every element of
 * data is expected to be a DadosComplementaresPrestacaoTomada.
 */
public class DadosComplementaresPrestacaoTomadaTableModel extends AbstractListTableModelCompetencia {

	private static final long serialVersionUID = 1L;

	/**
	 * Construtor - Cria o table model sem dados, com a competencia atual.
	 * 
	 * @param competenciaAtual
	 *            - competencia atual Esfinge.
	 */
	public DadosComplementaresPrestacaoTomadaTableModel(long competenciaAtual) {
		// Starts with no rows. competenciaAtual is kept so that isCompetenciaAtual can compare
		// each row against it.
		this(null, competenciaAtual);
	}

	/**
	 * Construtor - Cria o table model com os dados a serem exibidos,
	 * juntamente com a competencia atual Esfinge.
	 * 
	 * @param data
	 *            <code>List</code> com os registros a serem exibidos.
	 * @param competenciaAtual
	 *            - competencia atual Esfinge.
	 */
	public DadosComplementaresPrestacaoTomadaTableModel(List data, long competenciaAtual) {
		// One header key, so column 0 is the only column getValueAt fills.
		super(new String[] { "PnlPrestacaoContasAntecipadoCadastro.label.12" }, data, competenciaAtual);
	}
	
	/**
	 * Metodo utilizado para obter um valor da tabela.
	 * 
	 * @param rowIndex
	 *            Int com o valor da linha selecionada.
	 * @param columnIndex
	 *            Int com o valor da coluna selecionada.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {

		// rowIndex must be a valid index into data. An element of another type throws
		// ClassCastException here.
		DadosComplementaresPrestacaoTomada dadosComplementares = (DadosComplementaresPrestacaoTomada) data.get(rowIndex);
		
		switch (columnIndex) {
		case 0:

			return dadosComplementares.getDescricaoParaGrid();
		default:
			// Any column other than 0 shows an empty cell instead of failing.
			return "";
		}

	}
	
	public DadosComplementaresPrestacaoTomada getDadosComplementares(int rowIndex){
		return (DadosComplementaresPrestacaoTomada) data.get(rowIndex);
	}
	
	/**
	 * Verifica se a Competência é a Atual.
	 * 
	 * @param row
	 *            int com a linha do grid selecionada.
	 * 
	 * @return <code>true</code> Se a competencia eh a atual. <code>false</code>
	 *         Se a competencia nao eh a atual.
	 */
	public boolean isCompetenciaAtual(int row) {
		
		DadosComplementaresPrestacaoTomada dadosComplementares = (DadosComplementaresPrestacaoTomada) data.get(row);
		
		// The row's competencia is compared with the value given at construction, not with a fresh
		// one.
		return Competencia.isAtual(dadosComplementares.getCompetencia(), competenciaAtual);
	}

}
