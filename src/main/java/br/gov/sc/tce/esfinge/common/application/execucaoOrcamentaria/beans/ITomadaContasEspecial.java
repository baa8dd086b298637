/*
 * Declares the contract for a special tomada de contas attached to a ProcessoPrestacaoTCE. It
 * holds the publication date, the meio de comunicação, a conclusion deadline, an estimated damage
 * value and a short description of the facts. It follows the same setter, validate and table-row
 * pattern as the other beans, with failures thrown as SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoMeioComunicacao;

import java.util.Date;

//*Danos ao Erário (Tomadas de Contas Extraordinária, Tomadas de Contas Especial, Inquérito, Citações) - Tomada de Contas Especial

public interface ITomadaContasEspecial {
	
	long MSG_CADASTRO_SUCESSO = 51544;
	long MSG_ALTERADO_SUCESSO = 51545;
	long MSG_EXCLUIDO_SUCESSO = 51546;
	
	long MSG_ERRO_UNICIDADE = 51507;

	long MSG_ATO_INSTAURACAO_OBRIGATORIO = 51508;
	long MSG_DATA_PUBLICACAO_OBRIGATORIO = 51509;
	long MSG_DATA_PUBLICACAO_SUPERIOR_COMPETENCIA_ATUAL = 51559;
	
	long MSG_TIPO_MEIO_COMUNICACAO_INVALIDO = 51510;
	long MSG_PRAZO_CONCLUSAO_OBRIGATORIO = 51511;
	long MSG_VALOR_ESTIMADO_DANO_OBRIGATORIO = 51512;
	long MSG_DESCRICAO_FATOS_OBRIGATORIO = 51513;
	
	long MSG_ERRO_PROCESSO_2_SEM_TCE = 51556;

	int getCompetencia();

	void setCompetencia(int competencia);

	ProcessoPrestacaoTCE getProcesso();

	void setProcesso(ProcessoPrestacaoTCE processo);

	Date getDataPublicacao();

	void setDataPublicacao(Date dataPublicacao);

	TipoMeioComunicacao getTipoMeioComunicacao();

	void setTipoMeioComunicacao(TipoMeioComunicacao tipo);

	/**
	 * The deadline is an int, and this contract states no unit for it, unlike the Date fields
	 * around it.
	 */
	int getPrazoConclusao();

	void setPrazoConclusao(int prazoConclusao);

	/**
	 * Damage values here and in IDanosResponsavelPrestacaoContasTCE are doubles, so sums of them
	 * can carry binary rounding error.
	 */
	double getValorEstimadoDano();

	void setValorEstimadoDano(double valorEstimadoDano);

	String getDescricaoSucintaFatos();

	void setDescricaoSucintaFatos(String descricaoSucintaFatos);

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
