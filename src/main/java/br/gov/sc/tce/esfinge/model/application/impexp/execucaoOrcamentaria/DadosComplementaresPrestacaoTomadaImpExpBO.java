/*
 * Sets up import and remittance-file generation for complementary data on a prestação de contas
 * process: investment income and a counterpart with a type, value and description. iniciar must
 * run first. It creates the business object that the unique-key check, insert and both
 * getListaRegistro overloads delegate to, and it registers six field configs. gerarBean checks the
 * map of parsed values and appends errors to the caller's list rather than stopping. It resolves
 * the process and the counterpart type through caches built on first use, then applies rules that
 * depend on the counterpart type to the value and the description. gerarLinha writes the six
 * fields back out from a stored bean, in the order they were registered.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoContrapartida;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.dadosComplementaresPrestacaoContasTCE.DadosComplementaresPrestacaoTomadaBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.List;
import java.util.Map;

/**
 * An instance is bound to the session and unidade gestora passed to its constructor. It holds the
 * delegate created in iniciar and three lookup objects that stay null until their getters first
 * run.
 */
public class DadosComplementaresPrestacaoTomadaImpExpBO extends ImpExpConfigBO implements IRemConfigBO
{	
	//Constantes para servir como nome dos campos especializados para a entidade trabalhada
	private static final String CAMPO_TIPO_PROCESSO = "tipoProcesso";
	/**
	 * Each key is used both to register a config in iniciar and to read the value map in
	 * gerarBean, so the two uses must stay identical.
	 */
	private static final String CAMPO_NUMERO_PROCESSO = "numeroProcesso";
	
	/**
	 * The income, value and description configs are registered with both flags false, unlike the
	 * process and counterpart-type fields.
	 */
	private static final String CAMPO_RENDIMENTO_APLICACOES_FINANCEIRAS = "rendimentoAplicacoesFinanceiras";
	private static final String CAMPO_TIPO_CONTRAPARTIDA = "tipoContrapartida";
	private static final String CAMPO_VALOR_CONTRAPARTIDA = "valorContrapartida";
	private static final String CAMPO_DESCRICAO_CONTRAPARTIDA = "descricaoContrapartida";
	
	public static final String NOME_ARQUIVO_INTERMEDIARIO = "DADOSCOMPLEMENTARESPRESTACAOCONTASTCE.TXT";
	/**
	 * Null until iniciar runs. Every delegating method needs iniciar to have been called first.
	 */
	private DadosComplementaresPrestacaoTomadaBO dadosComplementaresBO;
	private TabelaBasicaCacheBO instanceTipoProcessoBO;
	private ProcessoPrestacaoTCEBO instanceProcessoBO;
	private TabelaBasicaCacheBO instanceTipoContrapartidaBO;
	
	
	public DadosComplementaresPrestacaoTomadaImpExpBO(String pSessionID, int pIdentificadorUnidadeGestora){
		super(pSessionID, pIdentificadorUnidadeGestora);
	}

	
	/**
	 * Aqui deve-se criar todos os objetos de configuração para importacao da entidade
	 **/
	public void iniciar()
	{	
		dadosComplementaresBO = new DadosComplementaresPrestacaoTomadaBO(super.getSessionID(), 
				super.getIdentificadorUnidadeGestora());
		
		super.add( new ImpExpConfig( CAMPO_TIPO_PROCESSO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true , true ) ); 
		super.add( new ImpExpConfig( CAMPO_NUMERO_PROCESSO, ImpExpConfig.TIPO_CARACTER, 16, true , true ) );
		
		super.add( new ImpExpConfig( CAMPO_RENDIMENTO_APLICACOES_FINANCEIRAS, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false , false ) );
		super.add( new ImpExpConfig( CAMPO_TIPO_CONTRAPARTIDA, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true , false ) );
		super.add( new ImpExpConfig( CAMPO_VALOR_CONTRAPARTIDA, ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false , false ) );
		super.add( new ImpExpConfig( CAMPO_DESCRICAO_CONTRAPARTIDA, ImpExpConfig.TIPO_CARACTER, 640, false , false ) );
	}
		
	/**
	 * No separate import rule check: every import validation for this entity is done in gerarBean.
	 */
	public void verificarRegraNegocioImp(Object pBean, List pLstErro) throws SfingeHibernateException, SfingeApplicationException
	{
	}
	
