/*
 * Parses and rebuilds a unidade gestora's bank account from a fixed-width string and feeds it to
 * table views through IListTableObject. The String constructor validates with verificaBancoAgencia
 * and then cuts the fields. toString pads them back to the same widths with Util helpers.
 * verificaBancoAgencia is static so that ContaBancaria can reuse it with its own size.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;

import java.io.Serializable;

/**
 * Conta bancaria da unidade gestora. A conta corrente (toString) e o banco (4
 * digitos), a agencia (6 digitos) e a conta (15 posicoes, alinhada a direita).
 */
public class ContaBancariaExt implements Serializable, IListTableObject {

	private static final long serialVersionUID = 1L;

	/**
	 * 4 banco + 6 agência + 15 conta = 25.
	 */
	public static final int SIZE = 25;

	private long id;

	private int identificadorUnidadeGestora;

	private String codigoBanco;

	private String codigoAgenciaBancaria;

	private String codigoContaBancaria;

	private String nomeConta;

	public ContaBancariaExt() {
	} // end-constructor

	/**
	 * Conta com o banco, a agencia e a conta da conta corrente; o nome vem do
	 * banco de dados (LOAD_CONTA_BANCARIA).
	 */
	public ContaBancariaExt(String contaCorrente) throws SfingeBusinessException {
		// Validation runs first, so the substrings below never run past the end, and a null or
		// wrong-length string throws before any field is set.
		verificaBancoAgencia(contaCorrente, SIZE);
		this.codigoBanco = contaCorrente.substring(0, 4);
		this.codigoAgenciaBancaria = contaCorrente.substring(4, 10);
		// Only the conta is trimmed: "0001000123" followed by ten spaces and "98765" gives conta
		// "98765", while banco "0001" and agência "000123" keep their zeros.
		this.codigoContaBancaria = contaCorrente.substring(10).trim();
	} // end-constructor

	/**
	 * A conta corrente de uma conta bancaria tem o tamanho informado e comeca
	 * pelo banco (4) e pela agencia (6), so com digitos; senao, erro 51316.
	 */
	public static void verificaBancoAgencia(String contaCorrente, int size) throws SfingeBusinessException {
		// The null and length tests short-circuit before substring(0, 10), so a short string fails
		// with 51316 rather than an index error; callers must pass a size of at least 10.
		if ((contaCorrente == null) || (contaCorrente.length() != size) || !contaCorrente.substring(0, 10).matches("[0-9]{10}")) {
			throw new SfingeBusinessException(51316L, new String[] { "conta bancária [" + contaCorrente + "]" });
		} // end-if
	} // end-method

	public String getCodigoBanco() {
		return codigoBanco;
	} // end-method

	public String getCodigoAgenciaBancaria() {
		return codigoAgenciaBancaria;
	} // end-method

	public String getCodigoContaBancaria() {
		return codigoContaBancaria;
	} // end-method

	public String getNomeConta() {
		return nomeConta;
	} // end-method

	public String[] getValuesForTable() {
		// The values are in the same order as getColumnNamesForTable; the two arrays are matched
		// by position.
		return new String[] { codigoBanco, codigoAgenciaBancaria, codigoContaBancaria, nomeConta };
	} // end-method

	public String[] getColumnNamesForTable() {
		return new String[] { "ContaBancariaExtTableModel.2", "ContaBancariaExtTableModel.3", "ContaBancariaExtTableModel.4",
			"ContaBancariaExtTableModel.5" };
	} // end-method

	public String toString() {
		return new StringBuffer(Util.formataZeroEsquerda(codigoBanco, 4)).append(Util.formataZeroEsquerda(codigoAgenciaBancaria, 6))
			.append(Util.formataEspacosEsquerda(codigoContaBancaria, 15)).toString();
	} // end-method

} // end-class
