/*
 * Starts the desktop program. main prepares the database and managers on the calling thread,
 * registers a shutdown hook that closes the session and its factory, and then builds the main
 * window on the Swing event thread. iniciar must run before anything else, because
 * inserirUnidadeGestora and criarManagers both need the session factory it opens. The two menu
 * items open their screens in the shared desktop pane through FrmGeneric.abrir.
 */
package br.gov.sc.tce.esfinge.desktop.framework;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.desktop.application.execucaoOrcamentaria.prestacaoContasTCE.FrmPrestacaoContasTCEPri;
import br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.FrmCadBaseContasCorrentesPU;
import br.gov.sc.tce.esfinge.desktop.framework.frames.FrmGeneric;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import net.sf.hibernate.Session;

/**
 * Inicio do programa: abre o banco (esquema e tabelas basicas), cria a unidade gestora das
 * configuracoes quando o banco nao tem nenhuma, cria os managers e abre a janela principal. A
 * unidade gestora logada e a competencia liberada vem das configuracoes (esfinge.properties), no
 * lugar do login.
 */
public class Esfinge {

	// ente e tipo de unidade (linha de tabelasBasicas.sql) da unidade gestora criada num banco vazio
	private static final int TIPO_ESFERA_ESTADUAL = 2;

	private static final int IDENTIFICADOR_TIPO_UNIDADE = 1;

