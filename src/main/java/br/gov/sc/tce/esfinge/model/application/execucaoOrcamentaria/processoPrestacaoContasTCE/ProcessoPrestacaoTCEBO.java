package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

/**
 * <b>Title:</b> Esfinge
 * <p>
 * <b>Description:</b> <br>
 * Classe de regra de negócio para o entity bean Processo
 * </p>
 * <p>
 * Os BOs estão disponíveis para o acesso remoto, via o ProcessoPrestacaoTCEImpl.
 * </p>
 *
 * @see ProcessoPrestacaoTCEImpl
 */
public class ProcessoPrestacaoTCEBO extends SfingeBusinessBO {

        // DAO do bean Processo
        private ProcessoPrestacaoTCEDAO processoDAO = null;

        /**
         * Construtor da classe usado para obter uma instancia da classe nos EJBs
         * remotas
         * 
         * @param sessionID
         *                Identificador da sessão corrente
         * @param identificadorUnidadeGestora
         *                Identificador da unidade gestora
         */
        public ProcessoPrestacaoTCEBO(String sessionID, int identificadorUnidadeGestora) {
                // Both values are kept by the base class. excluirProcesso later reads the unit
                // back through getIdentificadorUnidadeGestora, so each BO instance is bound to one
                // session and one unit.
                super(sessionID, identificadorUnidadeGestora);
        }

        /**
         * Obtém a instancia do DAO do bean Processo para a sessão corrente
         * 
         * @return instancia do DAO
         * @throws SfingeApplicationException
         * @throws SfingeHibernateException
         */
        public ProcessoPrestacaoTCEDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
                // The DAO is created on first use and reused for the rest of this BO's life. It is
                // built from the base class session id, so every DAO call works on that session's
                // Hibernate session.
                if (processoDAO == null) {
                        processoDAO = new ProcessoPrestacaoTCEDAO(super.getSessionID());
                } // end-if

