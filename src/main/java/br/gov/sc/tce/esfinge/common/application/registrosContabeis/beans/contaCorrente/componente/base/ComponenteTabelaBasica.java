package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Componente que e o codigo (de tamanho fixo, com zeros a esquerda) de uma tabela basica;
 * verificaComponente confere se ele esta na tabela.
 */
public abstract class ComponenteTabelaBasica implements Serializable, IComponente {

	private static final long serialVersionUID = 1L;
	private String nome;
	private int size;
	private NumberFormat formatter;
	private Class tabelaBasica;
	private BaseInt value;

	protected ComponenteTabelaBasica(String nome, int size, Class tabelaBasica) {
		this.nome = nome;
		this.size = size;
		this.formatter = new DecimalFormat("000000".substring(0, size));
		this.tabelaBasica = tabelaBasica;
	}

	public int getSize() { return size; }

	public void setValue(Object object) throws SfingeBusinessException {
		try {
			value = new BaseInt(size, formatter, object);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316, new String[] {new StringBuffer(nome).append(" [").append(object).append("]").toString()});
		}
	}

	@Override
	public Object getValue() { return this.value; }

	public String toString() { return value.toString(); }

	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		// codigo que nao esta na tabela basica da competencia: erro 51321
		try {
			if (new TabelaBasicaCacheBO(sessionID, tabelaBasica, competencia).get((int)value.getValue()) == null)
				throw new SfingeBusinessException(51321, new String[] {new StringBuffer(nome).append(" [").append(value).append("]").toString()});
		} catch (SfingeHibernateException | SfingeApplicationException e) {}
	}

	@Override
	public boolean isPresent() { return true; }

}
