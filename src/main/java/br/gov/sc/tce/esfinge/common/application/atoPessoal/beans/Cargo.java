/*
 * Serializable bean for a position record: code, staff-framework type, start of validity and
 * position type, tied to a unit by its identifier. Accessors read and write fields directly with
 * no checks.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCargo;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoQuadroPessoal;

import java.io.Serializable;
import java.util.Date;

/**
 * Cargo, identificado pelo codigo, pelo tipo de quadro de pessoal e pelo inicio de vigencia.
 */
public class Cargo implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	/**
	 * Primitive, so 0 when unset.
	 */
	private int identificadorUnidadeGestora;

	/**
	 * A String code, so leading zeros are kept as given.
	 */
	private String codigoCargo;

	/**
	 * Null until set; the type object is shared, not copied.
	 */
	private TipoQuadroPessoal tipoQuadroPessoal;

	/**
	 * Stored by reference, so mutating the Date passed in or returned changes this bean.
	 */
	private Date dataInicioVigenciaCargo;

	private TipoCargo tipoCargo;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}

	public TipoQuadroPessoal getTipoQuadroPessoal() {
		return tipoQuadroPessoal;
	}

	public void setTipoQuadroPessoal(TipoQuadroPessoal tipoQuadroPessoal) {
		this.tipoQuadroPessoal = tipoQuadroPessoal;
	}

	public Date getDataInicioVigenciaCargo() {
		return dataInicioVigenciaCargo;
	}

	public void setDataInicioVigenciaCargo(Date dataInicioVigenciaCargo) {
		this.dataInicioVigenciaCargo = dataInicioVigenciaCargo;
	}

	public TipoCargo getTipoCargo() {
		return tipoCargo;
	}

	public void setTipoCargo(TipoCargo tipoCargo) {
		this.tipoCargo = tipoCargo;
	}
}
