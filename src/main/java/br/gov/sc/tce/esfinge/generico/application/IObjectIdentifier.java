/*
 * Contract for beans keyed by an int identifier, with a getter, a setter and the name of the
 * attribute that holds the identifier.
 */
package br.gov.sc.tce.esfinge.generico.application;

/**
 * Bean identificado por um identificador inteiro.
 */
public interface IObjectIdentifier {

	int getIdentificador();

	void setIdentificador(int identificador);

	String getIdentificadorAttributeName();

} // end-interface
