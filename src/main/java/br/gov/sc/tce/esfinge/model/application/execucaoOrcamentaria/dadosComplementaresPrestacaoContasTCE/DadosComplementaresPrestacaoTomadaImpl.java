/*
 * Remote manager entry point that picks one of four BO operations from the request's function
 * name: list by process, insert, update or delete. Each request builds a new BO from the entrada's
 * session ID and UG, so no BO or DAO state carries over between calls, and the BO does the commit
 * and session handling. The list goes back in a ListTableRetornoOK. Each write returns a
 * RetornoOKDadosComplementaresPrestacaoTomada that carries a success message and the bean. An
 * unmatched function name ends with code 1305.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.dadosComplementaresPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKDadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

public class DadosComplementaresPrestacaoTomadaImpl extends SfingeManager implements
    IRemoteManager {

  private static final long serialVersionUID = 1L;

  public DadosComplementaresPrestacaoTomadaImpl() throws RemoteException {

    // Only forwards the manager name string to the SfingeManager constructor.
    super("DadosComplementaresPrestacaoContasTCEManager");
  }

  public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
      SfingeBusinessException, SfingeHibernateException {

    // The function name must be non-null, because every branch calls equals on it.
    String function = entrada.getFunction();

    if (function.equals("SUB_LIST_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) {
      ListTableRetornoOK retorno = new ListTableRetornoOK();
      // The entrada's UG both builds the BO and serves as the explicit UG filter. idProcesso is
      // read from the request parameters as an int.
      List lstDadosComplementares = getNewInstanceBO(entrada.getSessionID(),
          entrada.getIdentificadorUnidadeGestora()).getLstDadosComplementaresProcesso(
          entrada.getParameterInt("idProcesso"),
          entrada.getIdentificadorUnidadeGestora());
      retorno.setListResults(lstDadosComplementares);
      return retorno;
    }
    else
      if (function.equals("SUB_INCLUIR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) {
        // Each write branch builds its return with its own success code and carries a bean back
        // to the caller.
        RetornoOKDadosComplementaresPrestacaoTomada retornoOk = new RetornoOKDadosComplementaresPrestacaoTomada(
            IDadosComplementaresPrestacaoTomada.MSG_CADASTRO_SUCESSO);

        DadosComplementaresPrestacaoTomada dadosComplementaresPrestacaoTomada = (DadosComplementaresPrestacaoTomada)entrada
            .getParameterObject("dadosComplementaresPrestacaoTomada");
        dadosComplementaresPrestacaoTomada = getNewInstanceBO(entrada.getSessionID(),
            entrada.getIdentificadorUnidadeGestora()).incluirDadosComplementares(
            dadosComplementaresPrestacaoTomada);
        retornoOk.setDadosComplementares(dadosComplementaresPrestacaoTomada);
        return retornoOk;
      }
      else
        if (function.equals("SUB_ALTERAR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) {
          // Same shape as the insert branch but with MSG_ALTERADO_SUCESSO. The bean returned is
          // the one the BO update returns.
          RetornoOKDadosComplementaresPrestacaoTomada retornoOk = new RetornoOKDadosComplementaresPrestacaoTomada(
              IDadosComplementaresPrestacaoTomada.MSG_ALTERADO_SUCESSO);

          DadosComplementaresPrestacaoTomada dadosComplementaresPrestacaoTomada = (DadosComplementaresPrestacaoTomada)entrada
              .getParameterObject("dadosComplementaresPrestacaoTomada");
          dadosComplementaresPrestacaoTomada = getNewInstanceBO(entrada.getSessionID(),
              entrada.getIdentificadorUnidadeGestora()).alterarDadosComplementares(
              dadosComplementaresPrestacaoTomada);
          retornoOk.setDadosComplementares(dadosComplementaresPrestacaoTomada);
          return retornoOk;
        }
        else
          if (function.equals("SUB_EXCLUIR_DADOS_COMPLEMENTARES_PRESTACAO_CONTAS_TCE")) {
            RetornoOKDadosComplementaresPrestacaoTomada retornoOk = new RetornoOKDadosComplementaresPrestacaoTomada(
                IDadosComplementaresPrestacaoTomada.MSG_EXCLUIDO_SUCESSO);

            DadosComplementaresPrestacaoTomada dadosComplementaresPrestacaoTomada = (DadosComplementaresPrestacaoTomada)entrada
                .getParameterObject("dadosComplementaresPrestacaoTomada");
            // The one-argument BO overload commits and closes the session. Nothing is reloaded
            // afterwards, so the bean sent back is the one received.
            getNewInstanceBO(entrada.getSessionID(), entrada.getIdentificadorUnidadeGestora())
                .excluirDadosComplementares(dadosComplementaresPrestacaoTomada);
            retornoOk.setDadosComplementares(dadosComplementaresPrestacaoTomada);
            return retornoOk;
          }
          else
            throw new SfingeApplicationException(1305);
  }

  /**
   * Builds a fresh BO on every call; its DAO is created lazily on the first operation.
   */
  private DadosComplementaresPrestacaoTomadaBO getNewInstanceBO(String sessionID,
      int identificadorUnidadeGestora) {
    return new DadosComplementaresPrestacaoTomadaBO(sessionID, identificadorUnidadeGestora);
  }

}