	public static void main(String[] args) throws Exception {
		// A failure here ends main with the exception, before the hook is registered or the window
		// is built.
		iniciar();
		// ao fim do programa, como ImpExpStart: o banco so guarda de vez o que foi gravado quando fecha
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				try {
					// The session is closed before its factory, and errors are only printed so
					// shutdown still completes.
					SfingeBusinessDAO.close(FrmGeneric.SESSION_ID);
					SfingeBusinessDAO.getSessionFactory().close();
				} catch (Exception e) {
					e.printStackTrace();
				} // end-try
			}
		});
		// Window creation is queued on the event dispatch thread, where Swing components are meant
		// to be built.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				criarJanelaPrincipal().setVisible(true);
			}
		});
	} // end-method

	/**
	 * Banco, unidade gestora e managers.
	 */
	public static void iniciar() throws Exception {
		// Called only to create the factory before the later steps use it; the returned factory is
		// discarded.
		SfingeBusinessDAO.getSessionFactory();
		inserirUnidadeGestora();
		criarManagers();
	} // end-method

	/**
	 * Num banco sem unidade gestora, cria a das configuracoes, com um ente estadual.
	 */
	private static void inserirUnidadeGestora() throws Exception {
		// The configured number becomes the new unit's IDENTIFICADOR and appears in its name and
		// sigla, so 42 gives Unidade gestora 42 and UG42.
		int identificador = Constants.getIntProperty("esfinge.unidadeGestora");
		Session session = SfingeBusinessDAO.getSessionFactory().openSession();
		try {
			Connection conn = session.connection();
			ResultSet rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM UNIDADEGESTORA");
			rs.next();
			// Only an empty UNIDADEGESTORA table triggers the inserts; with any row present, even
			// for another unit, nothing is written.
			if (rs.getInt(1) == 0) {
				// The ente is inserted first because the unidade gestora row refers to it through
				// IDENTIFICADORENTE.
				Integer idEnte = proximoIdentificador(conn, "ENTE");
				executar(conn, "INSERT INTO ENTE (IDENTIFICADOR, NOME, IDENTIFICADORTIPOESFERA) VALUES (?, ?, ?)",
					new Object[] { idEnte, "Ente da unidade gestora " + identificador, new Integer(TIPO_ESFERA_ESTADUAL) });
				executar(conn, "INSERT INTO UNIDADEGESTORA (IDENTIFICADOR, NOME, SIGLAUNIDADE, IDENTIFICADORENTE, "
					+ "IDENTIFICADORTIPOUNIDADE) VALUES (?, ?, ?, ?, ?)", new Object[] { new Integer(identificador),
					"Unidade gestora " + identificador, "UG" + identificador, idEnte, new Integer(IDENTIFICADOR_TIPO_UNIDADE) });
				// Both inserts are committed together once the second succeeds; a failure in
				// between skips the commit.
				conn.commit();
			} // end-if
			rs.close();
		} finally {
			session.close();
		} // end-try
	} // end-method

	private static Integer proximoIdentificador(Connection conn, String tabela) throws Exception {
		// MAX gives SQL NULL on an empty table and getInt reads that as 0, so the first id is 1;
		// with a maximum of 7 the next is 8.
		ResultSet rs = conn.createStatement().executeQuery("SELECT MAX(IDENTIFICADOR) FROM " + tabela);
		rs.next();
		Integer proximo = new Integer(rs.getInt(1) + 1);
		rs.close();
		return proximo;
	} // end-method

	private static void executar(Connection conn, String sql, Object[] valores) throws Exception {
		PreparedStatement stmt = conn.prepareStatement(sql);
		for (int i = 0; i < valores.length; i++) {
			// JDBC parameters are numbered from 1, hence i + 1.
			stmt.setObject(i + 1, valores[i]);
		} // end-for
		stmt.executeUpdate();
		stmt.close();
	} // end-method

	/**
	 * Cria cada manager listado como manager.NOME=classe em managers.properties; cada um se
	 * registra pelo seu nome.
	 */
	private static void criarManagers() throws Exception {
		Properties managers = FrmGeneric.getManagers();
		// Keys without the manager. prefix are skipped, and Properties keys come in no fixed
		// order, so no creation order among managers is guaranteed.
		for (Iterator it = managers.keySet().iterator(); it.hasNext();) {
			String chave = (String) it.next();
			if (chave.startsWith("manager.")) {
				// Each class needs a no-argument constructor, and the instance is dropped, so its
				// constructor must do all the setup; any lookup or constructor failure stops
				// startup.
				Class.forName(managers.getProperty(chave).trim()).getDeclaredConstructor().newInstance();
			} // end-if
		} // end-for
	} // end-method

	/**
	 * Janela principal: a area de trabalho das telas e o menu que as abre.
	 */
	public static JFrame criarJanelaPrincipal() {
		// The title joins the configured unit number as written and the competencia formatted by
		// Util.formataCompetencia, separated by hyphens.
		final JFrame janela = new JFrame(new StringBuffer(MessagesApplication.getString("Esfinge.titulo"))
			.append(" - ").append(MessagesApplication.getString("Esfinge.unidadeGestora")).append(' ')
			.append(Constants.getProperty("esfinge.unidadeGestora")).append(" - ")
			.append(MessagesApplication.getString("Esfinge.competencia")).append(' ')
			.append(Util.formataCompetencia(Constants.getIntProperty("esfinge.competenciaLiberada"))).toString());
		// Shared by both menu listeners, which hand it to FrmGeneric.abrir along with a freshly
		// built frame on each click.
		final JDesktopPane desktop = new JDesktopPane();
		JMenuBar menu = new JMenuBar();
		JMenu menuExecucao = new JMenu(MessagesApplication.getString("Esfinge.menu.execucaoOrcamentaria"));
		JMenuItem itemProcessos = new JMenuItem(MessagesApplication.getString("Esfinge.menu.prestacaoContasTCE"));
		itemProcessos.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FrmGeneric.abrir(desktop, new FrmPrestacaoContasTCEPri(new Hashtable()));
			}
		});
		menuExecucao.add(itemProcessos);
		menu.add(menuExecucao);
		JMenu menuRegistros = new JMenu(MessagesApplication.getString("Esfinge.menu.registrosContabeis"));
		JMenuItem itemContasCorrentes = new JMenuItem(MessagesApplication.getString("Esfinge.menu.contasCorrentes"));
		itemContasCorrentes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FrmGeneric.abrir(desktop, new FrmCadBaseContasCorrentesPU(new Hashtable()));
			}
		});
		menuRegistros.add(itemContasCorrentes);
		menu.add(menuRegistros);
		janela.setJMenuBar(menu);
		janela.setContentPane(desktop);
		// Closing the main window exits the JVM, which then runs the shutdown hook registered in
		// main.
		janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// Sized to the whole screen instead of packed to its contents.
		janela.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		return janela;
	} // end-method

} // end-class
