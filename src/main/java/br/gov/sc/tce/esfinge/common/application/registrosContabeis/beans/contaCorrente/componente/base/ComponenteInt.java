/*
 * Base for fixed-width numeric components. setValue turns any input into a BaseInt, which is
 * checked against the size and printed with a zero-filled DecimalFormat. verificaComponente
 * accepts anything that parsed.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Componente numerico de tamanho fixo, com zeros a esquerda.
 */
public abstract class ComponenteInt implements Serializable, IComponente {

	private static final long serialVersionUID = 1L;
	private String nome;
	private int size;
	private NumberFormat formatter;
	private BaseInt value;

	protected ComponenteInt(String nome, int size) {
		this.nome = nome;
		this.size = size;
		// The pattern is cut from six zeros, so size cannot exceed 6; a size of 4 gives "0000".
		this.formatter = new DecimalFormat("000000".substring(0, size));
	}

	public int getSize() { return size; }

	public void setValue(Object object) throws SfingeBusinessException {
		try {
			// A failed parse leaves the previous value in place; null, non-numeric, negative or
			// too-wide input all end as 51316.
			value = new BaseInt(size, formatter, object);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316, new String[] {getDescricaoErro(object)});
		}
	}

	/**
	 * @return "nome [valor]", o parametro das mensagens de erro do componente
	 */
	protected String getDescricaoErro(Object valor) {
		return new StringBuffer(nome).append(" [").append(valor).append("]").toString();
	}

	@Override
	public Object getValue() { return this.value; }

	public String toString() { return value.toString(); }

	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {}

	@Override
	public boolean isPresent() { return true; }

}
