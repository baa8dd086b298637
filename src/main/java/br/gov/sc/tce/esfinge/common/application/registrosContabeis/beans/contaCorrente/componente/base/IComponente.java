/*
 * Contract shared by conta corrente components. The extractor cuts getSize() characters and passes
 * them to setValue, and verificaComponente runs the later checks that need the session,
 * competência and unidade gestora.
 */
package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base;

import br.gov.sc.tce.esfinge.common.entidades.unidadeGestora.IUnidadeGestora;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;

/**
 * Componente de uma conta corrente: ocupa getSize() posicoes da conta corrente.
 */
public interface IComponente {

	int getSize();

	void setValue(Object value) throws Exception;

	Object getValue();

	void verificaComponente(String sessionID, int competencia, IUnidadeGestora ug) throws SfingeBusinessException;

	boolean isPresent();

} // end-interface
