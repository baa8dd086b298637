/*
 * Registers, for one unidade gestora and one competencia, the import/export text files that apply
 * to it, each tied to the class that handles it. The constructor passes the session and UG
 * identifier to ImpExpFactoryBO and then runs initImpExp, a single pass of super.add calls. Each
 * call supplies a number, a file name, a handler class, a bimestre setting from addBimestre and a
 * tipo aplicacao list from addTipoAplicacao, and a few also an ano from addAno. Which calls run is
 * decided only by numeric comparisons on competencia and by the inherited category tests
 * isUGMunicipal, isUGEstadualModular, isUGEmpresa and isUGEmpresaDependente. The subclass keeps no
 * fields, so all registered state lives in the base class.
 */
package br.gov.sc.tce.esfinge.model.application.impexp;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpFactoryBO;

/**
 * Declares no fields and no methods besides its constructor and the private registration routine,
 * so its whole effect is the registration done once while the object is being built.
 */
public class ImpExpFactoryUGBO extends ImpExpFactoryBO {
	/**
	 * competencia is read only by initImpExp and is not kept in a field here, so the set of
	 * registered files is fixed once construction ends. It is compared as a six-digit number, so a
	 * value such as 201412 sorts below 201501.
	 */
	public ImpExpFactoryUGBO(String sessionID,
			int identificadorUnidadeGestora, int competencia)
			throws SfingeHibernateException, SfingeApplicationException {
		// Java requires this call first, so every add call and every UG category test in
		// initImpExp acts on a base object whose own constructor has already completed.
		super(sessionID, identificadorUnidadeGestora);

		// Any SfingeHibernateException or SfingeApplicationException thrown during registration
		// propagates out of the constructor, and the caller then receives no instance.
		initImpExp(competencia);
	}

