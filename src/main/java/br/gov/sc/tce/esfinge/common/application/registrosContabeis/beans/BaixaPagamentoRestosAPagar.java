/*
 * Serializable bean that records one baixa of a RestosAPagar: the record, the unidade gestora, the
 * date and the nota de liquidação. It has plain fields with getters and setters and no checks, so
 * ints default to 0 and references to null.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * Baixa (pagamento) de restos a pagar.
 */
public class BaixaPagamentoRestosAPagar implements Serializable {

	private static final long serialVersionUID = 1L;

	private int identificador;

	private int identificadorUnidadeGestora;

	private RestosAPagar restosapagar;

	private Date databaixa;

	private String notaLiquidacao;

	public int getIdentificador() {
		return identificador;
	}

	public void setIdentificador(int identificador) {
		this.identificador = identificador;
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public RestosAPagar getRestosapagar() {
		return restosapagar;
	}

	public void setRestosapagar(RestosAPagar restosapagar) {
		this.restosapagar = restosapagar;
	}

	public Date getDatabaixa() {
		return databaixa;
	}

	public void setDatabaixa(Date databaixa) {
		// Stores the caller's Date object itself, so later changes to that object show through
		// getDatabaixa.
		this.databaixa = databaixa;
	}

	public String getNotaLiquidacao() {
		return notaLiquidacao;
	}

	public void setNotaLiquidacao(String notaLiquidacao) {
		this.notaLiquidacao = notaLiquidacao;
	}

}
