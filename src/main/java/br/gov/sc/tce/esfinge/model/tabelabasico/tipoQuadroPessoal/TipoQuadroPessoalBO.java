/*
 * Typed lookup of one TipoQuadroPessoal row by codigo, built on the generic query of
 * TabelaBasicaBO.
 */
package br.gov.sc.tce.esfinge.model.tabelabasico.tipoQuadroPessoal;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;
import br.gov.sc.tce.esfinge.model.tabelabasico.TabelaBasicaBO;

/**
 * Tabela basica TipoQuadroPessoal.
 */
public class TipoQuadroPessoalBO extends TabelaBasicaBO {

	public TipoQuadroPessoalBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID);
	} // end-constructor

	/**
	 * @return o tipo de quadro de pessoal com o codigo, ou null
	 */
	public TipoQuadroPessoal getChaveUnica(long codigo) throws SfingeApplicationException, SfingeHibernateException {
		// The long codigo is narrowed to int because the generic lookup binds an integer
		// parameter; e.g. 7L becomes 7.
		return (TipoQuadroPessoal) getChaveUnica(TipoQuadroPessoal.class, (int) codigo);
	} // end-method

} // end-class
