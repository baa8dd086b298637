/*
 * Describes one fixed-width column of a text layout. Because columns follow the order the fields
 * are added, a column starts at the sum of the widths before it: with fields 3 and 5 wide, the
 * second starts at offset 3.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp;

/**
 * Um campo do leiaute de um arquivo texto: nome (chave do mapa lido),
 * tipo, tamanho (largura fixa da coluna) e os indicativos de obrigatorio e
 * de chave. As colunas seguem a ordem em que os campos sao acrescentados.
 */
public class ImpExpConfig {

	/**
	 * Codes for the tipo field; each field carries one of these.
	 */
	public static final int TIPO_CARACTER = 1;

	public static final int TIPO_VALOR_INTEIRO = 2;

	public static final int TIPO_VALOR_FINACEIRO = 3;

	public static final int TIPO_VALOR_QUANTIDADE = 4;

	public static final int TIPO_VALOR_DATA = 5;

	public static final int TIPO_LOGICO = 6;

	private String nome;

	private int tipo;

	private int tamanho;

	private boolean obrigatorio;

	private boolean chave;

	public ImpExpConfig(String nome, int tipo, int tamanho, boolean obrigatorio, boolean chave) {
		this.nome = nome;
		this.tipo = tipo;
		this.tamanho = tamanho;
		this.obrigatorio = obrigatorio;
		this.chave = chave;
	} // end-constructor

	public String getNome() {
		return nome;
	} // end-method

	public int getTipo() {
		return tipo;
	} // end-method

	public int getTamanho() {
		return tamanho;
	} // end-method

	public boolean isObrigatorio() {
		return obrigatorio;
	} // end-method

	/**
	 * The only setter: changing the width after construction shifts the start of every later
	 * column.
	 */
	public void setTamanho(int tamanho) {
		this.tamanho = tamanho;
	} // end-method

} // end-class
