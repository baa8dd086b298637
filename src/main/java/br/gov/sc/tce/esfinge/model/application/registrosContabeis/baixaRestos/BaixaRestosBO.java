/*
 * Lists the write-offs of remainder payments for one unidade gestora on a given day by passing the
 * date and the unit fixed at construction to a BaixaRestosDAO.
 */
package br.gov.sc.tce.esfinge.model.application.registrosContabeis.baixaRestos;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.Date;
import java.util.List;

/**
 * Consulta das baixas de pagamento de restos a pagar usada pela prestacao de
 * contas.
 */
public class BaixaRestosBO extends SfingeBusinessBO {

	private BaixaRestosDAO baixaRestosDAO = null;

	public BaixaRestosBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Creates the DAO on first use and reuses it for later calls on this BO.
	 */
	public BaixaRestosDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (baixaRestosDAO == null) {
			baixaRestosDAO = new BaixaRestosDAO(super.getSessionID());
		}
		return baixaRestosDAO;
	}

	/**
	 * Baixas de pagamento de restos a pagar da unidade gestora na data.
	 */
	public List getListBaixaPagamentoPorData(Date dataBaixa) throws SfingeApplicationException,
			SfingeHibernateException {
		// The unit is never a parameter, so a caller reads only its own unidade gestora; unlike
		// ContaCorrenteBO, this does not close the Hibernate session afterwards.
		return getInstanceDAO().getListBaixaPagamentoPorData(dataBaixa, super.getIdentificadorUnidadeGestora());
	}
}
