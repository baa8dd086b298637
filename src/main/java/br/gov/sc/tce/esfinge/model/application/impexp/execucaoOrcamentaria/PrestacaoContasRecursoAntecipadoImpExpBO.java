/*
 * Maps advance-resource accountability records to and from a fixed-width text line whose columns
 * depend on the competence year. iniciar registers the column configs in line order: a wider unit
 * code from 2008, a note and empenho year from 2011, and process type and number from 2014.
 * gerarBean turns one parsed line, given as a map keyed by those column names, into a
 * PrestacaoContasRecursoAntecipado. It resolves either an empenho payment or a restos-a-pagar
 * baixa, plus an optional process, and adds each problem to lstErro instead of throwing.
 * gerarLinha writes a stored bean back in the same column order. Validation, uniqueness, inclusion
 * and listing go to the PrestacaoContasRecursoAntecipadoBO that iniciar creates, so iniciar must
 * run before them.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Empenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IPagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IPrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PrestacaoContasRecursoAntecipado;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.Subempenho;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.empenho.EmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho.PagamentoEmpenhoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.prestacaoContasRecursoAntecipado.PrestacaoContasRecursoAntecipadoBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.subempenho.SubempenhoBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos.BaixaRestosBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The column layout lives in ImpExpConfigBO through add and remove, so the add order in iniciar
 * and the addCampo order in gerarLinha must stay in step.
 */
public class PrestacaoContasRecursoAntecipadoImpExpBO extends ImpExpConfigBO implements IRemConfigBO {

	/**
	 * Name of the intermediate file, returned by getNomeArquivoIntermediario.
	 */
	public static final String PRESTACAO_CONTAS_RECURSO_ANTECIPADO = "PRESTACAOCONTASRECURSOANTECIPADO.TXT";
	/**
	 * Each constant is used both as a column config name and as the key gerarBean reads from the
	 * parsed map.
	 */
	private static final String CAMPO_CODIGO_UNIDADE_ORCAMENTARIA = "codigoUnidadeOrcamentaria";
	private static final String CAMPO_NUMERO_EMPENHO = "numeroEmpenho";
	private static final String CAMPO_DATA_PAGAMENTO = "dataPagamento";
	private static final String CAMPO_NUMERO_SUBEMPENHO = "numerosSubempenho";
	private static final String CAMPO_INDICATIVO_PRESTACAO_RESTOS_PAGAR = "indicativcoPrestacaoRestosPagar";
	private static final String CAMPO_DATA_PRESTACAO_CONTAS = "dataPrestacaoContas";
	private static final String CAMPO_NOTA_LIQUIDACAO = "notaLiquidacao";
	private static final String CAMPO_RESERVADO_TCE = "reservadoTCE";
	private static final String CAMPO_ANO_EMPENHO = "anoEmpenho";
	
	private static final String CAMPO_TIPO_PROCESSO = "tipoProcesso";
	private static final String CAMPO_NUMERO_PROCESSO = "numeroProcesso";
	
