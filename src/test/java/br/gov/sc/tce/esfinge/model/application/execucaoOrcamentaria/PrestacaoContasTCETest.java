/*
 * Exercises the budget-execution accountability managers against an in-memory HSQLDB database, the
 * same way the screens call them. Every call goes through run, which turns alternating key/value
 * pairs into the Entrada map and dispatches it by manager name and function string. Fixture
 * helpers build unsaved beans, while processo and pagamento persist rows first. All tests share
 * one database with no cleanup, so each test uses its own process numbers and commitment numbers,
 * and counts rows before and after where other tests may have written. Expected message and error
 * codes are asserted exactly as the managers return them.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKTomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.TomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoArquivoTextoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoContrapartida;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoMeioComunicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE.ArquivoTextoPrestacaoContasTCEImpl;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.dadosComplementaresPrestacaoContasTCE.DadosComplementaresPrestacaoTomadaImpl;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE.DanosResponsavelPrestacaoContasTCEImpl;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.documentoComprobatorio.DocumentoComprobatorioImpl;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado.PrestacaoContasRecursoAntecipadoImpl;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEImpl;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.tomadaContasEspecial.TomadaContasEspecialBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.tomadaContasEspecial.TomadaContasEspecialImpl;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.Session;

import org.apache.commons.beanutils.PropertyUtils;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Prestacao de contas TCE pelos managers, como as telas os chamam, no banco em memoria.
 */
public class PrestacaoContasTCETest {

	/**
	 * Session id placed in every Entrada; the BOs built directly in the tests receive the same
	 * value.
	 */
	private static final String SID = "SessionIDTce";
	/**
	 * Default management unit for every call; OUTRA_UG is written only by the first test, so its
	 * process list holds nothing from other tests.
	 */
	private static final int UG = 9201;
	private static final int OUTRA_UG = 9202;
	private static final int COMPETENCIA = 201405;

	/**
	 * Names passed to SfingeManager.getManager; a misspelt name fails at lookup rather than at
	 * compile time.
	 */
	private static final String PROCESSO = "ProcessoPrestacaoTCEManager";
	private static final String PRESTACAO = "PrestacaoContasRecursoAntecipadoManager";
	private static final String TOMADA = "TomadaContasEspecialManager";
	private static final String DOCUMENTO = "DocumentoComprobatorioManager";
	private static final String DANOS = "DanosResponsavelPrestacaoContasTCEManager";
	private static final String DADOS = "DadosComplementaresPrestacaoContasTCEManager";
	private static final String ARQUIVO = "ArquivoTextoPrestacaoContasTCEManager";

	@BeforeClass
	public static void iniciar() throws Exception {
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
		Constants.setProperty("esfinge.competenciaLiberada", String.valueOf(COMPETENCIA));
		new ProcessoPrestacaoTCEImpl();
		new PrestacaoContasRecursoAntecipadoImpl();
		new TomadaContasEspecialImpl();
		new DocumentoComprobatorioImpl();
		new DanosResponsavelPrestacaoContasTCEImpl();
		new DadosComplementaresPrestacaoTomadaImpl();
		new ArquivoTextoPrestacaoContasTCEImpl();
	}

	/**
	 * parametros alternates key and value, so {"etapa", 1, "processoPrestacaoTCE", p} becomes a
	 * two-entry map; an odd length throws ArrayIndexOutOfBoundsException on the missing value.
	 */
	private static RetornoOK run(String manager, String function, int ug, Object[] parametros) throws Exception {
		Map map = new HashMap();
		for (int i = 0; i < parametros.length; i += 2) {
			map.put(parametros[i], parametros[i + 1]);
		}
		// The manager is looked up on every call, and the function string picks the operation
		// inside it.
		return SfingeManager.getManager(manager).process(new Entrada(function, SID, ug, map));
	}

	/**
	 * Same as the overload above, always on UG.
	 */
	private static RetornoOK run(String manager, String function, Object[] parametros) throws Exception {
		return run(manager, function, UG, parametros);
	}

