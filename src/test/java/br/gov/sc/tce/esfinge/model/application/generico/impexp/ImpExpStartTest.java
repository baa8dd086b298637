/*
 * Drives the import/export entry point for the six accountability files across three management
 * units in one shared in-memory database. Setup builds fixed-width lines by hand, imports them
 * into A, exports A, imports that export into B, and exports B. It then imports only the prestacao
 * file into C. Each file test compares the exported files with the hand-made ones, and then
 * imports a file into C with one good line and some bad ones. It checks the message for each bad
 * line and that exactly one record was added. Tests depend on the output lists and folders the
 * setup stores in static fields.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.model.application.impexp.ImpExpFactoryUGBOTest;
import br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.ArquivoTextoPrestacaoContasTCEImpExpBO;
import br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DadosComplementaresPrestacaoTomadaImpExpBO;
import br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DanosResponsavelPrestacaoContasTCEImpExpBO;
import br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DocumentoComprobatorioImpExpBO;
import br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PrestacaoContasRecursoAntecipadoImpExpBO;
import br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.TomadaContasEspecialImpExpBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import net.sf.hibernate.Session;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os seis arquivos da prestacao de contas TCE pelo inicio da
 * importacao/exportacao: arquivo feito a mao importado na unidade gestora A,
 * exportado de A, importado na unidade gestora vazia B; linhas recusadas; a
 * verificacao da remessa.
 */
public class ImpExpStartTest {

	/**
	 * Hibernate session name used both for the direct inserts and by the BOs the tests build.
	 */
	static final String SESSAO = "ImpExpStartTest";

	/**
	 * C receives only the prestacao file in setup, so its process P-1 has a prestacao and no
	 * tomada, which the remittance check flags.
	 */
	static final int A = 521, B = 522, C = 523, COMPETENCIA = 201405;

	/**
	 * Names the import and export read and write in each folder; the tests compare files by these
	 * names.
	 */
	static final String PRESTACAO = "PRESTACAOCONTASRECURSOANTECIPADO.TXT", TOMADA = "TOMADACONTASESPECIAL.TXT",
		DADOS = "DADOSCOMPLEMENTARESPRESTACAOCONTASTCE.TXT", DANOS = "DANOSRESPONSAVELPRESTACAOCONTASTCE.TXT",
		ARQUIVO = "ARQUIVOTEXTOPRESTACAOCONTASTCE.TXT", DOCUMENTO = "DOCUMENTOCOMPROBATORIO.TXT";

	/**
	 * Filled in setup and read by every test; JUnit runs setup once for the class.
	 */
	static File pastaA, pastaExportadaA, pastaExportadaB;

	/**
	 * Message lists returned by ImpExpStart.executar; tests look for exact message strings in
	 * them.
	 */
	static List saidaA, saidaB, saidaC;

	/** Uma linha de cada arquivo, campo a campo, com a largura do leiaute. */
	static String linhaPrestacao(String empenho, String dataPagamento, String tipo, String processo, String dataPrestacao) {
		// Ten fields, given as value-width pairs, make an 88-character line. Blank fields are
		// empty strings padded to their width.
		return campos(new Object[] { "00101", 5, empenho, 16, dataPagamento, 8, "", 16, "N", 1, dataPrestacao, 8, "", 12,
			"2014", 4, tipo, 2, processo, 16 });
	}

	static String linhaTomada(String tipo, String processo) {
		// The value field has a fixed-point layout of 16 characters, and the description field is
		// 640 wide, so each line is mostly trailing spaces.
		return campos(new Object[] { tipo, 2, processo, 16, "ATO-7", 16, "20140510", 8, "01", 2, "090", 3,
			"0000000001500.50", 16, "Desvio de recursos do convenio", 640 });
	}

	static String linhaDados(String processo) {
		return campos(new Object[] { "02", 2, processo, 16, "0000000000012.34", 16, "01", 2, "0000000000200.00", 16,
			"Contrapartida em dinheiro", 640 });
	}

	static String linhaDanos(String cpf, String nome) {
		// The process is always P-1, so these lines attach to the process the prestacao import
		// created in each unit.
		return campos(new Object[] { "02", 2, "P-1", 16, "01", 2, cpf, 14, nome, 100, "0000000000750.25", 16, "0000000000000.00", 16,
			"20140512", 8 });
	}

	static String linhaArquivo(String nomeArquivo) {
		return campos(new Object[] { "02", 2, "P-1", 16, nomeArquivo, 100, "01", 2 });
	}

	static String linhaDocumento(String numero, String cnpj) {
		return campos(new Object[] { "02", 2, "P-1", 16, "01", 2, numero, 16, "", 50, "20140502", 8, "02", 2, cnpj, 14,
			"Fornecedor Ltda", 100, "0000000000999.99", 16, "Material de consumo", 2048 });
	}

