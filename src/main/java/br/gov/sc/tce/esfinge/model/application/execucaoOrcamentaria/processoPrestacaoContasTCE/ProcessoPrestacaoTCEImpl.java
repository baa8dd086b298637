/*
 * Answers remote requests for TCE accountability processes by function name. process reads the
 * function from the Entrada, and for the one supported listing builds a fresh
 * ProcessoPrestacaoTCEBO with the request's session and unit, fetches that unit's processes and
 * returns them wrapped in a RetornoOKProcessoPrestacaoTCE. Any other function name raises error
 * 1305. Each call gets its own BO, and so its own DAO.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.RetornoOKProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;
import br.gov.sc.tce.esfinge.model.framework.manager.SfingeManager;

import java.rmi.RemoteException;
import java.util.List;

/**
 * <b>Title:</b> Esfinge
 * <p>
 * <b>Description:</b> <br>
 * Interface Remota para o EJB ProcessoPrestacaoTCE
 * 
 * @see ProcessoPrestacaoTCEBO
 */
public class ProcessoPrestacaoTCEImpl extends SfingeManager implements IRemoteManager {

        private static final long serialVersionUID = 1L;

        public ProcessoPrestacaoTCEImpl() throws RemoteException {
                super("ProcessoPrestacaoTCEManager");
        } // end-constructor

        public RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException,
                SfingeBusinessException, SfingeHibernateException {

                // The function must be non-null, since calling equals on null throws
                // NullPointerException.
                String function = entrada.getFunction();
                if (function.equals("SUB_PRI_LIST_PROCESSO_PRESTACAO_TCE")) {
                        RetornoOKProcessoPrestacaoTCE retorno = new RetornoOKProcessoPrestacaoTCE(5L);
                        // The request's unit id both builds the BO and filters the query, so only
                        // that unit's processes come back, ordered by id; the BO closes its
                        // Hibernate session once the query ends.
                        List lstProcesso = this.getNewInstanceBO(entrada.getSessionID(),
                                entrada.getIdentificadorUnidadeGestora()).getLstProcessoUG(entrada.getIdentificadorUnidadeGestora());

                        retorno.setListaProcessoPrestacaoTCE(lstProcesso);
                        return retorno;
                } else {
                        // Any unrecognised function name ends here, raising code 1305 with no
                        // cause attached.
                        throw new SfingeApplicationException(1305L);
                } // end-if

        } // end-method

        /**
         * Obtem um BO
         * 
         * @param sessionID
         * 
         * @return ProcessoPrestacaoTCEBO nova instancia
         */
        private ProcessoPrestacaoTCEBO getNewInstanceBO(String sessionID, int identificadorUnidadeGestora) {
                return new ProcessoPrestacaoTCEBO(sessionID, identificadorUnidadeGestora);
        } // end-method

} // end-class
