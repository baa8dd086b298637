/*
 * Remote contract a manager implements: process takes an Entrada and returns a RetornoOK or a
 * subclass such as ListTableRetornoOK, failing with an RMI RemoteException or one of three Sfinge
 * exception types.
 */
package br.gov.sc.tce.esfinge.common.model.interfaces;

import br.gov.sc.tce.esfinge.common.model.beans.Entrada;
import br.gov.sc.tce.esfinge.common.model.beans.RetornoOK;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Contrato dos managers: processa a funcao pedida na entrada.
 */
public interface IRemoteManager extends Remote {

	RetornoOK process(Entrada entrada) throws RemoteException, SfingeApplicationException, SfingeBusinessException,
		SfingeHibernateException;

} // end-interface