	/**
	 * Each value is left-justified and padded with spaces to its width; for example ("P-1", 16)
	 * gives "P-1" followed by 13 spaces. A value longer than its width is not cut, which would
	 * shift every later field.
	 */
	static String campos(Object[] campos) {
		StringBuffer linha = new StringBuffer();
		for (int i = 0; i < campos.length; i += 2) {
			// The width is concatenated into the format string, so "%-16s" is built at run time
			// from the Integer.
			linha.append(String.format("%-" + campos[i + 1] + "s", campos[i]));
		}
		return linha.toString();
	}

	static void gravar(File pasta, String nome, String[] linhas) throws Exception {
		// Creates the folder if needed. Files.write replaces any existing file and ends each line
		// with the platform line separator.
		pasta.mkdirs();
		Files.write(new File(pasta, nome).toPath(), Arrays.asList(linhas), StandardCharsets.ISO_8859_1);
	}

	static List ler(File pasta, String nome) throws Exception {
		// Read with the same charset used for writing, so comparisons of lines with accented
		// messages are consistent.
		return Files.readAllLines(new File(pasta, nome).toPath(), StandardCharsets.ISO_8859_1);
	}

	/**
	 * Empenhos 123 e 124 (unidade orcamentaria 101) pagos em 05/05/2014 e
	 * 06/05/2014.
	 */
	static void criarPagamentos(int ug) throws Exception {
		Session session = SfingeBusinessDAO.getHibernateSession(SESSAO);
		for (int i = 0; i < 2; i++) {
			Empenho empenho = new Empenho();
			empenho.setIdentificadorUnidadeGestora(ug);
			empenho.setCodigoUnidadeOrcamentaria(101);
			empenho.setNumeroEmpenho(123 + i);
			empenho.setDataEmpenho(new GregorianCalendar(2014, 2, 10).getTime());
			empenho.setIndicativoPrestacaoContas(true);
			session.save(empenho);
			PagamentoEmpenho pagamento = new PagamentoEmpenho();
			pagamento.setIdentificadorUnidadeGestora(ug);
			pagamento.setCompetencia(COMPETENCIA);
			pagamento.setEmpenho(empenho);
			pagamento.setDataPagamento(new GregorianCalendar(2014, 4, 5 + i).getTime());
			pagamento.setValorPagamento(1000);
			session.save(pagamento);
		}
		SfingeBusinessDAO.commit(SESSAO);
		SfingeBusinessDAO.close(SESSAO);
	}

	@BeforeClass
	public static void importarEExportar() throws Exception {
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
		File raiz = Files.createTempDirectory("remessa").toFile();
		pastaA = new File(raiz, "A");
		pastaExportadaA = new File(raiz, "exportadaA");
		pastaExportadaB = new File(raiz, "exportadaB");
		Constants.setProperty("esfinge.pathTextos", raiz.getPath());
		for (int ug = A; ug <= C; ug++) {
			// Each unit gets a folder UG<ug> under the texts path holding relatorio.pdf, the name
			// the text-file lines carry. The array {""} writes a single empty line.
			gravar(new File(raiz, "UG" + ug), "relatorio.pdf", new String[] { "" });
		}
		// Units are created before the payments that reference them, and payments before any
		// import that looks them up.
		ImpExpFactoryUGBOTest.criarUG(A, 3, 1);
		ImpExpFactoryUGBOTest.criarUG(B, 3, 1);
		ImpExpFactoryUGBOTest.criarUG(C, 3, 1);
		criarPagamentos(A);
		criarPagamentos(B);
		criarPagamentos(C);
		gravar(pastaA, PRESTACAO, new String[] { linhaPrestacao("0000000000000123", "20140505", "02", "P-1", "20140520") });
		gravar(pastaA, TOMADA, new String[] { linhaTomada("02", "P-1") });
		gravar(pastaA, DADOS, new String[] { linhaDados("P-1") });
		gravar(pastaA, DANOS, new String[] { linhaDanos("00011144477735", "Fulano de Tal") });
		gravar(pastaA, ARQUIVO, new String[] { linhaArquivo("relatorio.pdf") });
		gravar(pastaA, DOCUMENTO, new String[] { linhaDocumento("NF-1", "11222333000181") });
		saidaA = ImpExpStart.executar("importar", A, COMPETENCIA, pastaA);
		// Exports go to new empty folders, so a file compared later can only have come from this
		// export.
		pastaExportadaA.mkdirs();
		ImpExpStart.executar("exportar", A, COMPETENCIA, pastaExportadaA);
		saidaB = ImpExpStart.executar("importar", B, COMPETENCIA, pastaExportadaA);
		pastaExportadaB.mkdirs();
		ImpExpStart.executar("exportar", B, COMPETENCIA, pastaExportadaB);
		File pastaC = new File(raiz, "C");
		// The prestacao lines from A are copied unchanged, so C gets process P-1 with a prestacao
		// and nothing else.
		gravar(pastaC, PRESTACAO, (String[]) ler(pastaA, PRESTACAO).toArray(new String[0]));
		saidaC = ImpExpStart.executar("importar", C, COMPETENCIA, pastaC);
	}