	/**
	 * Returns the error code of the SfingeException the call must raise. fail throws
	 * AssertionError, which this catch does not take, so a call that succeeds fails the test. The
	 * last return only satisfies Java's rule that the method must return on every path.
	 */
	private static long erro(String manager, String function, Object[] parametros) throws Exception {
		try {
			run(manager, function, parametros);
			fail("esperava erro em " + function);
		} catch (SfingeException e) {
			return e.getErrorCode();
		}
		return 0;
	}

	/**
	 * Sets id and codigo to the same value, so a lookup-table reference matches by either. It
	 * returns the argument itself, which lets callers cast it back to the concrete subtype.
	 */
	private static TabelaBasica tipo(TabelaBasica tipo, int codigo) {
		tipo.setId(codigo);
		tipo.setCodigo(codigo);
		return tipo;
	}

	/**
	 * The process is left without an id; whether it becomes a new row or matches an existing one
	 * depends on the manager call it is passed to.
	 */
	private static ProcessoPrestacaoTCE novoProcesso(int tipo, String numero) {
		ProcessoPrestacaoTCE processo = new ProcessoPrestacaoTCE();
		processo.setTipoProcesso((TipoProcessoPrestacaoTCE) tipo(new TipoProcessoPrestacaoTCE(), tipo));
		processo.setNumeroProcesso(numero);
		processo.setCompetencia(COMPETENCIA);
		return processo;
	}

	/** Inclui o processo pela etapa 1 do manager da prestacao de contas. */
	private static ProcessoPrestacaoTCE processo(int ug, int tipo, String numero) throws Exception {
		RetornoOKProcessoPrestacaoTCE r = (RetornoOKProcessoPrestacaoTCE) run(PRESTACAO, "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", ug,
				new Object[] { "etapa", new Integer(1), "processoPrestacaoTCE", novoProcesso(tipo, numero) });
		assertEquals(51548, r.getMessageCode());
		return r.getProcessoPrestacaoTCE();
	}

	/** Grava direto no banco um empenho e o seu pagamento, que a prestacao de contas escolhe. */
	private static PagamentoEmpenho pagamento(long numeroEmpenho) throws Exception {
		Session session = SfingeBusinessDAO.getHibernateSession("tce-carga");
		Empenho empenho = new Empenho();
		empenho.setIdentificadorUnidadeGestora(UG);
		empenho.setCodigoUnidadeOrcamentaria(11);
		empenho.setNumeroEmpenho(numeroEmpenho);
		empenho.setDataEmpenho(new Date(114, 3, 1));
		session.save(empenho);
		PagamentoEmpenho pagamento = new PagamentoEmpenho();
		pagamento.setIdentificadorUnidadeGestora(UG);
		pagamento.setCompetencia(COMPETENCIA);
		pagamento.setEmpenho(empenho);
		pagamento.setDataPagamento(new Date(114, 4, 5));
		pagamento.setValorPagamento(100);
		session.save(pagamento);
		SfingeBusinessDAO.commit("tce-carga");
		SfingeBusinessDAO.close("tce-carga");
		return pagamento;
	}

	/**
	 * Only the payment, process, date and competence are filled. Which process row the prestacao
	 * ends up with is decided by step 2 of the manager, not here.
	 */
	private static PrestacaoContasRecursoAntecipado prestacao(PagamentoEmpenho pagamento, ProcessoPrestacaoTCE processo, Date data) {
		PrestacaoContasRecursoAntecipado prestacao = new PrestacaoContasRecursoAntecipado();
		prestacao.setPagamentoEmpenho(pagamento);
		prestacao.setProcesso(processo);
		prestacao.setDataPrestacaoContas(data);
		prestacao.setCompetencia(COMPETENCIA);
		return prestacao;
	}

	/**
	 * Fills every field the step-3 inclusion is given. prazoConclusao starts at 90, so the change
	 * to 120 in the tomada test can be told apart.
	 */
	private static TomadaContasEspecial tomada(ProcessoPrestacaoTCE processo) {
		TomadaContasEspecial tomada = new TomadaContasEspecial();
		tomada.setProcesso(processo);
		tomada.setCompetencia(COMPETENCIA);
		tomada.setAtoInstauracao("Portaria 1");
		tomada.setDataPublicacao(new Date(114, 4, 10));
		tomada.setTipoMeioComunicacao((TipoMeioComunicacao) tipo(new TipoMeioComunicacao(), 1));
		tomada.setPrazoConclusao(90);
		tomada.setValorEstimadoDano(500);
		tomada.setDescricaoSucintaFatos("Falta de prestacao de contas");
		return tomada;
	}

