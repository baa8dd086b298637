/*
 * Declares the contract for a supporting document linked to a ProcessoPrestacaoTCE: its type,
 * number, date, issuer person type with CIC code and name, and value. Like the other beans here,
 * it is filled through setters and checked by the argument-free validate, which throws
 * SfingeValidateException. It is shown as a table row through the two String array methods.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

import java.util.Date;

// *Danos ao Erário (Tomadas de Contas Extraordinária, Tomadas de Contas
// Especial, Inquérito, Citações) - Documento Comprobatório

public interface IDocumentoComprobatorio {
	
	/**
	 * These three success codes are int, while every other code in this contract is long; an int
	 * widens to long without loss wherever a long code is expected.
	 */
	int MSG_CADASTRO_SUCESSO = 51535;
	int MSG_ALTERADO_SUCESSO = 51536;
	int MSG_EXCLUIDO_SUCESSO = 51537;

	long MSG_ERRO_UNICIDADE = 51534;
	
	long MSG_NUMERO_DOCUMENTO_OBRIGATORIO = 51558;
	long MSG_CHAVE_ACESSO_OBRIGATORIA = 51538;
	long MSG_DATA_DOCUMENTO_OBRIGATORIO = 51539;
	long MSG_DATA_DOCUMENTO_SUPERIOR_COMPETENCIA_ATUAL = 51561;

	/**
	 * Same values as the CPF, CNPJ and CIC codes in IDanosResponsavelPrestacaoContasTCE.
	 */
	long MSG_CPF_INVALIDO = 2407;
	long MSG_CNPJ_INVALIDO = 20626;
	long MSG_CIC_INVALIDO = 51089;

	long MSG_NOME_EMITENTE_OBRIGATORIO = 51541;
	long MSG_VALOR_DOCUMENTO_OBRIGATORIO = 51542;
	long MSG_DESCRICAO_DESPESA_OBRIGATORIO = 51543;

	
	int getCompetencia();

	void setCompetencia(int competencia);

	ProcessoPrestacaoTCE getProcesso();

	void setProcesso(ProcessoPrestacaoTCE processo);

	TipoDocumentoComprobatorio getTipoDocumento();

	void setTipoDocumento(TipoDocumentoComprobatorio tipoDocumento);

	String getNumeroDocumento();

	void setNumeroDocumento(String numeroDocumento);

	Date getDataDocumento();

	void setDataDocumento(Date dataDocumento);

	TipoPessoa getTipoPessoaEmitente();

	void setTipoPessoaEmitente(TipoPessoa tipo);

	/**
	 * The CIC is held as a long, so any leading zeros of a CPF or CNPJ are not part of the stored
	 * value.
	 */
	long getCodigoCicEmitente();

	void setCodigoCicEmitente(long codigoCic);

	String getNomeEmitente();

	void setNomeEmitente(String nomeEmitente);

	double getValorDocumento();

	void setValorDocumento(double valorDocumento);

	long getId();

	void setId(long id);

	int getIdentificador();

	void setIdentificador(int identificador);

	String getIdentificadorAttributeName();

	int getIdentificadorUnidadeGestora();

	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	String[] getValuesForTable();

	String[] getColumnNamesForTable();

	void validate() throws SfingeValidateException;

}
