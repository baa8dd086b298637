/*
 * Converts between QUADROVAGAS.TXT lines and QuadroVagas beans, each of which ties vacancy counts
 * to a Cargo. iniciar declares five columns, gerarLinha writes them in the same order from the
 * bean and its cargo, and gerarBean reads them back. On import it resolves the TipoQuadroPessoal
 * and the Cargo and adds the fixed-by-law error to the shared list. The QuadroVagasBO, CargoBO and
 * TipoQuadroPessoalBO are created lazily by private getters, so no method here needs iniciar to
 * have run before it reaches its BOs.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.QuadroVagas;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargo.CargoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.quadroVagas.QuadroVagasBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoQuadroPessoal.TipoQuadroPessoalBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class QuadroVagasImpExpBO extends ImpExpConfigBO implements IRemConfigBO{

    // Nome do arquivo de intercambio
    public static final String NOME_ARQUIVO_INTERMEDIARIO = "QUADROVAGAS.TXT";

    /**
     * Keys of the parsed line; gerarBean reads each value by these names.
     */
    private static final String CAMPO_TIPO_QUADRO = "tipoQuadro";
    private static final String CAMPO_CODIGO_CARGO = "codigoCargo";
    private static final String CAMPO_DATA_INICIO_VIGENCIA_CARGO = "dataInicioVigenciaCargo";
    private static final String CAMPO_QUANTIDADE_FIXADA_LEI = "quantidadeFixadaLei";
    private static final String CAMPO_QUANTIDADE_VAGAS_OCUPADAS = "quantidadeVagasOcupadas";

    /**
     * Each of the three BOs starts null and is created once, on first use, by its private getter
     * at the end of the class.
     */
    private TipoQuadroPessoalBO tipoQuadroPessoalBO;
    private QuadroVagasBO quadroVagasBO;
    private CargoBO cargoBO;
    /**
     * Construtor padrão
     * @param sessionID
     * @param identificadorUnidadeGestora
     */
    public QuadroVagasImpExpBO(
        String sessionID,
        int identificadorUnidadeGestora) {

        super(sessionID, identificadorUnidadeGestora);
    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#iniciar()
     */
    public void iniciar() throws ImpExpException {
        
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
        // Vagas ocupadas comes before quantidade fixada em lei, both here and in gerarLinha,
        // although the constants are declared in the other order.
        super.add(new ImpExpConfig(CAMPO_QUANTIDADE_VAGAS_OCUPADAS,
            ImpExpConfig.TIPO_VALOR_INTEIRO,
            8,
            true,
            false));
        // The only column whose two flags are both false; gerarBean turns a value that raises
        // NumberFormatException into 0 instead of failing.
        super.add(new ImpExpConfig(CAMPO_QUANTIDADE_FIXADA_LEI,
            ImpExpConfig.TIPO_VALOR_INTEIRO,
            8,
            false,
            false));

    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#verificarRegraNegocioImp(java.lang.Object, java.util.List)
     */
    public void verificarRegraNegocioImp(Object bean, List lstErro)  throws SfingeHibernateException, SfingeApplicationException {
    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#verificarChaveUnica(java.lang.Object)
     */
    public void verificarChaveUnica(Object bean)
        throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {

        // Whether the bean's key already exists is decided by QuadroVagasBO.
        getQuadroVagasBO().verificarChaveUnica(bean);
    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#incluir()
     */
    public void incluir(Object bean)
        throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

        getQuadroVagasBO().insereImportacao(bean);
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

    	return getQuadroVagasBO().getListQuadroVagasPorCompetencia(super.getCompetenciaLiberada());
	}

	/**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#gerarLinha(java.lang.Object)
     */
    public String gerarLinha(Object bean)
        throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {

        QuadroVagas quadroVagas = (QuadroVagas) bean;

        //Monta a linha do arquivo.
        super.criarLinha();

        // Tipo quadro, code and start date all come from the linked Cargo, which must be non-null
        // and have a tipo quadro, or a NullPointerException follows.
        super.addCampo(quadroVagas.getCargo().getTipoQuadroPessoal().getCodigoTipoQuadro());
        super.addCampo(quadroVagas.getCargo().getCodigoCargo());
        super.addCampo(quadroVagas.getCargo().getDataInicioVigenciaCargo());
        super.addCampo(quadroVagas.getQuantidadeVagasOcupadas());
        super.addCampo(quadroVagas.getQuantidadeFixadaLei());

        return super.getLinha();
    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#gerarBean(java.util.Map, java.util.List)
     */
    public Object gerarBean(Map map, List lstErro)
    throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
        
        QuadroVagas quadroVagas = new QuadroVagas();
        
		// A bad date or number goes on to the importer, which records it for the line. Any other
		// exception in this block is printed, and the bean is returned with only the fields set
		// so far (an unknown tipo quadro has already added 2079).
		try {

			String codigoCargo = super.getValorString(map,CAMPO_CODIGO_CARGO);
			long codigoTipoQuadroPessoal = super.getValorLong(map,CAMPO_TIPO_QUADRO);
			Date dtInicioVigenciaCargo = super.getValorDate(map,CAMPO_DATA_INICIO_VIGENCIA_CARGO);

			Integer quantidadeFixadaLei = null;
			// A value that raises NumberFormatException becomes 0, which the fixed-by-law rule
			// below then reports for the cargos it covers; that exception never leaves this inner
			// block.
			try {
				 quantidadeFixadaLei = super.getValorObjetoInteger(map,CAMPO_QUANTIDADE_FIXADA_LEI);
			} catch (NumberFormatException e) { 
				quantidadeFixadaLei = new Integer(0);
			}
			
			// There is no such fallback for vagas ocupadas: a NumberFormatException here is
			// rethrown by the outer catch.
			int quantidadeVagasOcupadas = super.getValorInt(map,CAMPO_QUANTIDADE_VAGAS_OCUPADAS);

			//******************************************************************************************************************************
			// Recupera o Cargo
			TipoQuadroPessoal tipoQuadroPessoal = this.getTipoQuadroPessoalBO().getChaveUnica(codigoTipoQuadroPessoal);
			// The tipo quadro is queried through TipoQuadroPessoalBO for every line, with no
			// cache.
			super.verificarBean(tipoQuadroPessoal, 2079L, lstErro,new String[]{codigoTipoQuadroPessoal + ""});

			Cargo cargo = this.getCargoBO().getChaveUnica(codigoCargo, tipoQuadroPessoal.getId(), dtInicioVigenciaCargo);
			super.verificarBean(cargo, 3322L, lstErro, new String[] { codigoCargo + "/" + codigoTipoQuadroPessoal + "/" + Util.formataDataDDMMAAAA(dtInicioVigenciaCargo)});
			
			// The fixed-by-law count is required for every cargo found whose tipo cargo code is
			// not 4: error 51434 is added when the raw text is null or empty or the parsed value
			// is 0. For example, "" and "0" both add it, "abc" fails to parse above, becomes 0 and
			// adds it, and "12" does not. The string checks come first, so intValue is reached
			// only for non-empty text.
			if (cargo!=null && !(cargo.getTipoCargo().getCodigoTipoCargo() == 4L)) {
				String quantidadeFixadaLeiS = super.getValorString(map,CAMPO_QUANTIDADE_FIXADA_LEI);
				if(quantidadeFixadaLeiS == null || quantidadeFixadaLeiS.equalsIgnoreCase("") || quantidadeFixadaLei.intValue() == 0){
					lstErro.add(new SfingeBusinessException(51434L));
				}
			}
			//******************************************************************************************************************************
			
			quadroVagas.setCargo(cargo);
	        // Competência and unidade gestora come from this object, not from the file.
	        quadroVagas.setCompetencia(super.getCompetenciaLiberada());
	        quadroVagas.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
	        quadroVagas.setQuantidadeFixadaLei(quantidadeFixadaLei);
	        quadroVagas.setQuantidadeVagasOcupadas(quantidadeVagasOcupadas);
	        
		} catch (SfingeBusinessException | NumberFormatException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			
		}
        return quadroVagas;
        

    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.IImpExpConfigBO#getNomeArquivoIntermediario()
     */
    public String getNomeArquivoIntermediario() {

        return NOME_ARQUIVO_INTERMEDIARIO;
    }
    
    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.lang.Object, java.util.List)
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {

    }

    /**
     * 
     * @see br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO#verificarRegraNegocioRem(java.util.List)
     */
    public void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException {
        // Remessa checks over the whole list are decided by QuadroVagasBO.
        getQuadroVagasBO().verificarRegraNegocioRem(lstErro);
    }

	/**
	 * 
	 * @see br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO#getListaRegistro(int)
	 */
	@Override
	public List getListaRegistro(int competencia) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		// Same listing as getListaRegistro(), for the given competência instead of the released
		// one.
		return getQuadroVagasBO().getListQuadroVagasPorCompetencia(competencia);
	}

	private TipoQuadroPessoalBO getTipoQuadroPessoalBO() {
		if (tipoQuadroPessoalBO == null) {
			tipoQuadroPessoalBO = new TipoQuadroPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return tipoQuadroPessoalBO;
	}
	
	/**
	 * One QuadroVagasBO instance serves uniqueness checks, inclusion, listing and remessa checks
	 * for this object.
	 */
	private QuadroVagasBO getQuadroVagasBO(){
		if(quadroVagasBO == null){
			quadroVagasBO = new QuadroVagasBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return quadroVagasBO;
	}
	
	private CargoBO getCargoBO() {
		if(cargoBO == null) {
			cargoBO = new CargoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return cargoBO;
	}

 
}
