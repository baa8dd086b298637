/*
 * Business access to the commitment payments of the BO's management unit: the full ordered list
 * and a lookup by unique key. It lazily builds one PagamentoEmpenhoDAO on the BO's session id and
 * always supplies the unit id itself, so callers never pass it.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.pagamentoEmpenho;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.PagamentoEmpenho;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.Date;
import java.util.List;

/**
 * Regras de negocio do pagamento de empenho usadas pela prestacao de contas.
 */
public class PagamentoEmpenhoBO extends SfingeBusinessBO {

	private PagamentoEmpenhoDAO pagamentoEmpenhoDAO = null;

	public PagamentoEmpenhoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public PagamentoEmpenhoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (pagamentoEmpenhoDAO == null) {
			pagamentoEmpenhoDAO = new PagamentoEmpenhoDAO(super.getSessionID());
		}
		return pagamentoEmpenhoDAO;
	}

	/**
	 * Lista os pagamentos de empenho da unidade gestora.
	 */
	public List getLstPagamentoEmpenho() throws SfingeApplicationException, SfingeHibernateException {
		try {
			// The finally closes the Hibernate session whether the read succeeds or throws, so
			// each listing ends the session's use by this BO.
			return getInstanceDAO().getLstPagamentoEmpenho(super.getIdentificadorUnidadeGestora());
		} finally {
			closeHibernateSession();
		}
	}

	/**
	 * Busca o pagamento pela chave unica na unidade gestora atual.
	 */
	public PagamentoEmpenho getChaveUnica(Date dataPagamento, Long idEmpenho, Long idSubempenho, String notaLiquidacao)
			throws SfingeApplicationException, SfingeHibernateException {
		// Leaves the session open, unlike the listing; the nullable idSubempenho and
		// notaLiquidacao keep the meaning the DAO gives them.
		return getInstanceDAO().getChaveUnica(dataPagamento, idEmpenho, idSubempenho, notaLiquidacao, super.getIdentificadorUnidadeGestora());
	}

}
