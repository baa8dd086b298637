/*
 * Maps the fixed-layout RESULTADOCONCURSO.TXT record of a contest result (an approved candidate)
 * to and from a ResultadoConcurso bean. iniciar registers the field layout with the ImpExpConfigBO
 * superclass and creates the ResultadoConcursoBO that every import, export and remittance method
 * delegates to, so it must run before them. On import, gerarBean turns a parsed field map into a
 * bean by resolving a chain of related records: legal text, contest, staff-table type, position,
 * the optional group/reference/level link, and speciality. On export, gerarLinha writes the same
 * fields in the same order from a stored bean, switching between the pre-2015 and 2015-onward
 * position model.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.CargoGrupoReferenciaNivel;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Concurso;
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

/**
 * Also implements IRemConfigBO for the intermediate remittance file, whose name and checks come in
 * the last section.
 */
public class ResultadoConcursoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {
    
    /**
     * Keys under which each field sits in the map given to gerarBean; iniciar registers them in
     * the order that gerarLinha also writes.
     */
    private static final String CAMPO_NUMERO_EDITAL             = "numeroLegislacao";
    private static final String CAMPO_NUMERO_ESPECIALIDADE      = "numeroEspecialidade";
    private static final String CAMPO_NUMERO_INSCRICAO          = "numeroInscricao";
    private static final String CAMPO_TIPO_QUADRO               = "codigoTipoQuadroPessoal";
    private static final String CAMPO_CODIGO_CARGO              = "codigoCargo";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO= "dataInicioVigenciaCargo";
    private static final String CAMPO_CODIGO_GRUPO              = "codigoGrupo";
    private static final String CAMPO_CODIGO_REFERENCIA         = "codigoReferencia";
    private static final String CAMPO_CODIGO_NIVEL              = "codigoNivel";
    private static final String CAMPO_NUMERO_CPF                = "numeroCpf";
    private static final String CAMPO_NOME_APROVADO             = "nomeAprovado";
    private static final String CAMPO_NUMERO_CLASSIFICACAO      = "numeroClassificacao";
    private static final String CAMPO_DATA_DESABILITACAO        = "dataDesabilitacao";
    private static final String CAMPO_INDICATIVO_PORTADOR_DEFICIENCIA = "indicativoPortadorDeficiencia";
    private static final String CAMPO_NOTA_FINAL                = "notaFinal";
    
    /**
     * Name of the intermediate file returned by getNomeArquivoIntermediario.
     */
    public static final String RESULTADOCONCURSO   = "RESULTADOCONCURSO.TXT";

    
    /**
     * Assigned only in iniciar; the delegating methods below dereference it, so they depend on
     * iniciar having run first.
     */
    private ResultadoConcursoBO resultadoConcursoBO;
    
    public ResultadoConcursoImpExpBO(String sessionID, int identificadorUnidadeGestora) {

        super(sessionID, identificadorUnidadeGestora);
    }
    
    public void iniciar() throws ImpExpException {

        // Created here rather than in the constructor, so it exists only once iniciar has run.
        resultadoConcursoBO = new ResultadoConcursoBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());

