/*
 * Cuts a fixed-width conta corrente into IComponente objects by walking the DynaProperty list in
 * order and moving forward by each component's own size. The string's length decides whether the
 * CNPJ or the CPF property takes part; every other property always does. The result is keyed by
 * property name, the way ContaCorrente.setComponentes reads it.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.DynaProperty;

/**
 * Separa a conta corrente nos seus componentes, na ordem das propriedades e
 * cada um com o seu tamanho. A conta corrente termina com o CNPJ quando tem o
 * tamanho maximo e com o CPF quando tem o minimo.
 */
public class ExtratorContaCorrenteCpfCnpj implements Serializable {

	private static final long serialVersionUID = 1L;

	private DynaProperty[] props;

	private String descricao;

	private int minSize;

	private int maxSize;

	public ExtratorContaCorrenteCpfCnpj(DynaProperty[] props, String nome, String descricao, int minSize, int maxSize) {
		this.props = props;
		this.descricao = descricao;
		this.minSize = minSize;
		this.maxSize = maxSize;
	} // end-constructor

	/**
	 * @return os componentes pelo nome da propriedade; so um dos documentos
	 *         (CNPJ ou CPF) esta no mapa
	 */
	public HashMap extractComponentes(String contaCorrente) throws SfingeBusinessException {
		// Any other length fails at once with 51316 and the descrição, before any component is
		// built.
		if ((contaCorrente.length() != minSize) && (contaCorrente.length() != maxSize)) {
			throw new SfingeBusinessException(51316L, new String[] { new StringBuffer(descricao).append(" [").append(contaCorrente).append("]").toString() });
		} // end-if

		HashMap componentes = new HashMap();
		int inicio = 0;
		for (int i = 0; i < props.length; i++) {
			String nome = props[i].getName();
			// Example with props ano, cnpj and cpf typed Ano, CNPJ and CPF, minSize 15 and maxSize
			// 18: a 15-character string reads ano from 0 to 4, skips cnpj and reads cpf from 4 to
			// 15; an 18-character string reads cnpj from 4 to 18 and skips cpf.
			if ((nome.equals(IConstantes.COMPONENTE_CNPJ) && (contaCorrente.length() != maxSize))
				|| (nome.equals(IConstantes.COMPONENTE_CPF) && (contaCorrente.length() != minSize))) {
				continue;
			} // end-if

			IComponente componente;
			try {
				// Each property type needs a public no-argument constructor; a failure here
				// becomes an IllegalStateException, not a business error.
				componente = (IComponente) props[i].getType().newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e.getMessage());
			} // end-try

			// The sizes of the kept properties must add up to no more than the length, or
			// substring throws StringIndexOutOfBoundsException.
			String valor = contaCorrente.substring(inicio, inicio + componente.getSize());
			try {
				componente.setValue(valor);
			} catch (SfingeBusinessException e) {
				// Rethrown as is, so the component's own message code and description survive; any
				// other exception becomes 51316 naming the property.
				throw e;
			} catch (Exception e) {
				throw new SfingeBusinessException(51316L, new String[] { new StringBuffer(nome).append(" [").append(valor).append("]").toString() });
			} // end-try
			componentes.put(nome, componente);
			inicio += componente.getSize();
		} // end-for
		return componentes;
	} // end-method

} // end-class
