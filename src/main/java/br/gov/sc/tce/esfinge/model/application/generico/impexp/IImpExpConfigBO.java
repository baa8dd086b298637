/*
 * Implemented by a business object so a generic text-file import can run its steps. Rule checks
 * report problems by adding them to lstErro, while a key clash is thrown as
 * SfingeUniqueKeyException, and setup or teardown failures surface as ImpExpException.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;

import java.util.List;

/**
 * Passos da importacao de um arquivo texto: iniciar (leiaute), regras de
 * negocio, chave unica, inclusao de cada registro e finalizar.
 */
public interface IImpExpConfigBO {

	void iniciar() throws ImpExpException;

	/**
	 * Violations are appended to lstErro rather than thrown, so every problem of a record can be
	 * gathered.
	 */
	void verificarRegraNegocioImp(Object bean, List lstErro) throws SfingeHibernateException,
		SfingeApplicationException;

	void verificarChaveUnica(Object bean) throws SfingeApplicationException, SfingeHibernateException,
		SfingeUniqueKeyException;

	void incluir(Object bean) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	void finalizar() throws ImpExpException;

	/**
	 * Name of the intermediate file the import works with, chosen by each implementation.
	 */
	String getNomeArquivoIntermediario();

} // end-interface
