/*
 * Declares the contract for one responsible person's damage entry tied to a ProcessoPrestacaoTCE.
 * It holds the competência, the person type with CIC code and name, the solidary and individual
 * damage values and the date the damage was determined. Callers fill it through the setters and
 * then call the argument-free validate, which signals failure by throwing SfingeValidateException.
 * getValuesForTable and getColumnNamesForTable expose the record as a table row.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;

import java.util.Date;

//*Danos ao Erário (Tomadas de Contas Extraordinária, Tomadas de Contas Especial, Inquérito, Citações) - Danos causados ao Erário (Valores de Danos)

public interface IDanosResponsavelPrestacaoContasTCE {
	long MSG_CADASTRO_SUCESSO = 51518L;
	long MSG_ALTERADO_SUCESSO = 51519L;
	long MSG_EXCLUIDO_SUCESSO = 51520L;
	long MSG_ERRO_UNICIDADE = 51521L;
	/**
	 * The CPF, CNPJ and CIC codes have the same values as in IDocumentoComprobatorio, so both
	 * contracts point to the same messages.
	 */
	long MSG_CPF_INVALIDO = 2407L;
	long MSG_CNPJ_INVALIDO = 20626L;
	long MSG_CIC_INVALIDO = 51089L;
	long MSG_NOME_RESPONSAVEL_OBRIGATORIO = 51523L;
	long MSG_VALOR_DANO_APURADO_OBRIGATORIO = 51524L;
	long MSG_DATA_VALOR_DANO_APURADO_SUPERIOR_COMPETENCIA_ATUAL = 51560L;
	long MSG_DATA_VALOR_DANO_APURADO_OBRIGATORIO = 51525L;


	int getCompetencia();

	void setCompetencia(int competencia);

	ProcessoPrestacaoTCE getProcesso();

	void setProcesso(ProcessoPrestacaoTCE processo);

	TipoPessoa getTipoPessoaResponsavel();

	void setTipoPessoaResponsavel(TipoPessoa tipo);

	long getCodigoCicResponsavel();

	void setCodigoCicResponsavel(long codigoCic);

	String getNomeResponsavel();

	void setNomeResponsavel(String nomeResponsavel);

	double getValorDanoSolidario();

	void setValorDanoSolidario(double valorDanoSolidario);

	double getValorDanoIndividual();

	void setValorDanoIndividual(double valorDanoIndividual);

	Date getDataValorDanoApurado();

	void setDataValorDanoApurado(Date dataValorDanoApurado);

	long getId();

	void setId(long id);

	int getIdentificador();

	void setIdentificador(int identificador);

	String getIdentificadorAttributeName();

	int getIdentificadorUnidadeGestora();

	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);

	/**
	 * Paired with getColumnNamesForTable, so keep both arrays in the same order when either one
	 * changes.
	 */
	String[] getValuesForTable();

	String[] getColumnNamesForTable();

	void validate() throws SfingeValidateException;

}
