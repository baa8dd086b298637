package br.gov.sc.tce.esfinge.common.model.exceptions;

/**
 * Violacao de chave unica detectada antes da gravacao.
 */
public class SfingeUniqueKeyException extends SfingeApplicationException {

	private static final long serialVersionUID = 1L;

	public SfingeUniqueKeyException(long errorCode) {
		super(errorCode);
	} // end-constructor

	public SfingeUniqueKeyException(long errorCode, String[] messageParameters) {
		super(errorCode, messageParameters);
	} // end-constructor

} // end-class
