/*
 * Sets up import and remittance-file generation for text-file records linked to a prestação or
 * tomada de contas process. iniciar must run first: it creates the business object that the rule
 * check, unique-key check, insert and both getListaRegistro overloads delegate to, and it
 * registers four field configs with the superclass. gerarBean turns a map of parsed field values
 * into a bean, resolving the process and the file type through caches built on first use. Bad data
 * does not stop it: each problem is appended to the caller's error list and the bean is still
 * returned. gerarLinha goes the other way, writing the same four fields from a stored bean into a
 * line built by the superclass.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IArquivoTextoPrestacaoContasTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoArquivoTextoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.arquivoTextoPrestacaoContasTCE.ArquivoTextoPrestacaoContasTCEBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.List;
import java.util.Map;

/**
 * An instance is bound to the session and unidade gestora given to its constructor. It holds the
 * delegate created in iniciar and three lookup objects that stay null until their getters first
 * run.
 */
public class ArquivoTextoPrestacaoContasTCEImpExpBO extends ImpExpConfigBO implements IRemConfigBO
{	
	//Constantes para servir como nome dos campos especializados para a entidade trabalhada
	private static final String CAMPO_TIPO_PROCESSO = "tipoProcesso";
	/**
	 * Each key is used twice, once to register a config in iniciar and once to read the value map
	 * in gerarBean, so both uses must keep the same string.
	 */
	private static final String CAMPO_NUMERO_PROCESSO = "numeroProcesso";
	private static final String CAMPO_NOME_ARQUIVO = "nomeArquivo";
	private static final String CAMPO_TIPO_ARQUIVO_TEXTO = "tipoArquivoTexto";
	
	/**
	 * Public so other code can reach the name that getNomeArquivoIntermediario returns.
	 */
	public static final String NOME_ARQUIVO_INTERMEDIARIO = "ARQUIVOTEXTOPRESTACAOCONTASTCE.TXT";
	/**
	 * Null until iniciar runs, so any delegating method called before iniciar fails on this
	 * reference.
	 */
	private ArquivoTextoPrestacaoContasTCEBO arquivoTextoTCEBO;
	private TabelaBasicaCacheBO instanceTipoProcessoBO;
	private ProcessoPrestacaoTCEBO instanceProcessoBO;
	private TabelaBasicaCacheBO instanceTipoArquivoBO;
	
	public ArquivoTextoPrestacaoContasTCEImpExpBO(String pSessionID, int pIdentificadorUnidadeGestora){
		super(pSessionID, pIdentificadorUnidadeGestora);
	}

	
	/**
	 * Aqui deve-se criar todos os objetos de configuração para importacao da entidade
	 **/
	public void iniciar()
	{	
		arquivoTextoTCEBO = new ArquivoTextoPrestacaoContasTCEBO(super.getSessionID(), 
				super.getIdentificadorUnidadeGestora());
		
		// The fourth config matches the first three in shape except that its last flag is false.
		super.add( new ImpExpConfig( CAMPO_TIPO_PROCESSO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true , true ) ); 
		super.add( new ImpExpConfig( CAMPO_NUMERO_PROCESSO, ImpExpConfig.TIPO_CARACTER, 16, true , true ) );
		super.add( new ImpExpConfig( CAMPO_NOME_ARQUIVO, ImpExpConfig.TIPO_CARACTER, 100, true , true ) );
		super.add( new ImpExpConfig( CAMPO_TIPO_ARQUIVO_TEXTO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true , false ) );
	}
		
	/**
	 * Verifica as regras de negócio
	 **/
	public void verificarRegraNegocioImp(Object pBean, List pLstErro) throws SfingeHibernateException, SfingeApplicationException
	{
		// All import rule checks live in the delegate, and its findings go into the same list that
		// gerarBean fills.
		arquivoTextoTCEBO.verificarRegraImportacao(pBean, pLstErro);
	}
	
