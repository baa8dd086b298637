/*
 * Property names and map keys for conta corrente components. ContaBancaria uses them as map keys,
 * and the extractor compares them with DynaProperty names.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

/**
 * Nomes dos componentes das contas correntes.
 */
public interface IConstantes {

	String ANO = "ano";

	String CREDOR = "credor";

	/**
	 * Lower case, unlike CNPJ.NAME and CPF.NAME, which here only label error messages.
	 */
	String COMPONENTE_CNPJ = "cnpj";

	String COMPONENTE_CPF = "cpf";

	String IDUSO = "iduso";

	String GRUPO_DESTINACAO = "grupoDestinacao";

	String ESPECIFICACAO_FONTE_RECURSO = "especificacaoFonteRecurso";

	String DETALHAMENTO_DESTINACAO = "detalhamentoDestinacao";

	String NUMERO_BANCO = "numeroBanco";

	String AGENCIA_BANCO = "agenciaBanco";

	String CONTA_BANCO = "contaBanco";

	String TIPO_CONTA_BANCO = "tipoContaBanco";

} // end-interface
