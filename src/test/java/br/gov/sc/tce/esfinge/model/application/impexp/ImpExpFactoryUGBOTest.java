/*
 * Checks which file names ImpExpFactoryUGBO offers to a management unit for a given competence.
 * The class setup points the JDBC URL at an in-memory HSQLDB database. It then saves five units
 * under fixed identifiers, each with its own sphere and unit-type pair, and closes the shared
 * session. Each assertion builds a factory for one unit and competence and compares the set of
 * names returned by getArquivos with the expected names. criarUG is public static so other test
 * classes can create units in the same database.
 */
package br.gov.sc.tce.esfinge.model.application.impexp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.Ente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEsfera;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoUnidade;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.sf.hibernate.Session;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Arquivos que ImpExpFactoryUGBO registra conforme a categoria da unidade
 * gestora e a competencia.
 */
public class ImpExpFactoryUGBOTest {

	/**
	 * Named session that SfingeBusinessDAO shares between the setup and the arquivos helper.
	 */
	static final String SESSAO = "ImpExpFactoryUGBOTest";

	/**
	 * Fixed identifiers used as primary keys when the setup saves the five units; the tests refer
	 * to each unit only through these constants.
	 */
	static final int MUNICIPAL = 501, EMPRESA = 502, DEPENDENTE = 503, MODULAR = 504, ESTADUAL = 505;

	/**
	 * File names checked as one group: each case expects either all six or none of them.
	 */
	static final List TCE = Arrays.asList(new String[] { "PRESTACAOCONTASRECURSOANTECIPADO.TXT",
		"TOMADACONTASESPECIAL.TXT", "DADOSCOMPLEMENTARESPRESTACAOCONTASTCE.TXT",
		"DANOSRESPONSAVELPRESTACAOCONTASTCE.TXT", "ARQUIVOTEXTOPRESTACAOCONTASTCE.TXT", "DOCUMENTOCOMPROBATORIO.TXT" });

	@BeforeClass
	public static void criarUnidadesGestoras() throws Exception {
		// Set before criarUG opens its first session, so the units are written to the in-memory
		// database.
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
		criarUG(MUNICIPAL, 3, 1);
		criarUG(EMPRESA, 2, 8);
		criarUG(DEPENDENTE, 3, 7);
		criarUG(MODULAR, 2, 5);
		criarUG(ESTADUAL, 2, 1);
		// Releases the named session after the last commit, so the tests start with a new one.
		SfingeBusinessDAO.close(SESSAO);
	}

	/**
	 * Grava a unidade gestora (com o seu ente) com o identificador dado.
	 */
	public static void criarUG(int identificador, long esfera, long tipoUnidade) throws Exception {
		Session session = SfingeBusinessDAO.getHibernateSession(SESSAO);
		// Returns early when the identifier is already stored, so several test classes can call
		// this for the same unit without a duplicate key.
		if (session.get(UnidadeGestora.class, new Integer(identificador)) != null) {
			return;
		}
		Ente ente = new Ente();
		ente.setNome("Ente " + identificador);
		// load takes the TipoEsfera row with this id by reference; the id must already exist in
		// the database.
		ente.setTipoEsfera((TipoEsfera) session.load(TipoEsfera.class, new Long(esfera)));
		// The ente is saved before the unit that references it.
		session.save(ente);
		UnidadeGestora ug = new UnidadeGestora();
		ug.setNome("UG " + identificador);
		ug.setSiglaUnidade("UG" + identificador);
		ug.setEnte(ente);
		ug.setTipoUnidade((TipoUnidade) session.load(TipoUnidade.class, new Long(tipoUnidade)));
		// Saving with an explicit id makes identificador the primary key, which is what the
		// existence check above and the tests rely on.
		session.save(ug, new Integer(identificador));
		// Commits each unit on its own, so units already saved stay stored if a later call fails.
		SfingeBusinessDAO.commit(SESSAO);
	}

	/**
	 * Keeps only the file names, so assertions ignore order and duplicates; each call returns a
	 * new mutable set that callers may shrink with retainAll.
	 */
	private static Set arquivos(int ug, int competencia) throws Exception {
		Set nomes = new HashSet();
		for (Iterator it = new ImpExpFactoryUGBO(SESSAO, ug, competencia).getArquivos().iterator(); it.hasNext();) {
			nomes.add(((ImpExpFactoryBO.Arquivo) it.next()).getNomeArquivo());
		}
		return nomes;
	}

	@Test
	public void arquivosTCEPorCategoriaECompetencia() throws Exception {
		assertTrue(arquivos(MUNICIPAL, 201405).containsAll(TCE));
		// For 201312 the municipal unit gets only the first TCE file, not TOMADACONTASESPECIAL.
		assertTrue(arquivos(MUNICIPAL, 201312).contains("PRESTACAOCONTASRECURSOANTECIPADO.TXT"));
		assertFalse(arquivos(MUNICIPAL, 201312).contains("TOMADACONTASESPECIAL.TXT"));
		Set municipal2015 = arquivos(MUNICIPAL, 201505);
		// retainAll leaves the intersection with TCE, so size 0 means no TCE file is offered in
		// 201505.
		municipal2015.retainAll(TCE);
		assertEquals(0, municipal2015.size());
		assertTrue(arquivos(EMPRESA, 201505).containsAll(TCE));
		assertTrue(arquivos(DEPENDENTE, 201612).containsAll(TCE));
		assertTrue(arquivos(MODULAR, 201505).containsAll(TCE));
		int[] ugs = { MUNICIPAL, EMPRESA, DEPENDENTE, MODULAR, ESTADUAL };
		// In 201701 none of the five units receives any TCE file.
		for (int i = 0; i < ugs.length; i++) {
			Set nomes = arquivos(ugs[i], 201701);
			nomes.retainAll(TCE);
			assertEquals(0, nomes.size());
		}
	}

	@Test
	public void arquivosPorCategoria() throws Exception {
		Set municipal = arquivos(MUNICIPAL, 201405);
		assertTrue(municipal.contains("LANCAMENTOCONTABILPLANOUNICO.TXT"));
		assertFalse(municipal.contains("CONTACONTABIL.TXT"));
		assertFalse(municipal.contains("RESTOSPAGAR.TXT"));
		Set estadual = arquivos(ESTADUAL, 201405);
		assertTrue(estadual.contains("CONTACONTABIL.TXT"));
		assertTrue(estadual.contains("RESTOSPAGAR.TXT"));
		assertFalse(estadual.contains("RECEITAARRECADADA.TXT"));
		assertTrue(arquivos(MODULAR, 201405).contains("RECEITAARRECADADA.TXT"));
		// For 200901, REFORCOEMPENHO is offered to the modular unit but not to the state unit.
		assertTrue(arquivos(MODULAR, 200901).contains("REFORCOEMPENHO.TXT"));
		assertFalse(arquivos(ESTADUAL, 200901).contains("REFORCOEMPENHO.TXT"));
		assertTrue(arquivos(DEPENDENTE, 201505).contains("DESEMBOLSOPLANOUNICO.TXT"));
		assertFalse(arquivos(EMPRESA, 201505).contains("DESEMBOLSO.TXT"));
		assertTrue(arquivos(EMPRESA, 201505).contains("EMPENHO.TXT"));
		assertFalse(arquivos(ESTADUAL, 201505).contains("EMPENHO.TXT"));
	}
}
