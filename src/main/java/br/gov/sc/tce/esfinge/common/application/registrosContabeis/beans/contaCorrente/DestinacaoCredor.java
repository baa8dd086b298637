/*
 * Models a resource-destination account key for a creditor, made of a use identifier, a
 * destination group, a source specification, a destination detail and a CNPJ or CPF, all stored as
 * dynamic bean properties of ContaCorrente. A string is trimmed, checked against the inherited
 * size and split by a shared ExtratorContaCorrenteCpfCnpj bounded to 21 to 24 characters. A
 * component map or six raw values can be loaded instead. verificaComponentes checks the four
 * destination parts in order and then the document, stopping at the first missing one. toString
 * joins the parts back into the key and trims the document text.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ContaCorrente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.base.ExtratorContaCorrenteCpfCnpj;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CNPJ;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.CPF;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.GrupoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.Iduso;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.beanutils.BasicDynaClass;
import org.apache.commons.beanutils.DynaProperty;

public class DestinacaoCredor extends ContaCorrente implements Serializable {
  private static final long serialVersionUID = 1L;
  
  /**
   * Public, so other code can reuse this layout; the same array defines the dyna class and is
   * handed to the extractor and the base constructor.
   */
  public final static DynaProperty[] props = {
   new DynaProperty(IConstantes.IDUSO, Iduso.class),
   new DynaProperty(IConstantes.GRUPO_DESTINACAO, GrupoDestinacaoRecurso.class),
   new DynaProperty(IConstantes.ESPECIFICACAO_FONTE_RECURSO, EspecificacaoFonteRecurso.class),
   new DynaProperty(IConstantes.DETALHAMENTO_DESTINACAO, DetalhamentoDestinacaoRecurso.class),
   new DynaProperty(IConstantes.COMPONENTE_CNPJ, CNPJ.class),
   new DynaProperty(IConstantes.COMPONENTE_CPF, CPF.class)
  };

  /**
   * Dyna class named after this class and built over props, so the bean's properties are exactly
   * these six names.
   */
  private static BasicDynaClass dynaClass = new BasicDynaClass(DestinacaoCredor.class.getName(), null, props);

  /**
   * The 3-character spread (24 − 21) equals CNPJ.SIZE − CPF.SIZE, the widths colocaZeros produces
   * for CNPJ and CPF.
   */
  public final static int maxSize = 24;
  public final static int minSize = 21;

  /**
   * Shared by every instance; the labels identify this account type, and the 21 to 24 bounds admit
   * one key width for each document type.
   */
  private static ExtratorContaCorrenteCpfCnpj extractor =
          new ExtratorContaCorrenteCpfCnpj(props,
                                           "Destinação Credor",
                                           "Destinação de Recursos do Credor",
                                           minSize, maxSize);

  public DestinacaoCredor(String contaCorrente) throws SfingeBusinessException {
    super(props,dynaClass,extractor,contaCorrente.trim().length());

    // Text shorter than the inherited size fails with 51316, and the message shows the trimmed
    // input.
    if (contaCorrente.length() < size)
      throw new SfingeBusinessException(51316L,new String[] {"destinação de credor["+contaCorrente.trim()+"]"});

    setComponentes(extractor.extractComponentes(contaCorrente.trim()));
  }

  public DestinacaoCredor(HashMap componentes) {
    // The map must be non-empty and its first iterated value must be a String, since that value's
    // length becomes the base size.
    super(props,dynaClass,extractor,((String)componentes.get(componentes.keySet().iterator().next())).length());
    setComponentes(componentes);
  }

  /**
   * The same cpf_cnpj value feeds both the CNPJ and the CPF component, so after this call both
   * document properties are set.
   */
  public void setComponentes(Object iduso, Object grupoDestinacao, Object especificacao, Object detalhamento, Object cpf_cnpj, String db) throws SfingeBusinessException {
    bean.set(IConstantes.IDUSO, new Iduso(iduso));
    bean.set(IConstantes.GRUPO_DESTINACAO,new GrupoDestinacaoRecurso(grupoDestinacao));
    bean.set(IConstantes.ESPECIFICACAO_FONTE_RECURSO,new EspecificacaoFonteRecurso(especificacao));
    bean.set(IConstantes.DETALHAMENTO_DESTINACAO,new DetalhamentoDestinacaoRecurso(detalhamento));
    bean.set(IConstantes.COMPONENTE_CNPJ,new CNPJ(cpf_cnpj));
    bean.set(IConstantes.COMPONENTE_CPF,new CPF(cpf_cnpj));
  }

  /**
   * After the base class handles the map, the six known keys are copied; keys the map lacks come
   * back from HashMap.get as null.
   */
  public void setComponentes(HashMap componentes) {
    super.setComponentes(componentes);
    bean.set(IConstantes.IDUSO,componentes.get(IConstantes.IDUSO));
    bean.set(IConstantes.GRUPO_DESTINACAO,componentes.get(IConstantes.GRUPO_DESTINACAO));
    bean.set(IConstantes.ESPECIFICACAO_FONTE_RECURSO,componentes.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO));
    bean.set(IConstantes.DETALHAMENTO_DESTINACAO,componentes.get(IConstantes.DETALHAMENTO_DESTINACAO));
    bean.set(IConstantes.COMPONENTE_CNPJ,componentes.get(IConstantes.COMPONENTE_CNPJ));
    bean.set(IConstantes.COMPONENTE_CPF,componentes.get(IConstantes.COMPONENTE_CPF));
  }

  public void verificaComponentes(String db,
                                  int anoCompetencia,
                                  IUnidadeGestora ug) throws SfingeBusinessException {
    IComponente componente;

    // One variable is reused for each check, in the order use identifier, group, specification,
    // detail; the first null component ends verification with 51316.
    if (((componente = (IComponente)bean.get(IConstantes.IDUSO)) == null))
         throw new SfingeBusinessException(51316L,new String[] {"identificador de uso [nulo]"});
    else componente.verificaComponente(db, anoCompetencia,ug);

    if ((componente = (IComponente)bean.get(IConstantes.GRUPO_DESTINACAO)) == null)
         throw new SfingeBusinessException(51316L,new String[] {"tipo de grupo destinação recursos [nulo]"});
    else componente.verificaComponente(db, anoCompetencia,ug);

    if ((componente = (IComponente)bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO)) == null)
         throw new SfingeBusinessException(51316L,new String[] {"especificação destinação de recurso [nulo]"});
    else componente.verificaComponente(db, anoCompetencia,ug);

    if ((componente = (IComponente)bean.get(IConstantes.DETALHAMENTO_DESTINACAO)) == null)
         throw new SfingeBusinessException(51316L,new String[] {"detalhamento destinação de recurso [nulo]"});
    else componente.verificaComponente(db, anoCompetencia,ug);

    IComponente cnpj = null;
    IComponente cpf = null;

    // Short-circuit && means the CPF is fetched only when no CNPJ is set, so when no error is
    // raised exactly one document component is verified; if both are null, 51316 is raised.
    if ( ((cnpj = (IComponente)bean.get(IConstantes.COMPONENTE_CNPJ)) == null) &&
         ((cpf = (IComponente)bean.get(IConstantes.COMPONENTE_CPF)) == null) )
      throw new SfingeBusinessException(51316L,new String[] {"CPF ou CNPJ [nulo]"});
    else {
      if (cnpj != null) cnpj.verificaComponente(db, anoCompetencia,ug);
      if (cpf != null) cpf.verificaComponente(db, anoCompetencia,ug);
    }
  }
  
  @Override
  public String toString() {
    // Null parts print as null through String.valueOf; only the document text is trimmed, so
    // leading or trailing whitespace in it is dropped before joining.
    return String.valueOf(bean.get(IConstantes.IDUSO))+String.valueOf(bean.get(IConstantes.GRUPO_DESTINACAO))+String.valueOf(bean.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO))+String.valueOf(bean.get(IConstantes.DETALHAMENTO_DESTINACAO))+this.recuperaCPFouCNPJ().trim();
  }

  private String recuperaCPFouCNPJ() {
    // The CNPJ takes precedence; when no CNPJ is set the CPF component is expected, since its
    // toString is called directly.
    if (bean.get(IConstantes.COMPONENTE_CNPJ) != null)
        return bean.get(IConstantes.COMPONENTE_CNPJ).toString();
    else
        return bean.get(IConstantes.COMPONENTE_CPF).toString();

  }

  /**
   * A valid CNPJ is sized to CNPJ.SIZE; anything else, including an invalid value, is sized to
   * CPF.SIZE.
   */
  public static String colocaZeros(String cpfCnpj) {
    // Example: a value that fails the CNPJ check comes back with CPF.SIZE characters, the width
    // that the 21 character minimum key length allows for.
    if (Util.validaCGC(cpfCnpj)) return (Util.formataZeroEsquerda(cpfCnpj,CNPJ.SIZE));
    else return Util.formataZeroEsquerda(cpfCnpj,CPF.SIZE);
  }

  public String getContaCorrenteFormatada() {
    return this.toString();
  }

  /**
   * True when the value passes either the CPF or the CNPJ check, without zero-padding it first.
   */
  public static boolean validaFormato(String cpfCnpj) {
    if ((Util.validaCPF(cpfCnpj)) || (Util.validaCGC(cpfCnpj)))
      return true;
    return false;
  }
}
