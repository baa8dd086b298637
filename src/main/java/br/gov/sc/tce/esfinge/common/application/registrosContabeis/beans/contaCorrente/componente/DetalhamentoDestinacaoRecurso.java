package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Codigo da tabela basica DetalhamentoDestinacaoRecurso (6 posicoes); verificaComponente confere se ele esta na tabela.
 */
public class DetalhamentoDestinacaoRecurso implements Serializable, IComponente {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "detalhamento da destinação de recurso";
	public static final int SIZE = 6;
	public static final NumberFormat FORMATTER = new DecimalFormat("000000");
	private BaseInt value;

	public DetalhamentoDestinacaoRecurso() {
		super();
	}

	public DetalhamentoDestinacaoRecurso(Object valor) throws SfingeBusinessException {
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
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		// codigo que nao esta na tabela basica da competencia: erro 51321
		try {
			if (new TabelaBasicaCacheBO(sessionID, br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso.class, competencia).get((int)value.getValue()) == null)
				throw new SfingeBusinessException(51321, new String[] {new StringBuffer(NAME).append(" [").append(value).append("]").toString()});
		} catch (SfingeHibernateException | SfingeApplicationException e) {}
	}

	@Override
	public boolean isPresent() { return true; }

}
