/*
 * Declares the contract for a procurement-process bean. It references the modalidade, objeto type,
 * cotacao type, licitacao type, legal text and commission, and holds numbers, dates, amounts, the
 * pregoeiro CPF and competencia, each as a getter and setter pair. The long constants are codes
 * grouped by name into required-field, date-order, success, integrity and help entries. Callers
 * populate the bean, then run validate and, separately, the date check declared last; the table
 * methods render it as string arrays. An int identificador sits beside the long id, and
 * getIdentificadorAttributeName names the attribute that carries it.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.util.Date;

public interface IProcessoLicitatorio {

	/**
	 * Codes here are not in one numeric run. Most sit between 2301 and 2306 or between 2703 and
	 * 2760, while others are 1021, 1310, 2407, 2612 or above 51000. A new code must therefore be
	 * checked against every existing value rather than taken as the next number.
	 */
	final long MSG_CADASTRADO_SUCESSO = 2301;
	final long MSG_GENERICA_ERRO_INSERCAO = 2302;
	final long MSG_PROCESSO_LICITATORIO_OBRIGATORIO = 2703;
	final long MSG_MODALIDADE_OBRIGATORIO = 2704;
	final long MSG_DESC_OBJETO_LICITACAO_OBRIGATORIO = 2705;
	final long MSG_GARANTIA_PROPOSTA_OBRIGATORIO = 2706;
	final long MSG_DATA_HOMOLOGACAO_OBRIGATORIO = 2707;
	final long MSG_DATA_LIMITE_PROPOSTA_OBRIGATORIO = 2708;
	final long MSG_RESP_JURIDICO_OBRIGATORIO = 2709;
	final long MSG_APROVACAO_ASSESSORIA_OBRIGATORIO = 2710;
	final long MSG_ABERTURA_CERTAME_OBRIGATORIO = 2711;
	final long MSG_PLANILHA_CUSTO_OBRIGATORIO = 2712;
	final long MSG_DATA_PESQUISA_OBRIGATORIO = 2713;
	final long MSG_CPF_PREGOEIRO_OBRIGATORIO = 2714;
	final long MSG_DESC_ORGAO_OBRIGATORIO = 2715;
	final long MSG_NUM_TEXTO_JURIDICO_OBRIGATORIO = 2716;
	final long MSG_TIPO_COTACAO_OBRIGATORIO = 2717;
	final long MSG_TIPO_OBJETO_LICITACAO_OBRIGATORIO = 2718;
	final long MSG_COMISSAO_OBRIGATORIO = 2719;
	final long MSG_DATA_LIMITE_MAIOR_DATA_PUBLICACAO = 2720;
	final long MSG_DATA_APROVACAO_MENOR_DATA_PUBLICACAO = 2721;
	final long MSG_CPF_PREGOEIRO_INVALIDO = 2407;
	final long MSG_NUMERO_EDITAL_OBRIGATORIO = 2728;
	final long MSG_TIPO_LICITACAO_OBRIGATORIO = 2729;
	final long MSG_ALTERARADO_SUCESSO = 2303;
	final long MSG_EXCLUIDO_SUCESSO = 2304;
	final long MSG_INTEGRIDADE_PROCESSOLICITATORIO_EMPENHO = 2305;
	final long MSG_UNICIDADE_PROCESSOLICITATORIO = 2306;
	/**
	 * This value differs from the same-named codes in IConvenio (1029) and IItemLicitacao (1024).
	 */
	final long MSG_REGISTRO_NAO_ENCONTRADO = 1021;
	final long MSG_DATA_LIMITE_MENOR_DATA_HOMOLOGACAO = 2747;
	final long MSG_DATA_ABERTURA_CERTAME_MENOR_DATA_HOMOLOGACAO = 2748;
	final long MSG_DATA_PLANILHA_CUSTOS_MENOR_DATA_HOMOLOGACAO = 2749;
	final long MSG_DATA_PESQUISA_MENOR_DATA_HOMOLOGACAO = 2750;
	final long MSG_DATA_APROVACAO_ACESSJURIDICA_MENOR_DATA_HOMOLOGACAO = 2751;
	final long MSG_NUMERO_CONVIDADOS_MENOR_MINIMO = 2752;
	final long MSG_AUSENCIA_DADOS_BLOQUEIO = 2753;
	final long MSG_AUSENCIA_DADOS_CERTIDOES_PROC = 2754;
	final long MSG_AUSENCIA_DADOS_CERTIDOES = 2755;
	final long MSG_ERRO_VERIFICACAO = 2756;
	final long MSG_AUSENCIA_DADOS_COTACAO = 2757;
	final long MSG_PRIMEIRAMENTE_EXCLUIR_JULGAMENTO_RECURSO = 2758;
	final long MSG_ERRO_VERIFICAR_IMPUGNACAO = 1310;
	final long MSG_NAO_PODE_ALTERAR_MODALIDADE = 2759;
	final long MSG_AUSENCIA_PARTICIPANTE_LICITACAO = 2760;
	final long MSG_COMISSAO_LICITACAO_INVALIDA = 51296;
	final long MSG_VALOR_PREVISTO_OBRIGATORIO = 51340;
	final long MSG_DATA_ABERTURA_OBRIGATORIO = 51341;
	final long MSG_DATA_PANILHA_OBRIGATORIO = 51352;
	final long MSG_NATUREZA_TEXTO_JURIDICO_INVALIDA = 51353;
	final long MSG_CPF_RESPONSAVEL_OBRIGATORIO = 51354;
	final long MSG_INDICATIVO_REGISTRO_PRECO_OBRIGATORIO = 51398;
	final long MSG_INDICATIVO_PARECER_JURIDICO_OBRIGATORIO = 51439;
	final long MSG_EDITAL_OBRIGATORIO = 51440;
	final long MSG_TIPO_SITUACAO_LICITACAO_OBRIGATORIO = 51441;
	/**
	 * This is the only constant without the MSG_ prefix, though it is a long code like the rest.
	 */
	final long AJUDA_TEXTO_JURIDICO = 51446;
	/**
	 * It is equal to MSG_DATA_HOMOLOGACAO_MAIOR_DATA_COMPETENCIA in IItemLicitacao, but changing
	 * one does not change the other.
	 */
	final long MSG_DATA_HOMOLOGACAO_ATE_COMPETENCIA_ATUAL = 2612;
    final long MSG_INDICATIVO_PROCESSO_MEeEPP_OBRIGATORIO = 51564;
		
	public abstract TipoObjetoLicitacao getTipoObjetoLicitacao();

	public abstract void setTipoObjetoLicitacao(
			TipoObjetoLicitacao tipoObjetoLicitacao);

	public abstract TipoCotacao getTipoCotacao();

	public abstract void setTipoCotacao(TipoCotacao tipoCotacao);

	public abstract ModalidadeLicitacao getModalidadeLicitacao();

	public abstract void setModalidadeLicitacao(
			ModalidadeLicitacao modalidadeLicitacao);

	public abstract TextoJuridico getTextoJuridico();

	public abstract void setTextoJuridico(TextoJuridico textoJuridico);

	public abstract ComissaoLicitacao getComissaoLicitacao();

	public abstract void setComissaoLicitacao(
			ComissaoLicitacao comissaoLicitacao);

	public abstract long getId();

	public abstract void setId(long id);

	public abstract String getNumeroProcessoLicitatorio();

	public abstract void setNumeroProcessoLicitatorio(
			String numeroProcessoLicitatorio);

	public abstract String getNumeroEdital();

	public abstract void setNumeroEdital(String numeroEdital);

	public abstract Date getDataLimiteEntregaPropostas();

	public abstract void setDataLimiteEntregaPropostas(
			Date dataLimiteEntregaPropostas);

	public abstract String getNomeResponsavelJuridico();

	public abstract void setNomeResponsavelJuridico(
			String nomeResponsavelJuridico);

	public abstract Date getDataAprovacaoAcessoriaJuridica();

	public abstract void setDataAprovacaoAcessoriaJuridica(
			Date dataAprovacaoAcessoriaJuridica);

	public abstract String getDescricaoObjetoLicitacao();

	public abstract void setDescricaoObjetoLicitacao(
			String descricaoObjetoLicitacao);

	public abstract double getValorTotalPrevisto();

	public abstract void setValorTotalPrevisto(double valorTotalPrevisto);

	public abstract Date getDataAberturaCertame();

	public abstract void setDataAberturaCertame(Date dataAberturaCertame);

	public abstract Date getDataPlanilhaCustos();

	public abstract void setDataPlanilhaCustos(Date dataPlanilhaCustos);

	public abstract Date getDataPesquisa();

	public abstract void setDataPesquisa(Date dataPesquisa);

	public abstract String getDescricaoOrgaoReferenciaPreco();

	public abstract void setDescricaoOrgaoReferenciaPreco(
			String descricaoOrgaoReferenciaPreco);

	public abstract Date getDataHomologacao();

	public abstract void setDataHomologacao(Date dataHomologacao);

	public abstract double getValorGarantiaProposta();

	public abstract void setValorGarantiaProposta(double valorGarantiaProposta);

	/**
	 * A long keeps the CPF digits but not leading zeros. A number starting with zero therefore
	 * prints with fewer digits and needs left padding to restore its width.
	 */
	public abstract long getNumeroCpfPregoeiro();

	public abstract void setNumeroCpfPregoeiro(long numeroCpfPregoeiro);

	/**
	 * Competencia is declared int here while IItemLicitacao uses long, so values coming from items
	 * need a narrowing cast.
	 */
	public abstract int getCompetencia();

	public abstract void setCompetencia(int competencia);

	public abstract TipoLicitacao getTipoLicitacao();

	public abstract void setTipoLicitacao(TipoLicitacao tipoLicitacao);

	/**
	 * The int identificador is declared beside the long id; whether they share storage is left to
	 * the implementation.
	 */
	public abstract int getIdentificador();

	public abstract void setIdentificador(int identificador);

	public abstract String getIdentificadorAttributeName();
	
	public abstract int getIdentificadorUnidadeGestora();

	public abstract void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	/**
	 * Column names and values come from two separate calls, and nothing in this contract ties
	 * their lengths or order, so aligning the two arrays is up to the implementation.
	 */
	public abstract String[] getColumnNamesForTable();

	public abstract String[] getValuesForTable();

	/**
	 * validate and the date check below are separate methods; a caller wanting both must call both
	 * unless the implementation chains them.
	 */
	public abstract void validate() throws SfingeValidateException;

	public abstract void verificaDataLimiteEntregaDataAprovacaoAcessoriaJuridica()
			throws SfingeValidateException;

}
