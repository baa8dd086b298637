/*
 * Business object for bidding processes, used for import and export. Before an imported record is
 * stored, verificarChaveUnica rejects a process number that already exists in this BO's unit, and
 * insereImportacao then stores the record. The per-competence listing feeds the export and closes
 * the Hibernate session afterwards. All database work goes through one ProcessoLicitatorioDAO
 * created on first use.
 */
package br.gov.sc.tce.esfinge.model.application.atoJuridico.processoLicitatorio;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.IProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

/**
 * BO - Processo Licitatório: importacao e exportacao (PROCESSOLICITATORIO.TXT).
 */
public class ProcessoLicitatorioBO extends SfingeBusinessBO {

	private ProcessoLicitatorioDAO instanceProcessoLicitatorioDAO;

	public ProcessoLicitatorioBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	}

	public ProcessoLicitatorioDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException {
		if (this.instanceProcessoLicitatorioDAO == null)
			this.instanceProcessoLicitatorioDAO = new ProcessoLicitatorioDAO(super.getSessionID());

		return this.instanceProcessoLicitatorioDAO;
	}

	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException,
			SfingeUniqueKeyException {
		// The argument must be a ProcessoLicitatorio; any other type fails with
		// ClassCastException.
		ProcessoLicitatorio processoLicitatorio = (ProcessoLicitatorio) obj;
		if (getInstanceDAO().getChaveUnica(processoLicitatorio.getNumeroProcessoLicitatorio(),
				super.getIdentificadorUnidadeGestora()) != null) {
			throw new SfingeUniqueKeyException(IProcessoLicitatorio.MSG_UNICIDADE_PROCESSOLICITATORIO);
		}
	}

	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException {
		// Does no key check of its own, so a duplicate is caught only if verificarChaveUnica ran
		// first.
		getInstanceDAO().incluirProcessoLicitatorio((ProcessoLicitatorio) obj, super.getIdentificadorUnidadeGestora());
	}

	public List getLstProcessoLicitatorioCompetencia(int competencia) throws SfingeApplicationException,
			SfingeHibernateException {
		try {
			return getInstanceDAO().getLstProcessoLicitatorioCompetencia(competencia,
					super.getIdentificadorUnidadeGestora());
		} finally {
			// Runs whether the query succeeds or throws, so the session is closed after every
			// listing.
			super.closeHibernateSession();
		}
	}
}
