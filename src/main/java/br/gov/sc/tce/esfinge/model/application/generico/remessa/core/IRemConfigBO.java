/*
 * Contract for layouts that check a submission: one form adds the errors of a single record to the
 * list, the other checks all records of the period. ImpExpStart calls the list-only form after
 * every import.
 */
package br.gov.sc.tce.esfinge.model.application.generico.remessa.core;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

import java.util.List;

/**
 * Verificacoes da remessa: por registro (quando verificarRegraIndividual) e
 * sobre o conjunto dos registros da competencia.
 */
public interface IRemConfigBO {

	void verificarRegraNegocioRem(Object bean, List lstErro);

	void verificarRegraNegocioRem(List lstErro) throws SfingeHibernateException, SfingeApplicationException;

} // end-interface
