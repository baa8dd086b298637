/*
 * Exercises PROCESSOLICITATORIO.TXT for competence 200901, mostly through ImpExpStart, against an
 * in-memory HSQLDB database. Each test uses its own unit ids (711 to 714) so their data cannot
 * collide. Registrations and processes are saved through AtoPessoalDados, export and import run
 * into temporary folders, and the results are checked three ways: the message list, the file lines
 * read as ISO-8859-1, and a count query. The static field saida carries the messages of the last
 * executar call, so every assertion on it must follow the run it refers to.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.AtoPessoalDados;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpStart;
import br.gov.sc.tce.esfinge.model.application.impexp.ImpExpFactoryUGBOTest;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import net.sf.hibernate.Session;

import org.junit.Test;

public class ProcessoLicitatorioImpExpTest {

	/**
	 * Session used only by contar and by the BO built directly in the 2011 test; it is separate
	 * from the "ImpExpStart" session that executar closes.
	 */
	private static final String SESSAO = "ProcessoLicitatorioImpExpTest";

	static {
		// Runs when the class loads, before any test opens a session.
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
	}

	/**
	 * Saves a legal text with the given number and type for the unit and returns the object that
	 * gravar hands back, which the processes then reference.
	 */
	private static TextoJuridico texto(int iug, String numero, long tipo) throws Exception {
		TextoJuridico texto = new TextoJuridico();
		texto.setNumeroLegislacao(numero);
		texto.setCodigoTipoTextoJuridico(tipo);
		return (TextoJuridico) AtoPessoalDados.gravar(texto, iug);
	}

	/**
	 * Textos juridicos (tipos 4 e 12), comissao e pregoeiro de que o arquivo depende.
	 */
	private static Object[] cadastro(int iug) throws Exception {
		// Same sphere 3 and type 1 pair that ImpExpFactoryUGBOTest gives its MUNICIPAL unit.
		ImpExpFactoryUGBOTest.criarUG(iug, 3, 1);
		// These numbers equal the process numbers set in processos, so each process points to a
		// text with its own number.
		TextoJuridico texto = texto(iug, "PL-12/2009", 4);
		TextoJuridico convite = texto(iug, "CV-7/2009", 12);
		ComissaoLicitacao comissao = new ComissaoLicitacao();
		comissao.setNumeroSequencial(3);
		comissao.setDataDesignacaoComissao(new GregorianCalendar(2009, 0, 5).getTime());
		AtoPessoalDados.gravar(comissao, iug);
		Responsavel pregoeiro = new Responsavel();
		pregoeiro.setNumeroCpf(11144477735L);
		AtoPessoalDados.gravar(pregoeiro, iug);
		// The order matters: processos reads index 0 (text), 1 (commission), 2 (responsible) and 3
		// (second text).
		return new Object[] { texto, comissao, pregoeiro, convite };
	}

	private static final String ARQUIVO = "PROCESSOLICITATORIO.TXT";

	/**
	 * Overwritten by every executar call.
	 */
	private static List saida;

	/**
	 * Roda o inicio da importacao/exportacao numa pasta nova ou dada e fecha a sua sessao, como o
	 * main faz: o que nao foi confirmado se perde.
	 */
	private static File executar(String acao, int iug, File pasta) throws Exception {
		// With null a new folder receives the export; imports pass the folder of an earlier
		// export.
		if (pasta == null)
			pasta = Files.createTempDirectory("licitacao").toFile();
		saida = ImpExpStart.executar(acao, iug, 200901, pasta);
		// Called after every run, exports included, so the next executar call starts with a new
		// ImpExpStart session.
		SfingeBusinessDAO.close("ImpExpStart");
		return pasta;
	}

	private static File gravarArquivo(List linhas) throws Exception {
		File pasta = Files.createTempDirectory("licitacao").toFile();
		// Uses the same charset as linhas, so a line read from an export is written back
		// unchanged.
		Files.write(new File(pasta, ARQUIVO).toPath(), linhas, Charset.forName("ISO-8859-1"));
		return pasta;
	}

	private static List linhas(File pasta) throws Exception {
		return Files.readAllLines(new File(pasta, ARQUIVO).toPath(), Charset.forName("ISO-8859-1"));
	}

	private static int contar(int iug) throws Exception {
		// The finally block closes the session even if the query fails, and each count opens a new
		// session.
		try {
			Session session = SfingeBusinessDAO.getHibernateSession(SESSAO);
			return session.createQuery("SELECT p FROM ProcessoLicitatorio p WHERE p.identificadorUnidadeGestora = ?")
					.setInteger(0, iug).list().size();
		} finally {
			SfingeBusinessDAO.close(SESSAO);
		}
	}

	/**
	 * Pregao (6) com comissao, cotacao e pregoeiro, e convite (1) sem eles.
	 */
	private static void processos(int iug, Object[] cadastro) throws Exception {
		// Index 0 picks the first number, the edital number, cadastro[0] and modality 6 and
		// receives the extra fields; index 1 picks the second number, no edital, cadastro[3] and
		// modality 1.
		for (int i = 0; i < 2; i++) {
			ProcessoLicitatorio processo = new ProcessoLicitatorio();
			processo.setNumeroProcessoLicitatorio(i == 0 ? "PL-12/2009" : "CV-7/2009");
			processo.setNumeroEdital(i == 0 ? "ED-12/2009" : null);
			processo.setTextoJuridico((TextoJuridico) cadastro[i == 0 ? 0 : 3]);
			processo.setModalidadeLicitacao((ModalidadeLicitacao) AtoPessoalDados.carregar(ModalidadeLicitacao.class, i == 0 ? 6 : 1));
			processo.setTipoObjetoLicitacao((TipoObjetoLicitacao) AtoPessoalDados.carregar(TipoObjetoLicitacao.class, 2));
			processo.setTipoLicitacao((TipoLicitacao) AtoPessoalDados.carregar(TipoLicitacao.class, 1));
			if (i == 0) {
				processo.setTipoCotacao((TipoCotacao) AtoPessoalDados.carregar(TipoCotacao.class, 1));
				processo.setComissaoLicitacao((ComissaoLicitacao) cadastro[1]);
				processo.setResponsavel((Responsavel) cadastro[2]);
				processo.setDataHomologacaoPregoeiro(new GregorianCalendar(2009, 0, 6).getTime());
				processo.setIndicativoRegistroPreco(true);
			}
			processo.setDescricaoObjetoLicitacao("Aquisicao de material de expediente");
			processo.setValorTotalPrevisto(15432.1);
			processo.setValorGarantiaProposta(150);
			processo.setNomeResponsavelJuridico("Maria da Silva");
			processo.setDataAprovacaoAcessoriaJuridica(new GregorianCalendar(2009, 0, 8).getTime());
			processo.setDataLimiteEntregaPropostas(new GregorianCalendar(2009, 0, 20).getTime());
			processo.setDataAberturaCertame(new GregorianCalendar(2009, 0, 21).getTime());
			processo.setDataHomologacao(new GregorianCalendar(2009, 0, 28).getTime());
			// Matches the competence that executar passes, so both processes fall in the exported
			// period, giving "2 registro(s)".
			processo.setCompetencia(200901);
			AtoPessoalDados.gravar(processo, iug);
		}
	}

	/**
	 * PROCESSOLICITATORIO.TXT de 200901 pelo inicio da importacao/exportacao: exportado de uma
	 * unidade gestora e importado noutra, vazia, com o mesmo cadastro, guarda os mesmos processos
	 * e sai igual.
	 */
	@Test
	public void exportaEImportaNumaUnidadeVazia() throws Exception {
		// Unit 712 receives only the registrations, so the import can resolve texts, commission
		// and responsible there by their keys while it holds no processes.
		processos(711, cadastro(711));
		cadastro(712);

		File origem = executar("exportar", 711, null);
		assertTrue(saida.toString(), saida.contains(ARQUIVO + ": 2 registro(s) exportado(s)"));
		executar("importar", 712, origem);
		assertTrue(saida.toString(), saida.contains(ARQUIVO + ": importado, 0 erro(s)"));
		assertEquals(2, contar(712));
		// Re-exporting 712 into a new folder must produce exactly the lines of 711's export,
		// showing that the import stored every exported field.
		assertEquals(linhas(origem), linhas(executar("exportar", 712, null)));
	}

	/**
	 * Minimal process: only the competence is filled, and the lookup objects are new empty
	 * instances.
	 */
	private static ProcessoLicitatorio processo(int competencia) {
		ProcessoLicitatorio processo = new ProcessoLicitatorio();
		processo.setTipoObjetoLicitacao(new TipoObjetoLicitacao());
		processo.setModalidadeLicitacao(new ModalidadeLicitacao());
		processo.setTipoLicitacao(new TipoLicitacao());
		processo.setCompetencia(competencia);
		return processo;
	}

	/**
	 * A linha de um processo anterior a 2011 nao tira as colunas de 2011 das
	 * linhas seguintes.
	 */
	@Test
	public void linhaAnteriorA2011NaoMudaAsSeguintes() throws Exception {
		// Keeps the current value so the finally block restores it for other tests.
		String liberada = Constants.getProperty("esfinge.competenciaLiberada");
		Constants.setProperty("esfinge.competenciaLiberada", "201101");
		try {
			ProcessoLicitatorio2009ImpExpBO bo = new ProcessoLicitatorio2009ImpExpBO(SESSAO, 714);
			// The BO is driven directly, not through ImpExpStart; iniciar comes before any
			// gerarLinha call.
			bo.iniciar();
			String linha = bo.gerarLinha(processo(201101));
			bo.gerarLinha(processo(201012));
			// Lines for 201101, then 201012, then 201101 again; the third must equal the first, so
			// a pre-2011 line must leave behind no state that alters later lines.
			assertEquals(linha, bo.gerarLinha(processo(201101)));
		} finally {
			Constants.setProperty("esfinge.competenciaLiberada", liberada);
		}
	}

	/**
	 * Linhas com modalidade, comissao ou texto juridico desconhecidos, de pregao sem o indicativo
	 * de registro de precos, ou de processo ja cadastrado, sao recusadas com as suas mensagens;
	 * nada e gravado.
	 */
	@Test
	public void recusaLinhasComCadastroDesconhecido() throws Exception {
		// Unit 713 already holds both processes, so the unaltered line in the file must fail as a
		// duplicate.
		processos(713, cadastro(713));
		// The first exported line is the template for the altered copies.
		String linha = (String) linhas(executar("exportar", 713, null)).get(0);

		// Four copies altered at positions 46, 34, 0 and 604, plus the original line; the expected
		// messages map them in order to modality, commission, legal text, price-registration
		// indicator and duplicate.
		executar("importar", 713, gravarArquivo(Arrays.asList(new String[] { AtoPessoalDados.trocar(linha, 46, "99"),
				AtoPessoalDados.trocar(linha, 34, "09"), AtoPessoalDados.trocar(linha, 0, "PL-99"), AtoPessoalDados.trocar(linha, 604, " "), linha })));
		// The summary comes first, then one message per rejected line in file order, so subList(0,
		// 6) covers all of them.
		assertEquals(Arrays.asList(new String[] { ARQUIVO + ": importado, 5 erro(s)",
				ARQUIVO + " linha 1: Modalidade de licitação não cadastrada.",
				ARQUIVO + " linha 2: Comissão de licitação não cadastrada.",
				ARQUIVO + " linha 3: Texto jurídico (edital) não cadastrado.",
				ARQUIVO + " linha 4: Indicativo de registro de preços obrigatório.",
				ARQUIVO + " linha 5: Processo licitatório já cadastrado." }), saida.subList(0, 6));
		// The count stays at the 2 processes saved earlier, so none of the five lines was stored.
		assertEquals(2, contar(713));
	}
}
