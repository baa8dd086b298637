/*
 * Base for remote managers: each instance registers itself in a static name-to-manager map while
 * it is constructed, and getManager finds managers by that name.
 */
package br.gov.sc.tce.esfinge.model.framework.manager;

import br.gov.sc.tce.esfinge.common.model.interfaces.IRemoteManager;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base dos managers. Cada manager se registra pelo nome dado ao construtor e
 * pode ser obtido por esse nome.
 */
public abstract class SfingeManager implements Serializable, IRemoteManager {

	private static final long serialVersionUID = 1L;

	private static final Map managers = new HashMap();

	private String name;

	protected SfingeManager(String name) throws RemoteException {
		this.name = name;
		synchronized (managers) {
			// Registering under a name already in use replaces the earlier manager.
			managers.put(name, this);
		} // end-synchronized
	} // end-constructor

	public String getName() {
		return name;
	} // end-method

	/**
	 * Returns null for a name no manager registered.
	 */
	public static IRemoteManager getManager(String name) {
		synchronized (managers) {
			return (IRemoteManager) managers.get(name);
		} // end-synchronized
	} // end-method

} // end-class
