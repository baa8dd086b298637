/*
 * Reads and writes fixed-width text files, one record per line, whose columns are the ImpExpConfig
 * entries a subclass registers with add. On import, importar reads each non-blank line and
 * lerLinha cuts it into a map of field name to text, using the running sum of column widths. The
 * subclass's gerarBean turns that map into a record with the getValor converters, and the record
 * is then checked and included. Every failure becomes an error tagged with its line number instead
 * of stopping the file. On export, exportar writes one gerarLinha result per record. Lines are
 * built through shared state: criarLinha resets it, addCampo fills the next column and getLinha
 * blanks the rest, so one instance builds one line at a time.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.exception.ImpExpException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base dos leiautes de arquivo texto. Um registro por linha; cada campo
 * (ImpExpConfig, na ordem em que foi acrescentado) ocupa exatamente o seu
 * tamanho. Caracter: alinhado a esquerda, completado com espacos. Inteiro:
 * alinhado a direita, completado com zeros. Financeiro e quantidade: duas
 * casas decimais com ponto, completado com zeros. Data: AAAAMMDD. Logico:
 * S ou N. Um valor nulo ou vazio fica em branco e e lido como vazio no texto
 * e nulo nos demais (zero nos numeros, falso no logico); um campo obrigatorio
 * em branco recusa a linha.
 */
public abstract class ImpExpConfigBO extends SfingeBusinessBO implements IImpExpConfigBO {

	/**
	 * Used for both reading and writing, so an exported file reads back as the same characters;
	 * being one byte per character, it keeps column widths equal to byte counts.
	 */
	private static final String CHARSET = "ISO-8859-1";

	/**
	 * Kept in registration order; lerLinha and addCampo derive every column position from this
	 * order, so moving one add call shifts all columns after it.
	 */
	private List configs = new ArrayList();

	// as colunas da linha em montagem: o leiaute menos as que a linha tirou
	private List configsLinha;

	/**
	 * Reset by criarLinha and returned by getLinha.
	 */
	private StringBuffer linha;

	/**
	 * Index into configsLinha of the column the next addCampo fills.
	 */
	private int proximaColuna;

	/**
	 * Loaded on first use by getUnidadeGestora and kept for the life of the instance.
	 */
	private IUnidadeGestora unidadeGestora;

	public ImpExpConfigBO(String sessionID, int identificadorUnidadeGestora) {
		super(sessionID, identificadorUnidadeGestora);
	} // end-constructor

	public abstract Object gerarBean(Map map, List lstErro) throws SfingeApplicationException,
		SfingeHibernateException, SfingeBusinessException;

	public abstract String gerarLinha(Object bean) throws SfingeApplicationException, SfingeBusinessException,
		SfingeHibernateException;

	public abstract List getListaRegistro() throws NumberFormatException, SfingeApplicationException,
		SfingeHibernateException, SfingeBusinessException;

	public abstract List getListaRegistro(int competencia) throws NumberFormatException,
		SfingeApplicationException, SfingeHibernateException, SfingeBusinessException;

	/**
	 * Changes the layout for every later line and for the length check in importar.
	 */
	public void add(ImpExpConfig config) {
		configs.add(config);
	} // end-method

	/**
	 * Tira a coluna so da linha em montagem (criarLinha); a proxima linha tem
	 * o leiaute inteiro.
	 */
	public void remove(ImpExpConfig config) {
		// Requires criarLinha first, since configsLinha is null until then; removing a column that
		// has not been filled yet moves the following values one column left.
		configsLinha.remove(config);
	} // end-method

	// --------------- importacao

