/*
 * Round-trips four personnel files through ImpExpStart and then checks how altered lines are
 * rejected. exportarEImportar saves one record per file in a source unit, exports, imports into a
 * destination unit that has the same registrations, and re-exports, requiring matching single
 * lines. The tests use competence 201405 or 201502 on either side of 201501. Before 201501 the
 * specialty references a position/group/reference/level record; from 201501 it does not. That one
 * switch changes the group columns, which become blank, and several rejection messages. recusadas
 * reuses the returned lines, in the order of ARQUIVOS, as templates for the altered copies.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalDados;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpStart;
import br.gov.sc.tce.esfinge.model.application.impexp.ImpExpFactoryUGBOTest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * ESPECIALIDADE.TXT, RESULTADOCONCURSO.TXT, DESISTENCIAPOSSE.TXT e QUADROVAGAS.TXT pelo inicio da
 * importacao/exportacao: exportados de uma unidade gestora, importados noutra vazia (com o mesmo
 * edital, concurso e cargo) e dela reexportados iguais; depois linhas recusadas.
 */
public class AtoPessoalImpExpTest {

	/**
	 * The index order is fixed: linhas[0] specialty, [1] contest result, [2] withdrawal, [3]
	 * vacancy table, both in the tests and in recusadas.
	 */
	private static final String[] ARQUIVOS = { EspecialidadeImpExpBO.ESPECIALIDADE,
		ResultadoConcursoImpExpBO.RESULTADOCONCURSO, DesistenciaPosseImpExpBO.DESISTENCIAPOSSE,
		QuadroVagasImpExpBO.NOME_ARQUIVO_INTERMEDIARIO };

	private static File pasta() throws Exception {
		return Files.createTempDirectory("atoPessoal").toFile();
	}

	/**
	 * Requires exactly one line per file, because exportarEImportar saves one record of each, and
	 * names the file in the failure message.
	 */
	private static String linha(File pasta, String arquivo) throws Exception {
		List linhas = Files.readAllLines(new File(pasta, arquivo).toPath(), StandardCharsets.ISO_8859_1);
		assertEquals(arquivo, 1, linhas.size());
		return (String) linhas.get(0);
	}

	/**
	 * Edital, concurso, cargo e cargo/grupo/referencia/nivel de que os arquivos dependem.
	 */
	private static Object[] cadastro(int iug) throws Exception {
		// criarUG skips ids already stored, so a rerun with the same unit id does not fail on the
		// unit itself.
		ImpExpFactoryUGBOTest.criarUG(iug, 3, 1);
		Concurso concurso = AtoPessoalDados.concurso(iug, "ED-1/2014");
		Cargo cargo = AtoPessoalDados.cargo(iug, "MED40", 1, 1);
		return new Object[] { concurso, cargo, AtoPessoalDados.cgrn(iug, cargo) };
	}

	private static String[] exportarEImportar(int iugOrigem, int iugDestino, int competencia) throws Exception {
		Object[] origem = cadastro(iugOrigem);
		cadastro(iugDestino);
		// Only competences before 201501 attach the group record; from 201501 it is null.
		CargoGrupoReferenciaNivel cgrn = competencia < 201501 ? (CargoGrupoReferenciaNivel) origem[2] : null;
		Especialidade especialidade = AtoPessoalDados.especialidade((Concurso) origem[0], 7, (Cargo) origem[1], cgrn,
				competencia);
		AtoPessoalDados.gravar(especialidade, iugOrigem);
		ResultadoConcurso resultado = AtoPessoalDados.resultado(iugOrigem, especialidade, 345, competencia);
		AtoPessoalDados.desistencia(iugOrigem, resultado, competencia);
		QuadroVagas quadro = new QuadroVagas();
		quadro.setCargo((Cargo) origem[1]);
		quadro.setCompetencia(competencia);
		quadro.setQuantidadeFixadaLei(new Integer(10));
		quadro.setQuantidadeVagasOcupadas(7);
		AtoPessoalDados.gravar(quadro, iugOrigem);

		// Separate folders keep the re-export from overwriting the files it is compared with.
		File exportada = pasta(), reexportada = pasta();
		List saida = ImpExpStart.executar("exportar", iugOrigem, competencia, exportada);
		// The destination received the same edital, contest and position from cadastro, so the
		// imported references resolve there.
		List importacao = ImpExpStart.executar("importar", iugDestino, competencia, exportada);
		ImpExpStart.executar("exportar", iugDestino, competencia, reexportada);
		String[] linhas = new String[ARQUIVOS.length];
		for (int i = 0; i < ARQUIVOS.length; i++) {
			// Each file must report one exported record and zero import errors, and its line must
			// come back identical from the re-export.
			assertTrue(saida.toString(), saida.contains(ARQUIVOS[i] + ": 1 registro(s) exportado(s)"));
			assertTrue(importacao.toString(), importacao.contains(ARQUIVOS[i] + ": importado, 0 erro(s)"));
			linhas[i] = linha(exportada, ARQUIVOS[i]);
			assertEquals(linhas[i], linha(reexportada, ARQUIVOS[i]));
		}
		return linhas;
	}

