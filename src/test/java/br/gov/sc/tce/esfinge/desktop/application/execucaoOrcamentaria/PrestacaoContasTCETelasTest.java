/*
 * Drives the desktop screens for rendering of accounts end to end on an in-memory HSQLDB. The
 * class setup sets the configuration and starts the program. It seeds one gestora unit, nine
 * empenhos with one payment each and an empty text file, then opens the main window. Each test
 * clicks through the menu, the process list, the process screen and its child screens. It then
 * checks both the on-screen tables and the database, read by direct SQL. Every Swing call goes
 * through edt, while modal dialogs are opened with invokeLater and found by polling the open
 * windows. The static window, the desktop and the database live for the whole class. For that
 * reason each test uses its own process number and empenho, and @After clears every dialog and
 * internal frame.
 */
package br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE.PnlCadArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.dadosComplementaresPrestacaoTomada.PnlCadDadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE.PnlCadDanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.documentoComprobatorio.PnlCadDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE.PnlCadPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE.PnlPrestacaoContasTCEPri;
import br.gov.sc.tce.esfinge.desktop.framework.Esfinge;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.JButtonListSelection;
import br.gov.sc.tce.esfinge.desktop.framework.components.generic.PnlDateChooser;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import net.sf.hibernate.Session;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * As telas da prestacao de contas TCE como o inicio do programa as junta: janela principal, menu,
 * lista dos processos, tela do processo e as telas dos seus registros, no banco em memoria.
 */
public class PrestacaoContasTCETelasTest {

	/**
	 * Unit id used in the configuration, in the seeded rows and as the first parameter of every
	 * SQL filter; the folder name UG9301 repeats it literally.
	 */
	private static final int UG = 9301;

	/**
	 * Main window and its desktop, created once on the event thread in iniciar and shared by every
	 * test.
	 */
	private static JFrame janela;

	private static JDesktopPane desktop;