                return processoDAO;
        } // end-method

        /**
         * @return List de Processos, nunca null
         * @throws SfingeApplicationException
         *                 em caso de erro da aplicação
         * @throws SfingeHibernateException
         *                 em caso de erro do hibernate
         */
        public List getLstProcesso() throws SfingeApplicationException, SfingeHibernateException {
                // The Hibernate session is closed in finally on every path, including when the DAO
                // throws, so each list call is its own unit of work. The DAO always returns a new
                // ArrayList, so an empty result is an empty list, never null.
                try {
                        List lstProcesso = getInstanceDAO().getLstProcesso();
                        return lstProcesso;
                } catch (SfingeApplicationException e) {
                        // Application errors from the DAO are rewrapped as code 1303 with the
                        // original kept as cause. SfingeHibernateException is not caught here and
                        // passes through unchanged.
                        throw new SfingeApplicationException(1303L, e);
                } finally {
                        closeHibernateSession();
                } // end-try
        } // end-method

        /**
         * @param competencia
         *                mes e ano do ano que está sendo trabalhado
         * @return List de Processos, nunca null
         * @throws SfingeApplicationException
         *                 em caso de erro da aplicação
         * @throws SfingeHibernateException
         *                 em caso de erro do hibernate
         */
        public List getLstProcesso(int competencia) throws SfingeApplicationException, SfingeHibernateException {
                try {
                        List lstProcesso = getInstanceDAO().getLstProcessoCompetencia(competencia);
                        return lstProcesso;
                } catch (SfingeApplicationException e) {
                        throw new SfingeApplicationException(1303L, e);
                } finally {
                        closeHibernateSession();
                } // end-try
        } // end-method

        /**
         * @param identificadorUG
         *                id da unidade gestora pra qual se deseja obter a lista de
         *                processos
         * @return List de Processos da unidadeGestora identificada pelo parametro
         * @throws SfingeApplicationException
         *                 em caso de erro da aplicação
         * @throws SfingeHibernateException
         *                 em caso de erro do hibernate
         */
        public List getLstProcessoUG(int identificadorUG) throws SfingeApplicationException, SfingeHibernateException {
                try {
                        List lstProcesso = getInstanceDAO().getLstProcessoUG(identificadorUG);
                        return lstProcesso;
                } catch (SfingeApplicationException e) {
                        throw new SfingeApplicationException(1303L, e);
                } finally {
                        closeHibernateSession();
                } // end-try
        } // end-method

        /**
         * @param competencia
         *                mes e ano do ano que está sendo trabalhado
         * @param identificadorUG
         *                id da unidade gestora pra qual se deseja obter a lista de
         *                processos
         * @return List de Processos da unidadeGestora e competencia identificada
         *         pelos parametros
         * @throws SfingeApplicationException
         *                 em caso de erro da aplicação
         * @throws SfingeHibernateException
         *                 em caso de erro do hibernate
         */
        public List getLstProcessoCompetenciaUG(int competencia, int identificadorUG) throws SfingeApplicationException,
                SfingeHibernateException {
                try {
                        List lstProcesso = getInstanceDAO().getLstProcessoCompetenciaUG(competencia, identificadorUG);
                        return lstProcesso;
                } catch (SfingeApplicationException e) {
                        throw new SfingeApplicationException(1303L, e);
                } finally {
                        closeHibernateSession();
                } // end-try
        } // end-method

        /**
         * Adiciona um Processo
         * 
         * @param objProcesso
         *                Valor Object com os dados do Processo para inclusão
         * @return Processo criado
         * @throws SfingeHibernateException
         *                 Se houve erro do hibernate
         * @throws SfingeApplicationException
         *                 Se houve uma violação de chave única (MSG_ERRO_UNICIDADE) ou outra
         *                 falha na gravação (1304)
         */
        public ProcessoPrestacaoTCE incluirProcesso(ProcessoPrestacaoTCE objProcesso, int identificadorUnidadeGestora)
                throws SfingeHibernateException, SfingeApplicationException, SfingeBusinessException {

                // The lookup runs before the save, so a duplicate of unit, process type and
                // process number is reported as MSG_ERRO_UNICIDADE without attempting the insert.
                // The unit comes from the parameter, not from objProcesso, and getTipoProcesso() must
                // be non-null.
                try {                        
                        if (getInstanceDAO().getChaveUnica(identificadorUnidadeGestora, objProcesso.getTipoProcesso().getIdentificador(), objProcesso.getNumeroProcesso()) != null) {
                                throw new SfingeUniqueKeyException(IProcessoPrestacaoTCE.MSG_ERRO_UNICIDADE);
                        }
                        
                        // The DAO returns the same instance it was given.
                        objProcesso = getInstanceDAO().incluirProcesso(objProcesso, identificadorUnidadeGestora);

                        // Commit happens only after the insert returned normally. A
                        // HibernateException on this path leads to rollback instead.
                        super.commit();
                } catch (HibernateException e) {
                        super.rollback();
                        // A unique violation raised by the database, for example a row inserted
                        // between the check above and the save, is mapped to the same code
                        // as the pre-check.
                        if (super.isUniqueError(e)) {
                                throw new SfingeApplicationException(IProcessoPrestacaoTCE.MSG_ERRO_UNICIDADE);
                        }
                        throw new SfingeApplicationException(1304L, e);
                } finally {
                        closeHibernateSession();
                } // end-try
                return objProcesso;
        } // end-method

        /**
         * Altera o Processo
         * 
         * @param objProcesso
         *                Valor Object com os dados a serem usados na alteração
         * @return Processo alterado
         * @throws SfingeHibernateException
         *                 Se houve erro do hibernate
         * @throws SfingeApplicationException
         *                 Se houver falha na aplicação
         */
        public ProcessoPrestacaoTCE alterarProcesso(ProcessoPrestacaoTCE objProcesso, int identificadorUnidadeGestora) throws SfingeHibernateException,
                SfingeApplicationException, SfingeBusinessException {
                try {
                        // There is no unique-key pre-check before an update. A duplicate key shows
                        // up only as a HibernateException and is mapped to MSG_ERRO_UNICIDADE below.
                        objProcesso = getInstanceDAO().alterarProcesso(objProcesso, identificadorUnidadeGestora);
                        
                        super.commit();
                } catch (HibernateException e) {
                        super.rollback();
                        if (super.isUniqueError(e)) {
                                throw new SfingeApplicationException(
                                        IProcessoPrestacaoTCE.MSG_ERRO_UNICIDADE);
                        }
                        throw new SfingeApplicationException(1310L, e);
                } finally {
                        closeHibernateSession();
                } // end-try
                return objProcesso;
        } // end-method

        /**
         * Exclui um Processo
         * 
         * @param objProcesso
         *                processo a ser excluido
         * @throws SfingeHibernateException
         *                 Se houve erro do hibernate
         * @throws SfingeApplicationException
         *                 Se de falha na exclusão
         */
        public void excluirProcesso(ProcessoPrestacaoTCE objProcesso) throws SfingeHibernateException,
                SfingeApplicationException {
                excluirProcesso(objProcesso, true);
        } // end-method

        /**
         * With isCommit false, the caller owns the transaction: commit, rollback and session close
         * are all left to the caller so this delete can join a larger unit of work. The
         * one-argument overload always passes true.
         */
        public void excluirProcesso(ProcessoPrestacaoTCE processo, boolean isCommit) throws SfingeHibernateException,
                SfingeApplicationException {
                try {
                        /**
                         * apaga o processo
                         */
                        getInstanceDAO().excluirProcesso(processo.getId(), super.getIdentificadorUnidadeGestora());

                        if (isCommit) {
                                super.commit();
                        } // end-if
                } catch (HibernateException e) {
                        if (isCommit) {
                                super.rollback();
                        } // end-if
                        // Any Hibernate failure becomes code 1309, whether or not this method owns
                        // the transaction.
                        throw new SfingeApplicationException(1309L);
                } finally {
                        if (isCommit) {
                                closeHibernateSession();
                        } // end-if
                } // end-try
        } // end-method

        /**
         * Unlike the list methods, this neither commits nor closes the session, so it can run
         * inside an ongoing unit of work.
         */
        public ProcessoPrestacaoTCE getChaveUnica (int identificadorUG, int idTipoProcesso, String numeroProcesso) throws SfingeApplicationException, SfingeHibernateException {
                return getInstanceDAO().getChaveUnica(identificadorUG, idTipoProcesso, numeroProcesso);
        }

        /**
         * obj must be a ProcessoPrestacaoTCE, or the cast throws ClassCastException. Here the unit
         * is taken from the object itself, while incluirProcesso takes it as a separate parameter.
         */
        public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException {
                ProcessoPrestacaoTCE processo = (ProcessoPrestacaoTCE) obj;
                if(getChaveUnica(processo.getIdentificadorUnidadeGestora(),processo.getTipoProcesso().getIdentificador(), processo.getNumeroProcesso())!=null){
                        throw new SfingeUniqueKeyException(IProcessoPrestacaoTCE.MSG_ERRO_UNICIDADE);
                }
        }

} // end-class
