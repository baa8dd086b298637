/*
 * Tests the conta corrente rules without screens, against the in-memory database. It checks how
 * fixed-width strings split into components and are rebuilt, and how CPF, CNPJ and table codes are
 * validated. It also covers the required fields of the manipulators, how the facade picks a
 * manipulator by competência and unit, and a few manager queries. Expected failures all go through
 * assertErro, which compares the SfingeException error code and, when given, its first message
 * parameter.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.AnoCredor;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.ContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DestinacaoCredor;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Ano;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.Ente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.UnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoEsfera;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoUnidade;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.RetornoOKContaBancariaExt;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaCorrente.ContaCorrenteImpl;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Regras das contas correntes: tamanhos e validacao de AnoCredor, DestinacaoCredor e dos
 * componentes, a validacao dos manipuladores, a escolha do manipulador pela fachada e as
 * consultas do manager.
 */
public class ContaCorrenteRegrasTest {

	/**
	 * Session id passed to verificaComponentes and to every Entrada sent to the manager.
	 */
	private static final String SID = "SessionIDContaCorrenteRegras";
	private static final String CPF = "11144477735";
	private static final String CNPJ = "11222333000181";
	/**
	 * The credor padded with spaces to 32 characters. An AnoCredor with a CPF is then 4 + 32 + 11
	 * = 47 characters, and with a CNPJ 4 + 32 + 14 = 50.
	 */
	private static final String CREDOR = Util.formataEspacosDireita("FULANO", 32);

	@BeforeClass
	public static void iniciar() throws Exception {
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
		// The manager is created only when none is registered under that name, so repeated setup
		// does not add a second one.
		if (SfingeManager.getManager("ContaCorrenteManager") == null) {
			new ContaCorrenteImpl();
		}
	}

