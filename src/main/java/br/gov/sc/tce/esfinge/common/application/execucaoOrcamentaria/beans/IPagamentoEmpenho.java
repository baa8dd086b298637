/*
 * Declares the contract for one payment against an Empenho, optionally tied to a Subempenho. It
 * carries the bank, agency, account and ordem bancária used, and the payment, exigibilidade,
 * accountability-deadline and justification-publication dates. It also holds the paid value and
 * the kind of advance resource. Unlike the sibling contracts, it has no table-row methods and no
 * ProcessoPrestacaoTCE link.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoRecursoAntecipado;

import java.util.Date;

/**
 * Unlike the other beans here, validation takes arguments from the caller: whether the record is
 * being altered, the number of subempenhos of the empenho and the esfera of the ente.
 */
public interface IPagamentoEmpenho {

	long MSG_PAGAMENTO_EMPENHO_ERRO_UNICIDADE = 5801;
	long MSG_PAGAMENTO_EMPENHO_INSERIDO_SUCESSO = 5802;
	long MSG_PAGAMENTO_EMPENHO_ALTERADO_SUCESSO = 5803;
	long MSG_PAGAMENTO_EMPENHO_EXCLUIDO_SUCESSO = 5804;
	long MSG_DATA_PAGAMENTO_OBRIGATORIA = 5805;
	long MSG_VALOR_PAGAMENTO_OBRIGATORIO = 5806;
	long MSG_NUMERO_ORDEM_BANCARIA_OBRIGATORIO = 5807;
	long MSG_CODIGO_BANCO_OBRIGATORIO = 5808;
	long MSG_TIPO_RECURSO_ANTECIPADO_OBRIGATORIO = 5809;
	long MSG_CODIGO_AGENCIA_OBRIGATORIO = 5810;
	long MSG_NUMERO_CONTA_OBRIGATORIO = 5811;
	long MSG_OBRIGATORIO_SELECIONAR_SUBEMPENHO = 5812;
	long MSG_OBRIGATORIO_CONFORME_ENTE = 5813;
	/**
	 * Two deadline codes differ only in their last letter: this one ending in OBRIGATORIO is 5814
	 * and the one ending in OBRIGATORIA is 51554, so check which one a caller expects before
	 * changing either.
	 */
	long MSG_DATA_PRAZO_FINAL_PRESTACAO_OBRIGATORIO = 5814;
	long MSG_DATA_PAGAMENTO_FORA_COMPETENCIA = 5815;
	/**
	 * Listed out of numeric order: 5821 sits between 5815 and 5816, and 5822 appears further down,
	 * so finding the next free code takes a look at the whole list.
	 */
	long MSG_DATA_PAGAMENTO_MAIOR_FIM_COMPETENCIA = 5821;
	long MSG_DATA_PRAZO_FINAL_PRESTACAO_INVALIDA = 5816;
	long MSG_DATA_PAGAMENTO_INVALIDA = 5817;
	long MSG_DATA_PUBLICACAO_JUSTIFICADA_INVALIDA = 5818;
	long MSG_DATA_PUBLICACAO_JUSTIFICADA_OBRIGATORIO = 5819;
	long MSG_PAGAMENTO_EMPENHO_NAO_ENCONTRADO = 5820;
    long MSG_VERIFICA_PAGAMENTO_EMPENHO = 51137;
    long MSG_ERRO_VERIFICA_PAGAMENTO_EMPENHO = 51228;
    long MSG_ERRO_VERIFICA_DESEMBOLSO = 51267;
	long MSG_DATA_PAGAMENTO_JA_CADASTRADA = 5822;
    long MSG_NOTA_LIQUIDACAO_OBRIGATORIO = 51463;
    long MSG_CON_160 = 51464;
	long MSG_CON_161 = 51465;
    long MSG_DATA_PRAZO_FINAL_PRESTACAO_OBRIGATORIA = 51554;
    
	/**
	 * The agency, the bank code and the ordem bancária are ints while the account number is a
	 * String, so an account value can hold characters that the other bank fields cannot.
	 */
	int getCodigoAgencia();

	void setCodigoAgencia(int codigoAgencia);

	int getCodigoBanco();

	void setCodigoBanco(int codigoBanco);

    int getCompetencia();

    void setCompetencia(int competencia);

	Date getDataExigibilidade();

	void setDataExigibilidade(Date dataExigibilidade);

	Date getDataPagamento();

	void setDataPagamento(Date dataPagamento);

	Date getDataPrazoFinalPrestacaoContas();

	void setDataPrazoFinalPrestacaoContas(Date dataPrazoFinalPrestacaoContas);

	Date getDataPublicacaoJustificativa();

	void setDataPublicacaoJustificativa(Date dataPublicacaoJustificativa);

	Empenho getEmpenho();

	void setEmpenho(Empenho empenho);

	long getId();

	void setId(long id);

	String getNumeroContaBancariaPagadora();

	void setNumeroContaBancariaPagadora(String numeroContaBancariaPagadora);

	int getNumeroOrdemBancaria();

	void setNumeroOrdemBancaria(int numeroOrdemBancaria);

	Subempenho getSubempenho();

	void setSubempenho(Subempenho subempenho);

	TipoRecursoAntecipado getTipoRecursoAntecipado();

	void setTipoRecursoAntecipado(TipoRecursoAntecipado tipoRecursoAntecipado);

	double getValorPagamento();

	void setValorPagamento(double valorPagamento);

	/**
	 * The esferaEnte stored here and the esferaEnte argument of validate are separate values;
	 * nothing in this contract links them, so callers should pass a matching value themselves.
	 */
	long getEsferaEnte();

	void setEsferaEnte(long esferaEnte);

	int getIdentificador();

	void setIdentificador(int identificador);

	String getIdentificadorAttributeName();

	int getIdentificadorUnidadeGestora();

	void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
	
	/**
	 * isAlteracao true skips the checks for new records only; a subempenho is required when
	 * qtdeSubempenho is not zero; esferaEnte 1 requires the nota de liquidação from 201101 on.
	 */
	void validate(boolean isAlteracao, long qtdeSubempenho, long esferaEnte) throws SfingeValidateException;
  
}
