/*
 * Serializable bean for a bid committee record: id, sequence number, designation date and owning
 * unit identifier, with plain accessors and no validation.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Comissao de licitacao da unidade gestora, identificada pela data de
 * designacao e pelo numero sequencial.
 */
public class ComissaoLicitacao implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;

	/**
	 * Primitive, so 0 stands for both unset and zero.
	 */
	private int numeroSequencial;

	/**
	 * The Date is held by reference, so a caller that mutates the one it passed in or received
	 * also changes this bean.
	 */
	private Date dataDesignacaoComissao;

	private int identificadorUnidadeGestora;

	public long getId() {
		return id;
	} // end-method

	public void setId(long id) {
		this.id = id;
	} // end-method

	public int getNumeroSequencial() {
		return numeroSequencial;
	} // end-method

	public void setNumeroSequencial(int numeroSequencial) {
		this.numeroSequencial = numeroSequencial;
	} // end-method

	public Date getDataDesignacaoComissao() {
		return dataDesignacaoComissao;
	} // end-method

	public void setDataDesignacaoComissao(Date dataDesignacaoComissao) {
		this.dataDesignacaoComissao = dataDesignacaoComissao;
	} // end-method

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	} // end-method

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	} // end-method

} // end-class
