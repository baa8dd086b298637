/*
 * Exercises EspecialidadeBO against the in-memory database, using records made by AtoPessoalDados.
 * Each test uses its own unidade gestora (601, 602, 603) and edital, which keeps its concurso and
 * cargo apart from the others'. bo builds a new EspecialidadeBO for every call after setting the
 * competencia property, so each call works under the competencia passed to it. Repeated keys are
 * expected as SfingeApplicationException with code 2543, and failed import rules as
 * SfingeBusinessException added to a list.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoEtapa;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalDados;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class EspecialidadeBOTest {

	private static final String SESSAO = "EspecialidadeBOTest";

	private static EspecialidadeBO bo(int iug, String competencia) {
		// The property is set before the constructor runs, so anything the BO reads from it during
		// construction or later sees this competencia.
		Constants.setProperty("esfinge.competenciaLiberada", competencia);
		return new EspecialidadeBO(SESSAO, iug);
	}

	@Test
	public void incluirAlterarListarEExcluir() throws Exception {
		int iug = 601;
		Concurso concurso = AtoPessoalDados.concurso(iug, "ED601");
		Cargo cargo = AtoPessoalDados.cargo(iug, "C601", 1, 1);
		CargoGrupoReferenciaNivel cgrn = AtoPessoalDados.cgrn(iug, cargo);

		Especialidade especialidade = bo(iug, "201405").incluirEspecialidade(
				AtoPessoalDados.especialidade(concurso, 1, cargo, cgrn, 201405));
		try {
			// Same concurso, numero 1, cargo and cgrn a second time, so incluir must refuse it.
			bo(iug, "201405").incluirEspecialidade(AtoPessoalDados.especialidade(concurso, 1, cargo, cgrn, 201405));
			fail("chave repetida");
		} catch (SfingeApplicationException e) {
			assertEquals(2543, e.getErrorCode());
		}

		especialidade.setDescricaoEspecialidade("Alterada");
		bo(iug, "201405").alterarEspecialidade(especialidade);
		// alterar nao verifica a chave antes: a repeticao vem do banco, tambem como 2543
		Especialidade outra = bo(iug, "201405").incluirEspecialidade(
				AtoPessoalDados.especialidade(concurso, 2, cargo, cgrn, 201405));
		// Renumbering the second especialidade to 1 makes it collide with the first.
		outra.setNumeroEspecialidade(1);
		try {
			bo(iug, "201405").alterarEspecialidade(outra);
			fail("chave repetida");
		} catch (SfingeApplicationException e) {
			assertEquals(2543, e.getErrorCode());
		}
		// Number 2 is restored so the delete matches the row that was saved.
		outra.setNumeroEspecialidade(2);
		bo(iug, "201405").excluirEspecialidade(outra, true);
		List porConcurso = bo(iug, "201405").getListaEspecialidade(concurso.getId());
		assertEquals(1, porConcurso.size());
		assertEquals("Alterada", ((Especialidade) porConcurso.get(0)).getDescricaoEspecialidade());
		// Only competencia 201405 holds the remaining especialidade; 201406 returns an empty list.
		assertEquals(1, bo(iug, "201405").getLstEspecialidadeCompetencia(201405).size());
		assertEquals(0, bo(iug, "201405").getLstEspecialidadeCompetencia(201406).size());
		// The same especialidade is also found through the concurso and cgrn ids.
		assertEquals(especialidade.getId(), bo(iug, "201405").getEspecialidadePorConcurso(concurso.getId(), cgrn.getId()).getId());

		// One ResultadoEtapa, one ResultadoConcurso and one DesistenciaPosse depend on the
		// especialidade, the desistencia through the resultado, so countRelacionamentos reports 1
		// for each class.
		ResultadoEtapa etapa = new ResultadoEtapa();
		etapa.setEspecialidade(especialidade);
		AtoPessoalDados.gravar(etapa, iug);
		ResultadoConcurso resultado = AtoPessoalDados.resultado(iug, especialidade, 345, 201405);
		AtoPessoalDados.desistencia(iug, resultado, 201405);

		Map relacionamentos = bo(iug, "201405").countRelacionamentos(especialidade);
		assertEquals(new Integer(1), relacionamentos.get(ResultadoEtapa.class));
		assertEquals(new Integer(1), relacionamentos.get(ResultadoConcurso.class));
		assertEquals(new Integer(1), relacionamentos.get(DesistenciaPosse.class));

		// Deleting with true also removes the dependent resultado and etapa, which carregar then
		// returns as null.
		bo(iug, "201405").excluirEspecialidade(especialidade, true);
		assertEquals(0, bo(iug, "201405").getListaEspecialidade(concurso.getId()).size());
		assertNull(AtoPessoalDados.carregar(ResultadoConcurso.class, resultado.getId()));
		assertNull(AtoPessoalDados.carregar(ResultadoEtapa.class, etapa.getId()));
	}

	/**
	 * A partir de 2015 a chave e concurso, numero e cargo: sem especialidade so com o cargo, vale
	 * a de antes de 2015 com o mesmo cargo; ate 2014 nao.
	 */
	@Test
	public void chaveUnicaDe2015ProcuraPeloCargo() throws Exception {
		int iug = 602;
		Concurso concurso = AtoPessoalDados.concurso(iug, "ED602");
		Cargo cargo = AtoPessoalDados.cargo(iug, "C602", 1, 1);
		CargoGrupoReferenciaNivel cgrn = AtoPessoalDados.cgrn(iug, cargo);
		Especialidade de2014 = bo(iug, "201412").incluirEspecialidade(
				AtoPessoalDados.especialidade(concurso, 2, cargo, cgrn, 201412));

		// The same search with -1 as third argument misses the 2014 especialidade at 201412 but
		// finds it at 201501; numero 3 finds nothing.
		assertNull(bo(iug, "201412").getChaveUnica(concurso.getId(), 2, -1, cargo.getId()));
		assertEquals(de2014.getId(), bo(iug, "201501").getChaveUnica(concurso.getId(), 2, -1, cargo.getId()).getId());
		assertNull(bo(iug, "201501").getChaveUnica(concurso.getId(), 3, -1, cargo.getId()));

		// uma especialidade de 2015 com o mesmo numero e cargo e repetida; com outro numero, nao
		try {
			// A 2015 especialidade with no cgrn, the same numero and the same cargo is refused by
			// verificarChaveUnica.
			bo(iug, "201501").verificarChaveUnica(AtoPessoalDados.especialidade(concurso, 2, cargo, null, 201501));
			fail("chave repetida");
		} catch (SfingeApplicationException e) {
			assertEquals(2543, e.getErrorCode());
		}
		// Numero 3 is accepted, and the key search then finds it.
		Especialidade de2015 = bo(iug, "201501").incluirEspecialidade(
				AtoPessoalDados.especialidade(concurso, 3, cargo, null, 201501));
		assertEquals(de2015.getId(), bo(iug, "201501").getChaveUnica(concurso.getId(), 3, -1, cargo.getId()).getId());
	}

	@Test
	public void quantidadeDeVagasDeveSerPositiva() throws Exception {
		// Concurso and cargo are null because only the vagas rule is checked; errors pile up in
		// the same list across the calls.
		EspecialidadeBO bo = bo(603, "201405");
		List erros = new ArrayList();
		Especialidade especialidade = AtoPessoalDados.especialidade(null, 1, null, null, 201405);
		bo.verificarRegraImportacao(especialidade, erros);
		assertTrue(erros.isEmpty());
		// Zero and -2 each add one error, so the list grows from 0 to 2, and the second entry has
		// code 2556.
		especialidade.setQuantidadeVagasVencimento(0);
		bo.verificarRegraImportacao(especialidade, erros);
		especialidade.setQuantidadeVagasVencimento(-2);
		bo.verificarRegraImportacao(especialidade, erros);
		assertEquals(2, erros.size());
		assertEquals(2556, ((SfingeBusinessException) erros.get(1)).getErrorCode());
	}
}
