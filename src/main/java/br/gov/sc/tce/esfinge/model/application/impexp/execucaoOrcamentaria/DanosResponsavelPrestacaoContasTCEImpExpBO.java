/*
 * Imports and exports records of damages attributed to responsible persons in accountability
 * processes, using a field layout declared with sizes. iniciar must run before anything else: it
 * declares the layout and creates the domain BO that verificarChaveUnica, incluir and both
 * getListaRegistro overloads call, which stays null until then. On import, gerarBean reads each
 * field from the map, records every validation failure in lstErro, resolves process type, process
 * and person type through lookup BOs created on first use, and still returns a bean. On export,
 * getListaRegistro supplies records for a competency and gerarLinha writes each one in the same
 * field order that iniciar declares.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDanosResponsavelPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.danosResponsavelPrestacaoContasTCE.DanosResponsavelPrestacaoContasTCEBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * BO de importação/exportação de dados de Danos e Responsáveis
 */

public class DanosResponsavelPrestacaoContasTCEImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
	
	/**
	 * Name of the intermediate file, handed out by getNomeArquivoIntermediario.
	 */
	public static final String NOME_ARQUIVO_INTERMEDIARIO = "DANOSRESPONSAVELPRESTACAOCONTASTCE.TXT";

	/**
	 * Field keys: iniciar declares the layout under these strings and gerarBean reads the map with
	 * them, so a key changed in one place and not the other yields no value on read.
	 */
	private static final String CAMPO_TIPO_PROCESSO = "tipoProcesso";
	private static final String CAMPO_NUMERO_PROCESSO = "numeroProcesso";
	private static final String CAMPO_TIPO_PESSOA_RESPONSAVEL = "tipoPessoaResponsavel";
	private static final String CAMPO_CODIGO_CIC_RESPONSAVEL = "tipoCodigoCicResponsavel";
	private static final String CAMPO_NOME_RESPONSAVEL = "nomeResponsavel";
	private static final String CAMPO_VALOR_DANO_SOLIDARIO = "valorDanoSolidario";
	private static final String CAMPO_VALOR_DANO_INDIVIDUAL = "valorDanoIndividual";
	private static final String CAMPO_DATA_VALOR_DANO_APURADO = "dataValorDanoApurado";

	
	/**
	 * Domain BO for damage records; null until iniciar runs.
	 */
	private DanosResponsavelPrestacaoContasTCEBO danosResponsavelBO;
	/**
	 * Lookup BOs below are created lazily by their getters, so other code should go through the
	 * getters rather than read these fields.
	 */
	private TabelaBasicaCacheBO instanceTipoProcessoBO;
	private ProcessoPrestacaoTCEBO instanceProcessoBO;
	private TabelaBasicaCacheBO instanceTipoPessoaBO;

	/**
	 * @param sessionID
	 */
	public DanosResponsavelPrestacaoContasTCEImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Inicia o BO
	 */
	public void iniciar() {
		// The order of the add calls fixes the field order, and gerarLinha writes fields in this
		// same order; sizes are 2, 16, 2, 14, 100, 16, 16 and 8, and the 14-digit code field holds
		// the longest CNPJ.
		danosResponsavelBO = new DanosResponsavelPrestacaoContasTCEBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		super.add(new ImpExpConfig(CAMPO_TIPO_PROCESSO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO, ImpExpConfig.TIPO_CARACTER, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_TIPO_PESSOA_RESPONSAVEL, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
		super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_RESPONSAVEL, ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, true));
		super.add(new ImpExpConfig(CAMPO_NOME_RESPONSAVEL, ImpExpConfig.TIPO_CARACTER, 100, true, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_DANO_SOLIDARIO, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_VALOR_DANO_INDIVIDUAL, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false));
		super.add(new ImpExpConfig(CAMPO_DATA_VALOR_DANO_APURADO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
	}

	/**
	 * Verificando as regras de negócio da Importação (Não implementado)
	 * 
	 * @param bean
	 *            Objeto
	 * @param lstErro
	 *            Lista de Erros
	 * @throws SfingeHibernateException
	 *             Hibernate Exception
	 * @throws SfingeApplicationException
	 *             Application Exception
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {}

	/**
	 * Verifica se a Chave é Única
	 * 
	 * @param bean
	 *            Objeto
	 * @throws SfingeApplicationException
	 *             Application Exception
	 * @throws SfingeHibernateException
	 *             Hibernate Exception
	 * @throws SfingeUniqueKeyException
	 *             Unique Key Exception
	 */
	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
	SfingeUniqueKeyException {
		// Uniqueness is decided entirely by the domain BO.
		danosResponsavelBO.verificarChaveUnica(bean);
	}

	/**
	 * Inclui um registro
	 * 
	 * @param bean
	 *            Objeto
	 * @throws SfingeApplicationException
	 *             Application Exception
	 * @throws SfingeHibernateException
	 *             Hibernate Exception
	 * @throws SfingeBusinessException
	 *             Business Exception
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException,
	SfingeBusinessException {
		// The cast expects a DanosResponsavelPrestacaoContasTCE such as gerarBean returns; any
		// other object raises ClassCastException.
		danosResponsavelBO.incluirDanosResponsavel((DanosResponsavelPrestacaoContasTCE)bean);
	}

	/**
	 * Finaliza o BO
	 */
	public void finalizar() {
	}

	/**
	 * Gera bean para o respectivo mapa.
	 * 
	 * @param map
	 *            Mapa de Campos
	 * @param lstErro
	 *            Lista de Erros
	 * @throws SfingeHibernateException
	 *             Hibernate Exception
	 * @throws SfingeBusinessException
	 *             Business Exception
	 * @throws SfingeApplicationException
	 *             Application Exception
	 * @return Objeto
	 */
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException,
	SfingeBusinessException {
		// Validation failures are added to lstErro instead of thrown, and the bean is returned
		// even when errors were found, possibly with a null process or person type.
		DanosResponsavelPrestacaoContasTCE danosResponsavel = new DanosResponsavelPrestacaoContasTCE();
		ProcessoPrestacaoTCE processoBean;
		TipoProcessoPrestacaoTCE tipoProcessoBean;
		TipoPessoa tipoPessoaBean;
		// Extração de Campos
		int idTipoProcesso = super.getValorInt(map, CAMPO_TIPO_PROCESSO);
		String numeroProcesso = super.getValorString(map, CAMPO_NUMERO_PROCESSO);
		int idTipoPessoaResponsavel = super.getValorInt(map, CAMPO_TIPO_PESSOA_RESPONSAVEL);
		long codigoCicResponsavel = super.getValorLong(map, CAMPO_CODIGO_CIC_RESPONSAVEL);
		String nomeResponsavel = super.getValorString(map, CAMPO_NOME_RESPONSAVEL);
		double valorDanoSolidario = super.getValorDouble(map, CAMPO_VALOR_DANO_SOLIDARIO);
		double valorDanoIndividual = super.getValorDouble(map, CAMPO_VALOR_DANO_INDIVIDUAL);
		Date dataValorDanoApurado = super.getValorDate(map, CAMPO_DATA_VALOR_DANO_APURADO);
		// The liberated competency serves both as the upper limit for the damage date and as the
		// competency stored on the bean.
		int competencia = super.getCompetenciaLiberada();
		// Validações
		// campo tipoProcesso
		processoBean = null;
		boolean tipoProcessoOk = false;
		boolean numeroProcessoOk = false;
		// Zero is reported as a missing type with 51503; a nonzero type that is neither prestação
		// nor tomada de contas gets 51504 with the value as argument.
		if (idTipoProcesso == 0) {
			lstErro.add(new SfingeBusinessException(51503L));
		} else if (!TipoProcessoPrestacaoTCE.isPrestacaoContas(idTipoProcesso)
				&& !TipoProcessoPrestacaoTCE.isTomadaContas(idTipoProcesso)) {
			lstErro.add(new SfingeBusinessException(51504L, new String[]{String.valueOf(idTipoProcesso)}));
		} else {
			tipoProcessoOk = true;
		}
		// Numero do Processo
		if (numeroProcesso == null || numeroProcesso.length() < 1) {
			lstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_NUMERO_PROCESSO_OBRIGATORIO));			
		} else {
			numeroProcessoOk = true;
		}
		// The process is looked up only when both type and number passed, so no query runs with a
		// bad key and processoBean stays null otherwise.
		if (tipoProcessoOk && numeroProcessoOk) {
			// verificar se existe o tipo de processo
			tipoProcessoBean = (TipoProcessoPrestacaoTCE)getTipoProcessoPrestacaoTCEBO().get(idTipoProcesso);
			if (tipoProcessoBean == null) {
				// A type in an accepted category but absent from the cached table gets the same
				// 51504 message as an unaccepted type.
				lstErro.add(new SfingeBusinessException(51504L, new String[]{String.valueOf(idTipoProcesso)}));
			} else {
				// verifica se existe o processo através da chave única
				processoBean = getProcessoPrestacaoTCEBO().getChaveUnica(getIdentificadorUnidadeGestora(), idTipoProcesso, numeroProcesso);
				if (processoBean == null) {
					lstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_PROCESSO_NAO_CADASTRADO_PRESTACAO_CONTAS_TCE,
							new String[]{String.valueOf(idTipoProcesso), numeroProcesso}));
				}
			}
		}
		// Tipo Pessoa Responsável - OBRIGATÓRIO
		tipoPessoaBean = (TipoPessoa)getTipoPessoaBO().get(idTipoPessoaResponsavel);
		super.verificarBean(tipoPessoaBean, 1651L, lstErro);
		
		// Valida Código Pessoa (1 = CPF, 2 = CNPJ)
		if (tipoPessoaBean != null) {
			// Person type code 1 is checked as CPF and 2 as CNPJ; a code of zero or below gets the
			// same message as one failing its check digits.
			if (tipoPessoaBean.getCodigoTipoPessoa() == 1L) {
				if (codigoCicResponsavel < 1) {
					lstErro.add(new SfingeBusinessException(IDanosResponsavelPrestacaoContasTCE.MSG_CPF_INVALIDO));
				} else if (!Util.validaCPF(Long.toString(codigoCicResponsavel))) {
					lstErro.add(new SfingeBusinessException(IDanosResponsavelPrestacaoContasTCE.MSG_CPF_INVALIDO));
				}
			} else if (tipoPessoaBean.getCodigoTipoPessoa() == 2L) {
				if (codigoCicResponsavel < 1) {
					lstErro.add(new SfingeBusinessException(IDanosResponsavelPrestacaoContasTCE.MSG_CNPJ_INVALIDO));
				} else if (!Util.validaCGC(Long.toString(codigoCicResponsavel))) {
					lstErro.add(new SfingeBusinessException(IDanosResponsavelPrestacaoContasTCE.MSG_CNPJ_INVALIDO));
				}
			}
		} else {
			// Without a known person type, only a positive code is required.
			if (codigoCicResponsavel < 1) {
				lstErro.add(new SfingeBusinessException(IDanosResponsavelPrestacaoContasTCE.MSG_CIC_INVALIDO));
			}
		}
		
		// campo nomeResponsavel
		if (nomeResponsavel == null || nomeResponsavel.length() < 1) {
			lstErro.add(new SfingeBusinessException(IDanosResponsavelPrestacaoContasTCE.MSG_NOME_RESPONSAVEL_OBRIGATORIO));
		}
		// campo dataValorDanoApurado
		if (dataValorDanoApurado == null) {
			lstErro.add(new SfingeBusinessException(IDanosResponsavelPrestacaoContasTCE.MSG_DATA_VALOR_DANO_APURADO_OBRIGATORIO));
		}
		
		// verificarData runs even when the date is null, after the required-date message has been
		// added.
		super.verificarData(dataValorDanoApurado, "Data do valor do dano apurado", lstErro);

		if (dataValorDanoApurado != null) {
			// A new formatter per call gives a date as an eight-digit yyyyMMdd number, so a later
			// day gives a larger number and dates compare numerically.
			SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");  
			long dataValorDanoApuradoLong = Long.parseLong(formatador.format(dataValorDanoApurado)); 
			// A damage date above Util.getFimCompetencia for the liberated competency is rejected.
			if (dataValorDanoApuradoLong > Util.getFimCompetencia(competencia)) {
				lstErro.add(new SfingeBusinessException(IDanosResponsavelPrestacaoContasTCE.MSG_DATA_VALOR_DANO_APURADO_SUPERIOR_COMPETENCIA_ATUAL));
			}
		}
		

		// processoBean is still null here whenever any process check failed.
		danosResponsavel.setProcesso(processoBean);
		danosResponsavel.setTipoPessoaResponsavel(tipoPessoaBean);
		danosResponsavel.setCodigoCicResponsavel(codigoCicResponsavel);
		danosResponsavel.setNomeResponsavel(nomeResponsavel);
		danosResponsavel.setValorDanoSolidario(valorDanoSolidario);
		danosResponsavel.setValorDanoIndividual(valorDanoIndividual);
		danosResponsavel.setDataValorDanoApurado(dataValorDanoApurado);
		danosResponsavel.setCompetencia(competencia);
		return danosResponsavel;
	}

	/**
	 * Built once with the competency liberated at first call; later calls reuse it with that
	 * competency.
	 */
	public TabelaBasicaCacheBO getTipoProcessoPrestacaoTCEBO() throws SfingeHibernateException, SfingeApplicationException,
	SfingeBusinessException {
		if (instanceTipoProcessoBO == null) {
			instanceTipoProcessoBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoProcessoPrestacaoTCE.class,
					super.getCompetenciaLiberada());
		}
		return instanceTipoProcessoBO;
	}

	/**
	 * Created on first use for this unidade gestora and reused.
	 */
	public ProcessoPrestacaoTCEBO getProcessoPrestacaoTCEBO() throws SfingeHibernateException, SfingeApplicationException,
	SfingeBusinessException {
		// Created once for the session and unidade gestora, then reused by every later gerarBean
		// call.
		if (instanceProcessoBO == null) {
			instanceProcessoBO = new ProcessoPrestacaoTCEBO(super.getSessionID(),
					super.getIdentificadorUnidadeGestora());
		}
		return instanceProcessoBO;
	}

	public TabelaBasicaCacheBO getTipoPessoaBO() throws SfingeHibernateException, SfingeApplicationException,
	SfingeBusinessException {
		if (instanceTipoPessoaBO == null) {
			// Cached like the process-type table, with the competency read at first call.
			instanceTipoPessoaBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoPessoa.class,
					super.getCompetenciaLiberada());
		}
		return instanceTipoPessoaBO;
	}
	
	public String getNomeArquivoIntermediario() {
		return NOME_ARQUIVO_INTERMEDIARIO;
	}

	/**
	 * Obter Lista Registro
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
	SfingeHibernateException, SfingeBusinessException {
		// Lists records of the currently liberated competency; the overload below takes the
		// competency explicitly.
		return danosResponsavelBO.getLstDanosResponsavel(super.getCompetenciaLiberada());
	}	
	
	/**
	 * Obter Lista Registro
	 * @throws SfingeBusinessException 
	 * @throws SfingeHibernateException 
	 * @throws SfingeApplicationException 
	 */
	public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException,
	SfingeHibernateException, SfingeBusinessException {
		return danosResponsavelBO.getLstDanosResponsavel(competencia);
	}	
	
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// Walks processo, its tipoProcesso and tipoPessoaResponsavel without null checks, so a
		// bean missing any of them raises NullPointerException.
		DanosResponsavelPrestacaoContasTCE danosResponsavel = (DanosResponsavelPrestacaoContasTCE)bean;
		// criarLinha starts a new line before fields are added, and getLinha returns it after all
		// eight are added.
		super.criarLinha();
		super.addCampo(danosResponsavel.getProcesso().getTipoProcesso().getIdentificador());
		super.addCampo(danosResponsavel.getProcesso().getNumeroProcesso());
		super.addCampo(danosResponsavel.getTipoPessoaResponsavel().getIdentificador());
		super.addCampo(danosResponsavel.getCodigoCicResponsavel());
		super.addCampo(danosResponsavel.getNomeResponsavel());
		super.addCampo(danosResponsavel.getValorDanoSolidario());
		super.addCampo(danosResponsavel.getValorDanoIndividual());
		super.addCampo(danosResponsavel.getDataValorDanoApurado());
		return super.getLinha();
	}
	
	/**
	 * No remittance business rules are applied to a single bean or to the whole list.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
	}
	
	/**
	 * Returning false reports that no per-record rule check is done for this record type.
	 */
	public boolean verificarRegraIndividual() {
		return false;
	}
	
	public void verificarRegraNegocioRem(List lstErro) {
	}
}