	/**
	 * @return os erros do arquivo na saida do inicio, como "linha: mensagem"
	 */
	private static List importarRecusadas(int iug, int competencia, String arquivo, String[] linhas) throws Exception {
		// Each call writes into a new folder that holds only this file.
		File pasta = pasta();
		Files.write(new File(pasta, arquivo).toPath(), Arrays.asList(linhas), StandardCharsets.ISO_8859_1);
		List erros = new ArrayList();
		for (Iterator it = ImpExpStart.executar("importar", iug, competencia, pasta).iterator(); it.hasNext();) {
			String texto = (String) it.next();
			// Keeps messages of the form "<arquivo> linha <n>: ..." and cuts the prefix; 7 is the
			// length of " linha ", so "<arquivo> linha 3: msg" becomes "3: msg".
			if (texto.startsWith(arquivo + " linha "))
				erros.add(texto.substring(arquivo.length() + 7));
		}
		return erros;
	}

	@Test
	public void ate2014() throws Exception {
		String[] linhas = exportarEImportar(631, 632, 201405);
		assertEquals("ED-1/2014       0701MED40           20100101G1              R2              N3              "
				+ "Especialidade 7", linhas[0].substring(0, 107));
		assertEquals("000003201403100000000002500.50", linhas[0].substring(192, 222));
		assertEquals("ED-1/2014       07000034501MED40           20100101G1", linhas[1].substring(0, 53));
		assertEquals("11144477735Maria da Silva", linhas[1].substring(99, 124));
		assertEquals("0000001        S00087.50", linhas[1].substring(210));
		assertEquals("G1              R2              N3              20140502", linhas[2].substring(51));
		assertEquals("01MED40           201001010000000700000010", linhas[3]);
		// The rejections are imported into 632, which already holds the records imported above.
		recusadas(632, 201405, linhas);
	}

	@Test
	public void aPartirDe2015() throws Exception {
		String[] linhas = exportarEImportar(633, 634, 201502);
		// 48 blanks stand where the pre-2015 line holds the three 16-column group, reference and
		// level fields ("G1" plus 14 spaces, and so on), since no group record is set from 2015.
		String branco = String.format("%48s", "");
		assertEquals("ED-1/2014       0701MED40           20100101" + branco + "Especialidade 7", linhas[0].substring(0,
				107));
		assertEquals(branco + "11144477735", linhas[1].substring(51, 110));
		assertEquals(branco + "20140502", linhas[2].substring(51));
		recusadas(634, 201502, linhas);
	}