	/**
	 * Verifica a chave única
	 **/
	public void verificarChaveUnica(Object pBean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{
		dadosComplementaresBO.verificarChaveUnica(pBean);
	}
	
	/**
	 * Insere o objeto
	 **/
	public void incluir(Object pBean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		// The cast holds for beans from gerarBean. Any other type throws ClassCastException.
		dadosComplementaresBO.incluirDadosComplementares( (DadosComplementaresPrestacaoTomada) pBean);
	}
	
	/**
	 * No cleanup is needed.
	 */
	public void finalizar()
	{	
	}
	
	public Object gerarBean(Map pMapValores, List pLstErro)	throws SfingeApplicationException,
																	SfingeHibernateException, 
																	SfingeBusinessException
	{		
		DadosComplementaresPrestacaoTomada dadosComplementares = new DadosComplementaresPrestacaoTomada();
		int idTipoProcesso = super.getValorInt(pMapValores, CAMPO_TIPO_PROCESSO);
		String numeroProcesso = super.getValorString(pMapValores, CAMPO_NUMERO_PROCESSO);
		// Both amounts are read as doubles, and the value's range check happens further down.
		double rendimentoAplicacoes = super.getValorDouble(pMapValores, CAMPO_RENDIMENTO_APLICACOES_FINANCEIRAS);
		int idTipoContrapartida = super.getValorInt(pMapValores, CAMPO_TIPO_CONTRAPARTIDA);
		double valorContrapartida = super.getValorDouble(pMapValores, CAMPO_VALOR_CONTRAPARTIDA);
		String descricaoContrapartida = super.getValorString(pMapValores, CAMPO_DESCRICAO_CONTRAPARTIDA);
		// The competence in force now is stored on the bean.
		int competencia = super.getCompetenciaLiberada();
		
		ProcessoPrestacaoTCE processoBean = null;
		boolean tipoProcessoOk = false;
		boolean numeroProcessoOk = false;
		
		// Unlike the text-file import, only prestação de contas types pass here. A tomada de
		// contas type adds error 51504 with the id as its argument.
		if(idTipoProcesso == 0){
			pLstErro.add(new SfingeBusinessException(51503L));
		}else if(!TipoProcessoPrestacaoTCE.isPrestacaoContas(idTipoProcesso)){
			pLstErro.add(new SfingeBusinessException(51504L, 
					new String[] { String.valueOf(idTipoProcesso) }));
		}else{
			tipoProcessoOk = true;
		}

		// Only null or empty fails. A number made only of blanks is accepted here.
		if(numeroProcesso == null || numeroProcesso.length() < 1){
			pLstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_NUMERO_PROCESSO_OBRIGATORIO));
		}else{
			numeroProcessoOk =true;
		}
		
