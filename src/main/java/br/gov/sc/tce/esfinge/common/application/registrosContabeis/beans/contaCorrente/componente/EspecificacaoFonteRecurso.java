/*
 * Two-digit component whose code verificaComponente looks up in the
 * tabelabasico.EspecificacaoFonteRecurso table. Values run from 0 to 99, so "7" prints as "07" and
 * "100" throws 51316.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ComponenteTabelaBasica;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * Codigo da tabela basica EspecificacaoFonteRecurso (2 posicoes).
 */
public class EspecificacaoFonteRecurso extends ComponenteTabelaBasica {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "especificação da fonte de recurso";
	public static final int SIZE = 2;

	public EspecificacaoFonteRecurso() {
		super(NAME, SIZE, br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso.class);
	}

	public EspecificacaoFonteRecurso(Object valor) throws SfingeBusinessException {
		this();
		setValue(valor);
	}

}
