/*
 * Holds a credor value as a conta corrente component. The constructor and setValue store the given
 * object cast to String, verificaComponente accepts any value, and isPresent always reports true.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

public class Credor implements Serializable, IComponente {

	private static final long serialVersionUID = 1L; 
	public static final String NAME = "credor";
	/**
	 * Returned by getSize only; nothing here enforces this length on the stored text.
	 */
	public static final int SIZE = 32;
	private String value;
	
	public Credor() {
		super();
	}
	
	/**
	 * Any failure in setValue, such as a non-String argument failing the cast, is rethrown as
	 * business error 51316 with text like "credor [123]".
	 */
	public Credor(Object credor) throws SfingeBusinessException {
		try {
			setValue(credor);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316, new String[] {new StringBuffer(NAME).append(" [").append(credor).append("]").toString()});
		}
	}

	public int getSize() { return SIZE; }

	@Override
	public void setValue(Object value) throws Exception {
		// A null passes the cast and is stored; any non-String throws ClassCastException.
		this.value = (String) value;
	}

	@Override
	public Object getValue() {
		return this.value;
	}
	
	public String toString() {
		return value.toString();
	}

	/**
	 * No check is made for this component, so it never throws.
	 */
	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {		
	}

	@Override
	public boolean isPresent() {
		return true;
	}

}
