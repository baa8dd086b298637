/*
 * Serves remote requests registered as ContaCorrenteManager and chooses a query from the function
 * name in the Entrada. Each request builds a fresh ContaCorrenteBO from the session and unidade
 * gestora of its Entrada, so calls share no BO state. Lists come back in a ListTableRetornoOK,
 * code lookups as a one-element list, and the bank-account load in a RetornoOKContaBancariaExt. A
 * function name it does not know ends in error 1305.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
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
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaBancariaExt.RetornoOKContaBancariaExt;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Atende as consultas pelo codigo das tabelas basicas das contas
 * correntes e as contas bancarias da unidade gestora.
 */
public class ContaCorrenteImpl extends SfingeManager implements IRemoteManager {

	private static final long serialVersionUID = 1L;

	public ContaCorrenteImpl() throws RemoteException {
		super("ContaCorrenteManager");
	} // end-constructor

	public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException, SfingeHibernateException {
		// The function must be set, since equals is called on it; the comparisons below are exact
		// and case-sensitive.
		String function = entrada.getFunction();
		ContaCorrenteBO bo = new ContaCorrenteBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora());

		if (function.equals("SUB_LIST_CONTA_BANCARIA_EXT_LUPA")) {
			return getRetornoLista(bo.getLstContaBancariaExt());
		} // end-if

		// Consultas pelo codigo: a lista tem uma posicao, nula quando o codigo nao existe.
		if (function.equals("SUB_GET_INDICADOR_USO_BY_CODIGO")) {
			// E.g. codigoIdUso 3 with no IndicadorUso row gives a list of size 1 holding null, so
			// callers must test the element, not the list size.
			return getRetornoCodigo(bo.getTabelaBasica(IndicadorUso.class, entrada.getParameterInt("codigoIdUso")));
		} // end-if
		if (function.equals("SUB_GET_GRUPO_FONTE_RECURSO_BY_CODIGO")) {
			return getRetornoCodigo(bo.getTabelaBasica(GrupoFontesRecursos.class, entrada.getParameterInt("codigoGrupoFonte")));
		} // end-if
		if (function.equals("SUB_GET_ESPECIFICACAO_FONTE_RECURSO_BY_CODIGO")) {
			return getRetornoCodigo(bo.getTabelaBasica(EspecificacaoFonteRecurso.class, entrada.getParameterInt("codigoEspecFonte")));
		} // end-if
		if (function.equals("SUB_GET_DETALHAMENTO_DESTINACAO_RECURSO_BY_CODIGO")) {
			return getRetornoCodigo(bo.getTabelaBasica(DetalhamentoDestinacaoRecurso.class, entrada.getParameterInt("codigoDetalheDestinacao")));
		} // end-if
		if (function.equals("SUB_GET_TIPO_CONTA_BANCARIA_BY_CODIGO")) {
			return getRetornoCodigo(bo.getTabelaBasica(TipoContaBancaria.class, entrada.getParameterInt("codigoTipoContaBancaria")));
		} // end-if

		if (function.equals("SUB_LOAD_CONTA_BANCARIA")) {
			// Message code 0 is passed as given; the account set next is null when the unit has no
			// account with those bank, agency and account codes.
			RetornoOKContaBancariaExt retornoOk = new RetornoOKContaBancariaExt(0L);
			retornoOk.setContaBancariaExt(bo.getContaBancariaExt((ContaBancariaExt) entrada.getParameterObject("ContaBancariaExt")));
			return retornoOk;
		} // end-if

		// Reached only when no branch above matched the function name.
		throw new SfingeApplicationException(1305L);
	} // end-method

	private ListTableRetornoOK getRetornoLista(List lista) {
		ListTableRetornoOK retorno = new ListTableRetornoOK();
		retorno.setListResults(lista);
		return retorno;
	} // end-method

	private ListTableRetornoOK getRetornoCodigo(Object linha) {
		// Adds the row even when it is null, which keeps the one-position shape the code lookups
		// return.
		List lista = new ArrayList();
		lista.add(linha);
		return getRetornoLista(lista);
	} // end-method

} // end-class
