package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;

/**
 * <b>Title:</b> Esfinge
 * <p>
 * <b>Description:</b> <br>
 * Classe DAO para o entity bean ProcessoPrestacaoTCE, implementa os metodos de
 * acesso a base de dados estendidos da classe SfingeBusinessDAO.
 * 
 * @see ProcessoPrestacaoTCE
 */
public class ProcessoPrestacaoTCEDAO extends SfingeBusinessDAO {
        /**
         * Construtor da classe
         * 
         * @param sessionID
         *                Identificador da sessão corrente
         * @throws SfingeApplicationException
         * @throws SfingeHibernateException
         */
        public ProcessoPrestacaoTCEDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
                // The base class uses this session id to supply getHibernateSession.
                super(sessionID);
        } // end-constructor

        /**
         * @return List de ProcessoPrestacaoTCEs, nunca null
         * @throws SfingeApplicationException
         *                 em caso de erro da aplicação
         * @throws SfingeHibernateException
         *                 em caso de erro do hibernate
         */
        public List getLstProcesso() throws SfingeApplicationException, SfingeHibernateException {

                // Rows are copied into a fresh list, so an empty table yields an empty list rather
                // than null.
                StringBuffer strSql = new StringBuffer();
                List lstProcesso = new ArrayList();
                try {
                        strSql.append("SELECT processo FROM ProcessoPrestacaoTCE processo ");
                        // This query orders by identificador. The per-unit queries below order by
                        // id instead.
                        strSql.append(" ORDER BY processo.identificador");

                        // Hibernate's iterate may load each entity only as the iterator advances.
                        // The iterator is fully drained here so the list is complete before the BO
                        // closes the session.
                        Iterator it = super.getHibernateSession().iterate(strSql.toString());
                        while (it.hasNext()) {
                                lstProcesso.add(it.next());
                        } // end-while
                        return lstProcesso;
                } catch (HibernateException e) {
                        throw new SfingeApplicationException(1303L, e);
                } // end-try
        } // end-method

        /**
         * @param competencia
         *                mes e ano do ano que está sendo trabalhado
         * @return List de ProcessoPrestacaoTCEs da competencia, nunca null
         * @throws SfingeApplicationException
         *                 em caso de erro da aplicação
         * @throws SfingeHibernateException
         *                 em caso de erro do hibernate
         */
        public List getLstProcessoCompetencia(int competencia) throws SfingeApplicationException,
                SfingeHibernateException {

                StringBuffer strSql = new StringBuffer();
                List lstProcesso = new ArrayList();

                try {
                        strSql.append("SELECT processo FROM ProcessoPrestacaoTCE processo");
                        // competencia is an int appended as an HQL literal. For example, 5 gives
                        // "WHERE  processo.competencia = 5".
                        strSql.append(new StringBuffer(" WHERE  processo.competencia = ").append(competencia)
                                .toString());
                        strSql.append(" ORDER BY processo.identificador");

                        Iterator it = super.getHibernateSession().iterate(strSql.toString());
                        while (it.hasNext()) {
                                lstProcesso.add(it.next());
                        } // end-while
                        return lstProcesso;
                } catch (HibernateException e) {
                        throw new SfingeApplicationException(1303L, e);
                } // end-try
        } // end-method

        /**
         * @param identificadorUG
         *                id da unidade gestora pra qual se deseja obter a lista de
         *                processos
         * @return List de ProcessoPrestacaoTCEs da unidadeGestora, nunca null
         * @throws SfingeApplicationException
         *                 em caso de erro da aplicação
         * @throws SfingeHibernateException
         *                 em caso de erro do hibernate
         */
        public List getLstProcessoUG(int identificadorUG) throws SfingeApplicationException, SfingeHibernateException {
                StringBuffer strSql = new StringBuffer();
                List lstProcesso = new ArrayList();
                try {
                        strSql.append("SELECT processo FROM ProcessoPrestacaoTCE processo");
                        // The unit id is appended as a numeric literal, so only processes of that
                        // unit are returned.
                        strSql.append(new StringBuffer(" WHERE processo.identificadorUnidadeGestora = ").append(
                                identificadorUG).toString());
                        strSql.append(" ORDER BY processo.id");

                        Iterator it = super.getHibernateSession().iterate(strSql.toString());
                        while (it.hasNext()) {
                                lstProcesso.add(it.next());
                        } // end-while
                        return lstProcesso;
                } catch (HibernateException e) {
                        throw new SfingeApplicationException(1303L, e);
                } // end-try
        } // end-method

        /**
         * @param competencia
         *                mes e ano do ano que está sendo trabalhado
         * @param identificadorUG
         *                id da unidade gestora pra qual se deseja obter a lista de
         *                processos
         * @return List de ProcessoPrestacaoTCEs da unidadeGestora em dada competencia,
         *         nunca null
         * @throws SfingeApplicationException
         *                 em caso de erro da aplicação
         * @throws SfingeHibernateException
         *                 em caso de erro do hibernate
         */
        public List getLstProcessoCompetenciaUG(int competencia, int identificadorUG)
                throws SfingeApplicationException, SfingeHibernateException {

                StringBuffer strSql = new StringBuffer();
                List lstProcesso = new ArrayList();
                try {
                        strSql.append("SELECT processo FROM ProcessoPrestacaoTCE processo");
                        // Both filters are int literals joined with AND. For example, competencia
                        // 5 and unit 12 give "WHERE processo.competencia = 5 AND
                        // processo.identificadorUnidadeGestora = 12".
                        strSql.append(new StringBuffer(" WHERE processo.competencia = ").append(competencia)
                                .toString());
                        strSql.append(new StringBuffer(" AND processo.identificadorUnidadeGestora = ").append(
                                identificadorUG).toString());
                        strSql.append(" ORDER BY processo.id");

                        Iterator it = super.getHibernateSession().iterate(strSql.toString());
                        while (it.hasNext()) {
                                lstProcesso.add(it.next());
                        } // end-while
                        return lstProcesso;
                } catch (HibernateException e) {
                        throw new SfingeApplicationException(1303L, e);
                } // end-try
        } // end-method

        /**
         * @param objProcesso
         *                Valor Object com os dados do processo para a inclusão
         * @return ProcessoPrestacaoTCE criado
         * @throws SfingeHibernateException
         *                 Se houve erro com o hibernate
         * @throws SfingeApplicationException
         *                 Se houve erro na inclusão
         */
        public ProcessoPrestacaoTCE incluirProcesso(ProcessoPrestacaoTCE objProcesso, int identificadorUnidadeGestora)
                throws SfingeHibernateException, SfingeApplicationException {

                try {
                        // The unit id is handed to salvar separately from the object. The same
                        // instance is returned afterwards.
                        super.salvar(objProcesso, identificadorUnidadeGestora);
                } catch (HibernateException e) {
                        throw new SfingeApplicationException(1304L, e);
                } // end-try
                return objProcesso;
        } // end-method

        /**
         * @param objProcesso
         *                Valor Object com os dados do processo para alteração
         * @return ProcessoPrestacaoTCE alterado
         * @throws SfingeHibernateException
         *                 se houve erro do hibernate
         * @throws SfingeApplicationException
         *                 se houve erro da aplicação
         */
        public ProcessoPrestacaoTCE alterarProcesso(ProcessoPrestacaoTCE objProcesso, int identificadorUG)
                throws SfingeHibernateException, SfingeApplicationException {

                try {
                        // The update is given the unit id explicitly. A HibernateException here is
                        // reported as code 1310.
                        super.update(objProcesso, identificadorUG);
                } catch (HibernateException e) {
                        throw new SfingeApplicationException(1310L, e);
                } // end-try
                return objProcesso;
        } // end-method

        /**
         * @param id
         *                ID do processo a ser excluido
         * @param identificadorUG
         *                identificador da unidade gestora
         * @throws SfingeHibernateException
         *                 Se houve erro do hibernate
         * @throws SfingeApplicationException
         *                 Se houve erro da aplicação
         */
        public void excluirProcesso(long id, int identificadorUG) throws SfingeHibernateException,
                SfingeApplicationException {
                try {
                        StringBuffer sql = new StringBuffer();
                        sql.append("SELECT processo FROM ProcessoPrestacaoTCE processo ");
                        // Both id and unit are numeric literals. Filtering by unit means a process
                        // belonging to another unit is never removed through this call.
                        sql.append(new StringBuffer("WHERE processo.id = ").append(id).toString());
                        sql.append(new StringBuffer(" and processo.identificadorUnidadeGestora = ").append(
                                identificadorUG).toString());

                        /**
                         * apaga o processo
                         */
                        super.getHibernateSession().delete(sql.toString());
                } catch (HibernateException e) {
                        throw new SfingeApplicationException(1309L, e);
                } // end-try
        } // end-method

        /**
         * Obtem um processo a partir da sua chave única
         * 
         * @param identificadorUG
         *                identificador da unidade gestora
         * @param idTipoProcesso
         *                id do tipo de processo
         * @param numeroProcesso
         *                numero do processo
         * @return processo identificado pela chave única, ou null
         * @throws SfingeHibernateException
         *                 Se houve erro do hibernate
         * @throws SfingeApplicationException
         *                 Se houve erro da aplicação
         */
        public ProcessoPrestacaoTCE getChaveUnica (int identificadorUG, int idTipoProcesso, String numeroProcesso) throws SfingeApplicationException, SfingeHibernateException {
                try {
                        ProcessoPrestacaoTCE processo = null;
                        // Three equality restrictions together form the unique key. uniqueResult
                        // returns null when nothing matches and throws a HibernateException,
                        // reported here as 1303, if more than one row matches. The Integer and
                        // Long wrappers must match the mapped property types.
                        processo = (ProcessoPrestacaoTCE) getHibernateSession().createCriteria(
                                ProcessoPrestacaoTCE.class).add(Expression.eq("identificadorUnidadeGestora",
                                        new Integer(identificadorUG))).add(Expression.eq("numeroProcesso", numeroProcesso))
                                .add(Expression.eq("tipoProcesso.id",new Long(idTipoProcesso)))
                                .uniqueResult();
                        return processo;
                } catch (HibernateException e) {
                        throw new SfingeApplicationException(1303L, e);
                } // end-try
        } // end-method

} // end-class
