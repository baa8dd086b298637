/*
 * Maps one fixed-layout text line per especialidade to and from an Especialidade bean, for the
 * ESPECIALIDADE.TXT exchange file. iniciar declares the columns and creates the EspecialidadeBO
 * that most other methods delegate to, so it must run before validation, inclusion, listing or
 * remessa checks. On import, gerarBean reads the parsed field map and resolves the edital's
 * TextoJuridico, its Concurso, the TipoQuadroPessoal and the Cargo. When isMaiorIgual2015() is
 * false it also resolves the grupo/referência/nível row, and each lookup result is passed with its
 * error code to verificarBean along with lstErro. On export, gerarLinha writes the same columns in
 * the same order, choosing where the cargo comes from by the bean's own competência.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Especialidade;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.concurso.ConcursoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.especialidade.EspecialidadeBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class EspecialidadeImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

    // Nome do arquivo de intercambio
    public static final String ESPECIALIDADE = "ESPECIALIDADE.TXT";

    /**
     * Keys of the parsed field map: gerarBean reads each value by these names, and iniciar
     * registers them as columns.
     */
    private static final String CAMPO_NUMERO_EDITAL = "numeroLegislacao";
    private static final String CAMPO_NUMERO_ESPECIALIDADE = "numeroEspecialidade";
    private static final String CAMPO_TIPO_QUADRO = "codigoTipoQuadroPessoal";
    private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
    private static final String CAMPO_CODIGO_GRUPO = "codigoGrupo";
    private static final String CAMPO_CODIGO_REFERENCIA = "codigoReferencia";
    private static final String CAMPO_CODIGO_NIVEL = "codigoNivel";   
    private static final String CAMPO_DESCRICAO_ESPECIALIDADE = "descricaoEspecialidade";    
    private static final String CAMPO_QUANTIDADE_VAGAS_OFERECIDAS = "quantidadeVagasVencimento";
    private static final String CAMPO_DATA_HOMOLOGACAO = "dataHomologacao";
    private static final String CAMPO_VALOR_PREVISAO_VENCIMENTO = "valorPrevisaoVencimento";    
    private static final String CAMPO_DESCRICAO_HABILITACAO = "descricaoHabilitacaoExigida"; 
    

    /**
     * Null until iniciar runs, because it has no initializer; each method that delegates to it
     * would throw NullPointerException if called before iniciar.
     */
    private EspecialidadeBO especialidadeBO;
    
	/**
	 * Built lazily by getTipoQuadroPessoalCacheBO and then kept for the life of this object.
	 */
	private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
    
	
    public EspecialidadeImpExpBO(
        String sessionID,
        int identificadorUnidadeGestora) {

        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#iniciar()
     */
    public void iniciar() throws ImpExpException {
        
        // Reuses the session and unidade gestora handed to the constructor, so the delegated
        // checks and inserts work in the same context as this importer.
        especialidadeBO = new EspecialidadeBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        
        // Columns are added in the order gerarLinha writes them: edital number, especialidade
        // number, tipo quadro, cargo code, cargo start date, grupo, referência, nível,
        // description, vacancies, homologation date, forecast salary and habilitação.
        super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL,
            ImpExpConfig.TIPO_CARACTER,
            16,
            true,
            true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_ESPECIALIDADE,
            ImpExpConfig.TIPO_VALOR_INTEIRO,
            2,
            true,
            true)); 
        super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO,
            ImpExpConfig.TIPO_VALOR_INTEIRO,
            2,
            true,
            true));   
        super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO,
            ImpExpConfig.TIPO_CARACTER,
            16,
            true,
            true));        
        super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO,
            ImpExpConfig.TIPO_VALOR_DATA,
            8,
            true,
            true));  
        // Both branches register grupo, referência and nível with the same type and width 16, so
        // the line layout has the same columns either way; only the two flags differ, true here
        // and false in the else branch.
        if(!isMaiorIgual2015()){
	        super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO,
	            ImpExpConfig.TIPO_CARACTER,
	            16,
	            true,
	            true));
	        super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA,
	            ImpExpConfig.TIPO_CARACTER,
	            16,
	            true,
	            true));
	        super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL,
	            ImpExpConfig.TIPO_CARACTER,
	            16,
	            true,
	            true));        
        }else{
        	 super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO,
        	            ImpExpConfig.TIPO_CARACTER,
        	            16,
        	            false,
        	            false));
        	 super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA,
        	            ImpExpConfig.TIPO_CARACTER,
        	            16,
        	            false,
        	            false));
        	 super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL,
        	            ImpExpConfig.TIPO_CARACTER,
        	            16,
        	            false,
        	            false));
        }
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_ESPECIALIDADE,
            ImpExpConfig.TIPO_CARACTER,
            100,
            true,
            false));    
        super.add(new ImpExpConfig(CAMPO_QUANTIDADE_VAGAS_OFERECIDAS,
            ImpExpConfig.TIPO_VALOR_INTEIRO,
            6,
            true,
            false));
        super.add(new ImpExpConfig(CAMPO_DATA_HOMOLOGACAO,
            ImpExpConfig.TIPO_VALOR_DATA,
            8,
            false,
            false));
        super.add(new ImpExpConfig(CAMPO_VALOR_PREVISAO_VENCIMENTO,
            ImpExpConfig.TIPO_VALOR_FINACEIRO,
            16,
            true,
            false));        
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_HABILITACAO,
            ImpExpConfig.TIPO_CARACTER,
            255,
            false,
            false));        
    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#verificarRegraNegocioImp(java.lang.Object, java.util.List)
     */
    public void verificarRegraNegocioImp(Object bean, List lstErro)
        throws SfingeHibernateException, SfingeApplicationException {

	    // Import rules for a single bean are decided entirely by EspecialidadeBO, which receives
	    // the same lstErro that gerarBean fills.
	    especialidadeBO.verificarRegraImportacao(bean, lstErro);

    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#verificarChaveUnica(java.lang.Object)
     */
    public void verificarChaveUnica(Object bean)
        throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {

        especialidadeBO.verificarChaveUnica(bean);
    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#incluir()
     */
    public void incluir(Object bean)
        throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        especialidadeBO.insereImportacao(bean);
    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#finalizar()
     */
    public void finalizar() throws ImpExpException {

    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#getListaRegistro()
     */
    @Override
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

    	// Lists the records of the competência returned by getCompetenciaLiberada; the overload
    	// further down takes an explicit competência instead.
    	return especialidadeBO.getLstEspecialidadeCompetencia(super.getCompetenciaLiberada());
	}


	/**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#gerarLinha(java.lang.Object)
     */
    public String gerarLinha(Object bean)
        throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

        // The cast throws ClassCastException for any bean that is not an Especialidade.
        Especialidade especialidade = (Especialidade) bean;

        //Monta a linha do arquivo.
        super.criarLinha();

        // Walks concurso then its TextoJuridico, so a bean without either throws
        // NullPointerException here.
        super.addCampo(especialidade.getConcurso().getTextoJuridico().getNumeroLegislacao());
        super.addCampo(especialidade.getNumeroEspecialidade());
        
        Cargo cargo = null;
        // Records before 201501 reach the cargo through their CargoGrupoReferenciaNivel, and later
        // ones hold it directly; for example, competência 201412 takes the first branch and 201501
        // the second. The choice uses the bean's stored competência, not isMaiorIgual2015().
        if(especialidade.getCompetencia() < 201501){
        	cargo = especialidade.getCargoGrupoReferenciaNivel().getCargo();
        }else{
        	cargo = especialidade.getCargo();
        }
        super.addCampo(cargo.getTipoQuadroPessoal().getCodigoTipoQuadro());
        super.addCampo(cargo.getCodigoCargo());
        super.addCampo(cargo.getDataInicioVigenciaCargo());
         
        // Same cut-off as above: older records export their grupo, referência and nível, and newer
        // ones write three empty strings so that the columns registered for them in iniciar are
        // still filled and the later fields keep their positions.
        if(especialidade.getCompetencia() < 201501){
        	 super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCodigoGrupo());
             super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCodigoReferencia());
             super.addCampo(especialidade.getCargoGrupoReferenciaNivel().getCodigoNivel());
        }else{
        	 super.addCampo("");
             super.addCampo("");
             super.addCampo("");
        }
        super.addCampo(especialidade.getDescricaoEspecialidade());
        super.addCampo(especialidade.getQuantidadeVagasVencimento());
        super.addCampo(especialidade.getDataHomologacao());
        super.addCampo(especialidade.getValorPrevisaoVencimento());
        super.addCampo(especialidade.getDescricaoHabilitacaoExigida());
        
        return super.getLinha();
        
    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#gerarBean(java.util.Map, java.util.List)
     */
    public Object gerarBean(Map map, List lstErro)
    throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

    	// Four lookup BOs are built on every call with this object's session and unidade gestora;
    	// none of them is kept between lines.
    	TextoJuridicoBO textoJuridicoBO = new TextoJuridicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        ConcursoBO concursoBO = new ConcursoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
        CargoBO cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
       
        Especialidade especialidade = new Especialidade();

        String numeroEdital = super.getValorString(map, CAMPO_NUMERO_EDITAL);
        long numeroEspecialidade = super.getValorLong(map, CAMPO_NUMERO_ESPECIALIDADE);        
        long codigoTipoQuadroPessoal = super.getValorLong(map, CAMPO_TIPO_QUADRO);
        String codigoCargo = super.getValorString(map, CAMPO_CODIGO_CARGO);
        Date dataInicioVigenciaCargo = super.getValorDate(map,CAMPO_DATA_INICIO_VIGENCIA_CARGO);
        
        // Read in every case, but used only in the lookup branch that runs when isMaiorIgual2015()
        // is false.
        String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
        String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
        String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);

        String descricaoEspecialidade = super.getValorString(map, CAMPO_DESCRICAO_ESPECIALIDADE);
        
        long quantidadeVagasVencimento = super.getValorLong(map, CAMPO_QUANTIDADE_VAGAS_OFERECIDAS);
        Date dataHomologacao = super.getValorDate(map,CAMPO_DATA_HOMOLOGACAO);
        double valorPrevisaoVencimento = super.getValorDouble(map,CAMPO_VALOR_PREVISAO_VENCIMENTO);
        String descricaoHabilitacaoExigida = super.getValorString(map,CAMPO_DESCRICAO_HABILITACAO);
        // Taken from the released competência, not from the file; it is stored on the bean at the
        // end.
        int competencia = super.getCompetenciaLiberada();
        

        // verificarData receives the label used in its message along with the shared error list.
        super.verificarData(dataHomologacao ,"Homologacao da especialidade",lstErro);        
        
        // The edital is looked up by its number together with the constant 4L; the result, which
        // may be null, is handed to verificarBean with code 7010.
        TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroEdital, 4L);
        super.verificarBean(textoJuridicoBean, 7010L, lstErro);
        
        Concurso concursoBean = null;
        // The Concurso is looked up only when the TextoJuridico was found. Any exception from that
        // lookup is printed and leaves concursoBean null, which then goes to verificarBean under
        // 6806 with the edital number as message argument.
        if(textoJuridicoBean != null){
        	try{
        		concursoBean = concursoBO.getChaveUnica(textoJuridicoBean.getId());	
			}catch (Exception e) {
				e.printStackTrace();
			}
        	
        }
        super.verificarBean(concursoBean, 6806L, lstErro,	new String[]{numeroEdital});
        
        // Taken from the cached basic table of getTipoQuadroPessoalCacheBO rather than queried for
        // each line.
        TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) 
		getTipoQuadroPessoalCacheBO().get(codigoTipoQuadroPessoal);
        super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro, new String[]{codigoTipoQuadroPessoal+""});
        
        Cargo cargoBean = null;
        // The cargo lookup needs the tipo quadro id, so it is skipped when no tipo quadro was
        // found; lookup exceptions are printed and leave cargoBean null.
        if(tipoQuadroPessoalBean != null){
        	try{
        		cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
			
        	} catch (Exception e) {
				e.printStackTrace();
			}
        }
        // Message argument example: cargo "101", tipo 1 and a start date give "101/1 de " followed
        // by the date as formatted by Util.formataDataDDMMAAAA.
        super.verificarBean(cargoBean, 3322L, lstErro, new String[]{codigoCargo+"/"+codigoTipoQuadroPessoal+" de "+Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)});
        
        CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean = null;
        // The grupo/referência/nível row is looked up only when isMaiorIgual2015() is false and
        // the cargo exists; without a cargo, code 2077 is never checked and only 3322 concerns the
        // line. The lookup takes grupo, nível, referência in that order, while the message
        // argument reads grupo/referência/nível/cargo.
        if(!isMaiorIgual2015()){
        	if(cargoBean != null){
	        	try {
	        		cargoGrupoReferenciaNivelBean = cargoGrupoReferenciaNivelBO.getChaveUnica(codigoGrupo, codigoNivel, codigoReferencia, cargoBean.getId());
				} catch (Exception e) {
					e.printStackTrace();
				}
				super.verificarBean(cargoGrupoReferenciaNivelBean, 2077L, lstErro, 
						new String[]{codigoGrupo+"/"+codigoReferencia+"/"+codigoNivel+"/"+cargoBean.getCodigoCargo()});
        	}
	        
		}
        
        
        
        
        // The setters run even when lookups returned null or failed, so the returned bean can hold
        // a null cargo, concurso or grupo/referência/nível.
        especialidade.setNumeroEspecialidade(numeroEspecialidade);
        especialidade.setDescricaoEspecialidade(descricaoEspecialidade);
        especialidade.setQuantidadeVagasVencimento(quantidadeVagasVencimento);
        especialidade.setDataHomologacao(dataHomologacao);
        especialidade.setValorPrevisaoVencimento(valorPrevisaoVencimento);
        especialidade.setDescricaoHabilitacaoExigida(descricaoHabilitacaoExigida);
        // When isMaiorIgual2015() is true this is always null, because the variable is only
        // assigned inside the branch above.
        especialidade.setCargoGrupoReferenciaNivel(cargoGrupoReferenciaNivelBean);
        especialidade.setCargo(cargoBean);
        especialidade.setConcurso(concursoBean);
        // The released competence is stored on the bean. In gerarLinha this value then decides
        // which cargo path is exported.
        especialidade.setCompetencia(competencia);
        
        return especialidade;

    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#getNomeArquivoIntermediario()
     */
    public String getNomeArquivoIntermediario() {

        return ESPECIALIDADE;
    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        especialidadeBO.verificarRegraNegocioRem(bean, lstErro);
    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraIndividual()
     */
    public boolean verificarRegraIndividual() {
        return especialidadeBO.verificarRegraIndividual();
    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.util.List)
     */
    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        especialidadeBO.verificarRegraNegocioRem(lstErro);
    }

	/**
	 * 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#getListaRegistro(int)
	 */
	@Override
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Same listing as getListaRegistro(), for the given competência instead of the released
		// one.
		return especialidadeBO.getLstEspecialidadeCompetencia(competencia);
	}
	
    /**
     * Recupera o cache da tabela basica de Tipo do Quadro Pessoal, criando-o na primeira chamada
     * @return cache de Tipo do Quadro Pessoal da competencia liberada
     * @throws SfingeHibernateException
     * @throws SfingeApplicationException
     * @throws SfingeBusinessException 
     * 
     */
    public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO() 
    throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // The cache is created with the competência released at the first call; later calls return
        // that same cache even if getCompetenciaLiberada changes afterwards.
        if (tipoQuadroPessoalBO == null) {
            tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), 
            TipoQuadroPessoal.class,
            super.getCompetenciaLiberada());
        }
        return tipoQuadroPessoalBO;
    }
}
