package br.gov.sc.tce.esfinge.common.model.beans;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Requisicao enviada da tela ao manager: funcao, sessao, unidade gestora e
 * parametros da tela.
 */
public class Entrada implements Serializable {

	private static final long serialVersionUID = 1L;

	private String function;

	private String sessionID;

	private int identificadorUnidadeGestora;

	private Map parameters;

	public Entrada(String function, String sessionID, int identificadorUnidadeGestora, Map parameters) {
		this.function = function;
		this.sessionID = sessionID;
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
		this.parameters = parameters == null ? new HashMap() : parameters;
	} // end-constructor

	public String getFunction() {
		return function;
	} // end-method

	public String getSessionID() {
		return sessionID;
	} // end-method

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	} // end-method

	public Object getParameterObject(String name) {
		return parameters.get(name);
	} // end-method

	/**
	 * O parametro pode vir como numero ou como texto (a tela manda "etapa" como String).
	 */
	public int getParameterInt(String name) {
		Object valor = parameters.get(name);
		return valor instanceof Number ? ((Number) valor).intValue() : Integer.parseInt(valor.toString());
	} // end-method

	public long getParameterLong(String name) {
		return ((Number) parameters.get(name)).longValue();
	} // end-method

} // end-class
