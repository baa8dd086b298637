/*
 * Declares message-code constants for the Prestação de Contas or TCE text-file beans, and a
 * validate() method that reports an invalid bean by throwing SfingeValidateException.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

//*Danos ao Erário - Arquivos texto da Prestação de Contas ou TCE

public interface IArquivoTextoPrestacaoContasTCE {

	long MSG_CADASTRO_SUCESSO = 51529L;
	long MSG_ALTERADO_SUCESSO = 51530L;
	long MSG_EXCLUIDO_SUCESSO = 51531L;
	long MSG_ERRO_UNICIDADE = 51532L;
	long MSG_NOME_ARQUIVO_OBRIGATORIO = 51533L;
	long MSG_TIPO_ARQUIVO_OBRIGATORIO = 51497L;
	long MSG_ARQUIVO_NAO_ENCONTRADO = 4907L;

	void validate() throws SfingeValidateException;

}
