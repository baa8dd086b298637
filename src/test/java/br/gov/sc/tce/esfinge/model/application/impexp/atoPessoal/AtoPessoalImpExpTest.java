package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import static org.junit.Assert.assertEquals;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeException;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalDados;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class AtoPessoalImpExpTest {

	private static final String SESSAO = "AtoPessoalImpExpTest";

	private static final String[] ARQUIVOS = { EspecialidadeImpExpBO.ESPECIALIDADE,
		ResultadoConcursoImpExpBO.RESULTADOCONCURSO, DesistenciaPosseImpExpBO.DESISTENCIAPOSSE,
		QuadroVagasImpExpBO.NOME_ARQUIVO_INTERMEDIARIO };

	private static ImpExpConfigBO leiaute(String arquivo, int iug) {
		if (arquivo.equals(EspecialidadeImpExpBO.ESPECIALIDADE))
			return new EspecialidadeImpExpBO(SESSAO, iug);
		if (arquivo.equals(ResultadoConcursoImpExpBO.RESULTADOCONCURSO))
			return new ResultadoConcursoImpExpBO(SESSAO, iug);
		if (arquivo.equals(DesistenciaPosseImpExpBO.DESISTENCIAPOSSE))
			return new DesistenciaPosseImpExpBO(SESSAO, iug);
		return new QuadroVagasImpExpBO(SESSAO, iug);
	}

	private static File exportar(String arquivo, int iug, int competencia) throws Exception {
		File pasta = Files.createTempDirectory("atoPessoal").toFile();
		File texto = new File(pasta, arquivo);
		leiaute(arquivo, iug).exportar(texto, competencia);
		SfingeBusinessDAO.close(SESSAO);
		return texto;
	}

	/**
	 * @return os codigos dos erros das linhas, na ordem
	 */
	private static List importar(String arquivo, int iug, String[] linhas) throws Exception {
		File texto = new File(Files.createTempDirectory("atoPessoal").toFile(), arquivo);
		OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(texto), "ISO-8859-1");
		for (int i = 0; i < linhas.length; i++)
			out.write(linhas[i] + "\n");
		out.close();
		List erros = leiaute(arquivo, iug).importar(texto);
		SfingeBusinessDAO.commit(SESSAO);
		SfingeBusinessDAO.close(SESSAO);
		List codigos = new ArrayList();
		for (Iterator it = erros.iterator(); it.hasNext();)
			codigos.add(new Long(((SfingeException) it.next()).getErrorCode()));
		return codigos;
	}

	private static String linha(File texto) throws Exception {
		List linhas = Files.readAllLines(texto.toPath(), java.nio.charset.Charset.forName("ISO-8859-1"));
		assertEquals(1, linhas.size());
		return (String) linhas.get(0);
	}

	private static String trocar(String linha, int inicio, String texto) {
		return linha.substring(0, inicio) + texto + linha.substring(inicio + texto.length());
	}

	/**
	 * Edital, concurso, cargo e cargo/grupo/referencia/nivel de que os arquivos dependem.
	 */
	private static Object[] cadastro(int iug) throws Exception {
		Concurso concurso = AtoPessoalDados.concurso(iug, "ED-1/2014");
		Cargo cargo = AtoPessoalDados.cargo(iug, "MED40", 1, 1);
		return new Object[] { concurso, cargo, AtoPessoalDados.cgrn(iug, cargo) };
	}

	/**
	 * Exporta os quatro arquivos de uma unidade gestora e os importa noutra, vazia, com o mesmo
	 * cadastro; reexportados, saem iguais.
	 */
	private static String[] exportarEImportar(int iugOrigem, int iugDestino, int competencia) throws Exception {
		Constants.setProperty("esfinge.competenciaLiberada", String.valueOf(competencia));
		Object[] origem = cadastro(iugOrigem);
		cadastro(iugDestino);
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

		String[] linhas = new String[ARQUIVOS.length];
		for (int i = 0; i < ARQUIVOS.length; i++) {
			linhas[i] = linha(exportar(ARQUIVOS[i], iugOrigem, competencia));
			assertEquals(ARQUIVOS[i], new ArrayList(), importar(ARQUIVOS[i], iugDestino, new String[] { linhas[i] }));
			assertEquals(ARQUIVOS[i], linhas[i], linha(exportar(ARQUIVOS[i], iugDestino, competencia)));
		}
		return linhas;
	}

	@Test
	public void exportarEImportarAte2014() throws Exception {
		String[] linhas = exportarEImportar(631, 632, 201405);
		assertEquals("ED-1/2014       0701MED40           20100101G1              R2              N3              "
				+ "Especialidade 7", linhas[0].substring(0, 107));
		assertEquals("000003201403100000000002500.50", linhas[0].substring(192, 222));
		assertEquals("ED-1/2014       07000034501MED40           20100101G1", linhas[1].substring(0, 53));
		assertEquals("11144477735Maria da Silva", linhas[1].substring(99, 124));
		assertEquals("0000001        S00087.50", linhas[1].substring(210));
		assertEquals("G1              R2              N3              20140502", linhas[2].substring(51));
		assertEquals("01MED40           201001010000000700000010", linhas[3]);
		recusadas(632, linhas, true);
	}

	@Test
	public void exportarEImportarAPartirDe2015() throws Exception {
		String[] linhas = exportarEImportar(633, 634, 201502);
		assertEquals("ED-1/2014       0701MED40           20100101" + repetir(' ', 48) + "Especialidade 7",
				linhas[0].substring(0, 107));
		assertEquals(repetir(' ', 48) + "11144477735", linhas[1].substring(51, 110));
		assertEquals(repetir(' ', 48) + "20140502", linhas[2].substring(51));
		recusadas(634, linhas, false);
	}

	/**
	 * Linhas com edital, tipo de quadro, cargo ou grupo desconhecidos, ou sem vagas, sao recusadas
	 * com as suas mensagens. A partir de 2015 o grupo nao conta: a especialidade com outro grupo
	 * repete a chave (concurso, numero e cargo).
	 */
	private static void recusadas(int iug, String[] linhas, boolean ate2014) throws Exception {
		String especialidade = linhas[0];
		assertEquals(codigos(new long[] { 7010, 6806, 2079, 3322, 3322, ate2014 ? 2077 : 2543, 2556 }), importar(
				EspecialidadeImpExpBO.ESPECIALIDADE, iug, new String[] { trocar(especialidade, 0, "ED-9"),
					trocar(especialidade, 18, "99"), trocar(especialidade, 20, "XXX99"), trocar(especialidade, 44, "G9"),
					trocar(especialidade, 192, "000000") }));

		long[] resultado = ate2014 ? new long[] { 7010, 6806, 6805, 3322, 2077, 6805 } : new long[] { 7010, 6806, 6805,
			3322, 6805 };
		assertEquals(codigos(resultado), importar(ResultadoConcursoImpExpBO.RESULTADOCONCURSO, iug, new String[] {
			trocar(linhas[1], 0, "ED-9"), trocar(linhas[1], 27, "XXX99") }));

		assertEquals(codigos(new long[] { 7010, 6806, 6805, 6808 }), importar(DesistenciaPosseImpExpBO.DESISTENCIAPOSSE,
				iug, new String[] { trocar(linhas[2], 0, "ED-9") }));

		// vagas fixadas em lei: obrigatorias, menos para o tipo de cargo 4
		AtoPessoalDados.cargo(iug, "ADM", 1, 4);
		String quadro = linhas[3];
		assertEquals(codigos(new long[] { 2079, 3322, 51434 }), importar(QuadroVagasImpExpBO.NOME_ARQUIVO_INTERMEDIARIO,
				iug, new String[] { trocar(quadro, 0, "99"), trocar(quadro, 2, "XXX99"), trocar(quadro, 34, "        "),
					trocar(trocar(quadro, 2, "ADM  "), 34, "        ") }));
		assertEquals(2, leiaute(QuadroVagasImpExpBO.NOME_ARQUIVO_INTERMEDIARIO, iug).getListaRegistro(
				Constants.getIntProperty("esfinge.competenciaLiberada")).size());
	}

	private static List codigos(long[] codigos) {
		List lista = new ArrayList();
		for (int i = 0; i < codigos.length; i++)
			lista.add(new Long(codigos[i]));
		return lista;
	}

	private static String repetir(char c, int vezes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < vezes; i++)
			sb.append(c);
		return sb.toString();
	}
}
