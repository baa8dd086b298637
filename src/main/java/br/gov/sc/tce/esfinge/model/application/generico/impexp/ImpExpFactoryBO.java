/*
 * Keeps the list of text files registered for one management unit and answers questions about that
 * unit's sphere and unit type. The constructor loads the unit once, subclasses register files
 * through the add overloads, and getArquivos hands back a sorted copy. addBimestre, addAno and
 * addTipoAplicacao just return their argument, so their values can be passed straight into add.
 * The static tests accept any unit and are null-safe at every step, which lets ImpExpConfigBO
 * reuse them with its own cached unit.
 */
package br.gov.sc.tce.esfinge.model.application.generico.impexp;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.entidades.unidadeGestora.UnidadeGestoraBO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Arquivos texto de importacao/exportacao registrados para uma unidade
 * gestora, e as categorias da unidade gestora (esfera do ente e tipo de
 * unidade) de que o registro depende.
 */
public class ImpExpFactoryBO extends SfingeBusinessBO {

	// TipoEsfera (codigo)
	public static final long ESFERA_ESTADUAL = 2L;

	public static final long ESFERA_MUNICIPAL = 3L;

	// TipoUnidade (codigo)
	public static final int UNIDADE_ESTADUAL_MODULAR = 5;

	public static final int UNIDADE_EMPRESA_DEPENDENTE = 7;

	public static final int UNIDADE_EMPRESA = 8;

	private IUnidadeGestora unidadeGestora;

	/**
	 * Stays in registration order; getArquivos sorts only a copy.
	 */
	private List arquivos = new ArrayList();

	public ImpExpFactoryBO(String sessionID, int identificadorUnidadeGestora) throws SfingeHibernateException,
		SfingeApplicationException {
		super(sessionID, identificadorUnidadeGestora);
		// Loaded eagerly, so a lookup failure aborts construction; the instance tests below all
		// read this unit.
		unidadeGestora = new UnidadeGestoraBO(sessionID).get(identificadorUnidadeGestora);
	} // end-constructor

	protected void add(int ordem, String nomeArquivo, Class classe, boolean[] bimestres, String tiposAplicacao) {
		add(ordem, nomeArquivo, classe, null, bimestres, tiposAplicacao);
	} // end-method

	protected void add(int ordem, String nomeArquivo, Class classe, String ano, boolean[] bimestres,
		String tiposAplicacao) {
		// Duplicates are not checked: the same order or name registered twice appears twice in
		// getArquivos.
		arquivos.add(new Arquivo(ordem, nomeArquivo, classe));
	} // end-method

	protected boolean[] addBimestre(boolean... bimestres) {
		// Varargs returns the values as an array, so addBimestre(true, false) gives {true, false}.
		return bimestres;
	} // end-method

	protected String addAno(String ano) {
		return ano;
	} // end-method

	protected String addTipoAplicacao(String tiposAplicacao) {
		return tiposAplicacao;
	} // end-method

	/**
	 * @return os arquivos registrados (Arquivo), na ordem dos seus codigos
	 */
	public List getArquivos() {
		// Collections.sort is stable, so files with equal ordem keep their registration order.
		List lista = new ArrayList(arquivos);
		Collections.sort(lista, new Comparator() {
			public int compare(Object a, Object b) {
				// Ascending by ordem.
				return ((Arquivo) a).getOrdem() - ((Arquivo) b).getOrdem();
			} // end-method
		});
		return lista;
	} // end-method

	public boolean isUGMunicipal() {
		return isUGMunicipal(unidadeGestora);
	} // end-method

	public boolean isUGEstadual() {
		return isUGEstadual(unidadeGestora);
	} // end-method

	public boolean isUGEstadualModular() {
		return isUGEstadualModular(unidadeGestora);
	} // end-method

	public boolean isUGEmpresa() {
		return isUGEmpresa(unidadeGestora);
	} // end-method

	public boolean isUGEmpresaDependente() {
		return isUGEmpresaDependente(unidadeGestora);
	} // end-method

	public static boolean isUGMunicipal(IUnidadeGestora ug) {
		return isEsfera(ug, ESFERA_MUNICIPAL);
	} // end-method

	public static boolean isUGEstadual(IUnidadeGestora ug) {
		return isEsfera(ug, ESFERA_ESTADUAL);
	} // end-method

	public static boolean isUGEstadualModular(IUnidadeGestora ug) {
		// Needs both the state sphere and the type UNIDADE_ESTADUAL_MODULAR; a municipal unit of
		// that type gives false.
		return isEsfera(ug, ESFERA_ESTADUAL) && isTipoUnidade(ug, UNIDADE_ESTADUAL_MODULAR);
	} // end-method

	public static boolean isUGEmpresa(IUnidadeGestora ug) {
		// Tests only the unit type, whatever the sphere.
		return isTipoUnidade(ug, UNIDADE_EMPRESA);
	} // end-method

	public static boolean isUGEmpresaDependente(IUnidadeGestora ug) {
		return isTipoUnidade(ug, UNIDADE_EMPRESA_DEPENDENTE);
	} // end-method

	private static boolean isEsfera(IUnidadeGestora ug, long esfera) {
		// A null unit, ente or sphere at any step gives false instead of throwing.
		return ug != null && ug.getEnte() != null && ug.getEnte().getTipoEsfera() != null
			&& ug.getEnte().getTipoEsfera().getTipoEsfera() == esfera;
	} // end-method

	private static boolean isTipoUnidade(IUnidadeGestora ug, int tipo) {
		// A null unit or unit type gives false.
		return ug != null && ug.getTipoUnidade() != null && ug.getTipoUnidade().getCodigoTipoUnidade() == tipo;
	} // end-method

	/**
	 * Um arquivo registrado: codigo de ordem, nome e classe do leiaute (o ano,
	 * os bimestres e os tipos de aplicacao do registro nao sao usados aqui).
	 */
	public static class Arquivo {

		private int ordem;

		private String nomeArquivo;

		private Class classe;

		Arquivo(int ordem, String nomeArquivo, Class classe) {
			this.ordem = ordem;
			this.nomeArquivo = nomeArquivo;
			this.classe = classe;
		} // end-constructor

		public int getOrdem() {
			return ordem;
		} // end-method

		public String getNomeArquivo() {
			return nomeArquivo;
		} // end-method

		public Class getClasse() {
			return classe;
		} // end-method

	} // end-class

} // end-class