	@BeforeClass
	public static void iniciar() throws Exception {
		// The properties are set before Esfinge.iniciar, so the start uses the in-memory database,
		// competência 201405 and this unit; the payments below use the same competência.
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
		Constants.setProperty("esfinge.competenciaLiberada", "201405");
		Constants.setProperty("esfinge.unidadeGestora", String.valueOf(UG));
		Constants.setProperty("esfinge.pathTextos", "target/textos-telas");
		Esfinge.iniciar();
		// o inicio cria a unidade gestora das configuracoes so num banco vazio
		if (Integer.parseInt(valor("SELECT COUNT(*) FROM UNIDADEGESTORA", "")) == 0) {
			// Boxed with new Integer because sql binds each value with setObject.
			sql("INSERT INTO UNIDADEGESTORA (IDENTIFICADOR, NOME, SIGLAUNIDADE) VALUES (?, ?, ?)", new Object[] { new Integer(UG), "UG telas", "UG" + UG });
		}
		// Empty file under pathTextos/UG9301, the one escolherArquivo picks in the file chooser.
		new File("target/textos-telas/UG9301").mkdirs();
		new FileWriter("target/textos-telas/UG9301/relatorio.txt").close();
		// All seed rows go through one named Hibernate session, which is committed and closed by
		// the same name before any screen opens.
		Session session = SfingeBusinessDAO.getHibernateSession("telas-carga");
		// Empenhos 9301 to 9309, each with one payment of 100 in competência 201405; the tests
		// that fill a prestação each pick a different number through escolher.
		for (int i = 1; i <= 9; i++) {
			Empenho empenho = new Empenho();
			empenho.setIdentificadorUnidadeGestora(UG);
			empenho.setCodigoUnidadeOrcamentaria(93);
			empenho.setNumeroEmpenho(9300 + i);
			// The deprecated Date constructor counts years from 1900 and months from zero, so the
			// empenho falls one month before its payment.
			empenho.setDataEmpenho(new Date(114, 3, 1));
			session.save(empenho);
			PagamentoEmpenho pagamento = new PagamentoEmpenho();
			pagamento.setIdentificadorUnidadeGestora(UG);
			pagamento.setCompetencia(201405);
			pagamento.setEmpenho(empenho);
			pagamento.setDataPagamento(new Date(114, 4, 5));
			pagamento.setValorPagamento(100);
			session.save(pagamento);
		}
		SfingeBusinessDAO.commit("telas-carga");
		SfingeBusinessDAO.close("telas-carga");
		// invokeAndWait makes the tests start only after the window and desktop fields are set on
		// the event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				janela = Esfinge.criarJanelaPrincipal();
				janela.setVisible(true);
				desktop = (JDesktopPane) janela.getContentPane();
			}
		});
	}

	@After
	public void fecharJanelas() throws Exception {
		edt(new Runnable() {
			public void run() {
				Window[] dialogos = Window.getWindows();
				for (int i = 0; i < dialogos.length; i++) {
					if (dialogos[i] instanceof JDialog) {
						dialogos[i].dispose();
					}
				}
				JInternalFrame[] frames = desktop.getAllFrames();
				for (int i = 0; i < frames.length; i++) {
					frames[i].dispose();
				}
			}
		});
	}

	// ---------------------------------------------------------------- user tasks on the screens

	@Test
	public void menuAbreAListaDosProcessosDaUnidadeGestora() throws Exception {
		// This include happens first, so the list opened below already contains the row.
		FrmGeneric cad = novoProcesso();
		incluirTomada(cad, "TELA-LISTA");
		// indexOf > 0 requires the unit id in the title, just not at its very start.
		assertTrue(janela.getTitle().indexOf(String.valueOf(UG)) > 0);
		JTable tabela = ((PnlPrestacaoContasTCEPri) abrirLista().getPnlInner()).getJtblProcesso();
		// An empty number makes contar count every process of the unit, so the list must show all
		// of them, including those left by other tests.
		assertEquals(contar("PROCESSOPRESTACAOTCE", ""), tabela.getRowCount());
		assertTrue(linha(tabela, 1, "TELA-LISTA") >= 0);
	}

	@Test
	public void incluiProcessoDeCadaTipoEAListaAcompanha() throws Exception {
		FrmGeneric lista = abrirLista();
		JTable tabela = ((PnlPrestacaoContasTCEPri) lista.getPnlInner()).getJtblProcesso();
		// The count is taken before the includes, because earlier tests may already have left
		// processes in the shared database.
		int linhas = tabela.getRowCount();
		incluirPrestacao(novoProcesso(), "1", "TELA-P1", "9301");
		incluirTomada(novoProcesso(), "TELA-T3");
		// novoProcesso reuses the list opened above, since frame finds it by name.
		FrmGeneric cad = novoProcesso();
		preencherPrestacao(cad, "2", "TELA-PT2", "9302");
		preencherTomada(cad);
		clicar(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		assertEquals(linhas + 3, tabela.getRowCount());
		assertTrue(linha(tabela, 1, "TELA-PT2") >= 0);
		assertEquals(1, contar("PRESTACAOCONTASRECURSOANTECIPADO", "TELA-P1"));
		assertEquals(0, contar("TOMADACONTASESPECIAL", "TELA-P1"));
		assertEquals(1, contar("TOMADACONTASESPECIAL", "TELA-T3"));
		assertEquals(1, contar("PRESTACAOCONTASRECURSOANTECIPADO", "TELA-PT2"));
		assertEquals(1, contar("TOMADACONTASESPECIAL", "TELA-PT2"));
		assertTrue(botao(cad, "ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO").isEnabled());
		assertFalse(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO").isEnabled());
	}

	@Test
	public void alteraCancelaExcluiENovoProcesso() throws Exception {
		FrmGeneric lista = abrirLista();
		JTable tabela = ((PnlPrestacaoContasTCEPri) lista.getPnlInner()).getJtblProcesso();
		FrmGeneric cad = novoProcesso();
		incluirTomada(cad, "TELA-OUTRO");
		// Novo clears the form after the first include, so the next include saves a second process
		// instead of altering TELA-OUTRO.
		clicar(botao(cad, "NOVO_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		incluirTomada(cad, "TELA-ALT");
		PnlCadPrestacaoContasTCE pnl = (PnlCadPrestacaoContasTCE) cad.getPnlInner();
		texto(pnl.getTxtPrazoConclusao(), "120");
		clicar(botao(cad, "ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		assertEquals("120", valor("SELECT PRAZOCONCLUSAO FROM TOMADACONTASESPECIAL", "TELA-ALT"));
		// The prazo and the meio de comunicação are edited, then Cancelar restores the screen from
		// the saved record. Alterar after it writes back meio 1, which shows the choice of 3 was
		// discarded.
		texto(pnl.getTxtPrazoConclusao(), "7");
		escolher(pnl.getBtnTipoMeioComunicacao(), "3");
		clicar(botao(cad, "CANCELAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		assertEquals("120", pnl.getTxtPrazoConclusao().getText());
		clicar(botao(cad, "ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		assertEquals("1", valor("SELECT IDENTIFICADORTIPOMEIOCOMUNICACAO FROM TOMADACONTASESPECIAL", "TELA-ALT"));
		int linhas = tabela.getRowCount();
		// The list row selected is TELA-OUTRO, yet Excluir on the process screen removes TELA-ALT,
		// the process open there; the asserts below check exactly that.
		selecionar(tabela, linha(tabela, 1, "TELA-OUTRO"));
		clicar(botao(cad, "EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		assertEquals(0, contar("PROCESSOPRESTACAOTCE", "TELA-ALT"));
		assertEquals(linhas - 1, tabela.getRowCount());
		assertEquals(-1, linha(tabela, 1, "TELA-ALT"));
		assertTrue(linha(tabela, 1, "TELA-OUTRO") >= 0);
		// After the delete the form is empty, and Novo also throws away text typed but not saved.
		assertEquals("", pnl.getTxtNumeroProcesso().getText());
		texto(pnl.getTxtNumeroProcesso(), "rascunho");
		clicar(botao(cad, "NOVO_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		assertEquals("", pnl.getTxtNumeroProcesso().getText());
		assertTrue(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO").isEnabled());
	}

	@Test
	public void documentoComprobatorioLogoAposIncluirOProcesso() throws Exception {
		FrmGeneric cad = novoProcesso();
		preencherPrestacao(cad, "2", "TELA-DOC", "9303");
		preencherTomada(cad);
		clicar(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		JTable tabela = ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getJtblDocumentoComprobatorio();
		FrmGeneric doc = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlDocumentoComprobatorio());
		PnlCadDocumentoComprobatorio pnl = incluirDocumento(doc, "NF-10");
		assertEquals("Documento comprobatório incluído com sucesso.", mensagem(doc));
		assertEquals(1, contar("DOCUMENTOCOMPROBATORIO", "TELA-DOC"));
		assertEquals("NF-10", tabela.getValueAt(0, 0));
		// The changed name is typed before alterarEExcluir so that its Alterar click saves it.
		texto(pnl.getJtxtNomeEmitente(), "Fornecedor Alterado");
		alterarEExcluir(doc, "DOCUMENTO_COMPROBATORIO", "DOCUMENTOCOMPROBATORIO", "NOMEEMITENTE", "TELA-DOC", "Fornecedor Alterado", tabela);
	}

	/** Com a tela do processo ja fechada, o documento excluido sai da sua tela. */
	@Test
	public void documentoExcluidoComATelaDoProcessoFechada() throws Exception {
		final FrmGeneric cad = processoSalvo("TELA-DOC-X", "9309");
		FrmGeneric doc = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlDocumentoComprobatorio());
		PnlCadDocumentoComprobatorio pnl = incluirDocumento(doc, "NF-12");
		// The process screen is disposed on the event thread; the child screen still deletes the
		// record and clears its own fields afterwards.
		edt(new Runnable() {
			public void run() {
				cad.dispose();
			}
		});
		clicar(botao(doc, "EXCLUIR_DOCUMENTO_COMPROBATORIO"));
		assertEquals(0, contar("DOCUMENTOCOMPROBATORIO", "TELA-DOC-X"));
		assertEquals("", pnl.getJtxtNumeroDocumento().getText());
	}

	private static PnlCadDocumentoComprobatorio incluirDocumento(FrmGeneric doc, String numero) throws Exception {
		// Fills every field the document screen requires and clicks Incluir. The date goes into
		// the first PnlDateChooser found in the frame, and amounts use a comma as the decimal
		// mark.
		PnlCadDocumentoComprobatorio pnl = (PnlCadDocumentoComprobatorio) doc.getPnlInner();
		escolher(pnl.getJbtnTipoDocumento(), "1");
		texto(pnl.getJtxtNumeroDocumento(), numero);
		data(doc, "20/05/2014");
		escolher(pnl.getJbtnTipoPessoaEmitente(), "1");
		texto(pnl.getJtxtCodigoCicEmitente(), "11144477735");
		texto(pnl.getJtxtNomeEmitente(), "Fornecedor");
		texto(pnl.getJtxtValorDocumento(), "50,00");
		texto(pnl.getJtxaDescricaoDespesa(), "Material");
		clicar(botao(doc, "INCLUIR_DOCUMENTO_COMPROBATORIO"));
		return pnl;
	}

	@Test
	public void danosResponsavel() throws Exception {
		FrmGeneric cad = processoSalvo("TELA-DANO", "9304");
		JTable tabela = ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getJtblDanosResponsavel();
		FrmGeneric danos = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlDanosResponsavel());
		PnlCadDanosResponsavelPrestacaoContasTCE pnl = (PnlCadDanosResponsavelPrestacaoContasTCE) danos.getPnlInner();
		// The solidário value is typed before incluirDano, which does not fill that field.
		texto(pnl.getJtxtValorDanoSolidario(), "10,00");
		incluirDano(danos);
		assertEquals(1, contar("DANOSRESPONSAVELPRESTACAOCONTASTCE", "TELA-DANO"));
		// The first column of the process screen's damage table shows the responsible person's
		// CPF.
		assertEquals("11144477735", tabela.getValueAt(0, 0));
		texto(pnl.getJtxtNomeResponsavel(), "Responsavel Alterado");
		alterarEExcluir(danos, "DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE", "DANOSRESPONSAVELPRESTACAOCONTASTCE", "NOMERESPONSAVEL", "TELA-DANO", "Responsavel Alterado", tabela);
	}

	/** Os danos de uma tomada de contas especial (tipo 3) voltam na tela do processo reaberto. */
	@Test
	public void danosDeTomadaDeContas() throws Exception {
		FrmGeneric cad = novoProcesso();
		incluirTomada(cad, "TELA-T-DANO");
		incluirDano(abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlDanosResponsavel()));
		// Closing everything and reopening through the list makes the process screen load its
		// damages from the database, not from what the child screen added.
		fecharJanelas();
		cad = abrirProcesso("TELA-T-DANO");
		assertEquals(1, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getJtblDanosResponsavel().getRowCount());
	}

	@Test
	public void dadosComplementares() throws Exception {
		FrmGeneric cad = processoSalvo("TELA-DADOS", "9305");
		JTable tabela = ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getJtblDadosComplementares();
		FrmGeneric dados = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlDadosComplementares());
		PnlCadDadosComplementaresPrestacaoTomada pnl = (PnlCadDadosComplementaresPrestacaoTomada) dados.getPnlInner();
		// Amounts are typed with a decimal comma. The 400,00 typed below reads back from the
		// column as 400.0, which is the expected text passed to alterarEExcluir.
		texto(pnl.getJtxtRendimentosAplicacoesFinanceiras(), "5,00");
		escolher(pnl.getJbtnTipoContrapartida(), "1");
		texto(pnl.getJtxtValorContrapartida(), "300,00");
		texto(pnl.getJtxaDescricaoContrapartida(), "Contrapartida");
		clicar(botao(dados, "INCLUIR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE"));
		assertEquals(1, contar("DADOSCOMPLEMENTARESPRESTACAOTOMADA", "TELA-DADOS"));
		assertEquals(1, tabela.getRowCount());
		texto(pnl.getJtxtValorContrapartida(), "400,00");
		alterarEExcluir(dados, "DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE", "DADOSCOMPLEMENTARESPRESTACAOTOMADA", "VALORCONTRAPARTIDA", "TELA-DADOS", "400.0", tabela);
	}

	@Test
	public void arquivoTexto() throws Exception {
		FrmGeneric cad = processoSalvo("TELA-ARQ", "9306");
		JTable tabela = ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getJtblArquivoTextoPrestacao();
		final FrmGeneric arquivo = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlArquivoTextoPrestacao());
		PnlCadArquivoTextoPrestacaoContasTCE pnl = (PnlCadArquivoTextoPrestacaoContasTCE) arquivo.getPnlInner();
		// The file is chosen through the real file chooser, and the table on the process screen
		// shows only its name.
		escolherArquivo(pnl);
		escolher(pnl.getJbtnTipoArquivoTexto(), "1");
		clicar(botao(arquivo, "INCLUIR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE"));
		assertEquals(1, contar("ARQUIVOTEXTOPRESTACAOCONTASTCE", "TELA-ARQ"));
		assertEquals("relatorio.txt", tabela.getValueAt(0, 0));
		// A second include without a file type is refused with a message, and the row count stays
		// at 1.
		clicar(botao(arquivo, "NOVO_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE"));
		escolherArquivo(pnl);
		assertEquals("Informe o tipo do arquivo texto.", clicarComErro(botao(arquivo, "INCLUIR_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE")));
		assertEquals(1, contar("ARQUIVOTEXTOPRESTACAOCONTASTCE", "TELA-ARQ"));
		// The child is closed, row 0 is selected on the process screen and the child is reopened,
		// so it opens the saved record that alterarEExcluir then alters and deletes.
		edt(new Runnable() {
			public void run() {
				arquivo.dispose();
			}
		});
		selecionar(tabela, 0);
		FrmGeneric aberto = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlArquivoTextoPrestacao());
		alterarEExcluir(aberto, "ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", "ARQUIVOTEXTOPRESTACAOCONTASTCE", "IDENTIFICADORTIPOARQUIVOTEXTOPRESTACAOTCE", "TELA-ARQ", "1", tabela);
	}

	private static void escolherArquivo(PnlCadArquivoTextoPrestacaoContasTCE pnl) throws Exception {
		// The chooser is modal, so the click is queued with invokeLater; invokeAndWait would block
		// until it closed. The dialog is found by polling, and the file is set and approved on the
		// event thread, resolved against the working directory.
		SwingUtilities.invokeLater(new Clique(pnl.getJbtnProcurarNomeArquivo()));
		final JFileChooser chooser = (JFileChooser) procurar(esperarDialogo(), JFileChooser.class, null);
		edt(new Runnable() {
			public void run() {
				chooser.setSelectedFile(new File("target/textos-telas/UG9301/relatorio.txt").getAbsoluteFile());
				chooser.approveSelection();
			}
		});
	}

	/**
	 * Altera o registro aberto na tela filha e confere a coluna no banco e a tabela da tela do
	 * processo; depois o exclui e confere que saiu dos dois.
	 */
	private static void alterarEExcluir(FrmGeneric filho, String sufixo, String tabelaSql, String coluna, String processo,
		String esperado, JTable tabela) throws Exception {
		// Button names are the action verb plus the screen's suffix, as in
		// ALTERAR_DOCUMENTO_COMPROBATORIO. valor reaches the child table through the process
		// number, so each check sees only this process.
		clicar(botao(filho, "ALTERAR_" + sufixo));
		assertEquals(esperado, valor("SELECT " + coluna + " FROM " + tabelaSql, processo));
		assertEquals(1, tabela.getRowCount());
		clicar(botao(filho, "EXCLUIR_" + sufixo));
		assertEquals(0, contar(tabelaSql, processo));
		assertEquals(0, tabela.getRowCount());
	}

	/**
	 * Preenche o dano de um responsavel pessoa fisica e o inclui.
	 */
	private static void incluirDano(FrmGeneric danos) throws Exception {
		// The CPF, name, individual amount and date are the same on every call, so each test that
		// needs a damage row gets an identical one.
		PnlCadDanosResponsavelPrestacaoContasTCE pnl = (PnlCadDanosResponsavelPrestacaoContasTCE) danos.getPnlInner();
		escolher(pnl.getJbtnTipoPessoaResponsavel(), "1");
		texto(pnl.getJtxtCodigoCicResponsavel(), "11144477735");
		texto(pnl.getJtxtNomeResponsavel(), "Responsavel");
		texto(pnl.getJtxtValorDanoIndividual(), "20,00");
		data(danos, "21/05/2014");
		clicar(botao(danos, "INCLUIR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE"));
	}

	// ---------------------------------------------------------------- rules and error paths

	@Test
	public void tipoOuNumeroFaltandoMostraMensagemEPoeOFocoNoCampo() throws Exception {
		// Counted first so the last assert shows that neither refused click wrote a process.
		int processos = contar("PROCESSOPRESTACAOTCE", "");
		FrmGeneric cad = novoProcesso();
		PnlCadPrestacaoContasTCE pnl = (PnlCadPrestacaoContasTCE) cad.getPnlInner();
		assertEquals("Informe o tipo do processo.", clicarComErro(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")));
		// getComponent(0) is the inner button of the selection control, the same one escolher
		// clicks, and it must own the focus after the message closes.
		assertEquals(pnl.getBtnTipoProcesso().getComponent(0), foco());
		escolher(pnl.getBtnTipoProcesso(), "3");
		// Once type 3 is chosen, the next missing field is reported, and focus moves to the number
		// field.
		assertEquals("Informe o número do processo.", clicarComErro(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO")));
		assertEquals(pnl.getTxtNumeroProcesso(), foco());
		assertEquals(processos, contar("PROCESSOPRESTACAOTCE", ""));
	}

	@Test
	public void campoObrigatorioVazioMostraMensagem() throws Exception {
		// Required fields are reported one at a time in screen order: the type first, then, once
		// type and number are filled, the date.
		FrmGeneric cad = processoSalvo("TELA-OBRIG", "9307");
		FrmGeneric doc = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlDocumentoComprobatorio());
		PnlCadDocumentoComprobatorio pnl = (PnlCadDocumentoComprobatorio) doc.getPnlInner();
		assertEquals("Informe o tipo do documento comprobatório.", clicarComErro(botao(doc, "INCLUIR_DOCUMENTO_COMPROBATORIO")));
		escolher(pnl.getJbtnTipoDocumento(), "1");
		texto(pnl.getJtxtNumeroDocumento(), "NF-11");
		assertEquals("Informe a data do documento.", clicarComErro(botao(doc, "INCLUIR_DOCUMENTO_COMPROBATORIO")));
		assertEquals(0, contar("DOCUMENTOCOMPROBATORIO", "TELA-OBRIG"));
	}

	@Test
	public void registroDeOutraCompetenciaAbreSomenteLeitura() throws Exception {
		FrmGeneric cad = processoSalvo("TELA-COMP", "9308");
		JTable tabela = ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getJtblDanosResponsavel();
		FrmGeneric danos = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlDanosResponsavel());
		incluirDano(danos);
		// Moves every damage row of the unit to 201404, a competência other than the released
		// 201405. Closing and reopening then makes the screens reload it.
		sql("UPDATE DANOSRESPONSAVELPRESTACAOCONTASTCE SET COMPETENCIA = 201404 WHERE IDENTIFICADORUNIDADEGESTORA = ?", new Object[] { new Integer(UG) });
		fecharJanelas();
		cad = abrirProcesso("TELA-COMP");
		tabela = ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getJtblDanosResponsavel();
		selecionar(tabela, 0);
		danos = abrirFilho(cad, ((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getPnlDanosResponsavel());
		// A record of another competência opens with Alterar, Excluir and Novo all disabled.
		assertFalse(botao(danos, "ALTERAR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE").isEnabled());
		assertFalse(botao(danos, "EXCLUIR_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE").isEnabled());
		assertFalse(botao(danos, "NOVO_DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE").isEnabled());
	}

	// ---------------------------------------------------------------- how a user drives the screens

	private static FrmGeneric abrirLista() throws Exception {
		// The first item of the first menu opens the process list, which is then found by its
		// frame name.
		clicar(janela.getJMenuBar().getMenu(0).getItem(0));
		return frame("FrmPrestacaoContasTCEPri");
	}

	/** Novo na lista dos processos (a que esta aberta, ou aberta pelo menu). */
	private static FrmGeneric novoProcesso() throws Exception {
		// Returns null when no list is open, and then the menu is used.
		FrmGeneric lista = frame("FrmPrestacaoContasTCEPri");
		clicar(botao(lista == null ? abrirLista() : lista, "NOVO_PROCESSO_PRESTACAO_TCE"));
		return frame("FrmCadPrestacaoContasTCE");
	}

	/** Abre pela lista o processo ja gravado. */
	private static FrmGeneric abrirProcesso(String numero) throws Exception {
		FrmGeneric lista = abrirLista();
		// Selects the list row whose column 1 holds the number and clicks Abrir, which opens the
		// process screen for that record.
		selecionar(((PnlPrestacaoContasTCEPri) lista.getPnlInner()).getJtblProcesso(),
				linha(((PnlPrestacaoContasTCEPri) lista.getPnlInner()).getJtblProcesso(), 1, numero));
		clicar(((PnlPrestacaoContasTCEPri) lista.getPnlInner()).getJbtnAbrir());
		return frame("FrmCadPrestacaoContasTCE");
	}

	/** Inclui pela tela um processo de prestacao de contas e tomada de contas e o abre pela lista. */
	private static FrmGeneric processoSalvo(String numero, String empenho) throws Exception {
		// Saves a type 2 process with both parts, disposes the first desktop frame (the process
		// screen just used) and reopens the process through the list, so it shows a record read
		// back from the database.
		FrmGeneric cad = novoProcesso();
		preencherPrestacao(cad, "2", numero, empenho);
		preencherTomada(cad);
		clicar(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
		edt(new Runnable() {
			public void run() {
				desktop.getAllFrames()[0].dispose();
			}
		});
		return abrirProcesso(numero);
	}

	private static void preencherPrestacao(FrmGeneric cad, String tipo, String numero, String empenho) throws Exception {
		PnlCadPrestacaoContasTCE pnl = (PnlCadPrestacaoContasTCE) cad.getPnlInner();
		escolher(pnl.getBtnTipoProcesso(), tipo);
		texto(pnl.getTxtNumeroProcesso(), numero);
		escolher(pnl.getBtnPagamentoEmpenho(), empenho);
		// The date chooser panel keeps its text field as component 0.
		texto((JTextField) pnl.getPnlDataPrestacaoContas().getComponent(0), "10/05/2014");
	}

	private static void preencherTomada(FrmGeneric cad) throws Exception {
		PnlCadPrestacaoContasTCE pnl = (PnlCadPrestacaoContasTCE) cad.getPnlInner();
		texto(pnl.getTxtAtoInstauracao(), "Portaria 1");
		texto((JTextField) pnl.getPnlDataPublicacao().getComponent(0), "12/05/2014");
		escolher(pnl.getBtnTipoMeioComunicacao(), "1");
		texto(pnl.getTxtPrazoConclusao(), "90");
		// Amount typed with a dot for thousands and a comma for decimals.
		texto(pnl.getTxtValorEstimadoDano(), "1.500,00");
		texto(pnl.getTxaDescricaoSucintaFatos(), "Fatos");
	}

	private static void incluirPrestacao(FrmGeneric cad, String tipo, String numero, String empenho) throws Exception {
		preencherPrestacao(cad, tipo, numero, empenho);
		clicar(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
	}

	private static void incluirTomada(FrmGeneric cad, String numero) throws Exception {
		// Type 3 needs only the tomada fields, so the prestação fields and empenho stay empty.
		escolher(((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getBtnTipoProcesso(), "3");
		texto(((PnlCadPrestacaoContasTCE) cad.getPnlInner()).getTxtNumeroProcesso(), numero);
		preencherTomada(cad);
		clicar(botao(cad, "INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO"));
	}

	/** Botao Abrir do quadro do registro na tela do processo. */
	private static FrmGeneric abrirFilho(FrmGeneric cad, Container quadro) throws Exception {
		// Clicks the button labelled Abrir inside the given frame, which opens the selected record
		// or an empty form. The child screen opened is returned as the first desktop frame.
		clicar((AbstractButton) procurar(quadro, AbstractButton.class, "Abrir"));
		return (FrmGeneric) desktop.getAllFrames()[0];
	}

	private static void data(FrmGeneric frame, String data) throws Exception {
		// Only the first date chooser in the frame is filled, which is enough for the screens used
		// here.
		texto((JTextField) ((PnlDateChooser) procurar(frame, PnlDateChooser.class, null)).getComponent(0), data);
	}

	/** Abre a lista do botao e escolhe a linha cuja primeira ou terceira coluna e o valor. */
	private static void escolher(JButtonListSelection botao, final String valor) throws Exception {
		// The selection list is modal, so it is opened with invokeLater and then found by polling.
		SwingUtilities.invokeLater(new Clique((AbstractButton) botao.getComponent(0)));
		final JDialog dialogo = esperarDialogo();
		edt(new Runnable() {
			public void run() {
				JTable tabela = (JTable) procurar(dialogo, JTable.class, null);
				// Looks for the value in column 0 first and falls back to column 2; the empenho
				// numbers, for example, are matched that way.
				int linha = linha(tabela, 0, valor);
				tabela.setRowSelectionInterval(linha < 0 ? linha(tabela, 2, valor) : linha, linha < 0 ? linha(tabela, 2, valor) : linha);
				((AbstractButton) procurar(dialogo, AbstractButton.class, "Escolher")).doClick();
			}
		});
		// An empty task flushes the events queued by the choice, such as closing the list and
		// updating the field, before the caller continues.
		edt(new Runnable() {
			public void run() {
			}
		});
	}

	/** Clica e devolve o texto da mensagem de erro mostrada, fechando-a. */
	private static String clicarComErro(AbstractButton botao) throws Exception {
		// The message box is modal, so the click is queued and the box is awaited. Its message is
		// read from the JOptionPane, and the first button in it, the only one, closes it.
		SwingUtilities.invokeLater(new Clique(botao));
		final JDialog dialogo = esperarDialogo();
		final String texto = (String) ((JOptionPane) procurar(dialogo, JOptionPane.class, null)).getMessage();
		edt(new Runnable() {
			public void run() {
				((AbstractButton) procurar(dialogo, AbstractButton.class, null)).doClick();
			}
		});
		// Pause and flush so the focus change that follows the closed message settles before the
		// caller calls foco.
		Thread.sleep(300);
		edt(new Runnable() {
			public void run() {
			}
		});
		return texto;
	}

	private static Component foco() throws Exception {
		// Polls at most 40 times 50 ms, about 2 seconds, for any focus owner, and returns it or
		// null.
		for (int i = 0; i < 40 && KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == null; i++) {
			Thread.sleep(50);
		}
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	private static JDialog esperarDialogo() throws Exception {
		// Polls at most 200 times 50 ms, about 10 seconds. It returns the first showing JDialog,
		// which is why @After disposes leftover dialogs.
		for (int i = 0; i < 200; i++) {
			Window[] janelas = Window.getWindows();
			for (int j = 0; j < janelas.length; j++) {
				if (janelas[j] instanceof JDialog && janelas[j].isShowing()) {
					return (JDialog) janelas[j];
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("nenhum dialogo aberto");
	}

	/** Mensagem do rodape da janela. */
	private static String mensagem(FrmGeneric frame) {
		// The footer is the second component of the frame's content pane, and the message is its
		// first JLabel.
		return ((JLabel) procurar(frame.getContentPane().getComponent(1), JLabel.class, null)).getText();
	}

	private static FrmGeneric frame(String nome) {
		JInternalFrame[] frames = desktop.getAllFrames();
		for (int i = 0; i < frames.length; i++) {
			// Matches the component name of the internal frame, not its title; null when no frame
			// has that name.
			if (nome.equals(frames[i].getName())) {
				return (FrmGeneric) frames[i];
			}
		}
		return null;
	}

	private static AbstractButton botao(FrmGeneric frame, final String comando) {
		// The leading # makes procurar match the action command instead of the button text.
		return (AbstractButton) procurar(frame, AbstractButton.class, "#" + comando);
	}

	/** Componente do tipo pedido; o texto e o do botao ("#..." e o comando do botao). */
	private static Component procurar(Component c, Class tipo, String texto) {
		// Depth-first search in component order that returns the first match. A null text accepts
		// any component of the type; otherwise only buttons whose text, or # plus action command,
		// equals it.
		if (tipo.isInstance(c) && (texto == null || (c instanceof AbstractButton && (texto.equals(((AbstractButton) c).getText())
				|| texto.equals("#" + ((AbstractButton) c).getActionCommand()))))) {
			return c;
		}
		if (c instanceof Container) {
			Component[] filhos = ((Container) c).getComponents();
			for (int i = 0; i < filhos.length; i++) {
				Component achado = procurar(filhos[i], tipo, texto);
				if (achado != null) {
					return achado;
				}
			}
		}
		return null;
	}

	private static int linha(JTable tabela, int coluna, String valor) {
		for (int i = 0; i < tabela.getRowCount(); i++) {
			// Cells are compared through String.valueOf, so numeric cells match their digits and
			// an empty cell matches only "null"; -1 means no row matched.
			if (valor.equals(String.valueOf(tabela.getValueAt(i, coluna)))) {
				return i;
			}
		}
		return -1;
	}

	private static void selecionar(final JTable tabela, final int linha) throws Exception {
		edt(new Runnable() {
			public void run() {
				tabela.setRowSelectionInterval(linha, linha);
			}
		});
	}

	private static void texto(final JTextComponent campo, final String texto) throws Exception {
		edt(new Runnable() {
			public void run() {
				campo.setText(texto);
			}
		});
	}

	private static void clicar(AbstractButton botao) throws Exception {
		edt(new Clique(botao));
	}

	private static void edt(Runnable r) throws Exception {
		// Runs on the event thread and waits; the tests call it from their own thread, and an
		// exception inside the task surfaces as an InvocationTargetException.
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * Lets a click be queued with invokeLater, for modal dialogs, or run with invokeAndWait.
	 */
	private static class Clique implements Runnable {
		private AbstractButton botao;

		Clique(AbstractButton botao) {
			this.botao = botao;
		}

		public void run() {
			botao.doClick();
		}
	}

	// ---------------------------------------------------------------- database

	/** Linhas da tabela na unidade gestora (do processo com o numero, se informado). */
	private static int contar(String tabela, String numero) throws Exception {
		// COUNT(*) comes back through valor as text and is parsed here.
		return Integer.parseInt(valor("SELECT COUNT(*) FROM " + tabela, numero));
	}

	private static String valor(String select, String numero) throws Exception {
		// The select must end with the table name, since the alias T and the WHERE are appended.
		// UNIDADEGESTORA is filtered by IDENTIFICADOR and every other table by
		// IDENTIFICADORUNIDADEGESTORA.
		String sql = select + " T WHERE T." + (select.endsWith("UNIDADEGESTORA") ? "IDENTIFICADOR" : "IDENTIFICADORUNIDADEGESTORA") + " = ?";
		if (numero.length() > 0) {
			// For example, valor("SELECT PRAZOCONCLUSAO FROM TOMADACONTASESPECIAL", "TELA-ALT")
			// adds "AND T.IDENTIFICADORPROCESSOPRESTACAOTCE IN (SELECT IDENTIFICADOR FROM
			// PROCESSOPRESTACAOTCE WHERE NUMEROPROCESSO = ?)". For the process table itself the
			// filter is NUMEROPROCESSO directly.
			sql += select.indexOf("PROCESSOPRESTACAOTCE ") > 0 || select.endsWith("PROCESSOPRESTACAOTCE") ? " AND T.NUMEROPROCESSO = ?"
					: " AND T.IDENTIFICADORPROCESSOPRESTACAOTCE IN (SELECT IDENTIFICADOR FROM PROCESSOPRESTACAOTCE WHERE NUMEROPROCESSO = ?)";
		}
		// A session of its own is opened and closed in finally, apart from the sessions the
		// screens use.
		Session session = SfingeBusinessDAO.getSessionFactory().openSession();
		try {
			PreparedStatement stmt = session.connection().prepareStatement(sql);
			stmt.setInt(1, UG);
			if (numero.length() > 0) {
				stmt.setString(2, numero);
			}
			ResultSet rs = stmt.executeQuery();
			// Only the first row is read, so callers filter down to one matching record or use
			// COUNT(*).
			rs.next();
			return rs.getString(1);
		} finally {
			session.close();
		}
	}

	private static void sql(String sql, Object[] valores) throws Exception {
		Session session = SfingeBusinessDAO.getSessionFactory().openSession();
		try {
			PreparedStatement stmt = session.connection().prepareStatement(sql);
			for (int i = 0; i < valores.length; i++) {
				stmt.setObject(i + 1, valores[i]);
			}
			stmt.executeUpdate();
			// Commits on the JDBC connection, so the change is stored before the session closes.
			session.connection().commit();
		} finally {
			session.close();
		}
	}
}
