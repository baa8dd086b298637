/*
 * Serializable class with no fields or methods beyond its serialVersionUID, so instances carry no
 * data.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import java.io.Serializable;

/**
 * Diretoria da empresa do membro; o seu layout e a sua logica nao fazem parte deste codigo.
 */
public class DiretoriaEmpresa implements Serializable {

	private static final long serialVersionUID = 1L;

} // end-class
