/*
 * Base for CPF and CNPJ components. setValue only stores the string, with no length or digit
 * check; verificaComponente is where the subclass's isValido tests the check digits. The session,
 * competência and unidade gestora arguments are not used here.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;

/**
 * CPF ou CNPJ do credor, guardado como texto; verificaComponente confere os digitos verificadores.
 */
public abstract class ComponenteCpfCnpj implements Serializable, IComponente {

	private static final long serialVersionUID = 1L;
	private String nome;
	private int size;
	private String value;

	protected ComponenteCpfCnpj(String nome, int size) {
		this.nome = nome;
		this.size = size;
	}

	protected ComponenteCpfCnpj(String nome, int size, Object valor) throws SfingeBusinessException {
		this(nome, size);
		try {
			setValue(valor);
		} catch (Exception e) {
			// Any failure of setValue, in practice a ClassCastException for a non-String valor, is
			// reported as 51316 with "nome [valor]".
			throw new SfingeBusinessException(51316, new String[] {getDescricaoErro(valor)});
		}
	}

	/**
	 * @return se os digitos verificadores do numero conferem
	 */
	protected abstract boolean isValido(String numero);

	private String getDescricaoErro(Object valor) {
		return new StringBuffer(nome).append(" [").append(valor).append("]").toString();
	}

	public int getSize() { return size; }

	@Override
	public void setValue(Object value) throws Exception {
		// Stores the String as given, untrimmed; the extractor passes it a substring of exactly
		// getSize() characters.
		this.value = (String) value;
	}

	@Override
	public Object getValue() {
		return this.value;
	}

	public String toString() {
		// Requires a value to have been set first.
		return value.toString();
	}

	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		if (!isValido(value))
			throw new SfingeBusinessException(51316, new String[] {getDescricaoErro(value)});
	}

	@Override
	public boolean isPresent() {
		return true;
	}

}
