/*
 * Builds Hibernate Criteria queries for two kinds of lookup: a row of any basic table by its
 * codigo, and the bank accounts of a unidade gestora, either all of them or one matched by bank,
 * agency and account. Every HibernateException is rethrown as application error 1303. A lookup
 * with no match gives null rather than an exception.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.List;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

/**
 * Consultas das tabelas basicas das contas correntes e das contas bancarias
 * da unidade gestora.
 */
public class ContaCorrenteDAO extends SfingeBusinessDAO {

	public ContaCorrenteDAO(String sessionID) throws SfingeApplicationException, SfingeHibernateException {
		super(sessionID);
	} // end-constructor

	/**
	 * @return a linha do codigo, ou null
	 */
	public Object getTabelaBasica(Class classe, int codigo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Lists every match and keeps the first, and no order is set, so if a codigo repeats,
			// which row wins is not fixed; e.g. an absent codigo 7 gives an empty list and so
			// null.
			List lst = super.getHibernateSession().createCriteria(classe).add(Expression.eq("codigo", new Integer(codigo))).list();
			return lst.isEmpty() ? null : lst.get(0);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

	public List getLstContaBancariaExt(int identificadorUnidadeGestora) throws SfingeApplicationException, SfingeHibernateException {
		try {
			// Sorts by bank, then agency, then account code, so accounts come grouped per bank and
			// agency.
			return super.getHibernateSession().createCriteria(ContaBancariaExt.class)
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora))).addOrder(Order.asc("codigoBanco"))
				.addOrder(Order.asc("codigoAgenciaBancaria")).addOrder(Order.asc("codigoContaBancaria")).list();
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

	/**
	 * @return a conta da unidade gestora com o banco, a agencia e a conta
	 *         informados, ou null
	 */
	public ContaBancariaExt getContaBancariaExt(ContaBancariaExt conta, int identificadorUnidadeGestora) throws SfingeApplicationException,
		SfingeHibernateException {
		try {
			// The unit and all three codes must match; the unit comes from the argument, not from
			// conta.
			List lst = super.getHibernateSession().createCriteria(ContaBancariaExt.class)
				.add(Expression.eq("identificadorUnidadeGestora", new Integer(identificadorUnidadeGestora)))
				.add(Expression.eq("codigoBanco", conta.getCodigoBanco())).add(Expression.eq("codigoAgenciaBancaria", conta.getCodigoAgenciaBancaria()))
				.add(Expression.eq("codigoContaBancaria", conta.getCodigoContaBancaria())).list();
			// First match or null, as in getTabelaBasica.
			return lst.isEmpty() ? null : (ContaBancariaExt) lst.get(0);
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-method

} // end-class
