/*
 * Keeps one Hibernate session and its open transaction per session identifier in two static maps
 * guarded by one lock, and gives subclasses save, update, list and delete helpers that stamp or
 * filter by identificadorUnidadeGestora. The shared factory is built once, on first demand from
 * getHibernateSession: it collects the mapping files, updates the schema, then loads rows from
 * tabelasBasicas.sql. Callers get the session through getHibernateSession, then call commit,
 * rollback or close with the same identifier. commit at once begins a new transaction on the same
 * session, while close rolls back whatever was not committed.
 */
package br.gov.sc.tce.esfinge.model.framework.dao;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.cfg.Configuration;
import net.sf.hibernate.tool.hbm2ddl.SchemaUpdate;
import net.sf.hibernate.type.Type;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Base dos DAOs. Mantem uma sessao do Hibernate (com a sua transacao) por
 * identificador de sessao; os BOs confirmam, desfazem e fecham essa sessao.
 */
public class SfingeBusinessDAO {

	/**
	 * Built once by getSessionFactory and never reset in this class; null until the first call.
	 */
	private static SessionFactory sessionFactory = null;

	/**
	 * Session identifier to its open Session; it is read and written only inside synchronized
	 * (sessoes), which also guards transacoes.
	 */
	private static final Map sessoes = new HashMap();

	/**
	 * Session identifier to the current Transaction of the session in sessoes; the entry is absent
	 * after rollback or close.
	 */
	private static final Map transacoes = new HashMap();

	/**
	 * Key into sessoes and transacoes, so instances built with the same value share one Hibernate
	 * session.
	 */
	private String sessionID;

