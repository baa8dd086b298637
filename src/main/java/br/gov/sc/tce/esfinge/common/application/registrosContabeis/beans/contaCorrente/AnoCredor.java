/*
 * Models an account key made of a year, a creditor and either a CNPJ or a CPF, held as dynamic
 * bean properties of the ContaCorrente base. Text input is trimmed and split into components by a
 * shared ExtratorContaCorrenteCpfCnpj, which is configured with this layout and a 47 to 50
 * character range. A ready map of components can be loaded instead. verificaComponentes then
 * checks the CPF or CNPJ, the year and the creditor, in that order, against a database, a
 * competence year and a managing unit. toString rebuilds the key by joining year, creditor and
 * document number.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrenteCpfCnpj;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Ano;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CNPJ;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CPF;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class AnoCredor extends ContaCorrente implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * Schema shared by the dyna class, the extractor and the base constructor; its four property
   * names are the only keys the setComponentes overloads write.
   */
  private static DynaProperty[] props = {
      new DynaProperty(IConstantes.ANO, Ano.class),
      new DynaProperty(IConstantes.CREDOR, br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Credor.class),
      new DynaProperty(IConstantes.COMPONENTE_CNPJ, CNPJ.class),
      new DynaProperty(IConstantes.COMPONENTE_CPF, CPF.class)
     };
  
  /**
   * The 3-character spread (50 − 47) equals CNPJ.SIZE − CPF.SIZE, the two widths
   * colocaZeros produces.
   */
  public final static int maxSize = 50;
  public final static int minSize = 47;

  /**
   * Dyna class named after this class and built over props, so the bean's properties are exactly
   * these four names.
   */
  private static BasicDynaClass dynaClass = new BasicDynaClass(AnoCredor.class.getName(), null, props);
  /**
   * One extractor instance serves every AnoCredor; the two labels name this account type, and
   * minSize and maxSize bound the accepted text length.
   */
  private static ExtratorContaCorrenteCpfCnpj extractor =
    new ExtratorContaCorrenteCpfCnpj(props,
                                     "Responsável Dano Patrimônio",
                                     "Responsável pelo Dano ao Patrimônio",
                                     minSize, maxSize);

  /**
   * The base size is the length of whatever value the map's iterator yields first, so the map must
   * be non-empty (next() throws NoSuchElementException otherwise) and that value must be a String.
   */
  public AnoCredor(HashMap componentes) {
    super(props,dynaClass,extractor,((String)componentes.get(componentes.keySet().iterator().next())).length());
    setComponentes(componentes);
  }

  public AnoCredor(String contaCorrente) throws SfingeBusinessException {
    super(props,dynaClass,extractor,contaCorrente.trim().length());
    // Rejects text shorter than the inherited size with business error 51316 before the extractor
    // is asked to split it.
    if (contaCorrente.length() < size)
      throw new SfingeBusinessException(51316L,new String[] {"destinação de credor["+contaCorrente.trim()+"]"});

    setComponentes(extractor.extractComponentes(contaCorrente.trim()));
  }

  public void verificaComponentes(String db,
                                  int anoCompetencia,
                                  IUnidadeGestora ug) throws SfingeBusinessException {
    IComponente componenteCNPJ = null;
    IComponente componenteCPF = null;
    IComponente componenteAno = null;
    IComponente componenteCredor = null;

    // Because of &&, the CPF is read only when the CNPJ is absent; with a CNPJ present,
    // componenteCPF stays null and only the CNPJ is verified, and with both absent error 51316 is
    // raised.
    if ( ((componenteCNPJ = (IComponente)bean.get(IConstantes.COMPONENTE_CNPJ)) == null) &&
         ((componenteCPF = (IComponente)bean.get(IConstantes.COMPONENTE_CPF)) == null) )
      throw new SfingeBusinessException(51316L,new String[] {"CPF ou CNPJ [nulo]"});
    else {
      if (componenteCNPJ != null) componenteCNPJ.verificaComponente(db, anoCompetencia,ug);
      if (componenteCPF != null) componenteCPF.verificaComponente(db, anoCompetencia,ug);
    }

    // Year and creditor are mandatory and are checked after the document; the first missing one
    // aborts with 51316, so later components are not verified.
    if ((componenteAno = (IComponente)bean.get(IConstantes.ANO)) == null)
      throw new SfingeBusinessException(51316L,new String[] {"ano [nulo]"});
    else componenteAno.verificaComponente(db, anoCompetencia,ug);

    if ((componenteCredor = (IComponente)bean.get(IConstantes.CREDOR)) == null)
      throw new SfingeBusinessException(51316L,new String[] {"credor [nulo]"});
    else componenteCredor.verificaComponente(db, anoCompetencia,ug);
  }

  /**
   * A value that passes CNPJ validation is sized to CNPJ.SIZE; anything else is sized to CPF.SIZE.
   */
  public static String colocaZeros(String cpfCnpj) {
    if (Util.validaCGC(cpfCnpj)) return (Util.formataZeroEsquerda(cpfCnpj,CNPJ.SIZE));
    return Util.formataZeroEsquerda(cpfCnpj,CPF.SIZE);
  }

  /**
   * Builds the components from raw year and creditor values and installs CNPJ and CPF components
   * made with no argument.
   */
  public void setComponentes(Object ano, Object credor) throws SfingeBusinessException {
    bean.set(IConstantes.ANO, new Ano(ano));
    bean.set(IConstantes.CREDOR,new br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Credor(credor));
    bean.set(IConstantes.COMPONENTE_CNPJ,new CNPJ());
    bean.set(IConstantes.COMPONENTE_CPF,new CPF());
  }

  /**
   * The base class receives the map first; each known key is then copied, and HashMap.get yields
   * null for any key the map lacks.
   */
  public void setComponentes(HashMap componentes) {
    super.setComponentes(componentes);

    bean.set(IConstantes.ANO,componentes.get(IConstantes.ANO));
    bean.set(IConstantes.CREDOR,componentes.get(IConstantes.CREDOR));
    bean.set(IConstantes.COMPONENTE_CNPJ,componentes.get(IConstantes.COMPONENTE_CNPJ));
    bean.set(IConstantes.COMPONENTE_CPF,componentes.get(IConstantes.COMPONENTE_CPF));
  }

  @Override
  public String toString() {
    // String.valueOf turns a missing year or creditor into the text null instead of failing.
    return String.valueOf(bean.get(IConstantes.ANO))+String.valueOf(bean.get(IConstantes.CREDOR))+this.recuperaCPFouCNPJ();
  }

  public String getContaCorrenteFormatada() {
    return this.toString();
  }

  /**
   * Accepts the value when either the CPF or the CNPJ check passes; no zero-padding is applied
   * first.
   */
  public static boolean validaFormato(String cpfCnpj) {
    if ((Util.validaCPF(cpfCnpj)) || (Util.validaCGC(cpfCnpj)))
      return true;
    return false;
  }

  /**
   * Prefers the CNPJ; when it is unset the CPF component is expected to be present, since its
   * toString is called directly.
   */
  private String recuperaCPFouCNPJ() {
    if (bean.get(IConstantes.COMPONENTE_CNPJ) != null)
      return bean.get(IConstantes.COMPONENTE_CNPJ).toString();
    else
      return bean.get(IConstantes.COMPONENTE_CPF).toString();

  }
}