		// When either check fails, no lookup happens and the bean is built with a null process.
		if(tipoProcessoOk && numeroProcessoOk){
			
			// A type can pass the static check and still be absent from the cache for this
			// competence, which gives the same 51504 error.
			TipoProcessoPrestacaoTCE tipoProcessoBean = (TipoProcessoPrestacaoTCE) getTipoProcessoPrestacaoTCEBO().get(idTipoProcesso);
			
			if(tipoProcessoBean == null){
				pLstErro.add(new SfingeBusinessException(51504L, 
						new String[] { String.valueOf(idTipoProcesso) }));			
			}else{
				
				// The process is found by unidade gestora, type and number. A process that does not
				// exist is reported as not registered.
				processoBean = getProcessoPrestacaoTCEBO().getChaveUnica(this.getIdentificadorUnidadeGestora(), 
						idTipoProcesso,numeroProcesso);
				
				if(processoBean == null){
					pLstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_PROCESSO_NAO_CADASTRADO_PRESTACAO_CONTAS_TCE, 
							new String[] { String.valueOf(idTipoProcesso), numeroProcesso }));			
				}
			}
		}			

		// Looked up even when idTipoContrapartida is 0. A missing bean is reported by
		// verificarBean, and the type rules below still run on the raw id.
		TipoContrapartida tipoContrapartidaBean = (TipoContrapartida) getTipoContrapartidaBO().get(idTipoContrapartida);
		// Verifica se o "Tipo Contrapartida" foi encontrado
		super.verificarBean(tipoContrapartidaBean, IDadosComplementaresPrestacaoTomada.MSG_TIPO_CONTRAPARTIDA_OBRIGATORIO, pLstErro);
		
		// Types 1 and 2 need a value of at least 0.01. For example, 0.005 under type 1 is refused.
		if (idTipoContrapartida == 1 || idTipoContrapartida == 2){
			if(valorContrapartida < 0.01){
				pLstErro.add(new SfingeBusinessException(IDadosComplementaresPrestacaoTomada.MSG_VALOR_CONTRAPARTIDA_OBRIGATORIO));	
			}
		}

		// Types 2 and 3 need a non-empty description. Type 2 with value 0.00 and a blank
		// description adds both the value and the description errors. Other types need neither.
		if (idTipoContrapartida == 2 || idTipoContrapartida == 3){
			if(descricaoContrapartida == null || descricaoContrapartida.length() < 1){
				pLstErro.add(new SfingeBusinessException(IDadosComplementaresPrestacaoTomada.MSG_DESCRICAO_CONTRAPARTIDA_OBRIGATORIO));			
			}
		}
			
		// The bean is filled even when errors were recorded, and its process or counterpart type
		// may be null.
		dadosComplementares.setProcesso(processoBean);
		dadosComplementares.setRendimentosAplicacoesFinanceiras(rendimentoAplicacoes);
		dadosComplementares.setTipoContrapartida(tipoContrapartidaBean);
		dadosComplementares.setValorContrapartida(valorContrapartida);
		dadosComplementares.setDescricaoContrapartida(descricaoContrapartida);
		dadosComplementares.setCompetencia(competencia);
		
		return dadosComplementares;
	}

	/**
	 * No remittance rules apply, so both overloads are empty.
	 */
	public void verificarRegraNegocioRem(Object pBean, List pLstErro)
	{
	}

	public void verificarRegraNegocioRem(List pLstErro)
	{
	}
		
	/**
	 * Built once per instance from the competence in force at the first call, and reused
	 * afterwards even if the competence changes.
	 */
	public TabelaBasicaCacheBO getTipoProcessoPrestacaoTCEBO()throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
	{
	    if ( instanceTipoProcessoBO == null )
	    {
	        instanceTipoProcessoBO = new TabelaBasicaCacheBO( super.getSessionID(), TipoProcessoPrestacaoTCE.class, super.getCompetenciaLiberada() );
	    }
	    return instanceTipoProcessoBO;
	}

	public ProcessoPrestacaoTCEBO getProcessoPrestacaoTCEBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
	{
	    // Created on first use for this unidade gestora and reused.
	    if ( instanceProcessoBO == null )
	        instanceProcessoBO = new ProcessoPrestacaoTCEBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
	    return instanceProcessoBO;
	}

		/**
		 * Same lazy, once-per-instance pattern for the contrapartida table.
		 */
		public TabelaBasicaCacheBO getTipoContrapartidaBO()throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
		{
		    // The cache keeps the competence of its first call, so lookups in later competences
		    // still use that value.
		    if ( instanceTipoContrapartidaBO == null )
		    {
		        instanceTipoContrapartidaBO = new TabelaBasicaCacheBO( super.getSessionID(), TipoContrapartida.class, super.getCompetenciaLiberada() );
		    }
		    return instanceTipoContrapartidaBO;
		}
				
	//Sobrecargas para a geracao de arquivos de remessa

	public String getNomeArquivoIntermediario()
	{
		// Gives the superclass the fixed intermediate file name.
		return NOME_ARQUIVO_INTERMEDIARIO;
	}
	
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, 
	SfingeHibernateException, SfingeBusinessException
	{
		// Defaults to the competence in force now. The overload below takes an explicit
		// competence.
		return dadosComplementaresBO.getLstDadosComplementares(super.getCompetenciaLiberada());
	}
	
	public List getListaRegistro(int pCompetencia) throws NumberFormatException, 
	SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		return dadosComplementaresBO.getLstDadosComplementares(pCompetencia);
	}
	
	public boolean verificarRegraIndividual()
	{
		// Returns false for this entity.
		return false;
	}

	/**
	 * Dereferences the process, its type and the counterpart type, so a bean missing any of them
	 * throws NullPointerException.
	 */
	public String gerarLinha(Object pBean)throws SfingeApplicationException, 
	SfingeBusinessException, SfingeHibernateException
	{
		DadosComplementaresPrestacaoTomada dadosComplementares = 
			(DadosComplementaresPrestacaoTomada) pBean;
		
		super.criarLinha();
		
		// Output order matches the registration order in iniciar: process type, number, income,
		// counterpart type, value, description.
		super.addCampo(dadosComplementares.getProcesso().getTipoProcesso().getIdentificador());
		super.addCampo(dadosComplementares.getProcesso().getNumeroProcesso());
		super.addCampo(dadosComplementares.getRendimentosAplicacoesFinanceiras());
		super.addCampo(dadosComplementares.getTipoContrapartida().getIdentificador());
		super.addCampo(dadosComplementares.getValorContrapartida());
		super.addCampo(dadosComplementares.getDescricaoContrapartida());	
		
		return super.getLinha();
	}

}
