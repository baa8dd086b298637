/*
 * Checks two atoPessoal table models: the column titles, the text each cell builds from the row
 * beans, and isCompetenciaAtual, which is true only for rows whose competence equals the model's
 * competence.
 */
package br.gov.sc.tce.esfinge.desktop.application.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.desistenciaPosse.model.DesistenciaPosseTableModel;
import br.gov.sc.tce.esfinge.desktop.application.atoPessoal.especialidade.model.EspecialidadeTableModel;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalDados;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AtoPessoalTableModelTest {

	@Test
	public void especialidadesAntesEAPartirDe2015() {
		Cargo antigo = new Cargo();
		antigo.setCodigoCargo("C14");
		CargoGrupoReferenciaNivel cgrn = new CargoGrupoReferenciaNivel();
		cgrn.setCargo(antigo);
		cgrn.setCodigoGrupo("3");
		cgrn.setCodigoReferencia("7");
		cgrn.setCodigoNivel("2");
		Cargo novo = new Cargo();
		novo.setCodigoCargo("C15");
		List linhas = new ArrayList();
		// The expected values show that the Cargo column takes the cargo of the
		// CargoGrupoReferenciaNivel when the row has only that object.
		linhas.add(AtoPessoalDados.especialidade(null, 4, null, cgrn, 201412));
		linhas.add(AtoPessoalDados.especialidade(null, 5, novo, null, 201501));

		EspecialidadeTableModel model = new EspecialidadeTableModel(linhas, 201501);
		assertEquals(2, model.getRowCount());
		assertEquals("Número", model.getColumnName(0));
		assertEquals("Cargo", model.getColumnName(1));
		assertEquals("Grupo / Nível / Referência", model.getColumnName(2));
		assertEquals("4", model.getValueAt(0, 0));
		assertEquals("C14", model.getValueAt(0, 1));
		// Column 2 joins grupo, nivel and referencia in that order with " / ": grupo 3, nivel 2
		// and referencia 7 give "3 / 2 / 7", and a row without that object shows " - ".
		assertEquals("3 / 2 / 7", model.getValueAt(0, 2));
		assertEquals("5", model.getValueAt(1, 0));
		assertEquals("C15", model.getValueAt(1, 1));
		assertEquals(" - ", model.getValueAt(1, 2));
		// Only the row built with 201501, the model's competence, is current.
		assertFalse(model.isCompetenciaAtual(0));
		assertTrue(model.isCompetenciaAtual(1));
	}

	@Test
	public void desistenciasDePosse() {
		DesistenciaPosse desistencia = new DesistenciaPosse();
		desistencia.setDataDesistencia(AtoPessoalDados.data(2015, 3, 5));
		desistencia.setCompetencia(201503);
		List linhas = new ArrayList();
		linhas.add(desistencia);

		DesistenciaPosseTableModel model = new DesistenciaPosseTableModel(linhas, 201503);
		assertEquals(1, model.getColumnCount());
		assertEquals("Data da desistência", model.getColumnName(0));
		// The date built from 2015, 3, 5 is shown as "05/03/2015", day/month/year with zero
		// padding.
		assertEquals("05/03/2015", model.getValueAt(0, 0));
		assertTrue(model.isCompetenciaAtual(0));
		// The same row under a model for 201504 is not current, since its competence is 201503.
		assertFalse(new DesistenciaPosseTableModel(linhas, 201504).isCompetenciaAtual(0));
	}
}
