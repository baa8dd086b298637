/*
 * Has no fields or methods; the fixed serialVersionUID is its only member.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import java.io.Serializable;

/**
 * Conta contabil do lancamento; o seu layout e a sua logica nao fazem parte deste codigo.
 */
public class ContaContabil implements Serializable {

	private static final long serialVersionUID = 1L;

} // end-class