	/**
	 * Builds the step-based parameter pair the accountability manager reads: the step number plus
	 * the bean under the key that step expects.
	 */
	private static Object[] etapa(int etapa, String chave, Object bean) {
		return new Object[] { "etapa", new Integer(etapa), chave, bean };
	}

	/**
	 * Reduces processes to their numbers, so assertions compare strings instead of bean equality.
	 */
	private static List numeros(List processos) {
		List numeros = new ArrayList();
		for (Iterator it = processos.iterator(); it.hasNext();) {
			numeros.add(((ProcessoPrestacaoTCE) it.next()).getNumeroProcesso());
		}
		return numeros;
	}

	private static List listaProcessos(int ug) throws Exception {
		// The listing takes no parameters; the management unit passed to run is what limits the
		// result.
		return numeros(((RetornoOKProcessoPrestacaoTCE) run(PROCESSO, "SUB_PRI_LIST_PROCESSO_PRESTACAO_TCE", ug, new Object[0])).getListaProcessoPrestacaoTCE());
	}

	private static List lista(String manager, String sufixo, ProcessoPrestacaoTCE processo) throws Exception {
		// The function name is "SUB_LIST_" plus the suffix shared with the include, change and
		// delete functions; the filter is the process id, and the call always runs on UG.
		return ((ListTableRetornoOK) run(manager, "SUB_LIST_" + sufixo, new Object[] { "idProcesso", new Integer(processo.getIdentificador()) })).getListResults();
	}