	/**
	 * Linhas com edital, tipo de quadro, cargo ou grupo desconhecidos, ou sem vagas, sao recusadas
	 * com as suas mensagens. A partir de 2015 o grupo nao conta: a especialidade com outro grupo
	 * repete a chave (concurso, numero e cargo).
	 */
	private static void recusadas(int iug, int competencia, String[] linhas) throws Exception {
		// Competences below 201501 select the messages that depend on the group record.
		boolean ate2014 = competencia < 201501;
		String especialidade = linhas[0];
		// Five altered copies give seven messages: copies 1 and 2 each give two. From 2015 copy 4
		// is not checked against a group, so it repeats an existing key instead.
		assertEquals(Arrays.asList(new String[] { "1: Texto jurídico (edital) não cadastrado.",
			"1: Concurso não cadastrado para o edital ED-9/2014.", "2: Tipo de quadro de pessoal não cadastrado: 99.",
			"2: Cargo não cadastrado: MED40/99 de 01/01/2010.", "3: Cargo não cadastrado: XXX99/1 de 01/01/2010.",
			ate2014 ? "4: Cargo/grupo/referência/nível não cadastrado: G9/R2/N3/MED40."
				: "4: Registro já cadastrado com esta chave.",
			"5: A quantidade de vagas da especialidade deve ser maior que zero." }), importarRecusadas(iug, competencia,
				EspecialidadeImpExpBO.ESPECIALIDADE, new String[] { AtoPessoalDados.trocar(especialidade, 0, "ED-9"),
					AtoPessoalDados.trocar(especialidade, 18, "99"), AtoPessoalDados.trocar(especialidade, 20, "XXX99"), AtoPessoalDados.trocar(especialidade, 44, "G9"),
					AtoPessoalDados.trocar(especialidade, 192, "000000") }));

		List resultado = importarRecusadas(iug, competencia, ResultadoConcursoImpExpBO.RESULTADOCONCURSO, new String[] {
			AtoPessoalDados.trocar(linhas[1], 0, "ED-9"), AtoPessoalDados.trocar(linhas[1], 27, "XXX99") });
		assertEquals(resultado.toString(), ate2014 ? 6 : 5, resultado.size());
		assertEquals("2: Cargo não cadastrado: XXX99/1 de 01/01/2010.", resultado.get(3));
		assertEquals(ate2014 ? "2: Cargo/grupo/referência/nível não cadastrado: G1/R2/N3/XXX99."
			: "2: Especialidade não cadastrada.", resultado.get(4));

		assertEquals(Arrays.asList(new String[] { "1: Texto jurídico (edital) não cadastrado.",
			"1: Concurso não cadastrado para o edital ED-9/2014.", "1: Especialidade não cadastrada.",
			"1: Resultado de concurso não cadastrado: ED-9/2014/345." }), importarRecusadas(iug, competencia,
				DesistenciaPosseImpExpBO.DESISTENCIAPOSSE, new String[] { AtoPessoalDados.trocar(linhas[2], 0, "ED-9") }));

		// vagas fixadas em lei: obrigatorias, menos para o tipo de cargo 4
		AtoPessoalDados.cargo(iug, "ADM", 1, 4);
		// Six copies: position 0 gets "99", position 2 gets "XXX99", position 34 is blanked, the
		// fourth copy is the ADM position with a blank quantity, position 18 gets an invalid date
		// and position 26 gets a non-numeric value; the fourth copy is the only one with no
		// message.
		String quadro = linhas[3];
		assertEquals(Arrays.asList(new String[] { "1: Tipo de quadro de pessoal não cadastrado: 99.",
			"2: Cargo não cadastrado: XXX99/1/01/01/2010.",
			"3: A quantidade de vagas fixada em lei é obrigatória para este cargo.",
			"5: Data inválida: dataInicioVigenciaCargo.",
			"6: Valor numérico inválido no campo quantidadeVagasOcupadas [0000000X]." }), importarRecusadas(iug,
				competencia, QuadroVagasImpExpBO.NOME_ARQUIVO_INTERMEDIARIO, new String[] { AtoPessoalDados.trocar(quadro, 0, "99"),
					AtoPessoalDados.trocar(quadro, 2, "XXX99"), AtoPessoalDados.trocar(quadro, 34, "        "),
					AtoPessoalDados.trocar(AtoPessoalDados.trocar(quadro, 2, "ADM  "), 34, "        "),
					AtoPessoalDados.trocar(quadro, 18, "20101340"), AtoPessoalDados.trocar(quadro, 26, "0000000X") }));
		// Two vacancy records remain for the competence: the one imported by exportarEImportar and
		// the ADM copy, the only line accepted.
		assertEquals(2, new QuadroVagasImpExpBO("AtoPessoalImpExpTest", iug).getListaRegistro(competencia).size());
	}
}
