/*
 * Business object for bidding committees that answers lookups by the committee's unique key. It
 * keeps the session ID and management unit given to the constructor and reaches the database
 * through a ComissaoLicitacaoDAO that it creates on first use.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.comissaoLicitacao;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.Date;

/**
 * BO - Comissão de Licitação
 */
public class ComissaoLicitacaoBO extends SfingeBusinessBO {

	private ComissaoLicitacaoDAO instanceComissaoLicitacaoDAO;

	public ComissaoLicitacaoBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public ComissaoLicitacaoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		// The DAO is created once per BO with the BO's session ID and reused by later calls.
		if (this.instanceComissaoLicitacaoDAO == null)
			this.instanceComissaoLicitacaoDAO = new ComissaoLicitacaoDAO(super.getSessionID());

		return this.instanceComissaoLicitacaoDAO;
	}

	/**
	 * Retorna a comissao com a data de designacao e o numero sequencial, ou null.
	 */
	public ComissaoLicitacao getChaveUnica(Date dataDesignacaoComissao, int numeroSequencial)
			throws SfingeApplicationException, SfingeHibernateException {
		// The unit always comes from this BO, so a caller can only search the committees of the
		// BO's own unit.
		return getInstanceDAO().getChaveUnica(dataDesignacaoComissao, numeroSequencial,
				super.getIdentificadorUnidadeGestora());
	}
}
