/*
 * Converts tomada de contas especial records between an eight-field layout and
 * TomadaContasEspecial beans, for both import and export. iniciar must run first: it creates the
 * tomadaContasEspecialBO that every delegating method uses, and it registers the field layout. On
 * import, gerarBean reads one record's field map and validates each value, adding
 * SfingeBusinessException entries to lstErro instead of throwing. It finds or builds the linked
 * ProcessoPrestacaoTCE and returns the bean even when errors were recorded. On export,
 * getListaRegistro fetches the records of a competência and gerarLinha writes each one in the same
 * field order.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ITomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.TomadaContasEspecial;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoMeioComunicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.tomadaContasEspecial.TomadaContasEspecialBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Reading fields from the map, building lines and checking dates all go through inherited
 * ImpExpConfigBO helpers called via super.
 */
public class TomadaContasEspecialImpExpBO extends ImpExpConfigBO implements
		IRemConfigBO {

	/**
	 * Returned by getNomeArquivoIntermediario.
	 */
	public static final String NOME_ARQUIVO_INTERMEDIARIO = "TOMADACONTASESPECIAL.TXT";

	/**
	 * These keys name the fields both when iniciar registers the layout and when gerarBean reads
	 * the map, so renaming one changes both sides.
	 */
	private static final String CAMPO_TIPO_PROCESSO = "tipoProcesso";
	private static final String CAMPO_NUMERO_PROCESSO = "numeroProcesso";
	private static final String CAMPO_ATO_INSTAURACAO = "atoInstauracao";
	private static final String CAMPO_DATA_PUBLICACAO = "dataPublicacao";
	private static final String CAMPO_TIPO_MEIO_PUBLICACAO = "tipoMeioComunicacao";
	private static final String CAMPO_PRAZO_CONCLUSAO = "prazoConclusao";
	private static final String CAMPO_VALOR_ESTIMADO_DANO = "valorEstimadoDano";
	private static final String CAMPO_DESCRICAO_SUCINTA_FATOS = "descricaoSucintaFatos";

	/**
	 * Stays null until iniciar runs, and every delegating method dereferences it, so calling any
	 * of them earlier throws NullPointerException.
	 */
	private TomadaContasEspecialBO tomadaContasEspecialBO;

	/**
	 * These three lookup BOs are built lazily by their getters and then kept for the life of this
	 * instance.
	 */
	private TabelaBasicaCacheBO instanceTipoProcessoBO;
	private ProcessoPrestacaoTCEBO instanceProcessoBO;
	private TabelaBasicaCacheBO instanceTipoMeioComunicacaoBO;

	public TomadaContasEspecialImpExpBO(String sessionID,
			int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * The order of the add calls sets the field order, and gerarLinha writes its fields in this
	 * same order, so the two must change together.
	 */
	public void iniciar() {
		tomadaContasEspecialBO = new TomadaContasEspecialBO(super
				.getSessionID(), super.getIdentificadorUnidadeGestora());

		super.add(new ImpExpConfig(CAMPO_TIPO_PROCESSO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));

		super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO,
				ImpExpConfig.TIPO_CARACTER, 16, true, true));

		super.add(new ImpExpConfig(CAMPO_ATO_INSTAURACAO,
				ImpExpConfig.TIPO_CARACTER, 16, true, false));

		super.add(new ImpExpConfig(CAMPO_DATA_PUBLICACAO,
				ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));

		super.add(new ImpExpConfig(CAMPO_TIPO_MEIO_PUBLICACAO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));

		super.add(new ImpExpConfig(CAMPO_PRAZO_CONCLUSAO,
				ImpExpConfig.TIPO_VALOR_INTEIRO, 3, true, false));

		super.add(new ImpExpConfig(CAMPO_VALOR_ESTIMADO_DANO,
				ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));

		super.add(new ImpExpConfig(CAMPO_DESCRICAO_SUCINTA_FATOS,
				ImpExpConfig.TIPO_CARACTER, 640, true, false));
	}

	public void verificarRegraNegocioImp(Object bean, List lstErro)
			throws SfingeHibernateException, SfingeApplicationException {

		// Further import rules are left to TomadaContasEspecialBO, which receives the bean built
		// by gerarBean.
		tomadaContasEspecialBO.verificarRegraImportacao(bean, lstErro);
	}

	public void verificarChaveUnica(Object bean)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		tomadaContasEspecialBO.verificarChaveUnica(bean);
	}

	public void incluir(Object bean) throws SfingeApplicationException,
			SfingeHibernateException, SfingeBusinessException {
		// The cast means a bean of any other class fails with ClassCastException.
		tomadaContasEspecialBO
				.incluirTomadaContas((TomadaContasEspecial) bean);
	}

	/**
	 * Holds nothing to release.
	 */
	public void finalizar() {
	}

	/**
	 * Each check adds to lstErro and then continues, so one record can report several errors in a
	 * single pass.
	 */
	public Object gerarBean(Map map, List lstErro)
			throws SfingeApplicationException, SfingeHibernateException,
			SfingeBusinessException {
		TomadaContasEspecial tomadaContas = new TomadaContasEspecial();

		int idTipoProcesso = super.getValorInt(map, CAMPO_TIPO_PROCESSO);
		String numeroProcesso = super.getValorString(map, CAMPO_NUMERO_PROCESSO);
		String atoInstauracao = super.getValorString(map, CAMPO_ATO_INSTAURACAO);
		Date dataPublicacao               = super.getValorDate(map, CAMPO_DATA_PUBLICACAO);
		int idTipoMeioPublicacao    = super.getValorInt(map, CAMPO_TIPO_MEIO_PUBLICACAO);
		int prazoConclusao              = super.getValorInt(map, CAMPO_PRAZO_CONCLUSAO);
		double valorEstimadoDano 	    = super.getValorDouble(map, CAMPO_VALOR_ESTIMADO_DANO);
		String descricaoSucintaFatos = super.getValorString(map, CAMPO_DESCRICAO_SUCINTA_FATOS);
		
		//Buscar competencia que esta sendo importada
		int competencia                     = super.getCompetenciaLiberada();

		ProcessoPrestacaoTCE processoBean	= null;

		boolean tipoProcessoOk 	= false;
		boolean numeroProcessoOk 	= false;

		// A type of 0 is treated as missing, which is a different error from a type that is
		// present but is not a tomada de contas type.
		if( idTipoProcesso == 0){
			lstErro.add(new SfingeBusinessException(51503L));
		} else if( !TipoProcessoPrestacaoTCE.isTomadaContas(idTipoProcesso)) {
			lstErro.add(new SfingeBusinessException(51506L,	new String[]{String.valueOf(idTipoProcesso)}));
		} else {
			tipoProcessoOk = true;
		}
		
		if( (numeroProcesso == null) || (numeroProcesso.length() < 1)){
			lstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_NUMERO_PROCESSO_OBRIGATORIO));	
		} else {
			numeroProcessoOk	= true;
		}

		// The database lookups run only when both basic checks passed, so a missing type or number
		// yields one error instead of a chain of follow-on errors.
		if( tipoProcessoOk && numeroProcessoOk ){
			TipoProcessoPrestacaoTCE tipoProcessoBean = 
				(TipoProcessoPrestacaoTCE)getTipoProcessoPrestacaoTCEBO().get(idTipoProcesso);
			
			if( tipoProcessoBean == null){
				lstErro.add(new SfingeBusinessException(51504L));
			} else {
				// The existing process is looked up by the full key of unidade gestora, type and
				// number.
				processoBean = getProcessoPrestacaoTCEBO().getChaveUnica(getIdentificadorUnidadeGestora(),
						idTipoProcesso, numeroProcesso);
				
				// For a "prestação de contas" type, the process must already exist for this
				// unidade gestora. For any other type it must not exist yet. In that case a new,
				// unsaved ProcessoPrestacaoTCE is built and attached to the bean. An existing one
				// is reported as a duplicate.
				if( tipoProcessoBean.isPrestacaoContas() ){

					if( processoBean == null ){
						lstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_PROCESSO_NAO_CADASTRADO_PRESTACAO_CONTAS,	new String[]{String.valueOf(idTipoProcesso), numeroProcesso}));	
					} 
					
				} else {
					if( processoBean == null ){
						processoBean = new ProcessoPrestacaoTCE();
						processoBean.setCompetencia(competencia);
						processoBean.setTipoProcesso(tipoProcessoBean);
						processoBean.setNumeroProcesso(numeroProcesso);
					} else {
						lstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_ERRO_UNICIDADE));
					}
				}
			}
		}
		
		// The remaining checks run whatever happened with the process, so errors in these fields
		// are still reported.
		if( (atoInstauracao == null) || (atoInstauracao.length() < 1)){
			lstErro.add(new SfingeBusinessException(ITomadaContasEspecial.MSG_ATO_INSTAURACAO_OBRIGATORIO));	
		}

		if(dataPublicacao == null){
			lstErro.add(new SfingeBusinessException(ITomadaContasEspecial.MSG_DATA_PUBLICACAO_OBRIGATORIO));	
		}
		super.verificarData(dataPublicacao, "Data de publica\u00e7\u00e3o", lstErro);
		
		// This guard is needed because SimpleDateFormat.format(null) throws NullPointerException.
		// A missing date has already been reported above.
		if (dataPublicacao != null) {
			// The formatter is created per call because SimpleDateFormat is not thread-safe. The
			// yyyyMMdd pattern turns the date into an eight-digit number, which is then compared
			// numerically.
			SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");

			long dataPublicacaoLong = Long.parseLong(formatador
					.format(dataPublicacao));

			// The publication date may not be later than the limit that Util.getFimCompetencia
			// returns for the competência being imported.
			if (dataPublicacaoLong > Util.getFimCompetencia(competencia)) {
				lstErro.add(new SfingeBusinessException(ITomadaContasEspecial.MSG_DATA_PUBLICACAO_SUPERIOR_COMPETENCIA_ATUAL));
			}
		}
		
		// The lookup runs even when the field was 0. verificarBean receives the result together
		// with message code 26701L.
		TipoMeioComunicacao tipoMeioComunicacaoBean = 
			(TipoMeioComunicacao)getTipoMeioComunicacaoBO().get(idTipoMeioPublicacao);
		super.verificarBean(tipoMeioComunicacaoBean, 26701L, lstErro);
		
		// Zero or a negative prazo counts as missing, so the minimum accepted value is 1.
		if( prazoConclusao < 1){
			lstErro.add(new SfingeBusinessException(ITomadaContasEspecial.MSG_PRAZO_CONCLUSAO_OBRIGATORIO));	
		}
		
		// The 0.01 threshold rejects zero, negative amounts and anything below one cent, such as
		// 0.005.
		if(valorEstimadoDano < 0.01){
			lstErro.add(new SfingeBusinessException(ITomadaContasEspecial.MSG_VALOR_ESTIMADO_DANO_OBRIGATORIO));
		}
		
		if( (descricaoSucintaFatos == null) || (descricaoSucintaFatos.length() < 1)){
			lstErro.add(new SfingeBusinessException(ITomadaContasEspecial.MSG_DESCRICAO_FATOS_OBRIGATORIO));	
		}
		
		// The bean is filled even when errors were recorded, so processoBean or
		// tipoMeioComunicacaoBean may be null here.
		tomadaContas.setProcesso(processoBean);
		tomadaContas.setAtoInstauracao(atoInstauracao);
		tomadaContas.setDataPublicacao(dataPublicacao);
		tomadaContas.setTipoMeioComunicacao(tipoMeioComunicacaoBean);
		tomadaContas.setPrazoConclusao(prazoConclusao);
		tomadaContas.setValorEstimadoDano(valorEstimadoDano);
		tomadaContas.setDescricaoSucintaFatos(descricaoSucintaFatos);
		tomadaContas.setCompetencia(competencia);

		return tomadaContas;
	}
	
	/**
	 * This creates the cache BO once per instance, using the competência current at the first
	 * call.
	 */
	public TabelaBasicaCacheBO getTipoProcessoPrestacaoTCEBO()		
	throws SfingeHibernateException,
	SfingeApplicationException,  SfingeBusinessException {

		if (instanceTipoProcessoBO == null) {
			instanceTipoProcessoBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoProcessoPrestacaoTCE.class, super.getCompetenciaLiberada());
		}
		return instanceTipoProcessoBO;
	}
	
	/**
	 * Created on first use for this unidade gestora and reused.
	 */
	public ProcessoPrestacaoTCEBO getProcessoPrestacaoTCEBO()
	throws SfingeHibernateException,
	SfingeApplicationException,  SfingeBusinessException {

		if (instanceProcessoBO == null) {
			instanceProcessoBO = new ProcessoPrestacaoTCEBO(
					super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceProcessoBO;
	}

	public TabelaBasicaCacheBO getTipoMeioComunicacaoBO()		
	throws SfingeHibernateException,
	SfingeApplicationException,  SfingeBusinessException {

		// Same pattern as the tipo processo cache: it is built once, with the competência current
		// at the first call, and later competência changes are not picked up.
		if (instanceTipoMeioComunicacaoBO == null) {
			instanceTipoMeioComunicacaoBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoMeioComunicacao.class, super.getCompetenciaLiberada());
		}
		return instanceTipoMeioComunicacaoBO;
	}

	/**
	 * Returns the shared constant.
	 */
	public String getNomeArquivoIntermediario() {
		return NOME_ARQUIVO_INTERMEDIARIO;
	}

	public List getListaRegistro()
	throws NumberFormatException, SfingeApplicationException,
		SfingeHibernateException, SfingeBusinessException {
		// Uses the competência currently released for this session. The overload below takes an
		// explicit one instead.
		return tomadaContasEspecialBO.getLstTomadaContas(super.getCompetenciaLiberada());
	}

	public List getListaRegistro(int competencia)
	throws NumberFormatException, SfingeApplicationException,
	SfingeHibernateException,  SfingeBusinessException {
		return tomadaContasEspecialBO.getLstTomadaContas(competencia);
	}

	public String gerarLinha(Object bean)
		throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

		// Needs a processo with a tipoProcesso and a tipoMeioComunicacao. If any of them is null,
		// the getter chains below throw NullPointerException.
		TomadaContasEspecial tomadaContas = (TomadaContasEspecial) bean;

		// criarLinha must come before the addCampo calls, and getLinha returns what they appended.
		super.criarLinha();
		super.addCampo(tomadaContas.getProcesso().getTipoProcesso().getIdentificador());
		super.addCampo(tomadaContas.getProcesso().getNumeroProcesso());
		super.addCampo(tomadaContas.getAtoInstauracao());
		super.addCampo(tomadaContas.getDataPublicacao());
		super.addCampo(tomadaContas.getTipoMeioComunicacao().getIdentificador());
		super.addCampo(tomadaContas.getPrazoConclusao());
		super.addCampo(tomadaContas.getValorEstimadoDano());
		super.addCampo(tomadaContas.getDescricaoSucintaFatos());

		return super.getLinha();
	}
	
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		// Checks for a single bean during remessa are left entirely to TomadaContasEspecialBO.
		tomadaContasEspecialBO.verificarRegraNegocioRem(bean, lstErro);
	}
	
	public boolean verificarRegraIndividual(){
		// The answer comes straight from TomadaContasEspecialBO.
		return tomadaContasEspecialBO.verificarRegraIndividual();
	}
	
	public void verificarRegraNegocioRem(List lstErro){
		// Checks over the whole remessa, with no single bean, are likewise left to
		// TomadaContasEspecialBO.
		tomadaContasEspecialBO.verificarRegraNegocioRem(lstErro);
	}
}