	/**
	 * O arquivo exportado de A e o de B (importado do de A) sao iguais ao
	 * feito a mao; depois, no arquivo importado em C, cada linha ruim e
	 * recusada com a sua mensagem e a boa (a primeira) e gravada.
	 */
	static void verificarArquivo(String nome, ImpExpConfigBO bo, String[] linhas, String... erro) throws Exception {
		// iniciar is called before the BO is used, as every test does here.
		bo.iniciar();
		assertTrue(saidaA.toString(), saidaA.contains(nome + ": importado, 0 erro(s)"));
		assertTrue(saidaB.toString(), saidaB.contains(nome + ": importado, 0 erro(s)"));
		assertEquals(ler(pastaA, nome), ler(pastaExportadaA, nome));
		assertEquals(ler(pastaA, nome), ler(pastaExportadaB, nome));
		// Each file gets its own folder next to A's, so importing the bad file for one test does
		// not pick up another test's file.
		File pasta = new File(pastaA.getParentFile(), "recusada" + nome);
		gravar(pasta, nome, linhas);
		// The count is taken just before the import, because other tests also add records to C.
		int registros = bo.getListaRegistro(COMPETENCIA).size();
		List erros = ImpExpStart.executar("importar", C, COMPETENCIA, pasta);
		for (int i = 0; i < erro.length; i++) {
			assertTrue(erros.toString(), erros.contains(nome + " linha " + (i + 2) + ": " + erro[i]));
		}
		assertEquals(registros + 1, bo.getListaRegistro(COMPETENCIA).size());
	}

	@Test
	public void prestacaoContasRecursoAntecipado() throws Exception {
		// The good line uses commitment 124, because commitment 123 already has a prestacao in C
		// from setup. The three bad lines have an impossible payment date, a blank prestacao date,
		// and a prestacao date earlier than the payment date.
		verificarArquivo(PRESTACAO, new PrestacaoContasRecursoAntecipadoImpExpBO(SESSAO, C), new String[] {
			linhaPrestacao("0000000000000124", "20140506", "01", "P-2", "20140520"),
			linhaPrestacao("0000000000000123", "20141340", "01", "P-3", "20140520"),
			linhaPrestacao("0000000000000123", "20140505", "01", "P-4", ""),
			linhaPrestacao("0000000000000123", "20140505", "01", "P-5", "20140504") }, "Data inválida: dataPagamento.",
			"dataPrestacaoContas: campo obrigatório.", "A data da prestação de contas não pode ser anterior à data do pagamento.");
	}

	@Test
	public void tomadaContasEspecial() throws Exception {
		// The good line opens a new type-3 process. The bad line names a type-2 process with no
		// prestacao in C.
		verificarArquivo(TOMADA, new TomadaContasEspecialImpExpBO(SESSAO, C), new String[] { linhaTomada("03", "T-9"),
			linhaTomada("02", "P-X") }, "Processo de tipo 2 e número P-X não cadastrado na prestação de contas.");
	}

	@Test
	public void dadosComplementares() throws Exception {
		// P-1 exists in C from setup, so only the P-X line is refused.
		verificarArquivo(DADOS, new DadosComplementaresPrestacaoTomadaImpExpBO(SESSAO, C), new String[] {
			linhaDados("P-1"), linhaDados("P-X") }, "Processo de tipo 2 e número P-X não cadastrado.");
	}

	@Test
	public void danosResponsavel() throws Exception {
		// The second line repeats the CPF field layout with a blank name, and it is refused only
		// for the name.
		verificarArquivo(DANOS, new DanosResponsavelPrestacaoContasTCEImpExpBO(SESSAO, C), new String[] {
			linhaDanos("00011144477735", "Fulano de Tal"), linhaDanos("00052998224725", "") },
			"nomeResponsavel: campo obrigatório.");
	}

	@Test
	public void arquivoTexto() throws Exception {
		verificarArquivo(ARQUIVO, new ArquivoTextoPrestacaoContasTCEImpExpBO(SESSAO, C), new String[] {
			linhaArquivo("relatorio.pdf"), linhaArquivo("") }, "nomeArquivo: campo obrigatório.");
	}

	@Test
	public void documentoComprobatorio() throws Exception {
		// NF-2 has a CNPJ differing from the first line's in its last digit and is refused, as is
		// the line with a blank document number.
		verificarArquivo(DOCUMENTO, new DocumentoComprobatorioImpExpBO(SESSAO, C), new String[] {
			linhaDocumento("NF-1", "11222333000181"), linhaDocumento("NF-2", "11222333000182"),
			linhaDocumento("", "11222333000181") }, "CNPJ inválido.", "numeroDocumento: campo obrigatório.");
	}

	/**
	 * Processo do tipo 2 com prestacao de contas e sem tomada de contas
	 * especial: a verificacao da remessa o aponta em C, nao em A.
	 */
	@Test
	public void verificacaoRemessaTipo2SemTomada() throws Exception {
		// Expected message text, matched exactly against the lists from the setup imports.
		String erro = TOMADA + ": CON162: o processo P-1, de prestação de contas e tomada de contas especial, "
			+ "não tem tomada de contas especial.";
		assertTrue(saidaC.toString(), saidaC.contains(erro));
		// A imported a tomada for P-1, so the same message must not appear in A's output.
		assertFalse(saidaA.contains(erro));
	}
}
