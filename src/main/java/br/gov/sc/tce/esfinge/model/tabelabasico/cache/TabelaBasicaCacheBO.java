/*
 * Reads every row of a basic-table class once in the constructor and keeps those whose activation
 * period overlaps the competence's period. It then serves them from memory by codigo, so get runs
 * no further queries. The start and end of the period come from Competencia.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.cache;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.tabelabasico.Competencia;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.hibernate.HibernateException;

/**
 * Linhas de uma tabela basica ativas na competencia, lidas uma vez e
 * consultadas pelo codigo.
 */
public class TabelaBasicaCacheBO extends SfingeBusinessBO {

	/**
	 * Codigo as Long to row; when two active rows share a codigo, the one read later replaces the
	 * earlier one.
	 */
	private Map tabela = new HashMap();

	public TabelaBasicaCacheBO(String sessionID, Class classe, int competencia) throws SfingeHibernateException,
		SfingeApplicationException {
		super(sessionID);
		Competencia periodo = new Competencia(competencia);
		Date inicio = periodo.getInicioCompetencia();
		Date fim = periodo.getFinalCompetencia();
		try {
			// Unfiltered query on the session stored for sessionID, which stays open afterwards; a
			// query failure becomes error 1303.
			Iterator it = SfingeBusinessDAO.getHibernateSession(sessionID).find("from " + classe.getName())
				.iterator();
			while (it.hasNext()) {
				TabelaBasica linha = (TabelaBasica) it.next();
				if (isAtiva(linha, inicio, fim)) {
					tabela.put(new Long(linha.getCodigo()), linha);
				} // end-if
			} // end-while
		} catch (HibernateException e) {
			throw new SfingeApplicationException(1303L, e);
		} // end-try
	} // end-constructor

	private static boolean isAtiva(TabelaBasica linha, Date inicio, Date fim) {
		// A null date is open-ended. Bounds are inclusive: a row deactivated exactly at inicio, or
		// activated exactly at fim, still counts as active, because after and before are strict
		// comparisons.
		return (linha.getDataAtivacao() == null || !linha.getDataAtivacao().after(fim))
			&& (linha.getDataDesativacao() == null || !linha.getDataDesativacao().before(inicio));
	} // end-method

	/**
	 * @return a linha do codigo, ou null quando nao existe ou nao esta ativa
	 */
	public TabelaBasica get(long codigo) {
		return (TabelaBasica) tabela.get(new Long(codigo));
	} // end-method

} // end-class