	/**
	 * Verifica a chave única
	 **/
	public void verificarChaveUnica(Object pBean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{
		arquivoTextoTCEBO.verificarChaveUnica(pBean);
	}
	
	/**
	 * Insere o objeto
	 **/
	public void incluir(Object pBean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		// The cast holds for beans made by gerarBean. Any other type throws ClassCastException.
		arquivoTextoTCEBO.incluirArquivoTexto( (ArquivoTextoPrestacaoContasTCE) pBean);
	}
	
	public void finalizar()
	{	
	}
	
	public Object gerarBean(Map pMapValores, List pLstErro)	throws SfingeApplicationException,
																	SfingeHibernateException, 
																	SfingeBusinessException
	{		
		ArquivoTextoPrestacaoContasTCE arquivoTextoTCE = new ArquivoTextoPrestacaoContasTCE();
		// A zero here is rejected just below with its own error, apart from the type-not-allowed
		// error.
		int idTipoProcesso = super.getValorInt(pMapValores, CAMPO_TIPO_PROCESSO);
		String numeroProcesso = super.getValorString(pMapValores, CAMPO_NUMERO_PROCESSO);
		String nomeArquivo = super.getValorString(pMapValores, CAMPO_NOME_ARQUIVO);
		int idTipoArquivo = super.getValorInt(pMapValores, CAMPO_TIPO_ARQUIVO_TEXTO);
		// The competence is read when the bean is built and is stored on it unchanged.
		int competencia = super.getCompetenciaLiberada();
				
		ProcessoPrestacaoTCE processoBean = null;
		boolean tipoProcessoOk = false;
		boolean numeroProcessoOk = false;
		
		// Only prestação or tomada de contas types pass. A type of 7 that is neither adds error
		// 51504 with "7" as its argument.
		if(idTipoProcesso == 0){
			pLstErro.add(new SfingeBusinessException(51503L));
		}else if(!TipoProcessoPrestacaoTCE.isPrestacaoContas(idTipoProcesso) && !TipoProcessoPrestacaoTCE.isTomadaContas(idTipoProcesso)){
			pLstErro.add(new SfingeBusinessException(51504L, 
					new String[] { String.valueOf(idTipoProcesso) }));
		}else{
			tipoProcessoOk = true;
		}

		// Only null or zero length fails. A number made only of spaces passes this check.
		if(numeroProcesso == null || numeroProcesso.length() < 1){
			pLstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_NUMERO_PROCESSO_OBRIGATORIO));
		}else{
			numeroProcessoOk =true;
		}
		
