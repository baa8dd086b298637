/*
 * Drives the contas correntes screen inside a real Swing window. iniciar writes two entes and two
 * unidades gestoras, each with one bank account, into an in-memory HSQLDB, then opens one JFrame
 * with a desktop pane that all tests share. Each test opens FrmCadBaseContasCorrentesPU through
 * abrir with a logged unidade gestora and competencia. It picks list rows through escolher, fills
 * the visible panel, and checks either the string built by the MONTAR_CONTA_CORRENTE command or
 * the fields restored by CARREGAR_CONTA_CORRENTE. mensagemDe captures on a second thread the
 * message dialog a command raises, and fechar disposes the frame after every test.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.Esfinge;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Iterator;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os trabalhos da tela de contas correntes, como o usuario os faz: escolhe o tipo e as linhas das
 * listas, digita, monta e carrega a conta corrente.
 */
public class ContasCorrentesPUTest {

	/**
	 * Identifiers of the two seeded unidades gestoras: the estadual one belongs to ente 4401 and
	 * the municipal one to ente 4402, and the panel a tipo shows can depend on which one is
	 * logged.
	 */
	private static final int UG_ESTADUAL = 4401;
	private static final int UG_MUNICIPAL = 4402;
	/**
	 * CPF and CNPJ accepted by the screen; tests append them at the end of the expected conta
	 * corrente.
	 */
	private static final String CPF = "11144477735";
	private static final String CNPJ = "11222333000181";

	/**
	 * Both are created once in iniciar and kept for the whole class: every frame is opened on
	 * desktop, and assertCursor reads focus from janela.
	 */
	private static JFrame janela;
	private static JDesktopPane desktop;
	/**
	 * Set by abrir in every test, so fechar has a frame to dispose.
	 */
	private FrmGeneric frm;

	@BeforeClass
	public static void iniciar() throws Exception {
		// Set before Esfinge.iniciar and before any session is opened, so the sessions below use
		// the in-memory URL.
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
		// os managers, como o inicio do programa os cria
		Esfinge.iniciar();
		String sid = "SessionIDContaCorrente";
		// The rows are inserted through the plain JDBC connection of this session and only reach
		// other sessions after the commit below.
		Connection c = SfingeBusinessDAO.getHibernateSession(sid).connection();
		// Both unidades gestoras use this tipo de unidade; the two entes differ in
		// IDENTIFICADORTIPOESFERA, 2 and 3.
		executar(c, "INSERT INTO TIPOUNIDADE (IDENTIFICADOR, CODIGO, DESCRICAO) VALUES (?, ?, ?)", 4401, 1, "Direta");
		executar(c, "INSERT INTO ENTE (IDENTIFICADOR, NOME, IDENTIFICADORTIPOESFERA) VALUES (?, ?, ?)", 4401, "Estado", 2);
		executar(c, "INSERT INTO ENTE (IDENTIFICADOR, NOME, IDENTIFICADORTIPOESFERA) VALUES (?, ?, ?)", 4402, "Município", 3);
		String ug = "INSERT INTO UNIDADEGESTORA (IDENTIFICADOR, NOME, SIGLAUNIDADE, IDENTIFICADORENTE, IDENTIFICADORTIPOUNIDADE) VALUES (?, ?, ?, ?, ?)";
		executar(c, ug, UG_ESTADUAL, "Secretaria", "SEC", 4401, 4401);
		executar(c, ug, UG_MUNICIPAL, "Prefeitura", "PREF", 4402, 4401);
		// One CONTABANCARIAEXT row per unidade gestora: tipo5ContaBancaria2009 expects the lookup
		// to list only the logged one's row, and expects loading the other one's account to fail.
		String conta = "INSERT INTO CONTABANCARIAEXT (IDENTIFICADOR, IDENTIFICADORUNIDADEGESTORA, CODIGOBANCO, CODIGOAGENCIABANCARIA, CODIGOCONTABANCARIA, NOMECONTA) VALUES (?, ?, ?, ?, ?, ?)";
		executar(c, conta, 4401, UG_ESTADUAL, "0001", "003582", "77-1", "Conta do estado");
		executar(c, conta, 4402, UG_MUNICIPAL, "0104", "001877", "88-2", "Conta do município");
		SfingeBusinessDAO.commit(sid);
		SfingeBusinessDAO.close(sid);

		// The window must be shown because mensagemDe, assertCursor and the isShowing checks rely
		// on displayed components.
		janela = new JFrame();
		desktop = new JDesktopPane();
		janela.setContentPane(desktop);
		janela.setSize(1000, 700);
		janela.setVisible(true);
	}