	@Test
	public void processoListadoSoNaSuaUnidadeGestoraEDuplicadoRecusado() throws Exception {
		processo(UG, 1, "PRC-1");
		ProcessoPrestacaoTCE outro = processo(OUTRA_UG, 1, "PRC-2");
		assertTrue(listaProcessos(UG).contains("PRC-1"));
		assertEquals(1, listaProcessos(OUTRA_UG).size());
		// Same type and number as PRC-1 on the same unit; PRC-2 on OUTRA_UG does not block it,
		// because the two units are separate.
		assertEquals(51547, erro(PRESTACAO, "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(1, "processoPrestacaoTCE", novoProcesso(1, "PRC-1"))));

		// The delete runs on OUTRA_UG, the unit that owns the process, and the empty list
		// afterwards confirms the row is gone.
		assertEquals(51549, run(PRESTACAO, "SUB_EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", OUTRA_UG, etapa(1, "processoPrestacaoTCE", outro)).getMessageCode());
		assertEquals(0, listaProcessos(OUTRA_UG).size());
	}

	@Test
	public void prestacaoContasIncluiAlteraEExcluiPorEtapa() throws Exception {
		PagamentoEmpenho pagamento = pagamento(301);
		String inc = "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO";
		// The prestacao listing is filtered by payment id, so only rows for this test's payment
		// are counted.
		Object[] lista = new Object[] { "idPagamentoEmpenho", new Long(pagamento.getId()) };

		// etapa 2 grava o processo novo junto com a prestacao
		RetornoOKPrestacaoContasRecursoAntecipado r = (RetornoOKPrestacaoContasRecursoAntecipado) run(PRESTACAO, inc,
				etapa(2, "prestacaoContas", prestacao(pagamento, novoProcesso(1, "PC-1"), new Date(114, 4, 20))));
		assertEquals(5903, r.getMessageCode());
		PrestacaoContasRecursoAntecipado prestacao = r.getPrestacaoContasRecursoAntecipado();
		assertTrue(listaProcessos(UG).contains("PC-1"));
		// Exactly one row is expected, and its process number shows that step 2 linked the process
		// created with it.
		List prestacoes = ((RetornoOKPrestacaoContasRecursoAntecipado) run(PRESTACAO, "SUB_PRI_LIST_PRESTACAOCONTAS", lista)).getLstPrestacaoContasRecursoAntecipado();
		assertEquals(1, prestacoes.size());
		assertEquals("PC-1", ((PrestacaoContasRecursoAntecipado) prestacoes.get(0)).getProcesso().getNumeroProcesso());
		// a lista de pagamentos da unidade gestora traz o pagamento, mostrado pela chave do painel
		List pagamentos = new PagamentoEmpenhoBO(SID, UG).getLstPagamentoEmpenho();
		// Relies on the payment just inserted being the last one listed for UG. The comparison
		// uses getValuesForTableKey, the key the panel displays, rather than object identity.
		PagamentoEmpenho ultimo = (PagamentoEmpenho) pagamentos.get(pagamentos.size() - 1);
		assertEquals(pagamento.getValuesForTableKey(), ultimo.getValuesForTableKey());

		// o mesmo pagamento nao recebe outra prestacao
		assertEquals(5902, erro(PRESTACAO, inc, etapa(2, "prestacaoContas", prestacao(pagamento, novoProcesso(1, "PC-2"), new Date(114, 4, 21)))));

		// Changes the bean the manager returned on inclusion, so its identity is kept and the
		// change updates that row.
		prestacao.setDataPrestacaoContas(new Date(114, 4, 25));
		assertEquals(5903, run(PRESTACAO, "SUB_ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(2, "prestacaoContas", prestacao)).getMessageCode());
		prestacoes = ((RetornoOKPrestacaoContasRecursoAntecipado) run(PRESTACAO, "SUB_PRI_LIST_PRESTACAOCONTAS", lista)).getLstPrestacaoContasRecursoAntecipado();
		assertEquals(new Date(114, 4, 25), ((PrestacaoContasRecursoAntecipado) prestacoes.get(0)).getDataPrestacaoContas());

		// After deletion the payment's list is empty, which frees the payment for another
		// prestacao.
		assertEquals(5905, run(PRESTACAO, "SUB_EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(2, "prestacaoContas", prestacao)).getMessageCode());
		assertEquals(0, ((RetornoOKPrestacaoContasRecursoAntecipado) run(PRESTACAO, "SUB_PRI_LIST_PRESTACAOCONTAS", lista)).getLstPrestacaoContasRecursoAntecipado().size());
	}

	@Test
	public void tomadaContasIncluiAlteraEExcluiPorEtapa() throws Exception {
		// The tomada listing is filtered by competence and unit; other tests also add tomadas
		// here, so only the difference from antes is asserted.
		Object[] lista = new Object[] { "competencia", new Integer(COMPETENCIA), "identificadorUnidadeGestora", new Integer(UG) };
		int antes = ((ListTableRetornoOK) run(TOMADA, "SUB_LIST_PROCESSO_PRESTACAO_TCE", lista)).getListResults().size();

		// tipo 3: a etapa 3 grava o processo novo junto com a tomada
		RetornoOKTomadaContasEspecial r = (RetornoOKTomadaContasEspecial) run(PRESTACAO, "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO",
				etapa(3, "tomadaContas", tomada(novoProcesso(3, "TCE-1"))));
		// Expected code for a successful step-3 inclusion.
		assertEquals(51544, r.getMessageCode());
		TomadaContasEspecial tomada = r.getTomadaContasEspecial();
		assertTrue(listaProcessos(UG).contains("TCE-1"));
		List tomadas = ((ListTableRetornoOK) run(TOMADA, "SUB_LIST_PROCESSO_PRESTACAO_TCE", lista)).getListResults();
		assertEquals(antes + 1, tomadas.size());
		// A new bean with the same type and number TCE-1 is refused, although its other fields are
		// identical to the first.
		assertEquals(51507, erro(PRESTACAO, "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(3, "tomadaContas", tomada(novoProcesso(3, "TCE-1")))));

		tomada.setPrazoConclusao(120);
		assertEquals(51544, run(PRESTACAO, "SUB_ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(3, "tomadaContas", tomada)).getMessageCode());
		// The change is confirmed by reading through the BO by process id, not through the manager
		// list.
		assertEquals(120, new TomadaContasEspecialBO(SID, UG).getTomadaContasPor(tomada.getProcesso().getId()).getPrazoConclusao());

		assertEquals(51546, run(PRESTACAO, "SUB_EXCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(3, "tomadaContas", tomada)).getMessageCode());
		assertEquals(antes, ((ListTableRetornoOK) run(TOMADA, "SUB_LIST_PROCESSO_PRESTACAO_TCE", lista)).getListResults().size());
	}

	@Test
	public void processoTipo2SemTomadaContasEhApontado() throws Exception {
		// tipo 2 com prestacao e sem tomada: apontado
		run(PRESTACAO, "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(2, "prestacaoContas", prestacao(pagamento(401), novoProcesso(2, "T2-SEM"), new Date(114, 4, 20))));
		// tipo 2 com prestacao e com tomada (que usa o processo ja gravado): nao apontado
		run(PRESTACAO, "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(2, "prestacaoContas", prestacao(pagamento(402), novoProcesso(2, "T2-COM"), new Date(114, 4, 20))));
		// A new process bean with type 2 and number T2-COM; as the comment above states, the
		// tomada attaches to the process already stored by the previous call.
		run(PRESTACAO, "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(3, "tomadaContas", tomada(novoProcesso(2, "T2-COM"))));
		// tipo 1: nao apontado
		run(PRESTACAO, "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(2, "prestacaoContas", prestacao(pagamento(403), novoProcesso(1, "T1"), new Date(114, 4, 20))));

		List erros = new ArrayList();
		// The rule adds exceptions to the list instead of throwing. Every entry must carry 51556,
		// and message parameter 1 holds the process number.
		new TomadaContasEspecialBO(SID, UG).verificarRegraNegocioRem(erros);
		List apontados = new ArrayList();
		for (Iterator it = erros.iterator(); it.hasNext();) {
			SfingeBusinessException e = (SfingeBusinessException) it.next();
			assertEquals(51556, e.getErrorCode());
			apontados.add(e.getMessageParameters()[1]);
		}
		assertTrue(apontados.contains("T2-SEM"));
		assertTrue(!apontados.contains("T2-COM") && !apontados.contains("T1"));
	}

	@Test
	public void documentoComprobatorio() throws Exception {
		ProcessoPrestacaoTCE processo = processo(UG, 1, "DOC-1");
		String sufixo = "DOCUMENTO_COMPROBATORIO";
		DocumentoComprobatorio d1 = documento(processo, "NF-1");
		DocumentoComprobatorio d2 = documento(processo, "NF-2");
		assertEquals(51535, run(DOCUMENTO, "SUB_INCLUIR_" + sufixo, new Object[] { "documentoComprobatorio", d1 }).getMessageCode());
		run(DOCUMENTO, "SUB_INCLUIR_" + sufixo, new Object[] { "documentoComprobatorio", d2 });
		assertEquals(2, lista(DOCUMENTO, sufixo, processo).size());
		// A fresh bean with number NF-1 under the same process is refused on inclusion, while
		// every other field is the same as in d1 and d2.
		assertEquals(51534, erro(DOCUMENTO, "SUB_INCLUIR_" + sufixo, new Object[] { "documentoComprobatorio", documento(processo, "NF-1") }));

		d1.setNomeEmitente("Outro Emitente");
		assertEquals(51536, run(DOCUMENTO, "SUB_ALTERAR_" + sufixo, new Object[] { "documentoComprobatorio", d1 }).getMessageCode());
		// Assumes the list returns d1 first.
		assertEquals("Outro Emitente", ((DocumentoComprobatorio) lista(DOCUMENTO, sufixo, processo).get(0)).getNomeEmitente());
		// a alteracao para uma chave ja usada so e recusada pelo banco, na confirmacao
		d2.setNumeroDocumento("NF-1");
		// The error code matches the duplicate-inclusion refusal, although, as the comment above
		// says, it is raised only when the database refuses the commit.
		assertEquals(51534, erro(DOCUMENTO, "SUB_ALTERAR_" + sufixo, new Object[] { "documentoComprobatorio", d2 }));

		assertEquals(51537, run(DOCUMENTO, "SUB_EXCLUIR_" + sufixo, new Object[] { "documentoComprobatorio", d1 }).getMessageCode());
		List resto = lista(DOCUMENTO, sufixo, processo);
		// Only NF-2 should remain, which shows the delete took d1 alone.
		assertEquals(1, resto.size());
		assertEquals("NF-2", ((DocumentoComprobatorio) resto.get(0)).getNumeroDocumento());
	}

	/**
	 * Every field is fixed except the number, so two calls with the same number under the same
	 * process collide, and calls with different numbers do not.
	 */
	private static DocumentoComprobatorio documento(ProcessoPrestacaoTCE processo, String numero) {
		DocumentoComprobatorio documento = new DocumentoComprobatorio();
		documento.setProcesso(processo);
		documento.setCompetencia(COMPETENCIA);
		documento.setTipoDocumento((TipoDocumentoComprobatorio) tipo(new TipoDocumentoComprobatorio(), 1));
		documento.setNumeroDocumento(numero);
		documento.setDataDocumento(new Date(114, 4, 2));
		documento.setTipoPessoaEmitente((TipoPessoa) tipo(new TipoPessoa(), 2));
		documento.setCodigoCicEmitente(11222333000181L);
		documento.setNomeEmitente("Emitente");
		documento.setValorDocumento(50);
		documento.setDescricaoDespesa("Material");
		return documento;
	}

	@Test
	public void danosResponsavel() throws Exception {
		ProcessoPrestacaoTCE processo = processo(UG, 2, "DAN-1");
		String sufixo = "DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE";
		DanosResponsavelPrestacaoContasTCE danos = danos(processo);
		assertEquals(51518, run(DANOS, "SUB_INCLUIR_" + sufixo, new Object[] { "danosResponsavelPrestacaoContasTCE", danos }).getMessageCode());
		assertEquals(1, lista(DANOS, sufixo, processo).size());
		// danos(processo) gives the same responsible person and process as the first bean, which
		// is what triggers the duplicate refusal.
		assertEquals(51521, erro(DANOS, "SUB_INCLUIR_" + sufixo, new Object[] { "danosResponsavelPrestacaoContasTCE", danos(processo) }));

		danos.setValorDanoIndividual(75);
		assertEquals(51519, run(DANOS, "SUB_ALTERAR_" + sufixo, new Object[] { "danosResponsavelPrestacaoContasTCE", danos }).getMessageCode());
		// A delta of 0 requires the stored value to equal 75 exactly.
		assertEquals(75, ((DanosResponsavelPrestacaoContasTCE) lista(DANOS, sufixo, processo).get(0)).getValorDanoIndividual(), 0);

		assertEquals(51520, run(DANOS, "SUB_EXCLUIR_" + sufixo, new Object[] { "danosResponsavelPrestacaoContasTCE", danos }).getMessageCode());
		assertEquals(0, lista(DANOS, sufixo, processo).size());
	}

	/**
	 * The responsible person's fields are constant, so every bean built under the same process
	 * duplicates the previous one.
	 */
	private static DanosResponsavelPrestacaoContasTCE danos(ProcessoPrestacaoTCE processo) {
		DanosResponsavelPrestacaoContasTCE danos = new DanosResponsavelPrestacaoContasTCE();
		danos.setProcesso(processo);
		danos.setCompetencia(COMPETENCIA);
		danos.setTipoPessoaResponsavel((TipoPessoa) tipo(new TipoPessoa(), 1));
		danos.setCodigoCicResponsavel(52998224725L);
		danos.setNomeResponsavel("Responsavel");
		danos.setValorDanoIndividual(50);
		danos.setDataValorDanoApurado(new Date(114, 4, 2));
		return danos;
	}

	@Test
	public void dadosComplementares() throws Exception {
		ProcessoPrestacaoTCE processo = processo(UG, 1, "DAD-1");
		String sufixo = "DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE";
		DadosComplementaresPrestacaoTomada dados = dados(processo);
		assertEquals(51526, run(DADOS, "SUB_INCLUIR_" + sufixo, new Object[] { "dadosComplementaresPrestacaoTomada", dados }).getMessageCode());
		assertEquals(1, lista(DADOS, sufixo, processo).size());
		// The second bean differs from the first in nothing, so it hits the duplicate refusal.
		assertEquals(51514, erro(DADOS, "SUB_INCLUIR_" + sufixo, new Object[] { "dadosComplementaresPrestacaoTomada", dados(processo) }));

		dados.setValorContrapartida(900);
		assertEquals(51527, run(DADOS, "SUB_ALTERAR_" + sufixo, new Object[] { "dadosComplementaresPrestacaoTomada", dados }).getMessageCode());
		assertEquals(900, ((DadosComplementaresPrestacaoTomada) lista(DADOS, sufixo, processo).get(0)).getValorContrapartida(), 0);

		assertEquals(51528, run(DADOS, "SUB_EXCLUIR_" + sufixo, new Object[] { "dadosComplementaresPrestacaoTomada", dados }).getMessageCode());
		assertEquals(0, lista(DADOS, sufixo, processo).size());
	}

	private static DadosComplementaresPrestacaoTomada dados(ProcessoPrestacaoTCE processo) {
		DadosComplementaresPrestacaoTomada dados = new DadosComplementaresPrestacaoTomada();
		dados.setProcesso(processo);
		dados.setCompetencia(COMPETENCIA);
		dados.setTipoContrapartida((TipoContrapartida) tipo(new TipoContrapartida(), 1));
		dados.setValorContrapartida(800);
		return dados;
	}

	@Test
	public void arquivoTexto() throws Exception {
		ProcessoPrestacaoTCE processo = processo(UG, 1, "ARQ-1");
		String sufixo = "ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE";
		ArquivoTextoPrestacaoContasTCE arquivo = arquivo(processo);
		assertEquals(51529, run(ARQUIVO, "SUB_INCLUIR_" + sufixo, new Object[] { "arquivoTextoPrestacaoContasTCE", arquivo }).getMessageCode());
		assertEquals(1, lista(ARQUIVO, sufixo, processo).size());
		assertEquals(51532, erro(ARQUIVO, "SUB_INCLUIR_" + sufixo, new Object[] { "arquivoTextoPrestacaoContasTCE", arquivo(processo) }));

		arquivo.setTipoArquivoTexto((TipoArquivoTextoPrestacaoTCE) tipo(new TipoArquivoTextoPrestacaoTCE(), 2));
		assertEquals(51530, run(ARQUIVO, "SUB_ALTERAR_" + sufixo, new Object[] { "arquivoTextoPrestacaoContasTCE", arquivo }).getMessageCode());
		// The type is checked by codigo on the bean returned from the list, after the change.
		assertEquals(2, ((ArquivoTextoPrestacaoContasTCE) lista(ARQUIVO, sufixo, processo).get(0)).getTipoArquivoTexto().getCodigo());

		assertEquals(51531, run(ARQUIVO, "SUB_EXCLUIR_" + sufixo, new Object[] { "arquivoTextoPrestacaoContasTCE", arquivo }).getMessageCode());
		assertEquals(0, lista(ARQUIVO, sufixo, processo).size());
	}

	private static ArquivoTextoPrestacaoContasTCE arquivo(ProcessoPrestacaoTCE processo) {
		ArquivoTextoPrestacaoContasTCE arquivo = new ArquivoTextoPrestacaoContasTCE();
		arquivo.setProcesso(processo);
		arquivo.setCompetencia(COMPETENCIA);
		arquivo.setTipoArquivoTexto((TipoArquivoTextoPrestacaoTCE) tipo(new TipoArquivoTextoPrestacaoTCE(), 1));
		arquivo.setNomeArquivo("RELATORIO.TXT");
		return arquivo;
	}

	/**
	 * A gravacao que o banco recusa por outra causa que a chave unica (um processo ou um meio de
	 * comunicacao que nao existe) e informada com o erro de inclusao ou de alteracao.
	 */
	@Test
	public void gravacaoRecusadaPeloBancoEhErro() throws Exception {
		ProcessoPrestacaoTCE processo = processo(UG, 2, "ERR-1");
		ProcessoPrestacaoTCE inexistente = novoProcesso(2, "ERR-X");
		// The id is set by hand and no call stores this process, so a foreign-key reference to it
		// has nothing to match.
		inexistente.setId(99999);
		// Each row holds: manager, function suffix, parameter key and bean. PropertyUtils sets
		// "processo" and "id" by name, because the four beans are handled through Object here.
		Object[][] casos = { { DOCUMENTO, "DOCUMENTO_COMPROBATORIO", "documentoComprobatorio", documento(processo, "NF-9") },
				{ DANOS, "DANOS_RESPONSAVEL_PRESTACAO_CONTAS_TCE", "danosResponsavelPrestacaoContasTCE", danos(processo) },
				{ DADOS, "DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE", "dadosComplementaresPrestacaoTomada", dados(processo) },
				{ ARQUIVO, "ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", "arquivoTextoPrestacaoContasTCE", arquivo(processo) } };
		for (int i = 0; i < casos.length; i++) {
			Object[] parametros = new Object[] { casos[i][2], casos[i][3] };
			// The inclusion must succeed first, so the bean has an id and the next call is a real
			// change.
			run((String) casos[i][0], "SUB_INCLUIR_" + casos[i][1], parametros);
			PropertyUtils.setProperty(casos[i][3], "processo", inexistente);
			// The suffix is the assertion message, so a failure names the case.
			assertEquals((String) casos[i][1], 1310, erro((String) casos[i][0], "SUB_ALTERAR_" + casos[i][1], parametros));
			// Resetting id to 0 makes the same bean, still pointing at the missing process, go
			// through inclusion.
			PropertyUtils.setProperty(casos[i][3], "id", new Long(0));
			assertEquals((String) casos[i][1], 1304, erro((String) casos[i][0], "SUB_INCLUIR_" + casos[i][1], parametros));
		}

		String inc = "SUB_INCLUIR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO";
		TomadaContasEspecial tomada = tomada(novoProcesso(3, "TCE-ERR"));
		run(PRESTACAO, inc, etapa(3, "tomadaContas", tomada));
		// Code 99 is used as a missing communication-means entry. The same tomada-based check
		// covers the step-3 path through the prestacao manager, on change and on a new inclusion.
		tomada.setTipoMeioComunicacao((TipoMeioComunicacao) tipo(new TipoMeioComunicacao(), 99));
		assertEquals(1310, erro(PRESTACAO, "SUB_ALTERAR_PRESTACAO_CONTAS_RECURSO_ANTECIPADO", etapa(3, "tomadaContas", tomada)));
		TomadaContasEspecial outra = tomada(novoProcesso(3, "TCE-ERR2"));
		outra.setTipoMeioComunicacao(tomada.getTipoMeioComunicacao());
		assertEquals(1304, erro(PRESTACAO, inc, etapa(3, "tomadaContas", outra)));
	}

	@Test
	public void funcaoDesconhecidaResponde1305() throws Exception {
		// Every manager, including the process and tomada managers called only for listings
		// elsewhere, must answer an unknown function name with the same code.
		String[] managers = { PROCESSO, PRESTACAO, TOMADA, DOCUMENTO, DANOS, DADOS, ARQUIVO };
		for (int i = 0; i < managers.length; i++) {
			assertEquals(managers[i], 1305, erro(managers[i], "SUB_FUNCAO_INEXISTENTE", new Object[0]));
		}
	}

	/** O pagamento sem banco, agencia e ordem bancaria, que a lista dos pagamentos nao le, e recusado ao ser inserido. */
	@Test(expected = SQLException.class)
	public void pagamentoSemDadosBancariosRecusadoAoInserir() throws Exception {
		// Opens a plain session and works over its raw JDBC connection, so the insert goes around
		// the Hibernate mapping and reaches the table directly.
		Session session = SfingeBusinessDAO.getSessionFactory().openSession();
		try {
			// Only four columns are given; the test passes only if executeUpdate throws
			// SQLException.
			PreparedStatement stmt = session.connection().prepareStatement(
					"INSERT INTO PAGAMENTOEMPENHO (IDENTIFICADOR, IDENTIFICADORUNIDADEGESTORA, COMPETENCIA, VALORPAGAMENTO) VALUES (?, ?, ?, ?)");
			stmt.setInt(1, 9299);
			stmt.setInt(2, UG);
			stmt.setInt(3, COMPETENCIA);
			stmt.setDouble(4, 10);
			stmt.executeUpdate();
		} finally {
			// The session is closed even when the expected exception is thrown.
			session.close();
		}
	}

}
