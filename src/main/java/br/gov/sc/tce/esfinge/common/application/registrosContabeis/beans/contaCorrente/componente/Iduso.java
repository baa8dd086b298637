/*
 * One-digit component whose code verificaComponente looks up in the tabelabasico.IndicadorUso
 * table. Values run from 0 to 9, and "12" is rejected with 51316.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.ComponenteTabelaBasica;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * Codigo da tabela basica IndicadorUso (1 posicao).
 */
public class Iduso extends ComponenteTabelaBasica {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "identificador de uso";
	public static final int SIZE = 1;

	public Iduso() {
		super(NAME, SIZE, br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso.class);
	}

	public Iduso(Object valor) throws SfingeBusinessException {
		this();
		setValue(valor);
	}

}
