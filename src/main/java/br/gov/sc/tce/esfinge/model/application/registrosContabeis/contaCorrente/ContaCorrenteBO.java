/*
 * Wraps ContaCorrenteDAO for the remote manager: where the DAO needs a unit, each query passes the
 * unidade gestora from construction. Each query closes the Hibernate session in a finally block,
 * so the session ends even when the query throws. The DAO is created lazily and kept for the life
 * of the BO.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.contaCorrente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.ContaBancariaExt;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

/**
 * Consultas pelo codigo das tabelas basicas das contas correntes e das contas bancarias; cada uma fecha a sessao ao terminar.
 */
public class ContaCorrenteBO extends SfingeBusinessBO {

	private ContaCorrenteDAO contaCorrenteDAO = null;

	public ContaCorrenteBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	} // end-constructor

	public ContaCorrenteDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (contaCorrenteDAO == null) {
			contaCorrenteDAO = new ContaCorrenteDAO(super.getSessionID());
		} // end-if
		return contaCorrenteDAO;
	} // end-method

	/**
	 * Returns the first row of classe whose codigo equals the argument, or null; classe must map a
	 * codigo property.
	 */
	public Object getTabelaBasica(Class classe, int codigo) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getTabelaBasica(classe, codigo);
		} finally {
			closeHibernateSession();
		} // end-try
	} // end-method

	/**
	 * @return as contas bancarias da unidade gestora
	 */
	public List getLstContaBancariaExt() throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getLstContaBancariaExt(super.getIdentificadorUnidadeGestora());
		} finally {
			closeHibernateSession();
		} // end-try
	} // end-method

	/**
	 * conta must not be null, since the DAO reads its bank, agency and account codes; the unit
	 * always comes from this BO, never from conta.
	 */
	public ContaBancariaExt getContaBancariaExt(ContaBancariaExt conta) throws SfingeApplicationException, SfingeHibernateException {
		try {
			return getInstanceDAO().getContaBancariaExt(conta, super.getIdentificadorUnidadeGestora());
		} finally {
			closeHibernateSession();
		} // end-try
	} // end-method

} // end-class
