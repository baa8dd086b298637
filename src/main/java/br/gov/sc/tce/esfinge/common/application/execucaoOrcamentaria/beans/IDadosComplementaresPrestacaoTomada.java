/*
 * Declares message-code constants for the dados complementares beans, and a validate() method that
 * reports an invalid bean through SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

//*Danos ao Erário - Dados complementares da Prestação de Contas e da Tomada de Contas

public interface IDadosComplementaresPrestacaoTomada {

	long MSG_CADASTRO_SUCESSO = 51526L;
	long MSG_ALTERADO_SUCESSO = 51527L;
	long MSG_EXCLUIDO_SUCESSO = 51528L;
	/**
	 * Has the same name as the constant in IArquivoTextoPrestacaoContasTCE but a different value,
	 * so a class implementing both interfaces must qualify it or the reference will not compile.
	 */
	long MSG_ERRO_UNICIDADE = 51514L;
	long MSG_TIPO_CONTRAPARTIDA_OBRIGATORIO = 51499L;
	long MSG_VALOR_CONTRAPARTIDA_OBRIGATORIO = 51516L;
	long MSG_DESCRICAO_CONTRAPARTIDA_OBRIGATORIO = 51517L;

	void validate() throws SfingeValidateException;

}
