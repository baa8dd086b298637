package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Ano (4 posicoes).
 */
public class Ano implements Serializable, IComponente {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "ano";
	public static final int SIZE = 4;
	public static final NumberFormat FORMATTER = new DecimalFormat("0000");
	private BaseInt value;

	public Ano() {
		super();
	}

	public Ano(Object valor) throws SfingeBusinessException {
		setValue(valor);
	}

	public int getSize() { return SIZE; }

	public void setValue(Object object) throws SfingeBusinessException {
		try {
			value = new BaseInt(SIZE, FORMATTER, object);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316, new String[] {new StringBuffer(NAME).append(" [").append(object).append("]").toString()});
		}
	}

	@Override
	public Object getValue() { return this.value; }

	public String toString() { return value.toString(); }

	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {}

	@Override
	public boolean isPresent() { return true; }

}
