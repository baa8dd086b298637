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
 * Codigo da tabela basica GrupoFontesRecursos (1 posicao); verificaComponente confere se ele esta na tabela.
 */
public class GrupoDestinacaoRecurso implements Serializable, IComponente {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "grupo de destinação de recursos";
	public static final int SIZE = 1;
	public static final NumberFormat FORMATTER = new DecimalFormat("0");
	private BaseInt value;

	public GrupoDestinacaoRecurso() {
		super();
	}

	public GrupoDestinacaoRecurso(Object valor) throws SfingeBusinessException {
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
			if (new TabelaBasicaCacheBO(sessionID, br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos.class, competencia).get((int)value.getValue()) == null)
				throw new SfingeBusinessException(51321, new String[] {new StringBuffer(NAME).append(" [").append(value).append("]").toString()});
		} catch (SfingeHibernateException | SfingeApplicationException e) {}
	}

	@Override
	public boolean isPresent() { return true; }

}
