package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import br.gov.sc.tce.esfinge.common.model.beans.MensagemErro;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeException;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.application.impexp.ImpExpFactoryUGBO;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Inicio da importacao/exportacao pela linha de comando:
 * 
 * <pre>
 * ImpExpStart importar|exportar unidadeGestora competencia(AAAAMM) pasta
 * </pre>
 * 
 * Os arquivos sao os que ImpExpFactoryUGBO registra para a unidade gestora e
 * a competencia (a competencia informada passa a ser a liberada). Depois da
 * importacao rodam as verificacoes da remessa (IRemConfigBO). Cada erro sai
 * numa linha, com o arquivo e a linha do arquivo.
 */
public class ImpExpStart {

	private static final String SESSION_ID = "ImpExpStart";

	public static void main(String[] args) throws Exception {
		if (args.length != 4 || !("importar".equals(args[0]) || "exportar".equals(args[0]))) {
			System.out.println("uso: ImpExpStart importar|exportar unidadeGestora competencia(AAAAMM) pasta");
			return;
		} // end-if
		try {
			List saida = executar(args[0], Integer.parseInt(args[1]), Integer.parseInt(args[2]), new File(args[3]));
			for (Iterator it = saida.iterator(); it.hasNext();) {
				System.out.println(it.next());
			} // end-for
		} finally {
			SfingeBusinessDAO.close(SESSION_ID);
			SfingeBusinessDAO.getSessionFactory().close();
		} // end-try
	} // end-method

	/**
	 * @return as linhas do resultado: os arquivos tratados e os erros
	 */
	public static List executar(String acao, int unidadeGestora, int competencia, File pasta) throws Exception {
		Constants.setProperty("esfinge.competenciaLiberada", String.valueOf(competencia));
		List saida = new ArrayList();
		pasta.mkdirs();
		List arquivos = new ImpExpFactoryUGBO(SESSION_ID, unidadeGestora, competencia).getArquivos();
		for (Iterator it = arquivos.iterator(); it.hasNext();) {
			ImpExpFactoryBO.Arquivo arquivo = (ImpExpFactoryBO.Arquivo) it.next();
			File texto = new File(pasta, arquivo.getNomeArquivo());
			ImpExpConfigBO bo = criar(arquivo.getClasse(), unidadeGestora);
			if (bo == null || ("importar".equals(acao) && !texto.isFile())) {
				continue;
			} // end-if
			try {
				if ("exportar".equals(acao)) {
					saida.add(texto.getName() + ": " + bo.exportar(texto, competencia) + " registro(s) exportado(s)");
				} else {
					List erros = bo.importar(texto);
					saida.add(texto.getName() + ": importado, " + erros.size() + " erro(s)");
					listarErros(texto.getName(), erros, saida);
				} // end-if
			} catch (SfingeException e) {
				listarErros(texto.getName(), Collections.singletonList(e), saida);
			} // end-try
		} // end-for
		if ("importar".equals(acao)) {
			verificarRemessa(arquivos, unidadeGestora, saida);
		} // end-if
		return saida;
	} // end-method

	/**
	 * Verificacoes da remessa (sobre os registros da competencia) de todos os
	 * arquivos registrados.
	 */
	private static void verificarRemessa(List arquivos, int unidadeGestora, List saida)
		throws Exception {
		for (Iterator it = arquivos.iterator(); it.hasNext();) {
			ImpExpFactoryBO.Arquivo arquivo = (ImpExpFactoryBO.Arquivo) it.next();
			ImpExpConfigBO bo = criar(arquivo.getClasse(), unidadeGestora);
			if (!(bo instanceof IRemConfigBO)) {
				continue;
			} // end-if
			List erros = new ArrayList();
			try {
				bo.iniciar();
				((IRemConfigBO) bo).verificarRegraNegocioRem(erros);
			} catch (SfingeException e) {
				erros.add(e);
			} // end-try
			listarErros(arquivo.getNomeArquivo(), erros, saida);
		} // end-for
	} // end-method

	/**
	 * @return o leiaute da classe registrada, ou null quando a classe nao e
	 *         um leiaute deste codigo
	 */
	private static ImpExpConfigBO criar(Class classe, int unidadeGestora) throws Exception {
		if (!ImpExpConfigBO.class.isAssignableFrom(classe) || Modifier.isAbstract(classe.getModifiers())) {
			return null;
		} // end-if
		return (ImpExpConfigBO) classe.getConstructor(new Class[] { String.class, int.class }).newInstance(
			new Object[] { SESSION_ID, new Integer(unidadeGestora) });
	} // end-method

	private static void listarErros(String nomeArquivo, List erros, List saida) {
		for (Iterator it = erros.iterator(); it.hasNext();) {
			SfingeException erro = (SfingeException) it.next();
			String texto = MensagemErro.getMensagem(erro.getErrorCode(), erro.getMessageParameters()).getMensagem();
			saida.add(nomeArquivo + (erro.getLinha() > 0 ? " linha " + erro.getLinha() : "") + ": " + texto);
		} // end-for
	} // end-method

} // end-class
