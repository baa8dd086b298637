/*
 * Basic table of process kinds with three fixed codes, where code 2 counts both as prestação de
 * contas and as tomada de contas especial, so the two static checks overlap. The instance checks
 * apply the same tests to the inherited code.
 */
package br.gov.sc.tce.esfinge.common.tabelabasico;

import br.gov.sc.tce.esfinge.common.tabelabasica.TabelaBasica;

/**
 * Tabela basica TipoProcessoPrestacaoTCE.
 */
public class TipoProcessoPrestacaoTCE extends TabelaBasica {

	private static final long serialVersionUID = 1L;

	public static final int PRESTACAO_CONTAS = 1;

	public static final int PRESTACAO_CONTAS_E_TOMADA_CONTAS = 2;

	public static final int TOMADA_CONTAS_ESPECIAL = 3;

	/**
	 * @return se o tipo de processo tem prestacao de contas de recurso antecipado
	 */
	public static boolean isPrestacaoContas(int codigo) {
		// Codes 1 and 2 pass; 3 and any other code fail.
		return codigo == PRESTACAO_CONTAS || codigo == PRESTACAO_CONTAS_E_TOMADA_CONTAS;
	} // end-method

	/**
	 * @return se o tipo de processo tem tomada de contas especial
	 */
	public static boolean isTomadaContas(int codigo) {
		// Codes 3 and 2 pass; 1 and any other code fail.
		return codigo == TOMADA_CONTAS_ESPECIAL || codigo == PRESTACAO_CONTAS_E_TOMADA_CONTAS;
	} // end-method

	public boolean isPrestacaoContas() {
		return isPrestacaoContas(getCodigo());
	} // end-method

	public boolean isTomadaContas() {
		return isTomadaContas(getCodigo());
	} // end-method

} // end-class
