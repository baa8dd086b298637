/*
 * Converts tender-process records between ProcessoLicitatorio beans and fixed-layout lines, in
 * both directions. iniciar builds the ordered field configs for the released competencia, adding
 * some fields only for later periods. gerarLinha writes one bean as a line, calling addCampo in
 * the same field order as iniciar. gerarBean reads a map of raw values keyed by field name into a
 * new bean, looks up related records and collects problems in lstErro. The two table caches are
 * built on first use and cleared by finalizar.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.IProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao.ComissaoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.application.generico.processoFuncional.responsavel.ResponsavelBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.textoJuridico.TextoJuridicoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.modalidadeLicitacao.ModalidadeLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoCotacao.TipoCotacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoLicitacao.TipoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoObjetoLicitacao.TipoObjetoLicitacaoBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.tipoSituacaoLicitacao.TipoSituacaoLicitacaoBO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Esta classe e utilizada para importar os Processos Licitatorios e 
 * a nomeacao do pregoeiro.
 *
 */
public class ProcessoLicitatorio2009ImpExpBO extends ProcessoLicitatorioImpExpBO implements IRemConfigBO
{
	
	/**
	 * Field names used twice: as config names in iniciar, and as map keys in gerarBean when
	 * reading values back.
	 */
	private static final String CAMPO_DATA_HOMOLOGACAO_PREGOEIRO = "dataHomologacaoPregoeiro";
	private static final String CAMPO_INDICATIVO_REGISTRO_PRECO = "indicativoRegistroPreco";
	private static final String CAMPO_INDICATIVO_AMBITO_INTERNACIONAL = "indicativoAmbitoInternacional";
	
	private static final String CAMPO_INDICATIVO_PARECER_JURIDICO = "indicativoParecerJuridico";
	private static final String CAMPO_INDICATIVO_PROPOSITURA_RECURSO = "indicativoProposituraRecurso";
	private static final String CAMPO_INDICATIVO_PROPOSITURA_IMPUGNACAO_EDITAL = "indicativoProposituraImpugnacaoEdital";
	private static final String CAMPO_INDICATIVO_REALIZACAO_DESPESAS = "indicativoRealizacaoDespesas";
	
	private static final String CAMPO_TIPO_SITUACAO_LICITACAO = "tipoSituacaoLicitacao";

	private static final String CAMPO_INDICATIVO_PROCESSO_ME = "indicativoProcessoME";
	
	// Bussiness Object
	private TipoCotacaoBO tipoCotacaoBO;
	/**
	 * Each lookup BO is built once in the constructor, with this object's session and unit, and is
	 * reused on every gerarBean call.
	 */
	private ComissaoLicitacaoBO comissaoLicitacaoBO;
	private TipoObjetoLicitacaoBO tipoObjetoLicitacaoBO;
	private ModalidadeLicitacaoBO modalidadeLicitacaoBO;
	private TipoLicitacaoBO tipoLicitacaoBO;
	private TextoJuridicoBO textoJuridicoBO;	
	private ResponsavelBO responsavelBO;
	private TipoSituacaoLicitacaoBO tipoSituacaoLicitacaoBO;
	
	//configuracoes de importacao adicionadas conforme a competencia
	static final ImpExpConfig indicativoParecerJuridicoExpImp = new ImpExpConfig(CAMPO_INDICATIVO_PARECER_JURIDICO, ImpExpConfig.TIPO_LOGICO, 1, false, false);
	static final ImpExpConfig indicativoProposituraRecursoExpImp = new ImpExpConfig(CAMPO_INDICATIVO_PROPOSITURA_RECURSO, ImpExpConfig.TIPO_LOGICO, 1, false, false);
	static final ImpExpConfig indicativoProposituraImpugnacaoEditalExpImp = new ImpExpConfig(CAMPO_INDICATIVO_PROPOSITURA_IMPUGNACAO_EDITAL, ImpExpConfig.TIPO_LOGICO, 1, false, false);
	static final ImpExpConfig indicativoRealizacaoDespesasExpImp = new ImpExpConfig(CAMPO_INDICATIVO_REALIZACAO_DESPESAS, ImpExpConfig.TIPO_LOGICO, 1, false, false);
	static final ImpExpConfig tipoSituacaoLicitacaoExpImp = new ImpExpConfig(CAMPO_TIPO_SITUACAO_LICITACAO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false);
	static final ImpExpConfig indicativoProcessoMEExpImp = new ImpExpConfig(CAMPO_INDICATIVO_PROCESSO_ME, ImpExpConfig.TIPO_LOGICO, 1, false, false);
	