	public SfingeBusinessDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		this.sessionID = sessionID;
	} // end-constructor

	/**
	 * Abre a SessionFactory a partir do hibernate.properties com a URL JDBC das
	 * configuracoes, atualiza o esquema a partir dos mapeamentos e carrega as
	 * tabelas basicas (tabelasBasicas.sql) que ainda nao estao no banco.
	 */
	public static synchronized SessionFactory getSessionFactory() throws HibernateException {
		// Synchronized on the class so concurrent first callers build only one factory. Order
		// matters: mappings are added before SchemaUpdate reads the configuration, and the field
		// is assigned before carregarTabelasBasicas because that method opens its session from the
		// field. If loading the basic tables throws, the field is already set, so later calls
		// return the factory without loading them again.
		if (sessionFactory == null) {
			Configuration cfg = new Configuration();
			adicionarMapeamentos(cfg);
			cfg.setProperty("hibernate.connection.url", Constants.getProperty("jdbc.url"));
			// execute(false, true) applies the schema changes to the database without printing the
			// script.
			new SchemaUpdate(cfg).execute(false, true);
			sessionFactory = cfg.buildSessionFactory();
			carregarTabelasBasicas();
		} // end-if
		return sessionFactory;
	} // end-method

	/**
	 * Acrescenta todos os *.hbm.xml que estao ao lado do hibernate.properties
	 * (pasta de classes ou jar).
	 */
	private static void adicionarMapeamentos(Configuration cfg) throws HibernateException {
		try {
			// The properties file is looked up only to find where the mapping files live: its
			// parent directory, or the jar that holds it, is scanned.
			URL url = SfingeBusinessDAO.class.getClassLoader().getResource("hibernate.properties");
			if ("jar".equals(url.getProtocol())) {
				// For a resource inside a jar, the connection gives the URL of the jar file
				// itself, so the whole jar is scanned for mappings.
				cfg.addJar(new File(((JarURLConnection) url.openConnection()).getJarFileURL().toURI()));
			} else {
				cfg.addDirectory(new File(url.toURI()).getParentFile());
			} // end-if
		} catch (IOException e) {
			// Both checked exceptions are rewrapped, so callers only deal with HibernateException.
			throw new HibernateException(e);
		} catch (URISyntaxException e) {
			throw new HibernateException(e);
		} // end-try
	} // end-method

	/**
	 * Runs tabelasBasicas.sql one line per statement on a separate session opened from the
	 * factory, then commits once at the end; a statement cannot span lines.
	 */
	private static void carregarTabelasBasicas() throws HibernateException {
		Session session = sessionFactory.openSession();
		try {
			Connection conn = session.connection();
			BufferedReader in = new BufferedReader(new InputStreamReader(SfingeBusinessDAO.class.getClassLoader()
				.getResourceAsStream("tabelasBasicas.sql"), "UTF-8"));
			Statement stmt = conn.createStatement();
			String linha;
			while ((linha = in.readLine()) != null) {
				linha = linha.trim();
				// Blank lines and lines starting with -- are skipped, so SQL comments must take up
				// whole lines.
				if (linha.length() == 0 || linha.startsWith("--")) {
					continue;
				} // end-if
				try {
					// A trailing semicolon is stripped before the line runs as a single statement;
					// e.g. "INSERT INTO t VALUES (1);" is sent as "INSERT INTO t VALUES (1)".
					stmt.executeUpdate(linha.endsWith(";") ? linha.substring(0, linha.length() - 1) : linha);
				} catch (SQLException e) {
					// linha ja carregada (chave primaria repetida)
				} // end-try
			} // end-while
			stmt.close();
			in.close();
			// One commit covers all lines, so rows from lines that succeeded are kept even when
			// other lines failed.
			conn.commit();
		} catch (Exception e) {
			throw new HibernateException(e);
		} finally {
			// The session is closed whether loading succeeded or not.
			session.close();
		} // end-try
	} // end-method

	public String getSessionID() {
		return sessionID;
	} // end-method

	/**
	 * @return a sessao do Hibernate deste identificador de sessao, aberta e com
	 *         uma transacao iniciada
	 */
	public Session getHibernateSession() throws SfingeHibernateException {
		return getHibernateSession(sessionID);
	} // end-method

	/**
	 * Returns the session stored for the identifier. When none is stored or the stored one is
	 * closed, it opens a new one, stores it and begins its transaction. A factory failure is
	 * reported as error 1301. An open stored session is returned as it is, even if rollback
	 * already removed its transaction.
	 */
	public static Session getHibernateSession(String sessionID) throws SfingeHibernateException {
		synchronized (sessoes) {
			Session session = (Session) sessoes.get(sessionID);
			try {
				if (session == null || !session.isOpen()) {
					session = getSessionFactory().openSession();
					sessoes.put(sessionID, session);
					transacoes.put(sessionID, session.beginTransaction());
				} // end-if
			} catch (HibernateException e) {
				throw new SfingeHibernateException(1301L, e);
			} // end-try
			return session;
		} // end-synchronized
	} // end-method

	/**
	 * Commits the current transaction and at once begins another on the same session, so the
	 * session keeps an active transaction for further work; with no stored transaction it does
	 * nothing.
	 */
	public static void commit(String sessionID) throws HibernateException {
		synchronized (sessoes) {
			Transaction tx = (Transaction) transacoes.get(sessionID);
			if (tx != null) {
				tx.commit();
				transacoes.put(sessionID, ((Session) sessoes.get(sessionID)).beginTransaction());
			} // end-if
		} // end-synchronized
	} // end-method

	public static void rollback(String sessionID) throws HibernateException {
		synchronized (sessoes) {
			// The transaction is removed, not replaced, so until the session is closed, commit for
			// this identifier finds no transaction and does nothing.
			Transaction tx = (Transaction) transacoes.remove(sessionID);
			if (tx != null) {
				tx.rollback();
			} // end-if
		} // end-synchronized
	} // end-method

	/**
	 * Fecha a sessao; o que nao foi confirmado e desfeito.
	 */
	public static void close(String sessionID) throws HibernateException {
		synchronized (sessoes) {
			// Both entries are removed before anything else, so the identifier is free even if the
			// rollback throws.
			Session session = (Session) sessoes.remove(sessionID);
			Transaction tx = (Transaction) transacoes.remove(sessionID);
			if (session != null && session.isOpen()) {
				try {
					if (tx != null) {
						tx.rollback();
					} // end-if
				} finally {
					// Runs in finally, so the session is closed even when the rollback fails.
					session.close();
				} // end-try
			} // end-if
		} // end-synchronized
	} // end-method

	/**
	 * Grava o objeto com a unidade gestora informada.
	 */
	public void salvar(Object obj, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
		// The unit is written onto the object before save, so the stored row carries it.
		setUnidadeGestora(obj, identificadorUnidadeGestora);
		getHibernateSession().save(obj);
	} // end-method

	/**
	 * Altera o objeto com a unidade gestora informada.
	 */
	public void update(Object obj, int identificadorUnidadeGestora) throws HibernateException, SfingeHibernateException {
		// Same stamping as salvar, then update attaches the object to this identifier's session.
		setUnidadeGestora(obj, identificadorUnidadeGestora);
		getHibernateSession().update(obj);
	} // end-method

	/**
	 * Grava o objeto com a unidade gestora informada; erro 1304 quando falha.
	 */
	protected Object incluir(Object obj, int identificadorUnidadeGestora) throws SfingeApplicationException,
		SfingeHibernateException {
		// A HibernateException from the save becomes error 1304; a SfingeHibernateException from
		// getting the session passes through unchanged.
		try {
			salvar(obj, identificadorUnidadeGestora);
			return obj;
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1304L, e);
		} // end-try
	} // end-method

	/**
	 * @return os registros da entidade (nome da classe mapeada) na competencia e
	 *         na unidade gestora, pela ordem do id; erro 1303 quando falha
	 */
	protected List getListaCompetencia(String entidade, int competencia, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {
		// competencia is widened to long and matched against the property named competencia; e.g.
		// competencia 201501 and unit 42 bind 201501 to the first ? and 42 to the second.
		return getLista(entidade, "competencia", competencia, identificadorUnidadeGestora);
	} // end-method

	/**
	 * @return os registros da entidade cuja propriedade (numerica) e o valor,
	 *         na unidade gestora, pela ordem do id; erro 1303 quando falha
	 */
	protected List getLista(String entidade, String propriedade, long valor, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Entity and property names are concatenated into the HQL, so they must be mapped
			// names. The value binds as a long to parameter 0 and the unit as an integer to
			// parameter 1, and rows come back ordered by id.
			return getHibernateSession().createQuery(
				"SELECT x FROM " + entidade + " x WHERE x." + propriedade + " = ? AND x.identificadorUnidadeGestora = ?"
					+ " ORDER BY x.id").setLong(0, valor).setInteger(1, identificadorUnidadeGestora).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

	/**
	 * Exclui os registros da entidade cuja propriedade (numerica) e o valor,
	 * na unidade gestora; erro 1309 quando falha.
	 */
	protected void excluir(String entidade, String propriedade, long valor, int identificadorUnidadeGestora)
		throws SfingeApplicationException, SfingeHibernateException {
		try {
			// This form of Session.delete loads every object the query matches and deletes each
			// one, binding the value as LONG and the unit as INTEGER.
			getHibernateSession().delete(
				"SELECT x FROM " + entidade + " x WHERE x." + propriedade + " = ? AND x.identificadorUnidadeGestora = ?",
				new Object[] { new Long(valor), new Integer(identificadorUnidadeGestora) },
				new Type[] { Hibernate.LONG, Hibernate.INTEGER });
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1309L, e);
		} // end-try
	} // end-method

	/**
	 * Sets identificadorUnidadeGestora through its bean setter only when the object has a writable
	 * property of that name; other objects are saved unchanged. Any reflection failure becomes an
	 * IllegalArgumentException carrying only the original message.
	 */
	private void setUnidadeGestora(Object obj, int identificadorUnidadeGestora) {
		try {
			if (PropertyUtils.isWriteable(obj, "identificadorUnidadeGestora")) {
				PropertyUtils.setProperty(obj, "identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora));
			} // end-if
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		} // end-try
	} // end-method

} // end-class