        // Registration order sets the record layout: fifteen fields, numbered 02 to 16 in the
        // trailing comments, each with name, type and width; the six marked Chave get true for
        // both flags.
        super.add(new ImpExpConfig(CAMPO_NUMERO_EDITAL             ,ImpExpConfig.TIPO_CARACTER       ,16,true,true)); //02 Chave
        super.add(new ImpExpConfig(CAMPO_NUMERO_ESPECIALIDADE      ,ImpExpConfig.TIPO_VALOR_INTEIRO  , 2,true,true)); //03 Chave
        super.add(new ImpExpConfig(CAMPO_NUMERO_INSCRICAO          ,ImpExpConfig.TIPO_VALOR_INTEIRO  , 7,true,true)); //04 Chave
        super.add(new ImpExpConfig(CAMPO_TIPO_QUADRO               ,ImpExpConfig.TIPO_VALOR_INTEIRO  , 2,true,true)); //05 Chave
        super.add(new ImpExpConfig(CAMPO_CODIGO_CARGO              ,ImpExpConfig.TIPO_CARACTER       ,16,true,true)); //06 Chave
        super.add(new ImpExpConfig(CAMPO_DATA_INICIO_VIGENCIA_CARGO,ImpExpConfig.TIPO_VALOR_DATA     , 8,true,true)); //07 Chave
        // Before 2015 the group, reference and level codes carry both flags true; from 2015 on
        // both are false, since the speciality links directly to the position and gerarBean skips
        // these codes.
        if (!isMaiorIgual2015()) { 
            super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO              ,ImpExpConfig.TIPO_CARACTER       ,16,true,true)); //08 Secundario
            super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA         ,ImpExpConfig.TIPO_CARACTER       ,16,true,true)); //09 Secundario
            super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL              ,ImpExpConfig.TIPO_CARACTER       ,16,true,true)); //10 Secundario
        } else { 
            super.add(new ImpExpConfig(CAMPO_CODIGO_GRUPO              ,ImpExpConfig.TIPO_CARACTER       ,16,false,false)); //08 Secundario
            super.add(new ImpExpConfig(CAMPO_CODIGO_REFERENCIA         ,ImpExpConfig.TIPO_CARACTER       ,16,false,false)); //09 Secundario
            super.add(new ImpExpConfig(CAMPO_CODIGO_NIVEL              ,ImpExpConfig.TIPO_CARACTER       ,16,false,false)); //10 Secundario
        } 
        // The last flag is false for every Secundario field; the first is true for CPF, name,
        // classification and the disability flag, and false for the disablement date and the final
        // grade.
        super.add(new ImpExpConfig(CAMPO_NUMERO_CPF                ,ImpExpConfig.TIPO_VALOR_INTEIRO  ,11,true,false)); //11 Secundario
        super.add(new ImpExpConfig(CAMPO_NOME_APROVADO             ,ImpExpConfig.TIPO_CARACTER       ,100,true,false)); //12 Secundario
        super.add(new ImpExpConfig(CAMPO_NUMERO_CLASSIFICACAO      ,ImpExpConfig.TIPO_VALOR_INTEIRO  , 7,true,false)); //13 Secundario
        super.add(new ImpExpConfig(CAMPO_DATA_DESABILITACAO        ,ImpExpConfig.TIPO_VALOR_DATA     , 8,false,false)); //14 Secundario
        super.add(new ImpExpConfig(CAMPO_INDICATIVO_PORTADOR_DEFICIENCIA,ImpExpConfig.TIPO_LOGICO    , 1,true,false)); //15 Secundario
        super.add(new ImpExpConfig(CAMPO_NOTA_FINAL                ,ImpExpConfig.TIPO_VALOR_QUANTIDADE,8,false,false)); //16 Secundario

    }
    
    //------------------------Inicio da Importacao------------------------

    public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        // Business rules live in ResultadoConcursoBO; lstErro is passed through for it to fill.
        resultadoConcursoBO.verificarRegraImportacao(bean, lstErro);
    }

    public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
        resultadoConcursoBO.verificarChaveUnica(bean);
    }
    
    public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
            resultadoConcursoBO.insereImportacao(bean);
    }
    
    /**
     * Nothing to release at the end of import.
     */
    public void finalizar() throws ImpExpException {
    }
    
    //------------------------Exportacao------------------------
    public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        // Export lists results for the session's released competencia; the overload further down
        // takes an explicit one.
        return resultadoConcursoBO.getLstResultadoConcursoCompetencia(super.getCompetenciaLiberada());
    }

    public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
        
        ResultadoConcurso resultadoConcurso = (ResultadoConcurso) bean;
        
        // Fields must be added in the same order as registered in iniciar, or every later column
        // shifts.
        super.criarLinha();
        super.addCampo(resultadoConcurso.getEspecialidade().getConcurso().getTextoJuridico().getNumeroLegislacao());
        super.addCampo(resultadoConcurso.getEspecialidade().getNumeroEspecialidade());
        super.addCampo(resultadoConcurso.getNumeroInscricaoAprovado());
        // The position is reached through CargoGrupoReferenciaNivel when the speciality's
        // competencia is before 201501, and directly from the speciality otherwise; for example,
        // 201412 takes the first branch and 201501 the second.
        if (resultadoConcurso.getEspecialidade().getCompetencia() < 201501) {
            super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
            super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getCodigoCargo());
            super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCargo().getDataInicioVigenciaCargo());
            
        } else {
            super.addCampo(resultadoConcurso.getEspecialidade().getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
            super.addCampo(resultadoConcurso.getEspecialidade().getCargo().getCodigoCargo());
            super.addCampo(resultadoConcurso.getEspecialidade().getCargo().getDataInicioVigenciaCargo());
        }
        
        // This branch tests the result's own competencia rather than the speciality's; from 201501
        // on, three empty strings keep the group, reference and level columns in place so the CPF
        // still lands in field 11.
        if (resultadoConcurso.getCompetencia() < 201501) {
            super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoGrupo());
            super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoReferencia());
            super.addCampo(resultadoConcurso.getEspecialidade().getCargoGrupoReferenciaNivel().getCodigoNivel());
        } else {
            super.addCampo("");
            super.addCampo("");
            super.addCampo("");
        }
        super.addCampo(resultadoConcurso.getNumeroCpfAprovado());
        super.addCampo(resultadoConcurso.getNomeAprovado());
        super.addCampo(resultadoConcurso.getNumeroClassificacaoAprovado());
        super.addCampo(resultadoConcurso.getDataDesabilitacao());
        super.addCampo(resultadoConcurso.isIndicativoPortadorDeficiencia());
        super.addCampo(resultadoConcurso.getNotaFinal());
        
        // Returns the row assembled since criarLinha.
        return super.getLinha();
    }
    
    
    //------------------------Funcoes Gerais-------------------------
    public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
        // Helper BOs are created on each call with the same session and managing unit as this
        // object.
        EspecialidadeBO especialidadeBO                         = new EspecialidadeBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
        ConcursoBO concursoBO                                   = new ConcursoBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
        TextoJuridicoBO textoJuridicoBO                         = new TextoJuridicoBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
        CargoGrupoReferenciaNivelBO cargoGrupoReferenciaNivelBO = new CargoGrupoReferenciaNivelBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
        CargoBO cargoBO                                         = new CargoBO(this.getSessionID(), this.getIdentificadorUnidadeGestora());
        ResultadoConcurso resultadoConcurso                     = new ResultadoConcurso();

        String numeroEdital             = super.getValorString(map, CAMPO_NUMERO_EDITAL);                      // 2 Chave 
        long numeroEspecialidade        = super.getValorLong(map, CAMPO_NUMERO_ESPECIALIDADE);                  // 3 Chave 
        long numeroInscricao            = super.getValorLong(map, CAMPO_NUMERO_INSCRICAO);
        long codigoTipoQuadroPessoal    = super.getValorLong(map, CAMPO_TIPO_QUADRO);
        String codigoCargo               = super.getValorString(map, CAMPO_CODIGO_CARGO);
        Date dataInicioVigenciaCargo    = super.getValorDate(map, CAMPO_DATA_INICIO_VIGENCIA_CARGO);            // 7 Chave
		
		//Existe os campos de Grupo/Nivel/Referencia para versão < 2015
		//A partir de 2015 especialidade está associada direto ao cargo
        String codigoGrupo = super.getValorString(map, CAMPO_CODIGO_GRUPO);
        String codigoReferencia = super.getValorString(map, CAMPO_CODIGO_REFERENCIA);
        String codigoNivel = super.getValorString(map, CAMPO_CODIGO_NIVEL);
		
        long numeroCpf        = super.getValorLong(map, CAMPO_NUMERO_CPF);                        //11
        String nomeAprovado = super.getValorString(map, CAMPO_NOME_APROVADO);                      //12
        long numeroClassificacao    = super.getValorLong(map, CAMPO_NUMERO_CLASSIFICACAO);        //13
        Date dataDesabilitacao      = super.getValorDate(map, CAMPO_DATA_DESABILITACAO);          //14
        boolean indicativoPortadorDeficiencia = super.getValorBoolean(map, CAMPO_INDICATIVO_PORTADOR_DEFICIENCIA); //15
        // Competencia is not read from the file: each imported result is stamped with the
        // session's released competencia.
        int competencia             = super.getCompetenciaLiberada();
        Double notaFinal            = super.getValorObjetoDouble(map, CAMPO_NOTA_FINAL);                      //16
        
        // Problems are appended to lstErro rather than thrown, so one record can report several
        // errors and the method still goes on to return a bean.
        super.verificarData(dataDesabilitacao,"Desabilitacao do participante", lstErro);

        //Obtendo Textojuridicobean. OBS: A principio somente Edital
        TextoJuridico textoJuridicoBean = textoJuridicoBO.getChaveUnica(numeroEdital, 4L);
        // The legal text is looked up first because the contest is found by its id.
        super.verificarBean(textoJuridicoBean, 7010L, lstErro);
        
        //Obtendo Concursobean
        Concurso concursoBean=null; 
        // Each lookup runs only if the record it depends on was found; a missing legal text leaves
        // concursoBean null, so both checks see null. Exceptions from the lookup are printed and
        // also leave the bean null.
        if (textoJuridicoBean!=null) {
            try {
                concursoBean = concursoBO.getChaveUnica(textoJuridicoBean.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The edital number fills the message parameter, so the message names the notice that had
        // no contest.
        super.verificarBean(concursoBean, 6806L, lstErro,new String[]{numeroEdital});
        
        // Obtendo tipoquadro
        TipoQuadroPessoal tipoQuadroPessoalBean = (TipoQuadroPessoal) getTipoQuadroPessoalCacheBO().get(codigoTipoQuadroPessoal);
        // The staff-table type comes from a per-instance cache keyed by the numeric code read from
        // the file.
        super.verificarBean(tipoQuadroPessoalBean, 2079L, lstErro,new String[]{""+codigoTipoQuadroPessoal});

        //Obtendo Cargobean
        Cargo cargoBean = null;
        if (tipoQuadroPessoalBean!=null) {
            try {
                // The position key is its code, the staff-table type id and the start date of
                // validity, all taken from the record.
                cargoBean = cargoBO.getChaveUnica(codigoCargo, tipoQuadroPessoalBean.getId(), dataInicioVigenciaCargo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The parameter joins code and type with a slash, then " de " and the date as formatted by
        // Util.formataDataDDMMAAAA; for example, code ABC and type 1 give ABC/1 de followed by the
        // date.
        super.verificarBean(cargoBean, 3322L, lstErro,new String[]{codigoCargo+"/"+codigoTipoQuadroPessoal+" de "+Util.formataDataDDMMAAAA(dataInicioVigenciaCargo)});

        //Obtendo CargoGrupoReferenciaNivel bean
        CargoGrupoReferenciaNivel cargoGrupoReferenciaNivelBean = null;
        // The group/reference/level link is resolved and checked only before 2015; from 2015 no
        // check runs for it and the codes read above go unused.
        if (!isMaiorIgual2015()) { 
	        if (cargoBean!=null) {
	            try {
	                // The lookup takes the level before the reference, while the message below
	                // lists the reference first.
	                cargoGrupoReferenciaNivelBean = cargoGrupoReferenciaNivelBO.getChaveUnica(codigoGrupo,codigoNivel,codigoReferencia, cargoBean.getId());
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	        super.verificarBean(cargoGrupoReferenciaNivelBean, 2077L, lstErro,new String[]{codigoGrupo+"/"+codigoReferencia+"/"+codigoNivel+"/"+codigoCargo});
        }
       
        //Obtendo Especialidade
        Especialidade especialidadeBean = null;
        try {
            // The speciality key is contest id, speciality number and one link id: before 2015 the
            // CargoGrupoReferenciaNivel id with -1L in the position slot, from 2015 -1L in that
            // slot and the position id instead.
            if (!isMaiorIgual2015()) { 
                if((concursoBean!=null) && (cargoGrupoReferenciaNivelBean!=null)){
                	especialidadeBean = especialidadeBO.getChaveUnica(concursoBean.getId(), numeroEspecialidade, cargoGrupoReferenciaNivelBean.getId(), -1L);
                }
            } else {
                if((concursoBean!=null) && (cargoBean!=null)){
                    especialidadeBean = especialidadeBO.getChaveUnica(concursoBean.getId(), numeroEspecialidade, -1L, cargoBean.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As with the earlier checks, a null here can come from a missing prerequisite, a failed
        // lookup or a caught exception.
        super.verificarBean(especialidadeBean, 6805L, lstErro);
        
        
        //Montando o Bean
        resultadoConcurso.setEspecialidade(especialidadeBean);
        // Setters run even when lookups failed, so the speciality may be null here; the errors
        // collected in lstErro are what mark a bad record.
        resultadoConcurso.setNumeroInscricaoAprovado(numeroInscricao);
        resultadoConcurso.setNumeroCpfAprovado(numeroCpf);
        resultadoConcurso.setNomeAprovado(nomeAprovado);
        resultadoConcurso.setNumeroClassificacaoAprovado(numeroClassificacao);
        resultadoConcurso.setDataDesabilitacao(dataDesabilitacao);
        resultadoConcurso.setIndicativoPortadorDeficiencia(indicativoPortadorDeficiencia);
        resultadoConcurso.setCompetencia(competencia);
        // When getValorObjetoDouble yields null, the grade is left at the bean's own default.
        if (notaFinal!=null) {
            resultadoConcurso.setNotaFinal(notaFinal);
        }
        return resultadoConcurso;
    }
    
    //------------------------Importacao e Exportacao Remessa Intermediaria-------------------------
    
    public String getNomeArquivoIntermediario() {
        return ResultadoConcursoImpExpBO.RESULTADOCONCURSO;
    }

    /**
     * Per-record remittance rules, delegated like the import checks.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
        resultadoConcursoBO.verificarRegraNegocioRem(bean, lstErro);
    }

    /**
     * The answer comes from ResultadoConcursoBO, not from this class.
     */
    public boolean verificarRegraIndividual() {
        return resultadoConcursoBO.verificarRegraIndividual();
    }    

    /**
     * Remittance rules over the whole set rather than one bean, also delegated.
     */
    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        resultadoConcursoBO.verificarRegraNegocioRem(lstErro);
        
    }
    
    /**
     * Export for an explicit competencia instead of the released one.
     */
    public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        return resultadoConcursoBO.getLstResultadoConcursoCompetencia(competencia);
    }
    
   
    /**
     * Lazily created cache of TipoQuadroPessoal, null until the first call of
     * getTipoQuadroPessoalCacheBO.
     */
    private TabelaBasicaCacheBO tipoQuadroPessoalBO = null;
    /**
     * Retorna o TabelaBasicaCacheBO de TipoQuadroPessoal.
     * @return o TabelaBasicaCacheBO de TipoQuadroPessoal
     */
    public TabelaBasicaCacheBO getTipoQuadroPessoalCacheBO()
        throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
        // Built once, with the released competencia at first use, and reused for the life of this
        // object, so later changes to that competencia do not reach it.
        if (tipoQuadroPessoalBO == null) {
            tipoQuadroPessoalBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoQuadroPessoal.class, super.getCompetenciaLiberada());
        }
        return tipoQuadroPessoalBO;
    } 

}
