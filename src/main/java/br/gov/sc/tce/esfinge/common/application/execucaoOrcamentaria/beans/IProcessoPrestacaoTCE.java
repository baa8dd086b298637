/*
 * Declares the contract for a process record, identified by a type and a process number, that the
 * other beans reference through getProcesso. Unlike them, it has no competência or unidade gestora
 * fields. It also defines no altered-success code, only codes for creation and deletion.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;

//*Danos ao Erário - Dados do Processo de Prestação de Contas TCE - Processo da Balancete

public interface IProcessoPrestacaoTCE {
	long MSG_ERRO_UNICIDADE = 51547;
	long MSG_CADASTRO_SUCESSO = 51548;
	long MSG_EXCLUIDO_SUCESSO = 51549;
	
	long MSG_NUMERO_PROCESSO_OBRIGATORIO = 51550;
	long MSG_PROCESSO_OBRIGATORIO = 51551;
	/**
	 * There are two separate not-registered codes, 51552 and 51557.
	 */
	long MSG_PROCESSO_NAO_CADASTRADO_PRESTACAO_CONTAS = 51552;
	long MSG_PROCESSO_NAO_CADASTRADO_PRESTACAO_CONTAS_TCE = 51557;

	
	long getId();

	void setId(long id);

	int getIdentificador();

	void setIdentificador(int identificador);
	
	TipoProcessoPrestacaoTCE getTipoProcesso();
	
	void setTipoProcesso(TipoProcessoPrestacaoTCE tipoProcesso);

	String getNumeroProcesso();
	void setNumeroProcesso(String numeroProcesso);
	
	String getIdentificadorAttributeName();
	
	String[] getValuesForTable();
	
	String[] getColumnNamesForTable();

	void validate() throws SfingeValidateException;

}