	/**
	 * A missing exception fails through fail, which is an AssertionError and so passes the catch
	 * of Exception. Any other exception is rethrown as an AssertionError, so only a
	 * SfingeException with the expected code passes.
	 */
	private static void assertErro(long codigo, String parametro, Acao acao) {
		try {
			acao.executar();
			fail("esperado o erro " + codigo);
		} catch (SfingeException e) {
			assertEquals(codigo, e.getErrorCode());
			if (parametro != null) {
				assertEquals(parametro, e.getMessageParameters()[0]);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Lets the tests pass lambdas that throw checked exceptions.
	 */
	interface Acao {
		void executar() throws Exception;
	}

	@Test
	public void anoCredorTamanhosEDocumento() throws Exception {
		AnoCredor comCpf = new AnoCredor("2013" + CREDOR + CPF);
		assertEquals("2013", comCpf.get(IConstantes.ANO).toString());
		assertEquals(CREDOR, comCpf.get(IConstantes.CREDOR).toString());
		assertEquals(CPF, comCpf.get(IConstantes.COMPONENTE_CPF).toString());
		// Only the document component that matches the length is set; the other stays null.
		assertNull(comCpf.get(IConstantes.COMPONENTE_CNPJ));
		assertEquals("2013" + CREDOR + CPF, comCpf.toString());

		AnoCredor comCnpj = new AnoCredor("2013" + CREDOR + CNPJ);
		assertEquals(CNPJ, comCnpj.get(IConstantes.COMPONENTE_CNPJ).toString());
		assertNull(comCnpj.get(IConstantes.COMPONENTE_CPF));
		comCnpj.verificaComponentes(SID, 201405, null);

		// so 47 (CPF) ou 50 (CNPJ) posicoes; o ano tem de ser numero
		assertErro(51316, null, () -> new AnoCredor("2013" + CREDOR + "1234567890123"));
		assertErro(51316, "ano [20x3]", () -> new AnoCredor("20x3" + CREDOR + CPF));
		// os digitos verificadores sao conferidos por verificaComponentes
		assertErro(51316, "CPF [11144477736]", () -> new AnoCredor("2013" + CREDOR + "11144477736").verificaComponentes(SID, 201405, null));
		assertErro(51316, "CNPJ [11222333000182]", () -> new AnoCredor("2013" + CREDOR + "11222333000182").verificaComponentes(SID, 201405, null));

		// colocaZeros pads on the left to 14 digits in AnoCredor and to 11 in DestinacaoCredor, as
		// the two results show.
		assertEquals("00000000000191", AnoCredor.colocaZeros("191"));
		assertEquals("00000012345", DestinacaoCredor.colocaZeros("12345"));
		assertTrue(AnoCredor.validaFormato(CPF) && AnoCredor.validaFormato(CNPJ));
		assertFalse(DestinacaoCredor.validaFormato("11144477736"));
	}

	@Test
	public void destinacaoCredorComponentesDasTabelas() throws Exception {
		// Pieces of 1, 1, 2 and 6 digits plus the 11-digit CPF make 21 characters, and toString
		// rebuilds the same string.
		DestinacaoCredor d = new DestinacaoCredor("1" + "2" + "20" + "000001" + CPF);
		assertEquals("20", d.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO).toString());
		assertEquals("000001", d.get(IConstantes.DETALHAMENTO_DESTINACAO).toString());
		assertEquals("122000000111144477735", d.toString());
		d.verificaComponentes(SID, 201405, null);

		// codigo que nao esta na tabela basica (grupo 4), documento invalido, tamanho errado
		assertErro(51321, "grupo de destinação de recursos [4]", () -> new DestinacaoCredor("1420000001" + CPF).verificaComponentes(SID, 201405, null));
		assertErro(51316, "CNPJ [11222333000182]", () -> new DestinacaoCredor("1220000001" + "11222333000182").verificaComponentes(SID, 201405, null));
		// One digit short (20 characters), so the constructor fails on the length alone, with no
		// parameter.
		assertErro(51316, null, () -> new DestinacaoCredor("122000000" + CPF));
		assertErro(51316, "especificação da fonte de recurso [2x]", () -> new DestinacaoCredor("122x000001" + CPF));
	}

	@Test
	public void componentesNumericos() throws Exception {
		// Ano pads to four digits and rejects five digits or a sign. TipoContaBancaria reads "07"
		// as code 7.
		assertEquals("0007", new Ano("7").toString());
		assertErro(51316, "ano [20145]", () -> new Ano("20145"));
		assertErro(51316, "ano [-1]", () -> new Ano("-1"));
		assertEquals(7, new TipoContaBancaria("07").getCodigo());
		assertErro(51316, "tipo de conta bancaria [x1]", () -> new TipoContaBancaria("x1"));
	}

	@Test
	public void contasBancarias() throws Exception {
		ContaBancaria c = new ContaBancaria("0001003582   12345-601");
		assertEquals("0001", c.get(IConstantes.NUMERO_BANCO));
		assertEquals(1, ((TipoContaBancaria) c.get(IConstantes.TIPO_CONTA_BANCO)).getCodigo());
		assertEquals("0001003582   12345-601", c.toString());
		// Two characters short of the 22-character layout, or a letter in the numeric part, fails
		// in the constructor.
		assertErro(51316, null, () -> new ContaBancaria("0001003582   12345-6"));
		assertErro(51316, null, () -> new ContaBancaria("00A1003582   12345-601"));

		// The external account is 10 characters plus a code left-padded with spaces to 15;
		// getCodigoContaBancaria returns it without the padding. The 22-character ContaBancaria
		// layout is rejected.
		ContaBancariaExt contaExt = new ContaBancariaExt("0001003582" + Util.formataEspacosEsquerda("77-1", 15));
		assertEquals("77-1", contaExt.getCodigoContaBancaria());
		assertEquals("0001003582" + Util.formataEspacosEsquerda("77-1", 15), contaExt.toString());
		assertErro(51316, null, () -> new ContaBancariaExt("0001003582   12345-601"));
	}

	@Test
	public void validacaoDosManipuladores() throws Exception {
		ManipuladorAnoCredor anoCredor = new ManipuladorAnoCredor(null, 201405);
		Map inteiros = new HashMap();
		inteiros.put("txtAno", "20a3");
		inteiros.put("txtNumeroCpfCnpj", CPF);
		Map strings = new HashMap();
		strings.put("txtCredor", "FULANO");
		anoCredor.setInteiros(inteiros);
		anoCredor.setStrings(strings);
		// ano que nao e numero fica nulo: campo obrigatorio
		assertErro(51315, "Ano", () -> anoCredor.validateField());
		inteiros.put("txtAno", "2013");
		inteiros.put("txtNumeroCpfCnpj", "");
		anoCredor.setInteiros(inteiros);
		assertErro(51315, "CPF/CNPJ", () -> anoCredor.validateField());
		// "191" is accepted and padded by colocaZeros to 14 digits, so the built conta corrente is
		// 4 + 32 + 14 = 50 characters.
		inteiros.put("txtNumeroCpfCnpj", "191");
		anoCredor.setInteiros(inteiros);
		anoCredor.validateField();
		assertEquals("2013" + CREDOR + "00000000000191", anoCredor.getContaCorrente());

		// conta bancaria: presenca de banco, agencia, conta e tipo
		ManipuladorContaBancaria banco = new ManipuladorContaBancaria(null, 200812);
		// Only the bank is given, and the empty agency is the field reported.
		inteiros = new HashMap();
		inteiros.put("txtCodBanco", "1");
		inteiros.put("txtCodAgenciaBancaria", "");
		banco.setInteiros(inteiros);
		assertErro(51315, "Agência Bancária", () -> banco.validateField());

		// conta bancaria 2009: sem conta escolhida
		assertErro(51315, "Conta Bancária", () -> new ManipuladorContaBancaria2009(null, 201205).validateField());
	}

	/**
	 * Builds a unit with just the esfera and tipo de unidade codes, the only data the facade
	 * checks read here.
	 */
	private static UnidadeGestora ug(int esfera, int tipoUnidade) {
		TipoEsfera tipoEsfera = new TipoEsfera();
		tipoEsfera.setCodigo(esfera);
		Ente ente = new Ente();
		ente.setTipoEsfera(tipoEsfera);
		TipoUnidade tipo = new TipoUnidade();
		tipo.setCodigo(tipoUnidade);
		UnidadeGestora ug = new UnidadeGestora();
		ug.setEnte(ente);
		ug.setTipoUnidade(tipo);
		return ug;
	}

	@Test
	public void fachadaEscolheOManipulador() {
		// The 2009 rule starts at competência 200901 and holds for esfera 2 with unit type 1, but
		// not for unit type 5 or esfera 3. The 2013 rule flips between 201212 and 201301.
		assertTrue(FacedeManipuladorPnlContasCorrentes.isAlteracao2009(200901, ug(2, 1)));
		assertFalse(FacedeManipuladorPnlContasCorrentes.isAlteracao2009(200812, ug(2, 1)));
		assertFalse(FacedeManipuladorPnlContasCorrentes.isAlteracao2009(201405, ug(2, 5)));
		assertFalse(FacedeManipuladorPnlContasCorrentes.isAlteracao2009(201405, ug(3, 1)));
		assertFalse(FacedeManipuladorPnlContasCorrentes.isAlteracao2013(201212, ug(2, 1)));
		assertTrue(FacedeManipuladorPnlContasCorrentes.isAlteracao2013(201301, ug(2, 1)));

		FacedeManipuladorPnlContasCorrentes fachada = new FacedeManipuladorPnlContasCorrentes(null, 201212);
		TipoContaCorrente tipo = new TipoContaCorrente();
		tipo.setCodigo(11);
		// Code 11 has no manipulator before 201301 and then gets ManipuladorDividaFundada; code 19
		// has none at 201301. Without a manipulator the conta corrente is empty.
		fachada.setCodContaCorrente(tipo, 201212);
		assertNull(fachada.manipuladorContaCorrente);
		assertEquals("", fachada.getContaCorrente());
		fachada.setCodContaCorrente(tipo, 201301);
		assertTrue(fachada.manipuladorContaCorrente instanceof ManipuladorDividaFundada);
		tipo.setCodigo(19);
		fachada.setCodContaCorrente(tipo, 201301);
		assertNull(fachada.manipuladorContaCorrente);
	}

	@Test
	public void consultasDoManager() throws Exception {
		// The same parameter map serves every query below, and each query reads only the keys it
		// needs.
		Map parametros = new HashMap();
		parametros.put("codigoIdUso", "9");
		parametros.put("codigoTipoContaBancaria", new Integer(3));
		ContaCorrenteImpl manager = (ContaCorrenteImpl) SfingeManager.getManager("ContaCorrenteManager");
		// codigo que nao existe: uma linha nula (o manipulador usa entao so o codigo)
		List linhas = ((ListTableRetornoOK) manager.process(new Entrada("SUB_GET_INDICADOR_USO_BY_CODIGO", SID, 4409, parametros))).getListResults();
		assertEquals(1, linhas.size());
		assertNull(linhas.get(0));
		// Code 3 comes from codigoTipoContaBancaria in the same map.
		linhas = ((ListTableRetornoOK) manager.process(new Entrada("SUB_GET_TIPO_CONTA_BANCARIA_BY_CODIGO", SID, 4409, parametros))).getListResults();
		assertEquals("Aplicação financeira", ((TipoContaBancaria) linhas.get(0)).getDescricao());

		// conta que a unidade gestora nao tem
		parametros.put("ContaBancariaExt", new ContaBancariaExt("0001003582" + Util.formataEspacosEsquerda("12345-6", 15)));
		// An external account the unit does not have returns a result whose account is null, not
		// an error.
		assertNull(((RetornoOKContaBancariaExt) manager.process(new Entrada("SUB_LOAD_CONTA_BANCARIA", SID, 4409, parametros))).getContaBancariaExt());
		// An unknown sub-command fails with error 1305.
		assertErro(1305, null, () -> manager.process(new Entrada("SUB_LIST_NADA", SID, 4409, parametros)));
	}
}
