/*
 * Numeric component whose code must also exist in a basic table. The subclass names the table
 * class, and verificaComponente asks a TabelaBasicaCacheBO for that table, at the given
 * competência and within the given session, for the code.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

/**
 * Componente que e o codigo (de tamanho fixo, com zeros a esquerda) de uma tabela basica;
 * verificaComponente confere se ele esta na tabela.
 */
public abstract class ComponenteTabelaBasica extends ComponenteInt {

	private static final long serialVersionUID = 1L;
	private Class tabelaBasica;

	protected ComponenteTabelaBasica(String nome, int size, Class tabelaBasica) {
		super(nome, size);
		this.tabelaBasica = tabelaBasica;
	}

	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		// codigo que nao esta na tabela basica da competencia: erro 51321
		try {
			// setValue must have run first. Narrowing to int keeps the value, because sizes stop
			// at 6 digits. The unidade gestora argument is not used.
			if (new TabelaBasicaCacheBO(sessionID, tabelaBasica, competencia).get((int)((BaseInt) getValue()).getValue()) == null)
				throw new SfingeBusinessException(51321, new String[] {getDescricaoErro(getValue())});
		} catch (SfingeHibernateException | SfingeApplicationException e) {}
	}

}
