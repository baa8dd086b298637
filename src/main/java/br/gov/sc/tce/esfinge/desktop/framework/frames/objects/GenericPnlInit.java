/*
 * A value object built by a panel and read by FrmGeneric's constructor. It holds six parallel
 * slots, a visibility flag and an action command for each button index, plus the mode the screen
 * starts in.
 */
package br.gov.sc.tce.esfinge.desktop.framework.frames.objects;

/**
 * Botoes que a janela mostra para o painel: para cada botao (incluir, alterar, excluir, o quarto
 * botao, cancelar e novo) se aparece e o comando que envia; e se a tela abre alterando um
 * registro.
 */
public class GenericPnlInit {

	public static final int INCLUIR = 0;

	public static final int ALTERAR = 1;

	public static final int EXCLUIR = 2;

	/**
	 * Index 3, the fourth button, has no constant here; FrmGeneric reaches it only through its
	 * loop over all indices.
	 */
	public static final int CANCELAR = 4;

	public static final int NOVO = 5;

	private boolean[] visiveis;

	private String[] comandos;

	private boolean isAlteracao;

	/**
	 * Os cinco botoes, com os seus comandos.
	 */
	public GenericPnlInit(String incluir, String alterar, String excluir, String cancelar, String novo,
		boolean isAlteracao) {
		// The fourth button is hidden, and its command is empty.
		this(true, true, true, false, true, true, incluir, alterar, excluir, "", cancelar, novo, isAlteracao);
	} // end-constructor

	public GenericPnlInit(boolean incluirVisivel, boolean alterarVisivel, boolean excluirVisivel,
		boolean quartoVisivel, boolean cancelarVisivel, boolean novoVisivel, String incluir, String alterar,
		String excluir, String quarto, String cancelar, String novo, boolean isAlteracao) {
		this.visiveis = new boolean[] { incluirVisivel, alterarVisivel, excluirVisivel, quartoVisivel,
			cancelarVisivel, novoVisivel };
		this.comandos = new String[] { incluir, alterar, excluir, quarto, cancelar, novo };
		this.isAlteracao = isAlteracao;
	} // end-constructor

	/**
	 * @return se o botao (INCLUIR, ALTERAR, ...) aparece
	 */
	public boolean isVisivel(int botao) {
		// An empty or null command hides a button even when its flag is true, so FrmGeneric never
		// creates a button without a command.
		return visiveis[botao] && comandos[botao] != null && comandos[botao].length() > 0;
	} // end-method

	public String getComando(int botao) {
		return comandos[botao];
	} // end-method

	public boolean isAlteracao() {
		return isAlteracao;
	} // end-method

} // end-class
