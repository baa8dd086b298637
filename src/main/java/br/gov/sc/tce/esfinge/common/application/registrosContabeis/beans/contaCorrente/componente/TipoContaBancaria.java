/*
 * Represents a tipo de conta bancaria that is both a basic table row and a conta corrente
 * component. Its code is held as a BaseInt of width 2, built with a two-digit formatter, and
 * copied into the inherited codigo, so setValue and setCodigo keep the two in step.
 * verificaComponente looks the code up in a static cache shared by all instances, which the first
 * call creates from that caller's session and competencia. The class also supplies table row
 * values and column labels, and orders instances by code.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.BaseInt;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class TipoContaBancaria extends TabelaBasica implements Serializable, IListTableObject, IComponente, Comparable {

	private static final long serialVersionUID = 1L;
	public static final String NAME = "tipo de conta bancaria";
	public static final int SIZE = 2;
	/**
	 * The "00" pattern pads to two digits, so 5 formats as "05".
	 */
	public static final NumberFormat FORMATTER = new DecimalFormat("00");
	private BaseInt value;
	/**
	 * Created once, on the first verification that finds it null, and then reused whatever
	 * sessionID or competencia later calls pass.
	 */
	static TabelaBasicaCacheBO tiposBO  = null;
	private static final int ID_DEFAULT = 0;
	private static final int COD_DEFAULT = 0;
	private static final String DESC_DEFAULT = ".";
	/**
	 * GregorianCalendar months are zero-based, so 0 and 11 here mean the first and last month of
	 * the year.
	 */
	private static final Date DATA_ATIVACAO_DEFAULT = new GregorianCalendar(2014, 0, 1).getTime();
	private static final Date DATA_DESATIVACAO_DEFAULT = new GregorianCalendar(2050, 11, 31).getTime();
	
	/**
	 * Each call builds a new placeholder with identifier and code 0 and description ".".
	 */
	public static TipoContaBancaria getInstanceDefault(){
		return new TipoContaBancaria(ID_DEFAULT, COD_DEFAULT, DESC_DEFAULT, DATA_ATIVACAO_DEFAULT, DATA_DESATIVACAO_DEFAULT);
	}
	
	public TipoContaBancaria() {
		super();
	}

	public TipoContaBancaria(Object tipo) throws SfingeBusinessException {
		setValue(tipo);
	}
	
	/** Construtor base
	 * @param identificador
	 * @param cod
	 * @param descricao
	 * @param dataAtivacao
	 * @param dataDesativacao
	 */
	public TipoContaBancaria(int identificador, int cod, String descricao, Date dataAtivacao, Date dataDesativacao){
		super(identificador, cod, descricao, dataAtivacao, dataDesativacao);
	}

	public int getSize() { return SIZE; }
	
	/**
	 * Wraps the object in a BaseInt. Any failure becomes business error 51316 with text like "tipo
	 * de conta bancaria [7]", and the current value and codigo are left unchanged.
	 */
	public void setValue(Object object) throws SfingeBusinessException {
		BaseInt baseInt = null;
		try {
			baseInt = new BaseInt(SIZE, FORMATTER, object);
		} catch (Exception e) {
			throw new SfingeBusinessException(51316, new String[] {new StringBuffer(NAME).append(" [").append(object.toString()).append("]").toString()});
		}
		this.value = baseInt;		
		// This calls super.setCodigo directly, because the overridden setCodigo calls setValue
		// again and would recurse without end.
		super.setCodigo((int)value.getValue());
	}
	
	/**
	 * @see #setValue(Object)
	 */
	@Override
	public void setCodigo(int i) {
		try {			
			// The int is routed through setValue so that value and codigo stay matched. A failure
			// is only printed, leaving both fields as they were.
			setValue(new Integer(i));
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}	

	@Override
	public Object getValue() { return this.value; }
	
	public String toString() { return value.toString(); }

	@Override
	public String[] getValuesForTable() {
		// The row shows the identifier, not the code, followed by the description.
		return new String[] {String.valueOf(this.getIdentificador()), this.getDescricao()};
	}

	@Override
	public String[] getColumnNamesForTable() {
		return new String[] {"PnlCadBaseContasCorrentesPU.ContaBancaria.list.1.1", "PnlCadBaseContasCorrentesPU.ContaBancaria.list.1.2"};
	}

	@Override
	public int compareTo(Object o) {
		// The argument must be a TipoContaBancaria, or a ClassCastException is thrown. For codes 3
		// and 7 the result is -1.
		TipoContaBancaria tcp = (TipoContaBancaria)o;
		if(this.getCodigo() > tcp.getCodigo())
			return 1;
		if(this.getCodigo() < tcp.getCodigo())
			return -1;
		return 0;
	}

	public String getCodigoDescricaoFormatado(){
		// Joins the value's toString and the description with " - ".
		return new StringBuffer(this.toString()).append(" - ").append(this.getDescricao()).toString();
	}

	@Override
	public void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException {
		verificaComponente(sessionID, competencia, ug, this.getCodigo());
	}
	
	public static void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug, int codigo) throws SfingeBusinessException {
		try {
			if (tiposBO == null) {	
				tiposBO = new TabelaBasicaCacheBO(sessionID, TipoContaBancaria.class, competencia);
			}
		} catch (SfingeHibernateException | SfingeApplicationException e) {
			// Cache construction errors are rethrown as business errors that keep the original
			// error code.
			throw new SfingeBusinessException(e.getErrorCode(), e);
		}
		if (tiposBO != null) {
			// A code missing from the cache fails with error 51321 and text like "tipo de conta
			// bancaria [9]".
			if (tiposBO.get(codigo) == null) 
				throw new SfingeBusinessException(51321, new String[] {new StringBuffer(NAME).append(" [").append(codigo).append("]").toString()});
		}		
	}

	public boolean isPresent() { return true; }
}
