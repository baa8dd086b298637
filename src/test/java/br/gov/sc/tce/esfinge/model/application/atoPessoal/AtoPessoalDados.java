/*
 * Creates and saves the records the ato de pessoal tests build on. Every save goes through
 * SfingeBusinessDAO under the fixed session SESSAO and is committed and closed at once, so the
 * business objects under test read the rows from their own sessions. The builders chain: concurso
 * saves a TextoJuridico before its Concurso, cargo saves a new TipoCargo and loads an existing
 * TipoQuadroPessoal, and cgrn is attached to a cargo. resultado is attached to an especialidade
 * and desistencia to a resultado, while especialidade only builds the object and leaves saving to
 * the test.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Registros de apoio dos testes de ato de pessoal, gravados e confirmados numa sessao propria.
 */
public class AtoPessoalDados {

	/**
	 * Shared by every helper; each call closes it, so helpers can run in any order.
	 */
	public static final String SESSAO = "AtoPessoalDados";

	static {
		// Runs on first use of the class, so the in-memory URL is set before any session here is
		// opened.
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
	}

	public static Date data(int ano, int mes, int dia) {
		// Calendar months start at zero, hence mes - 1: data(2014, 3, 10) is 10 March 2014 at
		// midnight in the default time zone.
		return new GregorianCalendar(ano, mes - 1, dia).getTime();
	}

	public static Object gravar(Object obj, int iug) throws Exception {
		// Saves under unidade gestora iug, then commits and closes the session; obj itself is
		// returned, so callers cast it back to its type.
		new SfingeBusinessDAO(SESSAO).salvar(obj, iug);
		SfingeBusinessDAO.commit(SESSAO);
		SfingeBusinessDAO.close(SESSAO);
		return obj;
	}

	/**
	 * @return a linha com o texto no lugar das colunas que comecam em inicio
	 */
	public static String trocar(String linha, int inicio, String texto) {
		// Overwrites without changing the length: trocar("abcdef", 2, "XY") gives abXYef. inicio
		// plus the text length must not pass the end of the line, or substring throws.
		return linha.substring(0, inicio) + texto + linha.substring(inicio + texto.length());
	}

	public static Object carregar(Class classe, long id) throws Exception {
		try {
			// Hibernate's get returns null when no row has the id, which the tests use to check
			// deletions; finally closes the session even when get throws.
			return SfingeBusinessDAO.getHibernateSession(SESSAO).get(classe, new Long(id));
		} finally {
			SfingeBusinessDAO.close(SESSAO);
		}
	}

	public static Concurso concurso(int iug, String edital) throws Exception {
		TextoJuridico texto = new TextoJuridico();
		texto.setNumeroLegislacao(edital);
		texto.setCodigoTipoTextoJuridico(4);
		gravar(texto, iug);
		Concurso concurso = new Concurso();
		concurso.setTextoJuridico(texto);
		return (Concurso) gravar(concurso, iug);
	}

	public static Cargo cargo(int iug, String codigo, long idTipoQuadro, int codigoTipoCargo) throws Exception {
		TipoCargo tipoCargo = new TipoCargo();
		tipoCargo.setCodigo(codigoTipoCargo);
		gravar(tipoCargo, iug);
		Cargo cargo = new Cargo();
		cargo.setCodigoCargo(codigo);
		// The TipoQuadroPessoal is not created here, so idTipoQuadro is expected to name an
		// existing row; a new TipoCargo is saved on every call.
		cargo.setTipoQuadroPessoal((TipoQuadroPessoal) carregar(TipoQuadroPessoal.class, idTipoQuadro));
		cargo.setDataInicioVigenciaCargo(data(2010, 1, 1));
		cargo.setTipoCargo(tipoCargo);
		return (Cargo) gravar(cargo, iug);
	}

	public static CargoGrupoReferenciaNivel cgrn(int iug, Cargo cargo) throws Exception {
		CargoGrupoReferenciaNivel cgrn = new CargoGrupoReferenciaNivel();
		cgrn.setCargo(cargo);
		cgrn.setCodigoGrupo("G1");
		cgrn.setCodigoReferencia("R2");
		cgrn.setCodigoNivel("N3");
		return (CargoGrupoReferenciaNivel) gravar(cgrn, iug);
	}

	/**
	 * Especialidade da competencia; antes de 201501 com o cargo/grupo/referencia/nivel (e o
	 * cargo, como a importacao grava), a partir dai so com o cargo.
	 */
	public static Especialidade especialidade(Concurso concurso, long numero, Cargo cargo, CargoGrupoReferenciaNivel cgrn,
			int competencia) {
		// Left unsaved so tests can pass it to incluirEspecialidade or to the checks. Fixed
		// values: 3 vagas, homologacao 10 March 2014, previsao 2500.5.
		Especialidade especialidade = new Especialidade();
		especialidade.setConcurso(concurso);
		especialidade.setNumeroEspecialidade(numero);
		especialidade.setCargo(cargo);
		especialidade.setCargoGrupoReferenciaNivel(cgrn);
		especialidade.setCompetencia(competencia);
		especialidade.setDescricaoEspecialidade("Especialidade " + numero);
		especialidade.setQuantidadeVagasVencimento(3);
		especialidade.setDataHomologacao(data(2014, 3, 10));
		especialidade.setValorPrevisaoVencimento(2500.5);
		return especialidade;
	}

	public static ResultadoConcurso resultado(int iug, Especialidade especialidade, long inscricao, int competencia)
			throws Exception {
		// Fixed aprovado data, classification 1, nota 87.5; only especialidade, inscricao and
		// competencia vary.
		ResultadoConcurso resultado = new ResultadoConcurso();
		resultado.setEspecialidade(especialidade);
		resultado.setNumeroInscricaoAprovado(inscricao);
		resultado.setNumeroCpfAprovado(11144477735L);
		resultado.setNomeAprovado("Maria da Silva");
		resultado.setNumeroClassificacaoAprovado(1);
		resultado.setIndicativoPortadorDeficiencia(true);
		resultado.setNotaFinal(new Double(87.5));
		resultado.setCompetencia(competencia);
		return (ResultadoConcurso) gravar(resultado, iug);
	}

	public static DesistenciaPosse desistencia(int iug, ResultadoConcurso resultado, int competencia) throws Exception {
		DesistenciaPosse desistencia = new DesistenciaPosse();
		desistencia.setResultadoConcurso(resultado);
		desistencia.setDataDesistencia(data(2014, 5, 2));
		desistencia.setCompetencia(competencia);
		return (DesistenciaPosse) gravar(desistencia, iug);
	}
}