	/**
	 * Importa o arquivo: cada linha vira um mapa (nome do campo = texto da
	 * coluna), gerarBean monta o registro e, sem erros na linha, as regras de
	 * negocio e a chave unica sao verificadas e o registro e incluido.
	 * 
	 * @return os erros (SfingeException) de todas as linhas, com o numero da
	 *         linha
	 */
	public List importar(File arquivo) throws SfingeException {
		// Errors of all lines are gathered here rather than thrown, so one bad line never stops
		// the file.
		List erros = new ArrayList();
		iniciar();
		int tamanhoLinha = getTamanhoLinha();
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(arquivo), CHARSET));
			String texto;
			int numero = 0;
			while ((texto = in.readLine()) != null) {
				// Counted before the blank-line check so that reported numbers match the physical
				// lines of the file.
				numero++;
				if (texto.trim().length() == 0) {
					continue;
				} // end-if
				List lstErro = new ArrayList();
				// Never throws a checked exception; everything that goes wrong on the line lands
				// in lstErro.
				importarLinha(texto, tamanhoLinha, lstErro);
				for (Iterator it = lstErro.iterator(); it.hasNext();) {
					SfingeException erro = (SfingeException) it.next();
					erro.setLinha(numero);
					erros.add(erro);
				} // end-for
			} // end-while
		} catch (IOException e) {
			// The errors gathered so far are not returned in this case; the caller only gets code
			// 1351 with the file path.
			throw new ImpExpException(1351L, new String[] { arquivo.getPath() });
		} finally {
			fechar(in);
		} // end-try
		// Reached only when the whole file was read without an IOException.
		finalizar();
		return erros;
	} // end-method

	private void importarLinha(String texto, int tamanhoLinha, List lstErro) {
		try {
			// Only an over-long line is refused here; a shorter one is read with its missing
			// columns blank. Example: widths 10 and 8 give 18, so a 20-character line adds 1353
			// with "20" and "18".
			if (texto.length() > tamanhoLinha) {
				lstErro.add(new SfingeBusinessException(1353L, new String[] { String.valueOf(texto.length()),
					String.valueOf(tamanhoLinha) }));
				return;
			} // end-if
			Map map = lerLinha(texto, lstErro);
			// Stops before gerarBean when a required column is blank, so gerarBean only sees lines
			// whose required columns all have text.
			if (!lstErro.isEmpty()) {
				return;
			} // end-if
			Object bean = gerarBean(map, lstErro);
			// gerarBean may add errors and still return a bean; the rule checks run only when none
			// were added.
			if (lstErro.isEmpty()) {
				verificarRegraNegocioImp(bean, lstErro);
			} // end-if
			if (lstErro.isEmpty()) {
				// If verificarChaveUnica throws a SfingeException, incluir is skipped and the
				// exception becomes this line's error.
				verificarChaveUnica(bean);
				incluir(bean);
			} // end-if
		} catch (SfingeException e) {
			lstErro.add(e);
		} catch (NumberFormatException e) {
			// getValor converters rethrow with the message "campo [valor]", so code 1354 names the
			// column and its text.
			lstErro.add(new SfingeBusinessException(1354L, new String[] { e.getMessage() }));
		} catch (RuntimeException e) {
			// Any other runtime failure, such as a cast error inside gerarBean, becomes 1355 with
			// its toString, and the next line is still processed.
			lstErro.add(new SfingeBusinessException(1355L, new String[] { String.valueOf(e) }));
		} // end-try
	} // end-method

	/**
	 * Recomputed on each importar call; with no columns registered it is 0, and every non-blank
	 * line is refused as too long.
	 */
	private int getTamanhoLinha() {
		int tamanho = 0;
		for (Iterator it = configs.iterator(); it.hasNext();) {
			tamanho += ((ImpExpConfig) it.next()).getTamanho();
		} // end-for
		return tamanho;
	} // end-method

	/**
	 * Um campo obrigatorio em branco acrescenta o erro 51315 com o nome do
	 * campo.
	 */
	private Map lerLinha(String texto, List lstErro) {
		Map map = new HashMap();
		int inicio = 0;
		for (Iterator it = configs.iterator(); it.hasNext();) {
			ImpExpConfig config = (ImpExpConfig) it.next();
			// Clamped to the text length. Example: widths 3 and 5 with text "AB" give "AB" for the
			// first column; the second has inicio 3 past fim 2 and gets "".
			int fim = Math.min(inicio + config.getTamanho(), texto.length());
			String valor = inicio < fim ? texto.substring(inicio, fim) : "";
			if (config.isObrigatorio() && valor.trim().length() == 0) {
				lstErro.add(new SfingeValidateException(51315L, new String[] { config.getNome() }));
			} // end-if
			// Always stored, even when blank, so a column of the layout reads as "" and never as
			// null; two columns with the same name keep only the later text.
			map.put(config.getNome(), valor);
			// Advances by the full width, not by what was read, so positions stay fixed even on
			// short lines.
			inicio += config.getTamanho();
		} // end-for
		return map;
	} // end-method

	/**
	 * @return o texto do campo sem os espacos das pontas ("" quando em branco)
	 */
	public String getValorString(Map map, String campo) {
		String valor = (String) map.get(campo);
		// A name that is not in the layout also reads as "".
		return valor == null ? "" : valor.trim();
	} // end-method

	public int getValorInt(Map map, String campo) {
		Integer valor = getValorObjetoInteger(map, campo);
		// A blank column gives 0, the same as a written zero; getValorObjetoInteger tells the two
		// apart.
		return valor == null ? 0 : valor.intValue();
	} // end-method

	public Integer getValorObjetoInteger(Map map, String campo) {
		String valor = getValorString(map, campo);
		try {
			// Trimmed first, so "00042" and " 42" both give 42.
			return valor.length() == 0 ? null : Integer.valueOf(valor);
		} catch (NumberFormatException e) {
			throw new NumberFormatException(campo + " [" + valor + "]");
		} // end-try
	} // end-method

	public long getValorLong(Map map, String campo) {
		String valor = getValorString(map, campo);
		try {
			// Blank gives 0; parsed as long for values beyond the int range.
			return valor.length() == 0 ? 0 : Long.parseLong(valor);
		} catch (NumberFormatException e) {
			throw new NumberFormatException(campo + " [" + valor + "]");
		} // end-try
	} // end-method

	public double getValorDouble(Map map, String campo) {
		Double valor = getValorObjetoDouble(map, campo);
		return valor == null ? 0 : valor.doubleValue();
	} // end-method

	public Double getValorObjetoDouble(Map map, String campo) {
		String valor = getValorString(map, campo);
		try {
			// A comma is accepted as the decimal separator: "12,50" gives 12.5, while "1.234,50"
			// becomes "1.234.50" and fails.
			return valor.length() == 0 ? null : Double.valueOf(valor.replace(',', '.'));
		} catch (NumberFormatException e) {
			throw new NumberFormatException(campo + " [" + valor + "]");
		} // end-try
	} // end-method

	/**
	 * @return a data AAAAMMDD do campo, ou null quando em branco ou zerada
	 * @throws SfingeBusinessException
	 *                 (1311) quando o texto nao e uma data
	 */
	public Date getValorDate(Map map, String campo) throws SfingeBusinessException {
		String valor = getValorString(map, campo);
		// An all-zero column such as "00000000" counts as no date, the same as blank.
		if (valor.length() == 0 || valor.matches("0+")) {
			return null;
		} // end-if
		SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient, so a month 13 or a day 32 fails instead of rolling over into the next
		// month.
		formato.setLenient(false);
		ParsePosition posicao = new ParsePosition(0);
		Date data = formato.parse(valor, posicao);
		// Refuses a failed parse, trailing characters after the date, and any text that is not
		// exactly eight characters even if it parsed.
		if (data == null || posicao.getIndex() != valor.length() || valor.length() != 8) {
			throw new SfingeBusinessException(1311L, new String[] { campo });
		} // end-if
		return data;
	} // end-method

	public boolean getValorBoolean(Map map, String campo) {
		// Only "S" or "s" is true; "N", blank and any other text are false.
		return "S".equalsIgnoreCase(getValorString(map, campo));
	} // end-method

	public Boolean getValorObjetoBoolean(Map map, String campo) {
		String valor = getValorString(map, campo);
		// Blank gives null; any text other than S, including "X", gives FALSE.
		return valor.length() == 0 ? null : Boolean.valueOf("S".equalsIgnoreCase(valor));
	} // end-method

	/**
	 * Acrescenta o erro 1311 quando a data informada tem ano fora do aceito.
	 */
	public void verificarData(Date data, String nomeCampo, List lstErro) {
		// A null date adds no error, so a blank optional column passes.
		if (data != null) {
			try {
				DateUtils.verificarData(data, nomeCampo);
			} catch (SfingeValidateException e) {
				lstErro.add(e);
			} // end-try
		} // end-if
	} // end-method

	/**
	 * Acrescenta o erro do codigo quando o registro procurado nao existe.
	 */
	public void verificarBean(Object bean, long codigo, List lstErro) {
		verificarBean(bean, codigo, lstErro, null);
	} // end-method

	public void verificarBean(Object bean, long codigo, List lstErro, String[] parametros) {
		// parametros may be null when called through the three-argument overload.
		if (bean == null) {
			lstErro.add(new SfingeBusinessException(codigo, parametros));
		} // end-if
	} // end-method

	// --------------- exportacao

	/**
	 * Grava no arquivo uma linha (gerarLinha) por registro da competencia.
	 * 
	 * @return quantidade de registros gravados
	 */
	public int exportar(File arquivo, int competencia) throws SfingeException {
		iniciar();
		// Fetched before the file is opened, so a failing query throws without creating or
		// truncating the file.
		List registros = getListaRegistro(competencia);
		BufferedWriter out = null;
		try {
			// FileOutputStream truncates an existing file of the same name.
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(arquivo), CHARSET));
			for (Iterator it = registros.iterator(); it.hasNext();) {
				out.write(gerarLinha(it.next()));
				// BufferedWriter.newLine writes the platform line separator.
				out.newLine();
			} // end-for
		} catch (IOException e) {
			// Replaced by code 1352 carrying the file path.
			throw new ImpExpException(1352L, new String[] { arquivo.getPath() });
		} finally {
			fechar(out);
		} // end-try
		finalizar();
		// Equals the number of lines written, since every record produces exactly one line.
		return registros.size();
	} // end-method

	public void criarLinha() {
		linha = new StringBuffer();
		proximaColuna = 0;
		// A copy, so remove affects only this line and the registered layout stays whole.
		configsLinha = new ArrayList(configs);
	} // end-method

	/**
	 * Escreve o valor na proxima coluna, conforme o tipo do campo.
	 */
	public void addCampo(Object valor) {
		// Post-increment moves to the next column; calling addCampo more times than there are
		// columns throws IndexOutOfBoundsException from List.get.
		ImpExpConfig config = (ImpExpConfig) configsLinha.get(proximaColuna++);
		String texto = "";
		// Both null and "" produce a blank column of full width.
		if (valor != null && !"".equals(valor)) {
			switch (config.getTipo()) {
				case ImpExpConfig.TIPO_VALOR_INTEIRO:
					// A Number is zero-padded to the width: width 5 and 42 give "00042"; other
					// types go through Util.formataZeroEsquerda as text.
					texto = valor instanceof Number ? String.format("%0" + config.getTamanho() + "d", new Long(
						((Number) valor).longValue())) : Util.formataZeroEsquerda(valor.toString(), config.getTamanho());
					break;
				case ImpExpConfig.TIPO_VALOR_FINACEIRO:
				case ImpExpConfig.TIPO_VALOR_QUANTIDADE:
					// Locale.US forces a point as separator; the width includes the point and the
					// two decimals, so width 10 and 1234.5 give "0001234.50".
					texto = valor instanceof Number ? String.format(Locale.US, "%0" + config.getTamanho() + ".2f",
						new Double(((Number) valor).doubleValue())) : Util.formataZeroEsquerda(valor.toString(), config
						.getTamanho());
					break;
				case ImpExpConfig.TIPO_VALOR_DATA:
					// A Date is written as AAAAMMDD; any other type is written as given.
					texto = valor instanceof Date ? Util.formataDataAAAAMMDD((Date) valor) : valor.toString();
					break;
				case ImpExpConfig.TIPO_LOGICO:
					// A Boolean becomes S or N; any other type is written as given.
					texto = valor instanceof Boolean ? (((Boolean) valor).booleanValue() ? "S" : "N") : valor.toString();
					break;
				default:
					texto = valor.toString();
			} // end-switch
		} // end-if
		// The substring cuts every value at the column width, so width 5 and 123456 give "12345",
		// and "ABCDE" in a width-3 column gives "ABC".
		linha.append(Util.formataEspacosDireita(texto, config.getTamanho()).substring(0, config.getTamanho()));
	} // end-method

	/**
	 * @return a linha montada; as colunas que nao receberam valor ficam em
	 *         branco
	 */
	public String getLinha() {
		// Fills the columns not yet written with blanks, so the line length always equals the sum
		// of the widths in configsLinha.
		while (proximaColuna < configsLinha.size()) {
			addCampo(null);
		} // end-while
		return linha.toString();
	} // end-method

	/**
	 * Accepts null because the stream may have failed to open; close errors are ignored so they
	 * never hide the result or the first exception.
	 */
	private static void fechar(java.io.Closeable arquivo) {
		try {
			if (arquivo != null) {
				arquivo.close();
			} // end-if
		} catch (IOException e) {
			// nada a fazer
		} // end-try
	} // end-method

	// --------------- competencia e unidade gestora

	/**
	 * @return se a competencia liberada e do ano informado (AAAA) ou posterior
	 */
	public boolean isMaiorIgual(String ano) {
		// The year becomes its January period: "2010" gives 201001, so a released period of 200912
		// is false and 201003 is true.
		return getCompetenciaLiberada() >= Integer.parseInt(ano) * 100 + 1;
	} // end-method

	public boolean isMaiorIgual2008() {
		return isMaiorIgual("2008");
	} // end-method

	public boolean isMaiorIgual2009() {
		return isMaiorIgual("2009");
	} // end-method

	public boolean isMaiorIgual2010() {
		return isMaiorIgual("2010");
	} // end-method

	public boolean isMaiorIgual2011() {
		return isMaiorIgual("2011");
	} // end-method

	public boolean isMaiorIgual2012() {
		return isMaiorIgual("2012");
	} // end-method

	public boolean isMaiorIgual2016() {
		return isMaiorIgual("2016");
	} // end-method

	public boolean isMaiorIgual2017() {
		return isMaiorIgual("2017");
	} // end-method

	public boolean isEsferaMunicipal() {
		// Delegates to the null-safe static test; the first call loads the unit.
		return ImpExpFactoryBO.isUGMunicipal(getUnidadeGestora());
	} // end-method

	public boolean isUGEstadual() {
		return ImpExpFactoryBO.isUGEstadual(getUnidadeGestora());
	} // end-method

	public boolean isUGEstadualModular() {
		return ImpExpFactoryBO.isUGEstadualModular(getUnidadeGestora());
	} // end-method

	private IUnidadeGestora getUnidadeGestora() {
		if (unidadeGestora == null) {
			try {
				// Loaded once per instance and reused by all the sphere and unit-type tests.
				unidadeGestora = new UnidadeGestoraBO(getSessionID()).get(getIdentificadorUnidadeGestora());
			} catch (SfingeException e) {
				// Turns the checked failure into an unchecked one carrying only the error code;
				// during import, importarLinha reports it as 1355.
				throw new IllegalStateException(String.valueOf(e.getErrorCode()));
			} // end-try
		} // end-if
		return unidadeGestora;
	} // end-method

} // end-class
