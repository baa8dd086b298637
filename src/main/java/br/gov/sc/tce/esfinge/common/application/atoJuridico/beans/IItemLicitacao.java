/*
 * Declares the contract that ItemLicitacao implements: accessors for an item's sequence number,
 * description, lot, quantity, homologation date, competencia and owning ProcessoLicitatorio, plus
 * the long message codes that its validate passes to SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IItemLicitacao {
	final long MSG_DT_HOMOLOG_MAIOR_IGUAL_DT_ABERT = 2601;
	final long MSG_DATA_HOMOLOGACAO_OBRIGATORIO = 2602;
	final long MSG_NUM_SEQ_ITEM_OBRIGATORIO = 2603;
	final long MSG_NUMERO_SEQ_ITEM_ERRO_UNICIDADE = 2604;
	final long MSG_CADASTRADO_SUCESSO = 2605;
	final long MSG_ITEM_LICITACAO_EXPURGADO = 2606;
	final long MSG_DESCRICAO_ITEM_OBRIGATORIO = 2607;
	final long MSG_QUANTIDADE_SOLICITADA_OBRIGATORIO = 2608;
	final long MSG_NUMERO_LOTE_OBRIGATORIO = 2609;
	final long MSG_ITEM_LICITACAO_ALTERADO_SUCESSO = 2610;
	final long MSG_ITEM_LICITACAO_EXCLUIDO_SUCESSO = 2611;
	final long MSG_REGISTRO_NAO_ENCONTRADO = 1024;
	/**
	 * This has the same value, 2612, as MSG_DATA_HOMOLOGACAO_ATE_COMPETENCIA_ATUAL in
	 * IProcessoLicitatorio, so both names yield one message code.
	 */
	final long MSG_DATA_HOMOLOGACAO_MAIOR_DATA_COMPETENCIA = 2612;
    final long MSG_VALOR_ESTIMADO_POR_ITEM_OBRIGATORIO = 51462;
    final long MSG_INDICATIVO_ITEM_MEeEPP_OBRIGATORIO = 51566;
	
	public abstract long getCompetencia();

	public abstract void setCompetencia(long competencia);

	public abstract Date getDataHomologacaoItem();

	public abstract void setDataHomologacaoItem(Date dataHomologacaoItem);

	public abstract String getDescricaoItemLicitacao();

	public abstract void setDescricaoItemLicitacao(
			String descricaoItemLicitacao);

	public abstract long getId();

	public abstract void setId(long id);

	public abstract int getNumeroLote();

	public abstract void setNumeroLote(int numeroLote);

	public abstract long getNumeroSequencialItem();

	public abstract void setNumeroSequencialItem(long numeroSequencialItem);

	/**
	 * Returns the concrete ProcessoLicitatorio class rather than IProcessoLicitatorio.
	 * ItemLicitacao.validate reads its competencia and modalidade, so it must be set before
	 * validating.
	 */
	public abstract ProcessoLicitatorio getProcessoLicitatorio();

	public abstract void setProcessoLicitatorio(
			ProcessoLicitatorio processoLicitatorio);

	public abstract double getQuantidadeItemLicitado();

	public abstract void setQuantidadeItemLicitado(double quantidadeItemLicitado);

	/**
	 * This is the int view of the identity; in ItemLicitacao it reads and writes the same field as
	 * getId and setId.
	 */
	public abstract int getIdentificador();

	public abstract void setIdentificador(int id);

	public abstract String getIdentificadorAttributeName();
	
	public abstract int getIdentificadorUnidadeGestora();

	public abstract void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	/**
	 * A boxed Double lets the value be absent; ItemLicitacao.validate treats null and zero the
	 * same way.
	 */
	public abstract void setValorEstimadoPorItem (Double valorEstimadoPorItem);

	public abstract Double getValorEstimadoPorItem ();
	
	public abstract void validate() throws SfingeValidateException;

}
