/*
 * Converts withdrawal-of-possession records (DesistenciaPosse) to and from lines of
 * DESISTENCIAPOSSE.TXT, for import, export and remittance. iniciar creates the DesistenciaPosseBO
 * and the field layout, and every check, insert and listing method delegates to that BO, so
 * iniciar has to run before them. On export, getListaRegistro supplies the beans and gerarLinha
 * writes each one's fields in layout order. On import, gerarBean reads a field map and resolves
 * the chain: legal text, contest, staff type, cargo, then (before 2015) grupo/referência/nível,
 * then especialidade and result. Every failed link is recorded in lstErro instead of being thrown.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.DesistenciaPosse;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.ResultadoConcurso;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.desistenciaPosse.DesistenciaPosseBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.resultadoConcurso.ResultadoConcursoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/*
 * IMPORTACAO, EXPORTACAO, REMESSA (DESISTENCIAPOSSE.TXT)
 */
public class DesistenciaPosseImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Returned by getNomeArquivoIntermediario as the name of the intermediate export file.
	 */
	public static final String DESISTENCIAPOSSE = "DESISTENCIAPOSSE.TXT";

	/**
	 * Holds the edital number, but under the key "numeroLegislacao": export writes the legal
	 * text's numeroLegislacao here, and import uses it to look up that text.
	 */
	private static final String CAMPO_NUMERO_EDITAL = "numeroLegislacao";

	private static final String CAMPO_NUMERO_ESPECIALIDADE = "numeroEspecialidade";

	private static final String CAMPO_NUMERO_INSCRICAO = "numeroInscricao";

	private static final String CAMPO_TIPO_QUADRO = "codigoTipoQuadroPessoal";

	private static final String CAMPO_CODIGO_CARGO = "codigoCargo";

	private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";

	private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";

	private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";

	private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";

	private static final String CAMPO_DATA_DESISTENCIA = "dataDesistencia";

	/**
	 * Null until iniciar assigns it; every verification, insertion and listing method below
	 * dereferences it.
	 */
	private DesistenciaPosseBO desistenciaPosseBO;

	/**
	 * Created on the first call to getTipoQuadroPessoalCacheBO and reused by each later gerarBean
	 * on this instance.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;

	public DesistenciaPosseImpExpBO(String sessionID, int identificadorUnidadeGestora) {

		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Cria as configuracoes do objeto do arquivo
	 */
	public void iniciar() throws ImpExpException {

		// Built from the same session and unit that were passed to the constructor.
		this.desistenciaPosseBO = new DesistenciaPosseBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());

		// The order of these add calls is the field order, and gerarLinha emits its fields in the
		// same sequence, so a field added, removed or moved here needs the matching change there.
		// The declared sizes add up to 107 across all ten fields.
		super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_ESPECIALIDADE, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 7, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));

		// Before 2015 the three codes get flags true, true; from 2015 they get false, false. This
		// matches gerarBean, which uses them only before 2015, and gerarLinha, which writes them
		// empty from competência 201501.
		if (!this.isMaiorIgual2015()) {
			super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
			super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, true, true));
			super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		} else {
			super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO, ImpExpConfig.TIPO_CARACTER, 16, false, false));
			super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA, ImpExpConfig.TIPO_CARACTER, 16, false, false));
			super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL, ImpExpConfig.TIPO_CARACTER, 16, false, false));
		}

		// The only field configured with true then false.
		super.add(new ImpExpConfig(CAMPO_DATA_DESISTENCIA, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
			SfingeApplicationException {

		this.desistenciaPosseBO.verificarRegraImportacao(bean, lstErro);

	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {

		this.desistenciaPosseBO.verificarChaveUnica(bean);

	}

	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		desistenciaPosseBO.insereImportacao(bean);

	}

	/**
	 * No work after import; nothing is held open that would need closing.
	 */
	public void finalizar() throws ImpExpException {
	}

	// --------------- IMPEXP
	//

	/**
	 * EXPORTACAO
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		// Exports the records of the released competência. The overload taking an int lets the
		// caller pick the competência.
		return desistenciaPosseBO.getLstDesistenciaPosseCompetencia(super.getCompetenciaLiberada());

	}

	/**
	 * EXPORTACAO
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
			SfingeHibernateException {

		// Any bean that is not a DesistenciaPosse fails this cast with ClassCastException.
		DesistenciaPosse desistenciaPosse = (DesistenciaPosse) bean;

		super.criarLinha();

		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getConcurso().getTextoJuridico()
				.getNumeroLegislacao());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getNumeroEspecialidade());
		super.addCampo(desistenciaPosse.getResultadoConcurso().getNumeroInscricaoAprovado());

		// The cargo's source depends on the especialidade's competência. Below 201501 (e.g.
		// 201412) the cargo is reached through its CargoGrupoReferenciaNivel. From 201501 the
		// especialidade holds the cargo directly, mirroring the key change in gerarBean.
		if (desistenciaPosse.getResultadoConcurso().getEspecialidade().getCompetencia() < 201501) {

			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel()
					.getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel()
					.getCargo().getCodigoCargo());
			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel()
					.getCargo().getDataInicioVigenciaCargo());

		} else {

			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargo().getTipoQuadroPessoal()
					.getCodigoTipoQuadro());
			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargo().getCodigoCargo());
			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargo()
					.getDataInicioVigenciaCargo());

		}

		// This test uses the withdrawal's own competência, not the especialidade's. A 201412
		// especialidade with a 201503 withdrawal therefore takes its cargo via
		// CargoGrupoReferenciaNivel but gets three empty codes here.
		if (desistenciaPosse.getCompetencia() < 201501) {
			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel()
					.getCodigoGrupo());
			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel()
					.getCodigoReferencia());
			super.addCampo(desistenciaPosse.getResultadoConcurso().getEspecialidade().getCargoGrupoReferenciaNivel()
					.getCodigoNivel());
		} else {
			// Empty values keep the three positions filled so the withdrawal date still lands in
			// the last field.
			super.addCampo("");
			super.addCampo("");
			super.addCampo("");
		}

		super.addCampo(desistenciaPosse.getDataDesistencia());

		return super.getLinha();
	}

	// --------------- IMPORTACAO
	//

	/**
	 * IMPORTACAO
	 * 
	 * Gera o bean, a partir do map
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		// Fresh BO instances on every call, all bound to this instance's session and unit.
		ResultadoConcursoBO resultadoConcursoBO = new ResultadoConcursoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		EspecialidadeBO especialidadeBO = new EspecialidadeBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(),
				super.getIdentificadorUnidadeGestora());
		CargoBO cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		DesistenciaPosse desistenciaPosse = new DesistenciaPosse();

		// All ten fields are read even from 2015, when the three codes are left unused.
		String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);
		long numeroEspecialidade = super.getValorLong(map, CAMPO_NUMERO_ESPECIALIDADE);
		long numeroInscricao = super.getValorLong(map, CAMPO_NUMERO_INSCRICAO);
		long codigoTipoQuadroPessoal = super.getValorLong(map, CAMPO_TIPO_QUADRO);
		String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
		Date dataInicioVigenciaCargo = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);
		String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
		String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
		String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
		Date dataDesistencia = super.getValorDate(map, CAMPO_DATA_DESISTENCIA);

		// The bean's competência comes from the released competência, not from any field in the
		// line.
		int competencia = super.getCompetenciaLiberada();

		// Problems are appended to lstErro; the method keeps going so that one line can report
		// several errors.
		super.verificarData(dataDesistencia, "Desistencia da Posse", lstErro);

		// --------------------- Compor as chaves para buscar do contexto
		//
		TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroEdital, 4L);
		
		// verificarBean runs on every lookup result, null or not. Each following lookup runs only
		// when its parent bean was found, so one missing key does not cascade into exceptions.
		super.verificarBean(textoJuridicoBean, 7010, lstErro);

		Concurso concursoBean = null;

		if (textoJuridicoBean != null) {
			try {
				// An exception here is printed and leaves concursoBean null, which the next
				// verificarBean then reports.
				concursoBean = concursoBO.getChaveUnica(textoJuridicoBean.getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		super.verificarBean(concursoBean, 6806, lstErro, new String[] { numeroEdital });

		// Lookup by the staff-type code in the lazily built cache; an unknown code yields a bean
		// reported by the check below.
		TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) this.getTipoQuadroPessoalCacheBO().get(
				codigoTipoQuadroPessoal);

		super.verificarBean(tipoQuadroPessoalBean, 2079, lstErro, new String[] { codigoTipoQuadroPessoal + "" });

		Cargo cargoBean = null;

		if (tipoQuadroPessoalBean != null) {
			try {
				// The cargo key is code plus staff-type id plus the cargo's start-of-validity
				// date.
				cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(),
						dataInicioVigenciaCargo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The message argument joins cargo code, staff-type code and the formatted date: cargo
		// "12" with type 3 gives "12/3 de " followed by the date.
		super.verificarBean(cargoBean, 3322, lstErro, new String[] {
				codigoCargo + "/" + codigoTipoQuadroPessoal + " de " + Util.formataDataDDMMAAAA(dataInicioVigenciaCargo) });
		
		
		CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean = null;
		
		// Only before 2015. The check sits inside the cargo test, so a missing cargo is not
		// reported a second time as a missing grupo/referência/nível.
		if(!this.isMaiorIgual2015()){
			if (cargoBean != null) {
				try {
					cargoGrupoReferenciaNivelBean = cargoGrupoReferenciaNivelBO.getChaveUnica(codigoGrupo,
							codigoNivel, codigoReferencia, cargoBean.getId());
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.verificarBean(cargoGrupoReferenciaNivelBean, 2077, lstErro, new String[] { codigoGrupo + "/" + codigoReferencia
						+ "/" + codigoNivel + "/" + cargoBean.getCodigoCargo() });
			}
		}
		
		/*
		 * Mudou a chave. retirada a parte do nivel , grupo e referencia para periodo maior ou igual a 2015
		 */
		
		Especialidade especialidadeBean = null;
		// One try covers both key forms; a failure in either is printed and leaves
		// especialidadeBean null.
		try {
			// Before 2015 the key passes the CargoGrupoReferenciaNivel id and -1 in place of a
			// cargo id. From 2015 it passes -1 for that id and the cargo id instead.
			if(!this.isMaiorIgual2015()){
				if (concursoBean != null && cargoGrupoReferenciaNivelBean != null) {
					especialidadeBean = especialidadeBO.getChaveUnica(concursoBean.getId(), numeroEspecialidade,
							cargoGrupoReferenciaNivelBean.getId(), -1);
				}
			}else{
				if (concursoBean != null && cargoBean != null) {
					especialidadeBean = especialidadeBO.getChaveUnica(concursoBean.getId(), numeroEspecialidade,
							-1, cargoBean.getId());
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.verificarBean(especialidadeBean, 6805, lstErro);

		ResultadoConcurso resultadoConcursoBean = null;

		// The result is keyed by especialidade id and the candidate's inscription number.
		if (especialidadeBean != null) {
			try {
				resultadoConcursoBean = resultadoConcursoBO.getChaveUnica(especialidadeBean.getId(),
						numeroInscricao);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The message argument is edital and inscription joined by a slash, e.g. edital "10/2014"
		// and inscription 55 give "10/2014/55".
		super.verificarBean(resultadoConcursoBean, 6808, lstErro, new String[] { numeroEdital + "/" + numeroInscricao });

		// ---------------------------------------------------------------------------
		// --------------------- Compor o DesistenciaPosse
		//
		desistenciaPosse.setResultadoConcurso(resultadoConcursoBean);
		// The bean is returned even when lookups failed, with a null result; lstErro is the only
		// sign that it is incomplete.
		desistenciaPosse.setDataDesistencia(dataDesistencia);
		desistenciaPosse.setCompetencia(competencia);

		return desistenciaPosse;
	}

	/**
	 * REMESSA
	 * 
	 * Retorna o nome do arquivo intermediario da exportacao
	 */
	public String getNomeArquivoIntermediario() {
		// Same constant used for every remittance of this record type.
		return DESISTENCIAPOSSE;
	}

	/**
	 * Per-record remittance check, delegated as is.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {

		this.desistenciaPosseBO.verificarRegraNegocioRem(bean, lstErro);

	}

	/**
	 * Answer comes straight from DesistenciaPosseBO.
	 */
	public boolean verificarRegraIndividual() {

		return this.desistenciaPosseBO.verificarRegraIndividual();

	}

	/**
	 * Remittance check over the whole set, with no single bean passed.
	 */
	public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {

		this.desistenciaPosseBO.verificarRegraNegocioRem(lstErro);

	}

	/**
	 * Unlike the no-argument form, this one uses the given competência instead of the released
	 * one.
	 */
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {

		return desistenciaPosseBO.getLstDesistenciaPosseCompetencia(competencia);

	}
	
	/**
	 * The cache is built once per instance and is tied to the competencia liberada at the first
	 * call; later changes to it don't rebuild the cache.
	 */
	public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException{
		if(tipoQuadroPessoalBO == null) {
			tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoQuadroPessoal.class, super.getCompetenciaLiberada()); 
		}
		return tipoQuadroPessoalBO;
	}

}