	/**
	 * Starts as the 12-character reserved column. From 2011, iniciar replaces it with the named
	 * note column for state UGs. gerarLinha removes whichever instance this field holds for
	 * records before 201101.
	 */
	private ImpExpConfig notaLiquidacaoExpImp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false, false);
	/**
	 * Static, so every instance of this class adds and removes the same 4-digit year config
	 * object.
	 */
	private static ImpExpConfig anoEmpenhoExpImp = new ImpExpConfig(CAMPO_ANO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);

	/**
	 * Created in iniciar. Every delegating method below dereferences it, so calling them before
	 * iniciar throws NullPointerException.
	 */
	private PrestacaoContasRecursoAntecipadoBO prestacaoContasRecursoAntecipadoBO;

	/**
	 * Both lookup helpers start null and are built on first use by their getters.
	 */
	private TabelaBasicaCacheBO instanceTipoProcessoBO;
	private ProcessoPrestacaoTCEBO instanceProcessoBO;

	/**
	 * Only hands session and UG to the base class; no columns exist until iniciar runs.
	 */
	public PrestacaoContasRecursoAntecipadoImpExpBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Kept as a field so gerarLinha can reset its width for each record's own competence.
	 */
	private ImpExpConfig impExpUnidOrcamentaria;

	/**
	 * Column order on the line follows these add calls: unit (5 digits from 2008, else 4), empenho
	 * 16, payment date 8, subempenho 16, restos flag 1 and prestação date 8. From 2011 the note
	 * (12) and empenho year (4) follow, and from 2014 the process type (2) and process number
	 * (16).
	 */
	public void iniciar() {
		// Runs before the add calls, so the 2011 block below adds the chosen note column rather
		// than the default.
		if (super.isMaiorIgual2011()) {
			if (super.isUGEstadual())
				notaLiquidacaoExpImp = new ImpExpConfig(CAMPO_NOTA_LIQUIDACAO, ImpExpConfig.TIPO_CARACTER, 12, false, false);
			else
				notaLiquidacaoExpImp = new ImpExpConfig(CAMPO_RESERVADO_TCE, ImpExpConfig.TIPO_CARACTER, 12, false, false);
		}
		
		this.prestacaoContasRecursoAntecipadoBO = new PrestacaoContasRecursoAntecipadoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		// Example: a 2007 competence gets a 4-digit unit column, while 2008 and later get 5.
		if (super.isMaiorIgual2008())
			this.impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 5, true, true);
		else
			this.impExpUnidOrcamentaria = new ImpExpConfig(CAMPO_CODIGO_UNIDADE_ORCAMENTARIA, ImpExpConfig.TIPO_VALOR_INTEIRO, 4, true, true);
		super.add(this.impExpUnidOrcamentaria);
		super.add(new ImpExpConfig(CAMPO_NUMERO_EMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, true, true));
		super.add(new ImpExpConfig(CAMPO_DATA_PAGAMENTO, ImpExpConfig.TIPO_VALOR_DATA, 8, true, true));
		super.add(new ImpExpConfig(CAMPO_NUMERO_SUBEMPENHO, ImpExpConfig.TIPO_VALOR_INTEIRO, 16, false, true));
		super.add(new ImpExpConfig(CAMPO_INDICATIVO_PRESTACAO_RESTOS_PAGAR, ImpExpConfig.TIPO_LOGICO, 1, true, false));
		super.add(new ImpExpConfig(CAMPO_DATA_PRESTACAO_CONTAS, ImpExpConfig.TIPO_VALOR_DATA, 8, true, false));
		if (super.isMaiorIgual2011()) {
			super.add(this.notaLiquidacaoExpImp);
			super.add(PrestacaoContasRecursoAntecipadoImpExpBO.anoEmpenhoExpImp);
		}
		
		// novos campos competencia 2014.
		if (super.isMaiorIgual("2014")) {
			super.add(new ImpExpConfig(CAMPO_TIPO_PROCESSO, ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
			super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO, ImpExpConfig.TIPO_CARACTER, 16, true, false));
		}

	}

	/**
	 * The validation rules, unique-key check and inclusion below all run in the delegate; this
	 * class only adapts the interface.
	 */
	public void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException, SfingeApplicationException {
		this.prestacaoContasRecursoAntecipadoBO.verificarRegraImportacao(bean, lstErro);
	}

	public void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
		this.prestacaoContasRecursoAntecipadoBO.verificarChaveUnica(bean);
	}

	/**
	 * The bean must be a PrestacaoContasRecursoAntecipado, as gerarBean returns; any other type
	 * fails the cast.
	 */
	public void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		this.prestacaoContasRecursoAntecipadoBO.incluirPrestacaoContas((PrestacaoContasRecursoAntecipado) bean);

	}

	public void finalizar() {
	}

	/**
	 * Reads the parsed fields, checks them and looks up the referenced records. It returns a bean
	 * even when errors were added, so the caller decides from lstErro. A line flagged as restos a
	 * pagar is matched to a baixa on the payment date; otherwise the empenho, optional subempenho
	 * and payment are looked up. At most one of pagamento and baixa is therefore set on the
	 * result.
	 */
	@SuppressWarnings("unchecked")
	public Object gerarBean(Map map, List lstErro) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {

		// Fresh lookup objects are built on each call, all sharing this session and UG.
		PagamentoEmpenhoBO pagamentoEmpenhoBO = new PagamentoEmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		BaixaRestosBO baixaRestosBO = new BaixaRestosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		EmpenhoBO empenhoBO = new EmpenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		SubempenhoBO subempenhoBO = new SubempenhoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = new PrestacaoContasRecursoAntecipado();
		int codigoUnidadeOrcamentaria = super.getValorInt(map, CAMPO_CODIGO_UNIDADE_ORCAMENTARIA);
		long numeroEmpenho = super.getValorLong(map, CAMPO_NUMERO_EMPENHO);
		Date dataPagamento = super.getValorDate(map, CAMPO_DATA_PAGAMENTO);
		long numeroSubempenho = super.getValorLong(map, CAMPO_NUMERO_SUBEMPENHO);
		boolean indicativoPrestacaoRestosPagar = super.getValorBoolean(map, CAMPO_INDICATIVO_PRESTACAO_RESTOS_PAGAR);
		Date dataPrestacaoContas = super.getValorDate(map, CAMPO_DATA_PRESTACAO_CONTAS);
		String notaLiquidacao = null;
		int anoEmpenho;
		String numeroProcesso = null;
		

		int competencia = super.getCompetenciaLiberada();
		// Competence is read as year followed by month, so the first four digits give the year:
		// 201403 becomes "2014" and then 2014.
		int anoCompetenciaAtual = Integer.parseInt(String.valueOf(competencia).substring(0, 4));

		// From 2011 the empenho year comes from the line. For state UGs, an empenho of 2011 or
		// later also needs a note that is not blank after trimming.
		if (super.isMaiorIgual2011()) {
			anoEmpenho = super.getValorInt(map, CAMPO_ANO_EMPENHO);
			if (super.isUGEstadual()) {
				if (anoEmpenho >= 2011) {
					notaLiquidacao = super.getValorString(map, CAMPO_NOTA_LIQUIDACAO);
					if ((notaLiquidacao == null) || (notaLiquidacao.trim().equals(""))) {
						lstErro.add(new SfingeBusinessException(IPagamentoEmpenho.MSG_NOTA_LIQUIDACAO_OBRIGATORIO));
					}
				}
			}
		} else {
			// Before 2011 there is no year column, so the previous year is assumed: competence
			// 201005 gives 2010 - 1 = 2009.
			anoEmpenho = anoCompetenciaAtual - 1;
		}
		
		TipoProcessoPrestacaoTCE tipoProcessoBean = null;
		ProcessoPrestacaoTCE processoBean = null;
	
		if (super.isMaiorIgual("2014")) {
			
			int idTipoProcesso = super.getValorInt(map, CAMPO_TIPO_PROCESSO);			
			numeroProcesso = super.getValorString(map, CAMPO_NUMERO_PROCESSO);			
			
			boolean tipoProcessoOk = false;
			boolean numeroProcessoOk = false;
			// A type of 0 and a type for which TipoProcessoPrestacaoTCE.isPrestacaoContas is false
			// add different errors. An empty process number adds a third, and each check runs
			// whatever the other found.
			if (idTipoProcesso == 0) { 
				lstErro.add(new SfingeBusinessException(51503));
			} else if (!TipoProcessoPrestacaoTCE.isPrestacaoContas(idTipoProcesso)) {
				lstErro.add(new SfingeBusinessException(51505, new String[] { String.valueOf(idTipoProcesso) }));
			} else {
				tipoProcessoOk = true;
			}
			
			if (numeroProcesso == null || numeroProcesso.length() < 1) {
				lstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_NUMERO_PROCESSO_OBRIGATORIO));				
			} else {
				numeroProcessoOk = true;
			}
			
			// The table lookup and process search run only when both checks passed, so a bad type
			// or number leaves processoBean null.
			if (tipoProcessoOk && numeroProcessoOk) {
				// The cached table can still lack the type; that adds its own error and skips the
				// process search.
				tipoProcessoBean = (TipoProcessoPrestacaoTCE) getTipoProcessoPrestacaoTCEBO().get(idTipoProcesso);
				if (tipoProcessoBean == null) {
					lstErro.add(new SfingeBusinessException(51504, new String[] { String.valueOf(idTipoProcesso) }));				
				} else {
					// Searched by UG, type and number; whether a process comes back picks between
					// the two branches below.
					processoBean = getProcessoPrestacaoTCEBO().getChaveUnica(getIdentificadorUnidadeGestora(), idTipoProcesso, numeroProcesso);
					if (processoBean == null) {						
						// processo não encontrado: cria um novo processo para a prestação
						processoBean = new ProcessoPrestacaoTCE();
						processoBean.setCompetencia(competencia);
						processoBean.setTipoProcesso(tipoProcessoBean);
						processoBean.setNumeroProcesso(numeroProcesso);						
					} else {
						// processo já existente, duplicidade proibida
						lstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_ERRO_UNICIDADE));						
					}
				}
			}
		}	

		// Verificar Data da PrestacaoContas
		super.verificarData(dataPrestacaoContas, "Prestação de contas", lstErro);
		// The date becomes a yyyyMMdd number and is compared numerically with
		// Util.getFimCompetencia. For example, 15 March 2014 gives 20140315, which adds the error
		// only when it is larger than that value.
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");

		long dataPrestacaoLong = Long.parseLong(formatador.format(dataPrestacaoContas));
		if (dataPrestacaoLong > Util.getFimCompetencia(competencia)) {
			lstErro.add(new SfingeBusinessException(IPrestacaoContasRecursoAntecipado.MSG_DATA_PRESTACAO_SUPERIOR_COMPETENCIA_ATUAL));
		}

		Empenho empenhoBean = null;
		Subempenho subempenhoBean = null;
		PagamentoEmpenho pagamentoEmpenhoBean = null;
		BaixaPagamentoRestosAPagar baixarestosBean = null;

		// The flag read from the line picks the branch: true looks for a restos-a-pagar baixa,
		// false for an ordinary empenho payment.
		if (indicativoPrestacaoRestosPagar) {
			// Restos a Pagar

			// Entes Municipais e competências maiores ou iguais à 2010
			if (this.isEsferaMunicipal() && this.isMaiorIgual2010()) {
				lstErro.add(new SfingeBusinessException(IPrestacaoContasRecursoAntecipado.MSG_DATA_PRESTACAO_DISPENSADA_MAIOR_2010));
			} else {

				List list = null;

				// Busca as baixas de pagamento de restos a pagar na data do pagamento
				list = baixaRestosBO.getListBaixaPagamentoPorData(dataPagamento);

				// Before 2009 a modular state UG matches the baixa by unit, empenho number and
				// subempenho number taken from the restos record itself. The loop stops at the first
				// match.
				if ((anoEmpenho < 2009) && this.isUGEstadualModular()) {
					for (Iterator iter = list.iterator(); iter.hasNext();) {
						BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar) iter.next();
						if ((baixa.getRestosapagar().getNumeroEmpenho() == numeroEmpenho)
								&& (baixa.getRestosapagar().getCodigoUnidadeOrcamentaria() == codigoUnidadeOrcamentaria)
								&& (baixa.getRestosapagar().getNumeroSubempenho() == numeroSubempenho)) {
							baixarestosBean = baixa;
							break;
						}
					}
				} else {
					// Used for an empenho year of 2009 or later, or for any UG that is not modular
					// state. The baixa is matched by the identifier of its restos record's
					// empenho, which is found by number, unit and year. Any exception inside the
					// try is printed and not rethrown, so the code after it still runs with
					// whatever baixa was found.
					empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, anoEmpenho);
					try {
						for (Iterator iter = list.iterator(); iter.hasNext();) {
							BaixaPagamentoRestosAPagar baixa = (BaixaPagamentoRestosAPagar) iter.next();
							
							if ((baixa.getRestosapagar().getEmpenho() != null) && (baixa.getRestosapagar().getEmpenho().getIdentificador() == empenhoBean.getIdentificador())) {
								if (this.isMaiorIgual2011() && this.isUGEstadual()) {
									// For state UGs from 2011, a baixa with a different note is
									// skipped and the search goes on. A null note accepts the
									// first baixa on the same empenho.
									if ((notaLiquidacao != null) && (!notaLiquidacao.equals(baixa.getNotaLiquidacao()))) {
										continue;
									}
								}
								baixarestosBean = baixa;
								break;
							}
						}
						// empenho e subempenho só são verificados quando a baixa foi encontrada
						if (baixarestosBean != null) {
							// Reached only with a match. An empenho not marked for prestação de
							// contas adds an error but keeps the baixa.
							if (!empenhoBean.isIndicativoPrestacaoContas()) {
								lstErro.add(new SfingeBusinessException(51289));
							}
							// A subempenho number of 0 means none was given, so no subempenho is
							// looked up.
							if ((empenhoBean != null) && (numeroSubempenho != 0)) {
								subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
								super.verificarBean(subempenhoBean, 1632, lstErro);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// baixarestosBean is still null here when no baixa on the payment date matched.
				super.verificarBean(baixarestosBean, 51096, lstErro);
				// The baixa may not be later than the prestação. A baixa on 20 March against a
				// prestação on 15 March makes compareTo positive and adds the error.
				if ((baixarestosBean != null) && (baixarestosBean.getDatabaixa().compareTo(new Timestamp(dataPrestacaoContas.getTime())) > 0)) {
					lstErro.add(new SfingeBusinessException(5916));
				}
			}

		} else {
			// Empenho
			empenhoBean = empenhoBO.getChaveUnica(numeroEmpenho, codigoUnidadeOrcamentaria, dataPagamento);
			// Outside restos, the empenho is found by number, unit and payment date rather than by
			// empenho year.
			super.verificarBean(empenhoBean, 1631, lstErro);
			// As in the restos branch, 0 means no subempenho number was given.
			if ((empenhoBean != null) && (numeroSubempenho != 0)) {
				subempenhoBean = subempenhoBO.getChaveUnica(numeroSubempenho, empenhoBean.getId());
				super.verificarBean(subempenhoBean, 1632, lstErro);
			}
			// The payment key is payment date, empenho id, subempenho id (null when there is none)
			// and note. Any exception leaves pagamentoEmpenhoBean null for the check below.
			try {
				if (subempenhoBean != null) {
					pagamentoEmpenhoBean = pagamentoEmpenhoBO.getChaveUnica(dataPagamento, new Long(empenhoBean.getId()), new Long(subempenhoBean.getId()),
							notaLiquidacao);
				} else {
					pagamentoEmpenhoBean = pagamentoEmpenhoBO.getChaveUnica(dataPagamento, new Long(empenhoBean.getId()), null, notaLiquidacao);
				}
			} catch (Exception e) {

			}
			super.verificarBean(pagamentoEmpenhoBean, IPagamentoEmpenho.MSG_PAGAMENTO_EMPENHO_NAO_ENCONTRADO, lstErro, new String[] { "" });
		}

		// The branch not taken leaves its reference null, and processoBean is null before 2014 or
		// after a process error. The stored competence is the released one, which gerarLinha later
		// uses to pick the columns.
		prestacaoContasRecursoAntecipado.setPagamentoEmpenho(pagamentoEmpenhoBean);
		prestacaoContasRecursoAntecipado.setBaixarestos(baixarestosBean);
		prestacaoContasRecursoAntecipado.setDataPrestacaoContas(dataPrestacaoContas);
		prestacaoContasRecursoAntecipado.setIndicativoPrestacaoRestosAPagar(indicativoPrestacaoRestosPagar);
		prestacaoContasRecursoAntecipado.setProcesso(processoBean);
		prestacaoContasRecursoAntecipado.setCompetencia(competencia);		
		
		return prestacaoContasRecursoAntecipado;
	}

	// busca instancia de TipoProcessoPrestacaoTCE
	public TabelaBasicaCacheBO getTipoProcessoPrestacaoTCEBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		// Built on the first call with the competence released at that moment, then reused for
		// every later record.
		if (this.instanceTipoProcessoBO == null) {
			this.instanceTipoProcessoBO = new TabelaBasicaCacheBO(super.getSessionID(), TipoProcessoPrestacaoTCE.class, super.getCompetenciaLiberada());
		}

		return this.instanceTipoProcessoBO;
	}

	public ProcessoPrestacaoTCEBO getProcessoPrestacaoTCEBO() throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {
		// Created lazily once per instance, like the type table above.
		if (this.instanceProcessoBO == null) {
			this.instanceProcessoBO = new ProcessoPrestacaoTCEBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}

		return this.instanceProcessoBO;
	}

	public String getNomeArquivoIntermediario() {
		return PRESTACAO_CONTAS_RECURSO_ANTECIPADO;
	}

	/**
	 * Lists stored records of the released competence; the overload below takes any competence.
	 */
	public List getListaRegistro() throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.prestacaoContasRecursoAntecipadoBO.getListPrestacaoContasRecursoAntecipadoPorCompetencia(super.getCompetenciaLiberada());
	}

	public List getListaRegistro(int competencia) throws NumberFormatException, SfingeApplicationException, SfingeHibernateException, SfingeBusinessException {
		return this.prestacaoContasRecursoAntecipadoBO.getListPrestacaoContasRecursoAntecipadoPorCompetencia(competencia);
	}

	/**
	 * Writes the columns in iniciar's order from whichever source the bean holds. Records not
	 * flagged as restos use their payment when present and otherwise fall back to the baixa, still
	 * flagged "S". The empenho year comes from the empenho's date when an empenho is linked, or
	 * from the restos record otherwise.
	 */
	public String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		int anoEmpenho;
		String notaLiquidacao;
		PrestacaoContasRecursoAntecipado prestacaoContasRecursoAntecipado = (PrestacaoContasRecursoAntecipado) bean;
		super.criarLinha();

		// The shared unit column is resized on every call to match this record: 200712 gives 4
		// digits, 200801 gives 5.
		if (prestacaoContasRecursoAntecipado.getCompetencia() >= 200801)
			this.impExpUnidOrcamentaria.setTamanho(5);
		else {
			this.impExpUnidOrcamentaria.setTamanho(4);
		}

		if (!prestacaoContasRecursoAntecipado.isIndicativoPrestacaoRestosAPagar()) {
			if (prestacaoContasRecursoAntecipado.getPagamentoEmpenho() != null) {
				super.addCampo(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getEmpenho().getCodigoUnidadeOrcamentaria());
				super.addCampo(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getEmpenho().getNumeroEmpenho());
				super.addCampo(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getDataPagamento());
				anoEmpenho = Util.getAnoData(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getEmpenho().getDataEmpenho());
				notaLiquidacao = prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getNotaLiquidacao();
				if (prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getSubempenho() != null) {
					super.addCampo(prestacaoContasRecursoAntecipado.getPagamentoEmpenho().getSubempenho().getNumeroSubempenho());
				} else {
					// With no subempenho, an empty value is written in that column.
					super.addCampo("");
				}
				super.addCampo("N");
			} else {
				// With a linked empenho, unit, number and year come from it; otherwise they come
				// from the restos record's own fields.
				if (prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho() != null) {
					super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho().getCodigoUnidadeOrcamentaria());
					super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho().getNumeroEmpenho());
					anoEmpenho = Util.getAnoData(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho().getDataEmpenho());
				} else {
					super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getCodigoUnidadeOrcamentaria());
					super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getNumeroEmpenho());
					anoEmpenho = prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getAnoempenho();
				}
				notaLiquidacao = prestacaoContasRecursoAntecipado.getBaixarestos().getNotaLiquidacao();
				super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getDatabaixa());
				if (prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getSubempenho() != null) {
					super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getSubempenho().getNumeroSubempenho());
				} else {
					// Without a linked subempenho, the number stored on the restos record is
					// written instead.
					super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getNumeroSubempenho());
				}

				super.addCampo("S");
			}
		} else {
			if (prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho() != null) {
				super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho().getCodigoUnidadeOrcamentaria());
				super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho().getNumeroEmpenho());
				anoEmpenho = Util.getAnoData(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getEmpenho().getDataEmpenho());
			} else {
				super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getCodigoUnidadeOrcamentaria());
				super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getNumeroEmpenho());
				anoEmpenho = prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getAnoempenho();
			}
			notaLiquidacao = prestacaoContasRecursoAntecipado.getBaixarestos().getNotaLiquidacao();
			super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getDatabaixa());
			if (prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getSubempenho() != null) {
				super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getSubempenho().getNumeroSubempenho());
			} else {
				super.addCampo(prestacaoContasRecursoAntecipado.getBaixarestos().getRestosapagar().getNumeroSubempenho());
			}

			super.addCampo("S");
		}

		super.addCampo(prestacaoContasRecursoAntecipado.getDataPrestacaoContas());
		// Note and year columns are written from 201101. For earlier records, both configs are
		// removed from the layout instead.
		if (prestacaoContasRecursoAntecipado.getCompetencia() >= 201101) {
			super.addCampo(notaLiquidacao);
			super.addCampo(anoEmpenho);
		} else {
			super.remove(this.notaLiquidacaoExpImp);
			super.remove(PrestacaoContasRecursoAntecipadoImpExpBO.anoEmpenhoExpImp);
		}
		
		// From 201401 the bean must carry a process with a type, or these calls throw
		// NullPointerException.
		if (prestacaoContasRecursoAntecipado.getCompetencia() >= 201401) {
			int idTipoProcesso = prestacaoContasRecursoAntecipado.getProcesso().getTipoProcesso().getIdentificador();
			super.addCampo(idTipoProcesso);		
			String numeroProcesso = prestacaoContasRecursoAntecipado.getProcesso().getNumeroProcesso();
			super.addCampo(numeroProcesso);
		}		

		return super.getLinha();
	}

	/**
	 * This method, verificarRegraIndividual and the list-only overload all pass straight to the
	 * delegate and return its result unchanged.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro) {
		this.prestacaoContasRecursoAntecipadoBO.verificarRegraNegocioRem(bean, lstErro);
	}

	public boolean verificarRegraIndividual() {
		return this.prestacaoContasRecursoAntecipadoBO.verificarRegraIndividual();

	}

	public void verificarRegraNegocioRem(List lstErro) {
		this.prestacaoContasRecursoAntecipadoBO.verificarRegraNegocioRem(lstErro);

	}

}
