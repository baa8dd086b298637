/*
 * Remote manager registered as TabelaBasicaManager that answers a request by its function code.
 * The code picks a mapped basic-table class from a fixed map, and TabelaBasicaBO lists all rows of
 * that class ordered by codigo. The rows are returned inside a ListTableRetornoOK. Each call
 * builds a new BO with the request's session identifier, and the listing closes that session when
 * it finishes.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.TipoContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.TipoContaBancaria;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoArquivoTextoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoContrapartida;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoMeioComunicacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

/**
 * Manager das listas das tabelas basicas (SUB_LIST_TIPO_...): devolve todas as linhas da tabela.
 */
public class TabelaBasicaImpl extends SfingeManager implements IRemoteManager {

	private static final long serialVersionUID = 1L;

	/**
	 * Function code to basic-table entity class; filled once in the static block and only read
	 * after that. Adding a list means adding one entry here, with a class the Hibernate mappings
	 * know.
	 */
	private static final Map TABELAS = new HashMap();

	static {
		TABELAS.put("SUB_LIST_TIPO_PROCESSO_PRESTACAO_TCE", TipoProcessoPrestacaoTCE.class);
		TABELAS.put("SUB_LIST_TIPO_PESSOA", TipoPessoa.class);
		TABELAS.put("SUB_LIST_TIPO_DOCUMENTO_COMPROBATORIO", TipoDocumentoComprobatorio.class);
		TABELAS.put("SUB_LIST_TIPO_MEIO_COMUNICACAO_PUBLICIDADE", TipoMeioComunicacao.class);
		TABELAS.put("SUB_LIST_TIPO_CONTRAPARTIDA", TipoContrapartida.class);
		TABELAS.put("SUB_LIST_TIPO_ARQUIVO_TEXTO_PRESTACAO_CONTAS_TCE", TipoArquivoTextoPrestacaoTCE.class);
		TABELAS.put("SUB_LIST_TIPO_CONTA_CORRENTE", TipoContaCorrente.class);
		TABELAS.put("SUB_LIST_INDICADOR_USO", IndicadorUso.class);
		TABELAS.put("SUB_LIST_GRUPO_FONTE_RECURSO", GrupoFontesRecursos.class);
		TABELAS.put("SUB_LIST_ESPECIFICACAO_FONTE_RECURSO", EspecificacaoFonteRecurso.class);
		TABELAS.put("SUB_LIST_DETALHAMENTO_DESTINACAO_RECURSO", DetalhamentoDestinacaoRecurso.class);
		TABELAS.put("SUB_LIST_TIPO_CONTA_BANCARIA", TipoContaBancaria.class);
	} // end-static

	public TabelaBasicaImpl() throws RemoteException {
		// The name under which SfingeManager registers this instance, so
		// getManager("TabelaBasicaManager") returns it.
		super("TabelaBasicaManager");
	} // end-constructor

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
		SfingeBusinessException, SfingeHibernateException {
		// An unknown or null function code finds no class and fails with error 1305 before any
		// session is touched.
		Class tabela = (Class) TABELAS.get(entrada.getFunction());
		if (tabela == null) {
			throw new SfingeApplicationException(1305L);
		} // end-if
		ListTableRetornoOK retorno = new ListTableRetornoOK();
		// getLista calls closeHibernateSession when it finishes, on success or failure, so a
		// request does not leave this session identifier's session in use.
		retorno.setListResults(new TabelaBasicaBO(entrada.getSessionID()).getLista(tabela));
		return retorno;
	} // end-method

} // end-class
