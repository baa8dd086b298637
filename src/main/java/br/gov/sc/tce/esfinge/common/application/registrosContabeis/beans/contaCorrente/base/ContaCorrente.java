/*
 * Abstract holder of a conta corrente as a BasicDynaBean with one property per component, typed by
 * the given DynaProperty list. setComponentes copies components by property name from a map, the
 * same name-keyed form that ExtratorContaCorrenteCpfCnpj.extractComponentes returns. get reads a
 * component back as an IComponente.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaBean;
import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaBean;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Base das contas correntes: um componente (IComponente) por propriedade.
 */
public abstract class ContaCorrente implements Serializable {

	private static final long serialVersionUID = 1L;

	private DynaProperty[] props;

	protected DynaBean bean;

	/**
	 * Tamanho da conta corrente.
	 */
	protected int size;

	public ContaCorrente(DynaProperty[] props, BasicDynaClass dynaClass, ExtratorContaCorrenteCpfCnpj extractor, int size) {
		this.props = props;
		this.bean = new BasicDynaBean(dynaClass);
		this.size = size;
	} // end-constructor

	/**
	 * Cada propriedade recebe o componente do mesmo nome; a que nao esta no
	 * mapa fica nula.
	 */
	public void setComponentes(HashMap componentes) {
		for (int i = 0; i < props.length; i++) {
			// Every prop name must exist in dynaClass, or BasicDynaBean.set throws
			// IllegalArgumentException.
			bean.set(props[i].getName(), componentes.get(props[i].getName()));
		} // end-for
	} // end-method

	public IComponente get(String nome) {
		// The cast fails if a property holds something other than an IComponente; an unset
		// property returns null.
		return (IComponente) bean.get(nome);
	} // end-method

} // end-class
