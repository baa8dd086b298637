/*
 * Business layer for complementary accountability data records. Each operation gets one DAO,
 * created lazily and bound to the session ID, and runs it for a managing unit (UG). Afterwards it
 * commits, rolls back and closes the Hibernate session through the inherited SfingeBusinessBO
 * helpers. The list methods close the session in a finally block after the DAO call. Insert,
 * update and delete commit only once the DAO step returns. Insert first checks the process-based
 * unique key through getChaveUnica, which, like verificarChaveUnica, leaves closing the session to
 * its caller.
 */
package br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.dadosComplementaresPrestacaoContasTCE;

import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDadosComplementaresPrestacaoTomada;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;

import java.util.List;

import net.sf.hibernate.HibernateException;

public class DadosComplementaresPrestacaoTomadaBO extends SfingeBusinessBO {

  /**
   * Null until getInstanceDAO first runs, then reused for the life of this BO, so every call
   * through one BO instance shares the DAO built from the same session ID.
   */
  private DadosComplementaresPrestacaoTomadaDAO dadosComplementaresDAO = null;

  public DadosComplementaresPrestacaoTomadaBO(String sessionID,
      int identificadorUnidadeGestora) {
    super(sessionID, identificadorUnidadeGestora);
  }

  public DadosComplementaresPrestacaoTomadaDAO getInstanceDAO() throws SfingeApplicationException,
      SfingeHibernateException {
    // Null means no DAO has been built yet. The first call creates it from the superclass session
    // ID, and later calls return that same object.
    if (this.dadosComplementaresDAO == null) {
      this.dadosComplementaresDAO = new DadosComplementaresPrestacaoTomadaDAO(super.getSessionID());
    }
    return this.dadosComplementaresDAO;

  }

  /**
   * Lists the records of every UG, ordered by id. The session is closed in finally whether the DAO
   * returns or throws.
   */
  public List getLstDadosComplementares() throws SfingeApplicationException, SfingeHibernateException {
    try {
      return getInstanceDAO().getLstDadosComplementares();
    }
    finally {
      super.closeHibernateSession();
    }
  }

  /**
   * Uses the UG this BO was built with, while getLstDadosComplementaresCompetenciaUG takes the UG
   * as an argument. Both reach equivalent DAO queries.
   */
  public List getLstDadosComplementares(int competencia) throws SfingeApplicationException,
      SfingeHibernateException {

    try {
      return getInstanceDAO().getLstDadosComplementaresCompetencia(
          competencia,
          super.getIdentificadorUnidadeGestora());
    }
    finally {
      super.closeHibernateSession();
    }
  }

  public List getLstDadosComplementaresCompetenciaUG(int competencia, int identificadorUG)
      throws SfingeApplicationException, SfingeHibernateException {
    try {
      return getInstanceDAO().getLstDadosComplementaresCompetenciaUG(
          competencia,
          identificadorUG);
    }
    finally {
      super.closeHibernateSession();
    }
  }

  public List getLstDadosComplementaresProcesso(int idProcesso, int identificadorUG)
      throws SfingeApplicationException, SfingeHibernateException {
    try {
      // Returns the records linked to one process within one UG.
      List lstDadosComplementares = getInstanceDAO().getLstDadosComplementaresProcesso(
          idProcesso,
          identificadorUG);
      return lstDadosComplementares;
    }
    catch (SfingeApplicationException e) {
      // Rewraps the DAO failure with code 1303 and keeps the original exception as its cause.
      throw new SfingeApplicationException(1303, e);
    }
    finally {
      closeHibernateSession();
    }
  }

