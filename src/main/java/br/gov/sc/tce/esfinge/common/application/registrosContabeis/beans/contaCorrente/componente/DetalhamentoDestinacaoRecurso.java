/*
 * Six-digit component whose code verificaComponente looks up in the
 * tabelabasico.DetalhamentoDestinacaoRecurso table. Six is the widest pattern ComponenteInt
 * allows, so values run from 0 to 999999, and 42 prints as "000042".
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ComponenteTabelaBasica;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * Codigo da tabela basica DetalhamentoDestinacaoRecurso (6 posicoes).
 */
public class DetalhamentoDestinacaoRecurso extends ComponenteTabelaBasica {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "detalhamento da destinação de recurso";
	public static final int SIZE = 6;

	public DetalhamentoDestinacaoRecurso() {
		super(NAME, SIZE, br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso.class);
	}

	public DetalhamentoDestinacaoRecurso(Object valor) throws SfingeBusinessException {
		this();
		setValue(valor);
	}

}