	// Registra os arquivos de importação/exportação conforme a competência
	// (formato AAAAMM) e a categoria da unidade gestora.
	private void initImpExp(int competencia)
			throws SfingeHibernateException, SfingeApplicationException {
		// The first ten files are registered for every competencia and every UG category. Only
		// their tipo aplicacao lists differ between groups.
		super.add(
				10,
				"TEXTOJURIDICO.TXT",
				br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.TextoJuridicoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18, 21"));
		super.add(
				20,
				"ARQUIVOTEXTO.TXT",
				br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.ArquivoTextoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18, 21"));
		super.add(
				30,
				"PUBLICIDADE.TXT",
				br.gov.sc.tce.esfinge.model.application.generico.impexp.textoJuridico.PublicidadeImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 16, 17, 18, 21"));

		// The comissao and membro comissao files use the list of the three texto files above minus
		// 16 and 17. Most later licitacao, contrato and convenio files repeat this same list.
		super.add(
				40,
				"COMISSAOLICITACAO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ComissaoLicitacaoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));
		super.add(
				50,
				"MEMBROCOMISSAOLICITACAO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.MembroComissaoLicitacaoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));

		// RESPONSAVEL.TXT is registered only while competencia is below 201601: 201512 gets it and
		// 201601 does not.
		if (competencia < 201601) {
			// Only the tipo aplicacao list changes here. From 200901 to 201512 the list adds 1, 5,
			// 7, 8 and 21, while 200812 and earlier keep the short list in the else branch.
			if (competencia >= 200901) {
				super.add(
						60,
						"RESPONSAVEL.TXT",
						br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.ResponsavelImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 5, 7, 8, 16, 17, 18, 21"));
			} else {
				super.add(
						60,
						"RESPONSAVEL.TXT",
						br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.ResponsavelImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("2, 3, 4, 16, 17, 18"));
			}
		}

		// Both branches register the same file name under the same number, so only the handler
		// class and the list differ. From 200901 onward the code uses
		// ProcessoLicitatorio2009ImpExpBO with 21 in the list, and at 200812 and earlier it uses
		// ProcessoLicitatorioImpExpBO without 21.
		if (competencia >= 200901) {
			super.add(
					70,
					"PROCESSOLICITATORIO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ProcessoLicitatorio2009ImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));
		} else {
			super.add(
					70,
					"PROCESSOLICITATORIO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ProcessoLicitatorioImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// CONVIDADOLICITACAO.TXT through PARTICIPANTELICITACAO.TXT carry no test, so they are
		// registered for every competencia and UG category.
		super.add(
				80,
				"CONVIDADOLICITACAO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ConvidadoLicitacaoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));
		super.add(
				90,
				"ITEMLICITACAO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ItemLicitacaoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));
		super.add(
				100,
				"PARTICIPANTELICITACAO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ParticipanteLicitacaoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21 "));

		// CERTIDAOPARTICIPANTELICITACAO.TXT and CADASTROPARTICIPANTELICITACAO.TXT apply only while
		// competencia is below 201101. The same cut-off gates IMPUGNACAOPREGAO.TXT,
		// CERTIDAOCONTRATADO.TXT and CERTIDAOCONVENIADO.TXT further down, and none of these five
		// lists includes 21.
		if (competencia < 201101) {
			super.add(
					110,
					"CERTIDAOPARTICIPANTELICITACAO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoParticipanteLicitacaoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
			super.add(
					120,
					"CADASTROPARTICIPANTELICITACAO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CadastroParticipanteLicitacaoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}
		// COTACAO.TXT has no test, so it is registered for every competencia and UG. It sits
		// between the pre-201101 entries numbered 110 and 120 and the one numbered 140.
		super.add(
				130,
				"COTACAO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CotacaoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21 "));

		if (competencia < 201101) {
			super.add(
					140,
					"IMPUGNACAOPREGAO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ImpugnacaoPregaoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// BLOQUEIOORCAMENTARIO.TXT stops at 201701, the same upper limit that later closes the
		// execution, personnel and fiscal groups. Its list leaves out 7 and 8.
		if (competencia < 201701) {
			super.add(
					150,
					"BLOQUEIOORCAMENTARIO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.BloqueioOrcamentarioImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 9, 18, 21"));
		}
		// CONTRATO.TXT, CONVENIO.TXT and PARTICIPANTECONVENIO.TXT are registered for every
		// competencia and UG category.
		super.add(
				160,
				"CONTRATO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ContratoImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));

		if (competencia < 201101) {
			super.add(
					170,
					"CERTIDAOCONTRATADO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoContratadoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}
		super.add(
				180,
				"CONVENIO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ConvenioImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));
		super.add(
				190,
				"PARTICIPANTECONVENIO.TXT",
				br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.ParticipanteConvenioImpExpBO.class,
				addBimestre(true),
				addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));

		if (competencia < 201101) {
			super.add(
					200,
					"CERTIDAOCONVENIADO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.CertidaoConveniadoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18"));
		}

		// The outer test admits estadual modular, empresa and empresa dependente UGs at any
		// competencia, and every other UG only below 201501. The inner test then cuts off everyone
		// from 201701. A UG failing all three category tests gets this block at 201412 but not at
		// 201501, and an empresa UG gets it at 201612 but not at 201701.
		if (isUGEstadualModular() || isUGEmpresa()
				|| isUGEmpresaDependente() || competencia < 201501) {
			if (competencia < 201701) {
				// The nine files from EMPENHO.TXT to PRECATORIO.TXT are registered together
				// whenever the block runs, all with the list 1, 2, 3, 4, 7, 16, 21.
				super.add(
						210,
						"EMPENHO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EmpenhoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
				super.add(
						220,
						"ESTORNOEMPENHO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoEmpenhoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
				super.add(
						230,
						"SUBEMPENHO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.SubempenhoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
				super.add(
						240,
						"ESTORNOSUBEMPENHO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoSubempenhoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
				super.add(
						250,
						"LIQUIDACAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.LiquidacaoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
				super.add(
						260,
						"ESTORNOLIQUIDACAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoLiquidacaoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
				super.add(
						270,
						"PAGAMENTOEMPENHO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PagamentoEmpenhoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
				super.add(
						280,
						"ESTORNOPAGAMENTO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.EstornoPagamentoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
				super.add(
						290,
						"PRECATORIO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PrecatorioImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));

				// Within the block, the two despesa files also need competencia below 201201.
				// Their lists drop the 21 that the nine files above carry.
				if (competencia < 201201) {
					super.add(
							300,
							"DESPESAESPECIALPESSOAL.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DespesaEspecialPessoalImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4, 7, 16"));

					// This is the only registration that passes six flags to addBimestre, with
					// just the last one true. Every other file passes a single true.
					super.add(
							310,
							"DESPESALIQUIDADANAOEMPENHADA.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DespesaLiquidadaNaoEmpenhadaImpExpBO.class,
							addBimestre(false, false, false, false, false, true),
							addTipoAplicacao("1, 2, 3, 4, 7, 16"));
				}

				// A municipal UG from 200801 gets the plano unico variants. Any other UG, or a
				// municipal one before 200801, falls to CONTACONTABIL and MOVIMENTOCONTABIL in the
				// else branch below. CONTABANCARIA is added only from 200901.
				if (isUGMunicipal() && competencia >= 200801) {
					// Inside the municipal branch, CONTABANCARIA.TXT needs competencia 200901 or
					// later. A municipal UG at 200801 to 200812 therefore gets only
					// MOVIMENTOCONTABILPLANOUNICO.TXT here and no file numbered 320.
					if (competencia >= 200901) {
						super.add(
								320,
								"CONTABANCARIA.TXT",
								br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ContaBancariaExtImpExpBO.class,
								addBimestre(true),
								addTipoAplicacao("1, 2, 3, 4, 21"));
					}
					// Three ranges pick the plano unico file. From 201301 onward the code
					// registers LANCAMENTOCONTABILPLANOUNICO.TXT under 365 with 21 in the list.
					// From 201001 to 201212 it registers the same file under 330 without 21. From
					// 200801 to 200912 it registers MOVIMENTOCONTABILPLANOUNICO.TXT under 330.
					if (competencia >= 201301) {
						super.add(
								365,
								"LANCAMENTOCONTABILPLANOUNICO.TXT",
								br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilPUImpExpBO.class,
								addBimestre(true),
								addTipoAplicacao("1, 2, 3, 4, 21"));
					} else if (competencia >= 201001) {
						super.add(
								330,
								"LANCAMENTOCONTABILPLANOUNICO.TXT",
								br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilPUImpExpBO.class,
								addBimestre(true),
								addTipoAplicacao("1, 2, 3, 4"));
					} else {
						super.add(
								330,
								"MOVIMENTOCONTABILPLANOUNICO.TXT",
								br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoContabilPUImpExpBO.class,
								addBimestre(true),
								addTipoAplicacao("1, 2, 3, 4"));
					}
				} else {
					// This branch runs for every non-municipal UG and for a municipal UG below
					// 200801. The two branches exclude each other, so a given pass registers
					// either these files or the plano unico ones, never both.
					super.add(
							320,
							"CONTACONTABIL.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ContaContabilImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4, 7, 8, 16"));
					super.add(
							330,
							"MOVIMENTOCONTABIL.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoContabilImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4, 7, 16"));
				}
				// LANCAMENTOCONTABIL.TXT is added after either branch, for tipo aplicacao 7 and 8
				// only. A municipal UG at 201301 or later is therefore registered with both this
				// file and LANCAMENTOCONTABILPLANOUNICO.TXT.
				super.add(
						340,
						"LANCAMENTOCONTABIL.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.LancamentoContabilImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("7, 8"));

				// Estadual modular UGs get RECEITAARRECADADA.TXT at any competencia that reaches
				// this point. Every other UG gets it only below 200901.
				if (isUGEstadualModular() || competencia < 200901) {
					super.add(
							350,
							"RECEITAARRECADADA.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.ReceitaArrecadadaImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 3, 4, 7, 16"));
				}
				// DIVIDA.TXT and MOVIMENTODIVIDA.TXT have no test beyond the enclosing block.
				super.add(
						360,
						"DIVIDA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.DividaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 16, 21"));
				super.add(
						370,
						"MOVIMENTODIVIDA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoDividaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 16, 21"));

				// Municipal UGs from 200801 to 200912 get MOVIMENTOBENSPLANOUNICO.TXT, and
				// municipal UGs from 201001 get no bens file at all. The else branch gives
				// MOVIMENTOBENS.TXT to non-municipal UGs and to municipal ones below 200801.
				if (isUGMunicipal() && competencia >= 200801) {
					if (competencia < 201001) {
						super.add(
								380,
								"MOVIMENTOBENSPLANOUNICO.TXT",
								br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoBensPUImpExpBO.class,
								addBimestre(true),
								addTipoAplicacao("1, 2, 3, 4"));
					}
				} else {
					super.add(
							380,
							"MOVIMENTOBENS.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.MovimentoBensImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4"));
				}

				// The municipal threshold here is 200901, not the 200801 used by the plano unico
				// tests. A municipal UG at 200805 falls to the else branch and gets
				// RestosAPagarImpExpBO, at 200905 it gets RestosAPagarOutraUGImpExpBO, and from
				// 201001 it gets no RESTOSPAGAR.TXT.
				if (isUGMunicipal() && competencia >= 200901) {
					if (competencia < 201001) {
						super.add(
								390,
								"RESTOSPAGAR.TXT",
								br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.RestosAPagarOutraUGImpExpBO.class,
								addBimestre(true),
								addTipoAplicacao("1, 2, 3, 4, 7, 16"));
					}
				} else {
					super.add(
							390,
							"RESTOSPAGAR.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.RestosAPagarImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4, 7, 16"));
				}

				// The three restos a pagar movement files follow the same 201001 municipal
				// cut-off. Non-municipal UGs keep them as long as the enclosing block runs, and
				// municipal UGs only below 201001.
				if (!isUGMunicipal() || competencia < 201001) {
					super.add(
							400,
							"TRANSFERENCIANAOPROCESSADOPROCESSADO.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.TransferenciaNaoProcessadoProcessadoImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4, 7, 16"));
					super.add(
							410,
							"BAIXAPAGAMENTORESTOSPAGAR.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.BaixaPagamentoRestosAPagarImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4, 7, 16"));
					super.add(
							420,
							"CANCELAMENTORESTOSPAGAR.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.CancelamentoRestosAPagarImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4, 7, 16"));
				}
				// PRESTACAOCONTASRECURSOANTECIPADO.TXT closes the block. Like the nine execution
				// files at its start, it needs only the outer UG and competencia tests.
				super.add(
						430,
						"PRESTACAOCONTASRECURSOANTECIPADO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.PrestacaoContasRecursoAntecipadoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));

			}
		}

		// Every file in this block stops at 201701. Inside it, further tests against 201101 and
		// 201501 remove files in stages, so the set shrinks at 201101 and again at 201501.
		if (competencia < 201701) {
			// VENCIMENTOCARGO.TXT, ATUALIZACAOCARGOGRUPOREFERENCIANIVEL.TXT, ETAPACONCURSO.TXT,
			// RESULTADOETAPA.TXT, AFASTAMENTODISPOSICAO.TXT, RECEBIMENTODISPOSICAO.TXT and the two
			// diretoria files share the below-201501 test. At 201412 they are registered, and at
			// 201501 they are not.
			if (competencia < 201501) {
				super.add(
						440,
						"VENCIMENTOCARGO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.VencimentoCargoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			}
			// ATUALIZACAOCARGO.TXT, CONCURSO.TXT, ESPECIALIDADE.TXT and the files after
			// RESULTADOETAPA.TXT up to SERVIDOR.TXT have no test of their own, so they run up to
			// 201612.
			super.add(
					450,
					"ATUALIZACAOCARGO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AtualizacaoCargoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			if (competencia < 201501) {
				super.add(
						460,
						"ATUALIZACAOCARGOGRUPOREFERENCIANIVEL.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AtualizacaoCargoGrupoReferenciaNivelImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			}
			super.add(
					470,
					"CONCURSO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ConcursoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			super.add(
					480,
					"ESPECIALIDADE.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.EspecialidadeImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			if (competencia < 201501) {
				super.add(
						490,
						"ETAPACONCURSO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.EtapaConcursoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
				super.add(
						500,
						"RESULTADOETAPA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ResultadoEtapaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			}
			super.add(
					510,
					"RESULTADOCONCURSO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ResultadoConcursoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			super.add(
					520,
					"DESISTENCIAPOSSE.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DesistenciaPosseImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			super.add(
					530,
					"SERVIDOR.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ServidorImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));

			// From 200901 the 2009 handler class is used and 21 joins the list. At 200812 and
			// earlier the code uses AdmissaoNomeacaoImpExpBO with the shorter list.
			// CONTRATACAO.TXT below switches between Contratacao2009ImpExpBO and
			// ContratacaoImpExpBO at the same value.
			if (competencia >= 200901) {
				super.add(
						540,
						"ADMISSAONOMEACAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AdmissaoNomeacao2009ImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			} else {
				super.add(
						540,
						"ADMISSAONOMEACAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AdmissaoNomeacaoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
			}

			if (competencia >= 200901) {
				super.add(
						540,
						"CONTRATACAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.Contratacao2009ImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			} else {
				super.add(
						540,
						"CONTRATACAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ContratacaoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
			}

			if (competencia < 201501) {
				super.add(
						550,
						"AFASTAMENTODISPOSICAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AfastamentoDisposicaoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			}
			// AFASTAMENTOLICENCA.TXT and APOSENTADORIA.TXT leave at 201101, earlier than the
			// 201501 cut-off just above. The list for APOSENTADORIA.TXT omits 7 and 8.
			if (competencia < 201101) {
				super.add(
						560,
						"AFASTAMENTOLICENCA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AfastamentoLicencaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
				super.add(
						570,
						"APOSENTADORIA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AposentadoriaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 9, 17"));
			}
			// ALTERACAOAPOSENTADORIA.TXT has three ranges. At 200812 and earlier the code uses
			// AlteracaoAposentadoriaImpExpBO, and from 200901 to 201012 it uses the 2009 class.
			// From 201101 nothing is registered, because the inner test fails.
			if (competencia >= 200901) {
				if (competencia < 201101) {
					super.add(
							580,
							"ALTERACAOAPOSENTADORIA.TXT",
							br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AlteracaoAposentadoria2009ImpExpBO.class,
							addBimestre(true),
							addTipoAplicacao("1, 2, 3, 4, 9, 17"));
				}
			} else {
				super.add(
						580,
						"ALTERACAOAPOSENTADORIA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.AlteracaoAposentadoriaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 9, 17"));
			}
			// REVERSAOAPOSENTADORIA.TXT uses the same 201101 cut-off as the other aposentadoria
			// files.
			if (competencia < 201101) {
				super.add(
						590,
						"REVERSAOAPOSENTADORIA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReversaoAposentadoriaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 9, 17"));
			}
			// DEMISSAOEXONERACAO.TXT is one of the few calls that also passes addAno, here with
			// "2005". It has no competencia test of its own, so unlike the gated files around it,
			// it stays registered up to 201612, with a list that omits 21.
			super.add(
					600,
					"DEMISSAOEXONERACAO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DemissaoExoneracaoImpExpBO.class,
					addAno("2005"), addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
			// Every file from DESLIGAMENTO.TXT to REINTEGRACAOREADMISSAO.TXT is registered only
			// below 201101. DESLIGAMENTO.TXT passes addAno("2006") where the call just above
			// passes "2005".
			if (competencia < 201101) {
				super.add(
						600,
						"DESLIGAMENTO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.DesligamentoImpExpBO.class,
						addAno("2006"), addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
				super.add(
						610,
						"FALECIMENTO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.FalecimentoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 9, 17"));
				super.add(
						620,
						"PENSAOMORTE.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.PensaoMorteImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 9, 17"));
				super.add(
						630,
						"BENEFICIARIOPENSAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.BeneficiarioPensaoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 9, 17"));
				super.add(
						640,
						"PROVENTOS.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ProventosImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 9, 17"));
				super.add(
						650,
						"TEMPOSERVICO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.TempoServicoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 9, 17"));
				super.add(
						660,
						"REINTEGRACAOREADMISSAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReintegracaoReadimissaoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17"));
			}
			if (competencia < 201501) {
				super.add(
						670,
						"RECEBIMENTODISPOSICAO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.RecebimentoDisposicaoImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
			}
			// REENQUADRAMENTO.TXT has no test inside the block, like ATUALIZACAOCARGO.TXT, so it
			// lasts until 201612.
			super.add(
					680,
					"REENQUADRAMENTO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.ReenquadramentoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));

			// DIRETORIAEMPRESA.TXT and MEMBRODIRETORIAEMPRESA.TXT are limited to tipo aplicacao 7
			// and 8. They drop out at 201501 along with the other staged files.
			if (competencia < 201501) {
				super.add(
						690,
						"DIRETORIAEMPRESA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoEmpresa.DiretoriaEmpresaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("7, 8"));
				super.add(
						700,
						"MEMBRODIRETORIAEMPRESA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.atoEmpresa.MembroDiretoriaEmpresaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("7, 8"));
			}
		}

		// The three gestao fiscal files run for every UG below 201701 and carry the two-value list
		// 2, 4.
		if (competencia < 201701) {
			super.add(
					740,
					"COMPONENTEFISCAL.TXT",
					br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.ComponenteFiscalImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("2, 4"));
			super.add(
					750,
					"PUBLICIDADERELATORIOFISCAL.TXT",
					br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.PublicidadeRelatorioFiscalImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("2, 4"));
			super.add(
					760,
					"RESPONSABILIDADEFISCAL.TXT",
					br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal.ResponsabilidadeFiscalImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("2, 4"));
		}

		// This test is narrower than the UG test before EMPENHO.TXT. Only empresa dependente UGs
		// keep these files past 201412, while estadual modular and plain empresa UGs lose them
		// from 201501.
		if (competencia < 201701
				&& (competencia < 201501 || isUGEmpresaDependente())) {
			// Inside this block, the file name and handler depend on the same municipal 200801
			// test as the plano unico accounting files. A municipal UG at 200801 or later gets
			// DESEMBOLSOPLANOUNICO.TXT with 21 in the list, and any other gets DESEMBOLSO.TXT
			// without 21.
			if (isUGMunicipal() && competencia >= 200801) {
				super.add(
						770,
						"DESEMBOLSOPLANOUNICO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DesembolsoPUImpExpBO.class,
						addAno("2006"), addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
			} else {
				super.add(
						770,
						"DESEMBOLSO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DesembolsoImpExpBO.class,
						addAno("2006"), addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16"));
			}

			// APLICACAOFINANCEIRA follows the same split as the desembolso pair, with 21 only on
			// the plano unico side and addAno("2006") on both.
			if (isUGMunicipal() && competencia >= 200801) {
				super.add(
						780,
						"APLICACAOFINANCEIRAPLANOUNICO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.AplicacaoFinanceiraPUImpExpBO.class,
						addAno("2006"), addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16, 21"));
			} else {
				super.add(
						780,
						"APLICACAOFINANCEIRA.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.AplicacaoFinanceiraImpExpBO.class,
						addAno("2006"), addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16"));
			}
			// Municipal UGs lose this file from 201001, matching the restos a pagar cut-off of
			// RESTOSPAGAR.TXT.
			if (!isUGMunicipal() || competencia < 201001) {
				super.add(
						790,
						"ESTORNOPAGAMENTORESTOSPAGAR.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis.EstornoPagamentoRestosPagarImpExpBO.class,
						addAno("2006"), addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16"));
			}
		}

		// REFORCOEMPENHO.TXT lies outside the execution block, so it depends only on the UG being
		// estadual modular and on competencia being 200901 or later, with no upper limit.
		if (isUGEstadualModular() && competencia >= 200901) {
			super.add(
					800,
					"REFORCOEMPENHO.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.ReforcoEmpenhoImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 16"));
		}

		// QUADROVAGAS.TXT starts at 201101, where AFASTAMENTOLICENCA.TXT, APOSENTADORIA.TXT and
		// the other below-201101 personnel files stop. It ends with the personnel block at 201701.
		if (competencia >= 201101 && competencia < 201701) {
			super.add(
					810,
					"QUADROVAGAS.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoPessoal.QuadroVagasImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 17, 21"));
		}

		// INIDONEIDADE.TXT has no upper competencia limit, so it is among the files still
		// registered at 201701 and later.
		if (competencia >= 201101) {
			super.add(
					820,
					"INIDONEIDADE.TXT",
					br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico.InidoneidadeImpExpBO.class,
					addBimestre(true),
					addTipoAplicacao("1, 2, 3, 4, 7, 8, 9, 18, 21"));
			// VEREADOR.TXT needs both tests. At 201512 it is registered, and at 201601 it drops
			// out together with RESPONSAVEL.TXT. Its list is the single value 2.
			if (competencia < 201601) {
				super.add(
						830,
						"VEREADOR.TXT",
						br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional.VereadorImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("2"));
			}
		}

		// The UG test is the same as the one before EMPENHO.TXT, but these special accounts files
		// apply only from 201401 to 201612. Any UG outside the three categories therefore gets
		// them only during 2014.
		if (isUGEstadualModular() || isUGEmpresa()
				|| isUGEmpresaDependente() || competencia < 201501) {
			if (competencia < 201701 && competencia >= 201401) {
				// The five TCE files are always added together, all with the list 1, 2, 3, 4, 7,
				// 16. An estadual modular UG, for example, gets them from 201401 to 201612.
				super.add(
						840,
						"TOMADACONTASESPECIAL.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.TomadaContasEspecialImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16"));
				super.add(
						850,
						"DADOSCOMPLEMENTARESPRESTACAOCONTASTCE.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DadosComplementaresPrestacaoTomadaImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16"));
				super.add(
						860,
						"DANOSRESPONSAVELPRESTACAOCONTASTCE.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DanosResponsavelPrestacaoContasTCEImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16"));
				super.add(
						870,
						"ARQUIVOTEXTOPRESTACAOCONTASTCE.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.ArquivoTextoPrestacaoContasTCEImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16"));
				super.add(
						880,
						"DOCUMENTOCOMPROBATORIO.TXT",
						br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria.DocumentoComprobatorioImpExpBO.class,
						addBimestre(true),
						addTipoAplicacao("1, 2, 3, 4, 7, 16"));
			}
		}
	}
}