	/**
	 * Binds values in order to the 1-based JDBC parameters, so valores must follow the
	 * placeholders in sql.
	 */
	private static void executar(Connection c, String sql, Object... valores) throws Exception {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < valores.length; i++) {
			ps.setObject(i + 1, valores[i]);
		}
		ps.executeUpdate();
		ps.close();
	}

	@After
	public void fechar() {
		frm.dispose();
	}

	/** Abre a tela pelo inicio da janela, com a unidade gestora e a competencia logadas. */
	private PnlCadBaseContasCorrentesPUView abrir(int ug, int competencia) {
		// Both properties are set before the frame is built, which is what makes the same tipo
		// open different panels per test.
		Constants.setProperty("esfinge.unidadeGestora", String.valueOf(ug));
		Constants.setProperty("esfinge.competenciaLiberada", String.valueOf(competencia));
		frm = new FrmCadBaseContasCorrentesPU(null);
		FrmGeneric.abrir(desktop, frm);
		return (PnlCadBaseContasCorrentesPUView) frm.getPnlInner();
	}

	/** Executa a acao da lista e entrega a linha do codigo, como o dialogo da lista. */
	private IListTableObject escolher(PnlCadBaseContasCorrentesPUView v, String acao, int codigo) throws Exception {
		// Takes the first row that is either not a TabelaBasica or has the given codigo. Rows that
		// are not TabelaBasica match at once, which is how codigo 0 picks the bank-account row in
		// tipo5ContaBancaria2009. The row is handed to recieveObjectFromTable under the same
		// action key, as a choice in the list dialog would be.
		for (Iterator it = ((ListTableRetornoOK) v.executeAction(acao)).getListResults().iterator(); it.hasNext();) {
			IListTableObject linha = (IListTableObject) it.next();
			if (!(linha instanceof TabelaBasica) || ((TabelaBasica) linha).getCodigo() == codigo) {
				v.recieveObjectFromTable(linha, acao);
				return linha;
			}
		}
		// No row matched, so the test fails, naming the action and the codigo.
		throw new AssertionError(acao + " sem o codigo " + codigo);
	}

	private String montar(PnlCadBaseContasCorrentesPUView v) {
		// Fires the frame's command directly and reads the result back from the conta corrente
		// field, which stays empty when the tipo has no panel.
		frm.actionPerformed(new ActionEvent(this, 0, "MONTAR_CONTA_CORRENTE"));
		return v.getCct_txtContaCorrente().getText();
	}

	private void carregar(PnlCadBaseContasCorrentesPUView v, String contaCorrente) {
		// The text is set first because the load command works from the conta corrente field.
		v.getCct_txtContaCorrente().setText(contaCorrente);
		frm.actionPerformed(new ActionEvent(this, 0, "CARREGAR_CONTA_CORRENTE"));
	}

	/** Executa a acao e devolve o texto do dialogo de mensagem que ela mostrou (e o fecha). */
	private static String mensagemDe(Runnable acao) throws Exception {
		// A one-element array lets the lambda hand the text back; the join below makes that write
		// visible before it is read.
		final String[] texto = new String[1];
		Thread fechador = new Thread(() -> {
			// Polls every 25 ms up to 1200 times, about 30 seconds, and stops once a showing
			// JDialog has been read; if none appears the method returns null.
			for (int i = 0; i < 1200 && texto[0] == null; i++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						// The first content component of a JOptionPane dialog is the option pane
						// itself; disposing on the event thread lets the blocked modal call in
						// acao return.
						texto[0] = String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
						SwingUtilities.invokeLater(w::dispose);
					}
				}
				try {
					Thread.sleep(25);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		fechador.start();
		// Runs on the test thread, where a modal dialog blocks until the poller disposes it.
		acao.run();
		fechador.join();
		return texto[0];
	}

	/**
	 * Builds the expected text from the MensagemErro code and a single parameter;
	 * tipo5ContaBancaria2009 passes null.
	 */
	private static String texto(long codigo, String parametro) {
		return MensagemErro.getMensagem(codigo, new String[] { parametro }).getMensagem();
	}

	/**
	 * O cursor foi pedido para o componente (ou para um botao dentro dele). O ultimo dono do foco
	 * da janela vale mesmo quando o Xvfb, sem gerenciador de janelas, nao devolve o foco a ela.
	 */
	private static void assertCursor(Component esperado) throws Exception {
		Component c = null;
		// Retries up to 40 times, about one second: an empty invokeAndWait flushes pending focus
		// requests from the event queue before each read. The parent check accepts a button inside
		// the expected component.
		for (int i = 0; i < 40 && !(c != null && (c == esperado || c.getParent() == esperado)); i++) {
			SwingUtilities.invokeAndWait(() -> {});
			c = janela.getMostRecentFocusOwner();
			Thread.sleep(25);
		}
		assertTrue(String.valueOf(c), c != null && (c == esperado || c.getParent() == esperado));
	}

	@Test
	public void tipo16AnoCredor() throws Exception {
		// Tipo 16 shows PnlAnoCredor. The conta corrente is the four-digit ano, then the credor
		// passed through Util.formataEspacosDireita at 32 characters (FULANO DE TAL, 13
		// characters, gets 19 spaces), then the CPF or CNPJ.
		PnlCadBaseContasCorrentesPUView v = abrir(UG_MUNICIPAL, 201405);
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 16);
		PnlAnoCredor p = (PnlAnoCredor) v.getPainelVisivel();
		assertTrue(p.isShowing());
		p.getCct_txtAno().setText("2013");
		p.getCct_txtNumeroCpfCnpj().setText(CPF);

		// An empty credor stops montar with message 51315 carrying the field label, and sends the
		// cursor to that field.
		assertEquals(texto(51315, "Credor"), mensagemDe(() -> montar(v)));
		assertCursor(p.getCct_txtCredor());

		p.getCct_txtCredor().setText("FULANO DE TAL");
		// The same CPF with only its last digit changed is refused with 51316, and the cursor goes
		// to the number field.
		p.getCct_txtNumeroCpfCnpj().setText("11144477736");
		assertEquals(texto(51316, "CFP/CNPJ"), mensagemDe(() -> montar(v)));
		assertCursor(p.getCct_txtNumeroCpfCnpj());

		p.getCct_txtNumeroCpfCnpj().setText(CPF);
		assertEquals("2013" + Util.formataEspacosDireita("FULANO DE TAL", 32) + CPF, montar(v));
		// A 14-digit CNPJ goes in the same field, so the string is three characters longer than
		// with a CPF.
		p.getCct_txtNumeroCpfCnpj().setText(CNPJ);
		assertEquals("2013" + Util.formataEspacosDireita("FULANO DE TAL", 32) + CNPJ, montar(v));

		String outra = "2011" + Util.formataEspacosDireita("BELTRANO", 32) + CPF;
		// Loading splits the string back into the three fields. The credor returns with its
		// padding, hence the trim, and montar rebuilds the identical string.
		carregar(v, outra);
		assertEquals("2011", p.getCct_txtAno().getText());
		assertEquals("BELTRANO", p.getCct_txtCredor().getText().trim());
		assertEquals(CPF, p.getCct_txtNumeroCpfCnpj().getText());
		assertEquals(outra, montar(v));
	}

	@Test
	public void tipo18DestinacaoCredor() throws Exception {
		// Tipo 18 builds one digit for indicador de uso, one for grupo fonte, two for
		// especificacao, six zeros, then the CPF or CNPJ: choosing 1, 2 and 20 gives 1220000000.
		PnlCadBaseContasCorrentesPUView v = abrir(UG_MUNICIPAL, 201405);
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 18);
		PnlDestinacaoCredor p = (PnlDestinacaoCredor) v.getPainelVisivel();
		p.getCct_txtNumeroCpfCnpj().setText(CNPJ);

		// With only the CNPJ filled, the message names Identificador de Uso and focus goes to its
		// lookup button.
		assertEquals(texto(51315, "Identificador de Uso"), mensagemDe(() -> montar(v)));
		assertCursor(p.getCct_btnIdUso());

		escolher(v, "LIST_INDICADOR_USO", 1);
		escolher(v, "LIST_GRUPO_FONTE_RECURSO", 2);
		escolher(v, "LIST_ESPECIFICACAO_FONTE_RECURSO", 20);
		assertEquals("1 - Contrapartida de empréstimos do BIRD", p.getCct_txtIdUso().getText());
		assertEquals("20 - Transferências do SUS", p.getCct_txtEspecifFonte().getText());
		assertEquals("1220000000" + CNPJ, montar(v));

		// o tipo escolhido de novo comeca com os campos vazios; a conta corrente carregada os traz de volta
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 18);
		assertEquals("", p.getCct_txtIdUso().getText());
		assertEquals("", p.getCct_txtNumeroCpfCnpj().getText());
		carregar(v, "0100000000" + CPF);
		assertEquals("0 - Recursos não destinados à contrapartida", p.getCct_txtIdUso().getText());
		assertEquals("1 - Recursos do Tesouro - exercício corrente", p.getCct_txtGrupoFonte().getText());
		assertEquals("00 - Recursos ordinários", p.getCct_txtEspecifFonte().getText());
		assertEquals(CPF, p.getCct_txtNumeroCpfCnpj().getText());
		assertEquals("0100000000" + CPF, montar(v));
	}

	@Test
	public void tipo18Antes2010ComDetalhamento() throws Exception {
		// At 200912 the tipo 18 panel also shows the detalhamento field, whose code fills the last
		// six of the ten digits: row 2 gives 0100000002.
		PnlCadBaseContasCorrentesPUView v = abrir(UG_MUNICIPAL, 200912);
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 18);
		PnlDestinacaoCredor p = (PnlDestinacaoCredor) v.getPainelVisivel();
		assertTrue(p.getCct_txtDetalheDestinacao().isShowing());
		escolher(v, "LIST_INDICADOR_USO", 0);
		escolher(v, "LIST_GRUPO_FONTE_RECURSO", 1);
		escolher(v, "LIST_ESPECIFICACAO_FONTE_RECURSO", 0);
		p.getCct_txtNumeroCpfCnpj().setText(CPF);

		// Before 2010 an unchosen detalhamento blocks montar, the same way as the other
		// selections.
		assertEquals(texto(51315, "Detalhamento das Destinação de Recursos"), mensagemDe(() -> montar(v)));
		escolher(v, "LIST_DETALHAMENTO_DESTINACAO_RECURSO", 2);
		assertEquals("0100000002" + CPF, montar(v));
		// Loading looks the detalhamento row up from 000001 and shows the zero-padded code with
		// its description.
		carregar(v, "0100000001" + CPF);
		assertEquals("000001 - Manutenção e desenvolvimento do ensino", p.getCct_txtDetalheDestinacao().getText());
	}

	@Test
	public void tipo5ContaBancariaAntes2009() throws Exception {
		// At 200812 tipo 5 opens the plain PnlCelulaBanco, not the 2009 subclass, and banco,
		// agencia and conta are typed by hand.
		PnlCadBaseContasCorrentesPUView v = abrir(UG_ESTADUAL, 200812);
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 5);
		PnlCelulaBanco p = (PnlCelulaBanco) v.getPainelVisivel();
		assertFalse(p instanceof PnlCelulaBanco2009);
		p.getCct_txtCodBanco().setText("1");
		p.getCct_txtCodAgenciaBancaria().setText("3582");
		p.getCct_txtCodContaBancaria().setText("12345-6");

		assertEquals(texto(51315, "Tipo Conta Bancária"), mensagemDe(() -> montar(v)));
		// The expected focus target is the panel's last child, or a button inside it.
		assertCursor(p.getComponent(p.getComponentCount() - 1));

		escolher(v, "LIST_TIPO_CONTA_BANCARIA", 1);
		assertEquals("01 - Conta movimento", v.getCct_txtTipoCodContaBancaria().getText());
		// Banco 1 and agencia 3582 are zero-padded to 0001 and 003582, conta 12345-6 is padded to
		// 10 characters with three leading spaces, and tipo 1 adds 01, 22 characters in all.
		assertEquals("0001003582   12345-601", montar(v));
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 5);
		// Choosing tipo 5 again clears the tipo conta bancaria field, which belongs to the view
		// rather than the panel.
		assertEquals("", v.getCct_txtTipoCodContaBancaria().getText());

		// Loading removes the padding (0104 becomes 104, 001877 becomes 1877) and looks up tipo 02
		// as its row.
		carregar(v, "0104001877 6000021-002");
		assertEquals("104", p.getCct_txtCodBanco().getText());
		assertEquals("1877", p.getCct_txtCodAgenciaBancaria().getText());
		assertEquals("6000021-0", p.getCct_txtCodContaBancaria().getText());
		assertEquals("02 - Conta vinculada", v.getCct_txtTipoCodContaBancaria().getText());
		assertEquals("0104001877 6000021-002", montar(v));
	}

	@Test
	public void tipo5ContaBancaria2009() throws Exception {
		// From 2009 on (here 201205) the account comes from the CONTABANCARIAEXT lookup. The
		// string is banco and agencia, then the conta number passed through
		// Util.formataEspacosEsquerda at 15.
		PnlCadBaseContasCorrentesPUView v = abrir(UG_ESTADUAL, 201205);
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 5);
		PnlCelulaBanco2009 p = (PnlCelulaBanco2009) v.getPainelVisivel();

		assertEquals(texto(51315, "Conta Bancária"), mensagemDe(() -> montar(v)));
		assertCursor(p.getCct_btnContaBancaria());

		// a lista so traz as contas da unidade gestora logada
		assertEquals(1, ((ListTableRetornoOK) v.executeAction("LIST_CONTA_BANCARIA_EXT_LUPA")).getListResults().size());
		// Codigo 0 takes the single account row, since it is not a TabelaBasica.
		escolher(v, "LIST_CONTA_BANCARIA_EXT_LUPA", 0);
		assertEquals("1", p.getCct_txtCodBanco().getText());
		assertEquals("77-1", p.getCct_txtCodContaBancaria().getText());
		assertEquals("Conta do estado", p.getCct_txtNomeContaBancaria().getText());
		String contaCorrente = "0001003582" + Util.formataEspacosEsquerda("77-1", 15);
		assertEquals(contaCorrente, montar(v));
		// Switching to another tipo and back clears the fields, so montar fails again until an
		// account is chosen.
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 16);
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 5);
		assertEquals("", p.getCct_txtCodBanco().getText());
		assertEquals(texto(51315, "Conta Bancária"), mensagemDe(() -> montar(v)));
		escolher(v, "LIST_CONTA_BANCARIA_EXT_LUPA", 0);

		// Deselecting clears the fields. Loading the same string finds the account again by its
		// numbers and restores its name.
		v.deselectObjectFromTable("LIST_CONTA_BANCARIA_EXT_LUPA");
		assertEquals("", p.getCct_txtCodBanco().getText());
		carregar(v, contaCorrente);
		assertEquals("Conta do estado", p.getCct_txtNomeContaBancaria().getText());

		// conta de outra unidade gestora
		assertEquals(texto(51350, null), mensagemDe(() -> carregar(v, "0104001877" + Util.formataEspacosEsquerda("88-2", 15))));
	}

	@Test
	public void tipoSemLogica() throws Exception {
		PnlCadBaseContasCorrentesPUView v = abrir(UG_ESTADUAL, 201405);
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 16);
		assertTrue(((PnlAnoCredor) v.getPainelVisivel()).isShowing());

		// A tipo with no panel hides the previous one: getPainelVisivel is null and montar leaves
		// the field empty.
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 1);
		assertNull(v.getPainelVisivel());
		assertEquals("", montar(v));

		// conta bancaria de unidade estadual a partir de 201301: manipulador de 2013, sem logica
		escolher(v, "LIST_TIPO_CONTA_CORRENTE", 5);
		// Unlike tipo5ContaBancaria2009 at 201205, here tipo 5 opens no panel either.
		assertNull(v.getPainelVisivel());
		assertEquals("", montar(v));
	}
}