		// The process is looked up only when both checks pass. Otherwise processoBean stays null
		// and the bean is still built without a process.
		if(tipoProcessoOk && numeroProcessoOk){
			
			// An allowed type can still be missing from the cache for the current competence, and
			// that case gives the same 51504 error as a disallowed type.
			TipoProcessoPrestacaoTCE tipoProcessoBean = (TipoProcessoPrestacaoTCE) getTipoProcessoPrestacaoTCEBO().get(idTipoProcesso);
			
			if(tipoProcessoBean == null){
				pLstErro.add(new SfingeBusinessException(51504L, 
						new String[] { String.valueOf(idTipoProcesso) }));			
			}else{
				
				// The process is looked up by unidade gestora, type and number. A process missing
				// under that key is reported as not registered.
				processoBean = getProcessoPrestacaoTCEBO().getChaveUnica(this.getIdentificadorUnidadeGestora(), 
						idTipoProcesso,numeroProcesso);
				
				if(processoBean == null){
					pLstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_PROCESSO_NAO_CADASTRADO_PRESTACAO_CONTAS_TCE, 
							new String[] { String.valueOf(idTipoProcesso), numeroProcesso }));			
				}
			}
		}			

		// This lookup runs even when the process checks failed, so a single row can report process
		// and file-type errors together.
		TipoArquivoTextoPrestacaoTCE tipoArquivoBean = (TipoArquivoTextoPrestacaoTCE) 
		getTipoArquivoBO().get(idTipoArquivo);
		// Verifica se o "Tipo Arquivo" foi encontrado
		super.verificarBean(tipoArquivoBean, IArquivoTextoPrestacaoContasTCE.MSG_TIPO_ARQUIVO_OBRIGATORIO, pLstErro);

		if (nomeArquivo == null || nomeArquivo.length() < 1){
			pLstErro.add(new SfingeBusinessException(IArquivoTextoPrestacaoContasTCE.MSG_NOME_ARQUIVO_OBRIGATORIO));			
		}
		
		// The bean is filled even when errors were recorded, and its process or file type may be
		// null.
		arquivoTextoTCE.setProcesso(processoBean);
		arquivoTextoTCE.setTipoArquivoTexto(tipoArquivoBean);
		arquivoTextoTCE.setNomeArquivo(nomeArquivo);
		arquivoTextoTCE.setCompetencia(competencia);
		
		return arquivoTextoTCE;
	}

	/**
	 * No remittance rules apply to this entity, so both overloads leave the list untouched.
	 */
	public void verificarRegraNegocioRem(Object pBean, List pLstErro)
	{
	}

	public void verificarRegraNegocioRem(List pLstErro)
	{
	}
		
	/**
	 * Builds the type table cache lazily, once per instance, using the competence liberated at the
	 * first call. Later calls reuse it even if the competence changes.
	 */
	public TabelaBasicaCacheBO getTipoProcessoPrestacaoTCEBO()throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
	{
	    if ( instanceTipoProcessoBO == null )
	    {
	        instanceTipoProcessoBO = new TabelaBasicaCacheBO( super.getSessionID(), TipoProcessoPrestacaoTCE.class, super.getCompetenciaLiberada() );
	    }
	    return instanceTipoProcessoBO;
	}

	/**
	 * Created on first use for this unidade gestora and reused.
	 */
	public ProcessoPrestacaoTCEBO getProcessoPrestacaoTCEBO() throws SfingeHibernateException, SfingeApplicationException, 
	SfingeBusinessException
	{
	    if ( instanceProcessoBO == null )
	        instanceProcessoBO = new ProcessoPrestacaoTCEBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
	    return instanceProcessoBO;
	}

	/**
	 * Same lazy, once-per-instance pattern as getTipoProcessoPrestacaoTCEBO. The competence in
	 * force at the first call stays in use afterwards.
	 */
	public TabelaBasicaCacheBO getTipoArquivoBO()throws SfingeHibernateException, SfingeApplicationException, 
	SfingeBusinessException
	{
	    if ( instanceTipoArquivoBO == null )
	    {
	        instanceTipoArquivoBO = new TabelaBasicaCacheBO( super.getSessionID(), TipoArquivoTextoPrestacaoTCE.class, super.getCompetenciaLiberada() );
	    }
	    return instanceTipoArquivoBO;
	}
			
	//Sobrecargas para a geracao de arquivos de remessa

	public String getNomeArquivoIntermediario()
	{
		return NOME_ARQUIVO_INTERMEDIARIO;
	}
	
	/**
	 * Uses the competence in force now. The overload below takes it as an argument.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, 
	SfingeHibernateException, SfingeBusinessException
	{
		return arquivoTextoTCEBO.getLstArquivoTexto(super.getCompetenciaLiberada());
	}
	
	public List getListaRegistro(int pCompetencia) throws NumberFormatException, 
	SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		return arquivoTextoTCEBO.getLstArquivoTexto(pCompetencia);
	}
	
	/**
	 * Returns false for this entity.
	 */
	public boolean verificarRegraIndividual()
	{
		return false;
	}

	/**
	 * Reads through the process, its type and the file type, so each must be set on the bean or
	 * this throws NullPointerException.
	 */
	public String gerarLinha(Object pBean)throws SfingeApplicationException, 
	SfingeBusinessException, SfingeHibernateException
	{
		ArquivoTextoPrestacaoContasTCE arquivoTextoTCE = (ArquivoTextoPrestacaoContasTCE) pBean;
		
		super.criarLinha();
		
		// Fields are written in the order they were registered in iniciar: process type, process
		// number, file name, file type.
		super.addCampo(arquivoTextoTCE.getProcesso().getTipoProcesso().getIdentificador());
		super.addCampo(arquivoTextoTCE.getProcesso().getNumeroProcesso());
		super.addCampo(arquivoTextoTCE.getNomeArquivo());
		super.addCampo(arquivoTextoTCE.getTipoArquivoTexto().getCodigo());
		
		return super.getLinha();
	}

}