  public DadosComplementaresPrestacaoTomada incluirDadosComplementares(
      DadosComplementaresPrestacaoTomada dadosComplementares) throws SfingeHibernateException,
      SfingeApplicationException, SfingeBusinessException {
    try {
      // The uniqueness key is this BO's UG plus the process type identifier and the process
      // number. Any existing match rejects the insert with MSG_ERRO_UNICIDADE before anything
      // is written. processo and its tipoProcesso must be non-null.
      if (getChaveUnica(
          super.getIdentificadorUnidadeGestora(),
          dadosComplementares.getProcesso().getTipoProcesso().getIdentificador(),
          dadosComplementares.getProcesso().getNumeroProcesso()) != null) {
        throw new SfingeUniqueKeyException(IDadosComplementaresPrestacaoTomada.MSG_ERRO_UNICIDADE);
      }
      dadosComplementares = getInstanceDAO().incluirDadosComplementares(
          dadosComplementares,
          super.getIdentificadorUnidadeGestora());

      // The commit happens only after the DAO save succeeds. A HibernateException rolls back, and
      // a database unique-constraint violation is reported with the same code as the
      // pre-check above.
      super.commit();
    }
    catch (HibernateException e) {
      super.rollback();
      if (super.isUniqueError(e)) {
        throw new SfingeApplicationException(IDadosComplementaresPrestacaoTomada.MSG_ERRO_UNICIDADE);
      }
      // Any Hibernate failure that is not a uniqueness error is reported as 1304, with the
      // original exception as cause, after the rollback above.
      throw new SfingeApplicationException(1304L, e);
    }
    finally {
      // Also runs when the uniqueness pre-check throws, so the session used by getChaveUnica is
      // closed as well.
      closeHibernateSession();
    }
    return dadosComplementares;
  }

  public DadosComplementaresPrestacaoTomada alterarDadosComplementares(
      DadosComplementaresPrestacaoTomada dadosComplementares) throws SfingeHibernateException,
      SfingeApplicationException, SfingeBusinessException {
    try {
      // An update has no uniqueness pre-check, so a duplicate key is caught only by the database
      // and mapped to MSG_ERRO_UNICIDADE.
      dadosComplementares = getInstanceDAO().alterarDadosComplementares(
          dadosComplementares,
          super.getIdentificadorUnidadeGestora());
      super.commit();
    }
    catch (HibernateException e) {
      super.rollback();
      if (super.isUniqueError(e)) {
        throw new SfingeApplicationException(IDadosComplementaresPrestacaoTomada.MSG_ERRO_UNICIDADE);
      }
      // Non-unique update failures use code 1310, the same code the DAO uses for its own update
      // errors.
      throw new SfingeApplicationException(1310L, e);
    }
    finally {
      closeHibernateSession();
    }
    return dadosComplementares;
  }

  public void excluirDadosComplementares(DadosComplementaresPrestacaoTomada dadosComplementares)
      throws SfingeHibernateException, SfingeApplicationException {
    // This form always commits and closes the session itself.
    excluirDadosComplementares(dadosComplementares, true);
  }

  /**
   * With isCommit false, nothing is committed, rolled back or closed here, so the caller owns the
   * whole transaction. The delete matches both the id and this BO's UG.
   */
  public void excluirDadosComplementares(DadosComplementaresPrestacaoTomada dadosComplementares,
      boolean isCommit) throws SfingeHibernateException, SfingeApplicationException {
    try {
      getInstanceDAO().excluirDadosComplementares(
          dadosComplementares.getId(),
          super.getIdentificadorUnidadeGestora());
      if (isCommit) {
        super.commit();
      }
    }
    catch (HibernateException e) {
      if (isCommit) {
        super.rollback();
      }
      throw new SfingeApplicationException(1309);
    }
    finally {
      if (isCommit) {
        closeHibernateSession();
      }
    }
  }

  /**
   * Returns the single record for the UG, process type and process number, or null when none
   * exists. The session is not closed here.
   */
  public DadosComplementaresPrestacaoTomada getChaveUnica(int identificadorUG, int idTipoProcesso,
      String numeroProcesso) throws SfingeApplicationException, SfingeHibernateException {
    return getInstanceDAO().getChaveUnica(identificadorUG, idTipoProcesso, numeroProcesso);
  }

  public void verificarChaveUnica(Object obj) throws SfingeApplicationException,
      SfingeHibernateException, SfingeUniqueKeyException {
    // The cast throws ClassCastException for any other type. processo and its tipoProcesso must be
    // non-null, as in the insert pre-check.
    DadosComplementaresPrestacaoTomada bean = (DadosComplementaresPrestacaoTomada)obj;
    if (getChaveUnica(super.getIdentificadorUnidadeGestora(), bean.getProcesso().getTipoProcesso()
        .getIdentificador(), bean.getProcesso().getNumeroProcesso()) != null) {
      throw new SfingeUniqueKeyException(IDadosComplementaresPrestacaoTomada.MSG_ERRO_UNICIDADE);
    }
  }
}