	// Business Object para tabela de referencia cadastradas atraves das classes Class
	private TabelaBasicaCacheBO instanceModalidadeLicitacaoBO;
	/**
	 * Both caches stay null until their getter first runs, and go back to null in finalizar.
	 */
	private TabelaBasicaCacheBO instanceTipoObjetoLicitacaoBO;
	
	/**
	 * Construtor ja inicializando os atributos da classe pai
	 * 
	 * @param sessionID
	 * @param identificadorUnidadeGestora
	 */
	public ProcessoLicitatorio2009ImpExpBO( String sessionID, int identificadorUnidadeGestora )
	{
		// The parent must be built first, because every BO below takes its session and unit from
		// the parent's getters.
		super( sessionID,identificadorUnidadeGestora);

		// Renames the inherited CPF field before iniciar adds its config and gerarBean reads it,
		// so the CPF column is keyed "NumeroCPFResponsavel" here.
		CAMPO_NUMERO_CPF_PREGOEIRO = "NumeroCPFResponsavel";
		
		tipoCotacaoBO = new TipoCotacaoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		comissaoLicitacaoBO = new ComissaoLicitacaoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		tipoObjetoLicitacaoBO = new TipoObjetoLicitacaoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		modalidadeLicitacaoBO = new ModalidadeLicitacaoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		tipoLicitacaoBO = new TipoLicitacaoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );		
		textoJuridicoBO = new TextoJuridicoBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		responsavelBO = new ResponsavelBO( super.getSessionID(), super.getIdentificadorUnidadeGestora() );
		tipoSituacaoLicitacaoBO = new TipoSituacaoLicitacaoBO (super.getSessionID(), super.getIdentificadorUnidadeGestora());		
	}
	
	/**
	 * Defines the layout: the order of the add calls is the field order that gerarLinha follows
	 * with addCampo. Conditional blocks add fields only for later periods.
	 */
	public void iniciar() throws ImpExpException
	{
		if(super.isMaiorIgual2011())
		{
			// Reassigns the inherited field name, so from here on gerarBean reads the process
			// number under the key "numero_Edital".
			CAMPO_NUMERO_PROCESSO_LICITATORIO = "numero_Edital";
			super.add( new ImpExpConfig( CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, false, false ) );	
			// Both flags move from the process number to numeroEdital in this branch; in the else
			// branch they are set on the process number instead.
			super.add( new ImpExpConfig( "numeroEdital", ImpExpConfig.TIPO_CARACTER, 16, true, true ) );		
		}
		else //ate competencia 201012
		{
			// Up to 201012 the layout uses the inherited process-number field name unchanged.
			super.add( new ImpExpConfig( CAMPO_NUMERO_PROCESSO_LICITATORIO, ImpExpConfig.TIPO_CARACTER, 16, true, true ) );		
			super.add( new ImpExpConfig( "numeroEdital", ImpExpConfig.TIPO_CARACTER, 16, false, false ) );	
		}
		
		super.add( new ImpExpConfig( "codigoTipoCotacao", ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false ) );
		super.add( new ImpExpConfig( "numeroSequencialComissao", ImpExpConfig.TIPO_VALOR_INTEIRO, 2, false, false ) );
		super.add( new ImpExpConfig( "dataDesignacaoComissao", ImpExpConfig.TIPO_VALOR_DATA, 8, false, false ) );		
		// Object type, modality and tender type carry a true first flag; gerarLinha reads these
		// three without null checks.
		super.add( new ImpExpConfig( "codigoTipoObjeto", ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false ) );
		super.add( new ImpExpConfig( "codigoModalidade", ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false ) );
		super.add( new ImpExpConfig( "codigoTipoLicitacao", ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false ) );
				
		super.add( new ImpExpConfig( "dataLimiteEntregaPropostas", ImpExpConfig.TIPO_VALOR_DATA, 8, false, false ) );
		super.add( new ImpExpConfig( "nomeResponsavelJuridico", ImpExpConfig.TIPO_CARACTER, 100, false, false ) );
		super.add( new ImpExpConfig( "dataAprovacao", ImpExpConfig.TIPO_VALOR_DATA, 8, false, false ) );
		super.add( new ImpExpConfig( "descricaoTipoObjetoLicitacao", ImpExpConfig.TIPO_CARACTER, 255, true, false ) );
		super.add( new ImpExpConfig( "valorTotalPrevisto", ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false ) );
		super.add( new ImpExpConfig( "dataAberturaCertame", ImpExpConfig.TIPO_VALOR_DATA, 8, false, false ) );
		super.add( new ImpExpConfig( "dataPlanilhaCustos", ImpExpConfig.TIPO_VALOR_DATA, 8, false, false ) );		
		super.add( new ImpExpConfig( "dataPesquisa", ImpExpConfig.TIPO_CARACTER, 8, false, false ) );
		super.add( new ImpExpConfig( "descricaoOrgaoReferenciaPreco", ImpExpConfig.TIPO_CARACTER, 100, false, false ) );
		super.add( new ImpExpConfig( "dataHomologacao", ImpExpConfig.TIPO_VALOR_DATA, 8, false, false ) );
		super.add( new ImpExpConfig( "valorGarantiaProposta", ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, false, false ) );
		// Sized 11 digits to hold a CPF; gerarBean reads it with getValorLong for the same reason.
		super.add( new ImpExpConfig( CAMPO_NUMERO_CPF_PREGOEIRO, ImpExpConfig.TIPO_VALOR_INTEIRO, 11, false, false ) );
		super.add( new ImpExpConfig( CAMPO_DATA_HOMOLOGACAO_PREGOEIRO, ImpExpConfig.TIPO_VALOR_DATA, 8, false, false ) );
		super.add( new ImpExpConfig( CAMPO_INDICATIVO_REGISTRO_PRECO, ImpExpConfig.TIPO_LOGICO, 1, false, false ) );
		super.add( new ImpExpConfig( CAMPO_INDICATIVO_AMBITO_INTERNACIONAL, ImpExpConfig.TIPO_LOGICO, 1, false, false ) );
		
		// These five configs are also the ones gerarLinha removes for beans before 201101.
		if(super.isMaiorIgual2011())
		{
			super.add(indicativoParecerJuridicoExpImp);
			super.add(indicativoProposituraRecursoExpImp);
			super.add(indicativoProposituraImpugnacaoEditalExpImp);
			super.add(indicativoRealizacaoDespesasExpImp);
			super.add(tipoSituacaoLicitacaoExpImp);
		}

		// Added after the five 2011 fields, so it is the last field when present.
		if(super.isMaiorIgual2016())
			super.add(indicativoProcessoMEExpImp);	
	}

	
	
	/**
	 * Dropping both caches makes the next getter call rebuild them with the competencia that is
	 * released at that moment.
	 */
	public void finalizar()
	{
		instanceModalidadeLicitacaoBO = null;
		instanceTipoObjetoLicitacaoBO = null;
	}
	
	/**
	 * Built lazily with the competencia released at first use and kept until finalizar.
	 */
	public TabelaBasicaCacheBO getModalidadeLicitacaoBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
	{	
		if(instanceModalidadeLicitacaoBO == null)
		{
			instanceModalidadeLicitacaoBO = new TabelaBasicaCacheBO(super.getSessionID(), ModalidadeLicitacao.class,super.getCompetenciaLiberada() );
		}
		
		return instanceModalidadeLicitacaoBO;
	}
	
	/**
	 * Same lazy pattern as getModalidadeLicitacaoBO; gerarBean uses it to map an imported code to
	 * a TipoObjetoLicitacao.
	 */
	public TabelaBasicaCacheBO getTipoObjetoLicitacaoBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException
	{
		if(instanceTipoObjetoLicitacaoBO == null)
		{
			instanceTipoObjetoLicitacaoBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoObjetoLicitacao.class,super.getCompetenciaLiberada() );
		}
		
		return instanceTipoObjetoLicitacaoBO;
	}
	
	/**
	 * Retorna a linha com base no objeto passado
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException
	{
		// The cast throws ClassCastException for any other bean type.
		ProcessoLicitatorio processoLicitatorio = ( ProcessoLicitatorio ) bean;
		
		// Starts a fresh line; each later addCampo adds one field in layout order.
		super.criarLinha();
		
		// From 201101 the process number travels in numeroEdital, so this slot is left empty. For
		// example, competencia 201012 writes the process number, while 201101 writes "".
		if(processoLicitatorio.getCompetencia() >= 201101)
			super.addCampo("");
		else	
			super.addCampo(processoLicitatorio.getNumeroProcessoLicitatorio());
		
		super.addCampo(processoLicitatorio.getNumeroEdital());
		// A missing quotation type is written as 0, which gerarBean treats as absent and does not
		// look up.
		if(processoLicitatorio.getTipoCotacao() != null)
			super.addCampo(processoLicitatorio.getTipoCotacao().getCodigoTipoCotacao());
		else
			super.addCampo(0);
		
		// Without a commission, both its fields are still written, as 0 and null, so the positions
		// after them don't shift.
		if(processoLicitatorio.getComissaoLicitacao() != null)
		{
			super.addCampo(processoLicitatorio.getComissaoLicitacao().getNumeroSequencial());
			super.addCampo(processoLicitatorio.getComissaoLicitacao().getDataDesignacaoComissao());
		}
		else
		{
			super.addCampo(0);
			super.addCampo(null);
		}
		
		// No null checks: the bean must carry an object type, modality and tender type, or a
		// NullPointerException follows.
		super.addCampo(processoLicitatorio.getTipoObjetoLicitacao().getCodigoTipoObjetoLicitacao());
		super.addCampo(processoLicitatorio.getModalidadeLicitacao().getCodigoModalidade());
		super.addCampo(processoLicitatorio.getTipoLicitacao().getCodigoTipoLicitacao());

		super.addCampo(processoLicitatorio.getDataLimiteEntregaPropostas());		
		super.addCampo(processoLicitatorio.getNomeResponsavelJuridico());
		// From 201101 the approval date is blanked, but the slot is still written to keep the
		// field count.
		if(processoLicitatorio.getCompetencia() >= 201101)
			super.addCampo(null);
		else
			super.addCampo(processoLicitatorio.getDataAprovacaoAcessoriaJuridica());
		super.addCampo(processoLicitatorio.getDescricaoObjetoLicitacao());
		super.addCampo(processoLicitatorio.getValorTotalPrevisto());
		super.addCampo(processoLicitatorio.getDataAberturaCertame());
		// The cost-sheet date is blanked from 201201, one year later than the other blanked
		// fields.
		if(processoLicitatorio.getCompetencia() >= 201201)
			super.addCampo(null);
		else
			super.addCampo(processoLicitatorio.getDataPlanilhaCustos());
		
		// dataPesquisa e descricaoOrgaoReferenciaPreco sao exportados vazios
		super.addCampo(null);
		super.addCampo(null);

		// Homologation date is written for every competencia.
		super.addCampo(processoLicitatorio.getDataHomologacao());
		
		// From 201101 the guarantee, CPF and pregoeiro date slots are written empty; before that,
		// they hold the bean's values.
		if(processoLicitatorio.getCompetencia() >= 201101)
		{
			super.addCampo(null);
			super.addCampo(null);
			super.addCampo(null);
		}
		else
		{
			super.addCampo(processoLicitatorio.getValorGarantiaProposta());
			
			// A missing responsible person is written as CPF 0, which gerarBean skips when
			// importing.
			if (processoLicitatorio.getResponsavel() != null)
				super.addCampo(processoLicitatorio.getResponsavel().getNumeroCpf());
			else
				super.addCampo(0);
			
			addCampo(processoLicitatorio.getDataHomologacaoPregoeiro());		
		}
		
		// These two flags are written for every bean, whatever its competencia.
		addCampo(processoLicitatorio.isIndicativoRegistroPreco());
		addCampo(processoLicitatorio.isIndicativoAmbitoInternacional());
		
		if(processoLicitatorio.getCompetencia() >= 201101)
		{
			addCampo(processoLicitatorio.getIndicativoParecerJuridico());
			addCampo(processoLicitatorio.getIndicativoProposituraRecurso());
			addCampo(processoLicitatorio.getIndicativoProposituraImpugnacaoEdital());
			addCampo(processoLicitatorio.getIndicativoRealizacaoDespesas());
			// A missing situation type is written as 0, which matches gerarBean skipping code 0.
			if(processoLicitatorio.getTipoSituacaoLicitacao() != null)
				addCampo(processoLicitatorio.getTipoSituacaoLicitacao().getCodigo());
			else
				addCampo(0);
		}
		else{
			// A bean before 201101 gets no values for these five fields, so their configs are
			// removed from its line to keep it matching the fields actually added.
			super.remove(indicativoParecerJuridicoExpImp);
			super.remove(indicativoProposituraRecursoExpImp);
			super.remove(indicativoProposituraImpugnacaoEditalExpImp);
			super.remove(indicativoRealizacaoDespesasExpImp);
			super.remove(tipoSituacaoLicitacaoExpImp);
		}
		
		// Three outcomes: 201603 writes isIndicativoProcessoME, 201705 writes null, and 201512
		// removes the ME config instead.
		if(processoLicitatorio.getCompetencia() >= 201601)
			if(processoLicitatorio.getCompetencia() >= 201701)
				addCampo(null);
			else
				addCampo(processoLicitatorio.isIndicativoProcessoME());
		else
			super.remove(indicativoProcessoMEExpImp);
		
		// Returns the line assembled from the addCampo calls made since criarLinha.
		return super.getLinha();
	}
	
	/**
	 * Builds a bean from raw values keyed by field name. Lookup and validation problems are sent
	 * to lstErro, and the bean is returned even when the list is not empty.
	 */
	public Object gerarBean( Map map, List lstErro ) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		ProcessoLicitatorio processoLicitatorio = new ProcessoLicitatorio();
		
		// The key comes from CAMPO_NUMERO_PROCESSO_LICITATORIO, which iniciar may have reassigned,
		// so iniciar must run first.
		String numeroProcessoLicitatorio = super.getValorString( map, CAMPO_NUMERO_PROCESSO_LICITATORIO );
		String numeroEdital = super.getValorString( map, "numeroEdital" );
		long codigoTipoCotacao = super.getValorInt( map, "codigoTipoCotacao" );
		long numeroSequencialComissao = super.getValorInt( map, "numeroSequencialComissao" );
		Date dataDesignacaoComissao = super.getValorDate( map, "dataDesignacaoComissao" );
		long codigoTipoObjeto = super.getValorInt( map, "codigoTipoObjeto" );
		long codigoTipoModalidade = super.getValorInt( map, "codigoModalidade" );
		long codigoTipoLicitacao = super.getValorInt( map, "codigoTipoLicitacao" );
		Date dataLimiteEntregaPropostas = super.getValorDate( map, "dataLimiteEntregaPropostas" );
		String nomeResponsavel = super.getValorString( map, "nomeResponsavelJuridico" );
		Date dataAprovacao = super.getValorDate( map, "dataAprovacao" );
		String descricaoObjetoLicitacao = super.getValorString( map, "descricaoTipoObjetoLicitacao" );
		// The value is held as a double and passed unchanged to setValorTotalPrevisto.
		double valorTotalPrevisto = super.getValorDouble( map, "valorTotalPrevisto" );		 
		Date dataAberturaCertame = super.getValorDate( map, "dataAberturaCertame" );		

		// a partir de 2011 o numero do processo passa a ser o numero do edital
		if(isMaiorIgual2011())
			numeroProcessoLicitatorio = numeroEdital;
		
		// The cost-sheet date is read only while isMaiorIgual2012 is false; otherwise it stays
		// null, matching the blank gerarLinha writes from 201201.
		Date dataPlanilhaCustos;
		if(!isMaiorIgual2012())
			dataPlanilhaCustos = super.getValorDate( map, "dataPlanilhaCustos" );
		else
			dataPlanilhaCustos = null;
		Date dataPesquisa;
		String descricaoOrgaoReferenciaPreco;
		// Research date and reference-body description are read only while isMaiorIgual2009 is
		// false; otherwise both are null.
		if(!isMaiorIgual2009())
		{
			dataPesquisa = super.getValorDate( map, "dataPesquisa" ); 
			descricaoOrgaoReferenciaPreco = super.getValorString( map, "descricaoOrgaoReferenciaPreco" );
		}
		else
		{
			dataPesquisa = null; 
			descricaoOrgaoReferenciaPreco = null;
		}
		Date dataHomologacao = super.getValorDate( map, "dataHomologacao" );
		double valorGarantiaProposta = super.getValorDouble( map, "valorGarantiaProposta" );
		// A CPF has 11 digits, and 99999999999 exceeds int's maximum of 2147483647, so a long is
		// needed.
		long numeroCpfPregoeiro = super.getValorLong( map, CAMPO_NUMERO_CPF_PREGOEIRO );
		// Competencia is a yyyymm number, so 201012 < 201101 selects the older layout.
		int competencia = super.getCompetenciaLiberada();
		// Primitive defaults: when isMaiorIgual2009 is false, both flags stay false rather than
		// unknown.
		boolean indicativoRegistroPreco = false;
		boolean indicativoAmbitoInternacional = false;
		// Unlike the two flags above, this is a Boolean, so it stays null unless isMaiorIgual2016
		// holds and isMaiorIgual2017 does not.
		Boolean indicativoProcessoME = null;
		
		Date dataHomologacaoPregoeiro = null;		
		if(isMaiorIgual2009())
		{
			dataHomologacaoPregoeiro = super.getValorDate( map, CAMPO_DATA_HOMOLOGACAO_PREGOEIRO );			
			indicativoRegistroPreco = super.getValorBoolean( map, CAMPO_INDICATIVO_REGISTRO_PRECO );
			indicativoAmbitoInternacional = super.getValorBoolean( map, CAMPO_INDICATIVO_AMBITO_INTERNACIONAL );
		}
		if(isMaiorIgual2016())
		{
			if(isMaiorIgual2017())
				indicativoProcessoME = null;
			else
				indicativoProcessoME = super.getValorObjetoBoolean(map, CAMPO_INDICATIVO_PROCESSO_ME);
		}
			
		// Object type and modality go through the lazy caches built with the released competencia;
		// tender type goes to its BO by key.
		TipoObjetoLicitacao tipoObjetoLicitacaoBean = ( TipoObjetoLicitacao ) getTipoObjetoLicitacaoBO().get(codigoTipoObjeto);
		ModalidadeLicitacao modalidadeLicitacaoBean = ( ModalidadeLicitacao ) getModalidadeLicitacaoBO().get(codigoTipoModalidade);
		TipoLicitacao tipoLicitacaoBean = tipoLicitacaoBO.getChaveUnica( (int) codigoTipoLicitacao );

		
		TextoJuridico textoJuridicoBean;
		// busca o texto juridico do tipo 4 e, se nao encontrado, do tipo 12
		textoJuridicoBean = textoJuridicoBO.getChaveUnica( numeroProcessoLicitatorio, 4L );
		if(textoJuridicoBean == null)
			textoJuridicoBean = textoJuridicoBO.getChaveUnica( numeroProcessoLicitatorio, 12L );
		
		// Only the second result is checked, so code 7010 applies when neither type 4 nor type 12
		// is found.
		super.verificarBean( textoJuridicoBean, 7010, lstErro );
		
		ComissaoLicitacao comissaoLicitacaoBean = null;
		// Sequential 0 means no commission: nothing is looked up, no error is raised, and the bean
		// gets null.
		if ( numeroSequencialComissao != 0 )
		{
			comissaoLicitacaoBean = comissaoLicitacaoBO.getChaveUnica( dataDesignacaoComissao,(int) numeroSequencialComissao );
			super.verificarBean( comissaoLicitacaoBean, 1017, lstErro );
		}

		TipoCotacao tipoCotacaoBean = null;
		// Quotation code 0 is treated as absent, the same as the 0 that gerarLinha writes for a
		// null type.
		if (codigoTipoCotacao != 0)
		{			
			tipoCotacaoBean = tipoCotacaoBO.getChaveUnica( (int) codigoTipoCotacao );
			super.verificarBean( tipoCotacaoBean, 1016, lstErro );
		}
		
		// Each date goes to verificarData with a label for its message; dataPlanilhaCustos may be
		// null here from 2012.
		super.verificarData( dataLimiteEntregaPropostas, "Data limite entrega da proposta ", lstErro );
		super.verificarData( dataAprovacao, "Data aprovação assessoria jurídica ", lstErro );
		super.verificarData( dataAberturaCertame, "Data abertura do certame ", lstErro );
		super.verificarData( dataPlanilhaCustos, "Data planilha de custos ", lstErro );
		super.verificarData( dataHomologacao, "Data de homologação ", lstErro );
		super.verificarBean( tipoObjetoLicitacaoBean, 1018, lstErro );
		super.verificarBean( modalidadeLicitacaoBean, 1019, lstErro );
		super.verificarBean( tipoLicitacaoBean, 1020, lstErro );
		
		// getValorBoolean returns false both for an empty field and for a "no" value, so the raw
		// string is checked instead. For modality codes 3, 6 or 7, an empty field adds an error to
		// lstErro without throwing.
		if(modalidadeLicitacaoBean != null && (modalidadeLicitacaoBean.getCodigo() == 3 || modalidadeLicitacaoBean.getCodigo() == 7 || modalidadeLicitacaoBean.getCodigo() == 6) && getValorString( map, CAMPO_INDICATIVO_REGISTRO_PRECO ).equals(""))
		{
			lstErro.add(new SfingeBusinessException(IProcessoLicitatorio.MSG_INDICATIVO_REGISTRO_PRECO_OBRIGATORIO));
		}
		Responsavel responsavel = null;
		// The pregoeiro is looked up only for a nonzero CPF with a known modality outside codes 2,
		// 3 and 5; otherwise responsavel stays null and no error is raised.
		if (numeroCpfPregoeiro != 0 && modalidadeLicitacaoBean != null
										&& modalidadeLicitacaoBean.getCodigo() != 3 
										&& modalidadeLicitacaoBean.getCodigo() != 2 
											&& modalidadeLicitacaoBean.getCodigo() != 5)
		{
			responsavel = responsavelBO.getChaveUnica(numeroCpfPregoeiro);
			
			super.verificarBean( responsavel, 6012, lstErro );
		}
		Boolean indicativoParecerJuridico = null;
		Boolean indicativoProposituraRecurso = null;
		Boolean indicativoProposituraImpugnacaoEdital = null;
		Boolean indicativoRealizacaoDespesas = null;
		TipoSituacaoLicitacao tipoSituacaoLicitacao = null;
		// The four indicatives are read only when isMaiorIgual2011 holds and isMaiorIgual2012 does
		// not; in every other case they stay null.
		if(isMaiorIgual2012())
		{
			indicativoParecerJuridico = null;
			indicativoProposituraRecurso = null;
			indicativoProposituraImpugnacaoEdital = null;
			indicativoRealizacaoDespesas = null;
		}
		else if(isMaiorIgual2011())
		{
			indicativoParecerJuridico = super.getValorObjetoBoolean( map, CAMPO_INDICATIVO_PARECER_JURIDICO );
			indicativoProposituraRecurso = super.getValorObjetoBoolean( map, CAMPO_INDICATIVO_PROPOSITURA_RECURSO );
			indicativoProposituraImpugnacaoEdital = super.getValorObjetoBoolean( map, CAMPO_INDICATIVO_PROPOSITURA_IMPUGNACAO_EDITAL);
			indicativoRealizacaoDespesas = super.getValorObjetoBoolean( map, CAMPO_INDICATIVO_REALIZACAO_DESPESAS);
		}
		
		// The situation type is read for all competencias from 2011 on, including those where the
		// four indicatives above stay null.
		if(isMaiorIgual2011())
		{
			int codigoTipoSituacaoLicitacao = super.getValorInt(map, CAMPO_TIPO_SITUACAO_LICITACAO);
			tipoSituacaoLicitacao = null ; 
			
			// Code 0 leaves the situation type null, with no lookup and no error.
			if (codigoTipoSituacaoLicitacao != 0)
			{
				tipoSituacaoLicitacao = tipoSituacaoLicitacaoBO.getChaveUnica(codigoTipoSituacaoLicitacao);
				super.verificarBean(tipoSituacaoLicitacao, 51471, lstErro);
			}
		}
		
		// All setters run even when lstErro has entries, so an invalid import still yields a
		// complete bean with nulls where lookups failed.
		processoLicitatorio.setNumeroProcessoLicitatorio(numeroProcessoLicitatorio);
		processoLicitatorio.setNumeroEdital(numeroEdital);
		processoLicitatorio.setTipoCotacao(tipoCotacaoBean);
		processoLicitatorio.setComissaoLicitacao(comissaoLicitacaoBean);
		processoLicitatorio.setTipoObjetoLicitacao(tipoObjetoLicitacaoBean);
		processoLicitatorio.setModalidadeLicitacao(modalidadeLicitacaoBean);
		processoLicitatorio.setTipoLicitacao(tipoLicitacaoBean);		
		processoLicitatorio.setDataLimiteEntregaPropostas(dataLimiteEntregaPropostas);		
		processoLicitatorio.setNomeResponsavelJuridico(nomeResponsavel);
		processoLicitatorio.setDataAprovacaoAcessoriaJuridica(dataAprovacao);
		processoLicitatorio.setDescricaoObjetoLicitacao(descricaoObjetoLicitacao);
		processoLicitatorio.setValorTotalPrevisto(valorTotalPrevisto);
		processoLicitatorio.setDataAberturaCertame(dataAberturaCertame);
		processoLicitatorio.setDataPlanilhaCustos(dataPlanilhaCustos);
		processoLicitatorio.setDataPesquisa(dataPesquisa);
		processoLicitatorio.setDescricaoOrgaoReferenciaPreco(descricaoOrgaoReferenciaPreco);
		processoLicitatorio.setDataHomologacao(dataHomologacao);
		processoLicitatorio.setValorGarantiaProposta(valorGarantiaProposta);
		processoLicitatorio.setResponsavel(responsavel);
		processoLicitatorio.setTextoJuridico(textoJuridicoBean);
		
		// The bean's competencia is the released one, not a value read from the map.
		processoLicitatorio.setCompetencia(competencia);
		processoLicitatorio.setDataHomologacaoPregoeiro(dataHomologacaoPregoeiro);
		processoLicitatorio.setIndicativoRegistroPreco(indicativoRegistroPreco);
		processoLicitatorio.setIndicativoAmbitoInternacional(indicativoAmbitoInternacional);
		
		processoLicitatorio.setIndicativoParecerJuridico(indicativoParecerJuridico);
		processoLicitatorio.setIndicativoProposituraRecurso( indicativoProposituraRecurso );
		processoLicitatorio.setIndicativoProposituraImpugnacaoEdital(indicativoProposituraImpugnacaoEdital);
		processoLicitatorio.setIndicativoRealizacaoDespesas(indicativoRealizacaoDespesas);
		processoLicitatorio.setTipoSituacaoLicitacao(tipoSituacaoLicitacao);
		
		processoLicitatorio.setIndicativoProcessoME(indicativoProcessoME);
		
		return processoLicitatorio;
		
	}
}
