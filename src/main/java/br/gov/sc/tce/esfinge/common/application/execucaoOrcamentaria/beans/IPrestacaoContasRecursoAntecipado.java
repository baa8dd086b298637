/*
 * Declares the contract for the accountability record of a paid advance: its date, a
 * restos-a-pagar flag and links to the PagamentoEmpenho it accounts for and to a
 * ProcessoPrestacaoTCE. It is filled through setters, validated, and shown as a table row like the
 * other beans.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.Date;

public interface IPrestacaoContasRecursoAntecipado {
	
    long MSG_DATA_PRESTACAO_CONTAS_OBRIGATORIO = 5901;
    long MSG_PRESTACAO_CONTAS_ERRO_UNICIDADE = 5902;
	long MSG_PRESTACAO_CONTAS_INSERIDO_SUCESSO = 5903;
	long MSG_PRESTACAO_CONTAS_ALTERADO_SUCESSO = 5904;
	long MSG_PRESTACAO_CONTAS_EXCLUIDO_SUCESSO = 5905;
	long MSG_DATA_PRESTACAO_INFERIOR_PAGAMENTO_EMPENHO = 5916;
	long MSG_DATA_PRESTACAO_INFERIOR_BAIXA_PAGAMENTO = 51248;
	long MSG_DATA_PRESTACAO_SUPERIOR_COMPETENCIA_ATUAL = 5917;
	long MSG_DATA_PRESTACAO_JA_UTILIZADA = 5918;
	long MSG_DATA_PRESTACAO_DISPENSADA_MAIOR_2010 = 51429;
	
	//Etapas do asssistente
	int ETAPA_PROCESSO = 1;
	/**
	 * With ETAPA_PROCESSO at 1, the steps run from 1 to 3 with no gap.
	 */
	int ETAPA_PRESTACAO_CONTAS = 2;
	int ETAPA_TOMADA_CONTAS = 3;

	int getCompetencia();

	void setCompetencia(int competencia);

	Date getDataPrestacaoContas();

	void setDataPrestacaoContas(Date dataPrestacaoContas);

	long getId();

	void setId(long id);

	boolean isIndicativoPrestacaoRestosAPagar();

	void setIndicativoPrestacaoRestosAPagar(boolean indicativoPrestacaoRestosAPagar);

	PagamentoEmpenho getPagamentoEmpenho();

	void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho);

	int getIdentificador();

	void setIdentificador(int identificador);

	String getIdentificadorAttributeName();

	int getIdentificadorUnidadeGestora();

	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	ProcessoPrestacaoTCE getProcesso();

	void setProcesso(ProcessoPrestacaoTCE processo);

	String[] getValuesForTable();

	String[] getColumnNamesForTable();

	/**
	 * There are two argument-free validations. The contract does not say when each one applies, so
	 * the caller chooses whether to run validate or validateAntes2014.
	 */
	void validate() throws SfingeValidateException;

	void validateAntes2014() throws SfingeValidateException;

}
