package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

/**
 * CNPJ do credor (14 digitos), guardado como texto; verificaComponente confere os digitos verificadores.
 */
public class CNPJ implements Serializable, IComponente {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "CNPJ";
	public static final int SIZE = 14;
	private String value;

	public CNPJ() {
		super();
	}

	public CNPJ(Object cnpj) throws SfingeBusinessException {
		try {
			setValue(cnpj);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316, new String[] {new StringBuffer(NAME).append(" [").append(cnpj).append("]").toString()});
		}
	}

	public int getSize() { return SIZE; }

	@Override
	public void setValue(Object value) throws Exception {
		this.value = (String) value;
	}

	@Override
	public Object getValue() {
		return this.value;
	}

	public String toString() {
		return value.toString();
	}

	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		if (!Util.validaCGC(value))
			throw new SfingeBusinessException(51316, new String[] {new StringBuffer(NAME).append(" [").append(value).append("]").toString()});
	}

	@Override
	public boolean isPresent() {
		return true;
	}

}
