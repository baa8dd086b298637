/*
 * One-digit component whose code verificaComponente looks up in the
 * tabelabasico.GrupoFontesRecursos table. Values run from 0 to 9, and "10" is rejected with 51316.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ComponenteTabelaBasica;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * Codigo da tabela basica GrupoFontesRecursos (1 posicao).
 */
public class GrupoDestinacaoRecurso extends ComponenteTabelaBasica {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "grupo de destinação de recursos";
	public static final int SIZE = 1;

	public GrupoDestinacaoRecurso() {
		super(NAME, SIZE, br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos.class);
	}

	public GrupoDestinacaoRecurso(Object valor) throws SfingeBusinessException {
		this();
		setValue(valor);
	}

}
