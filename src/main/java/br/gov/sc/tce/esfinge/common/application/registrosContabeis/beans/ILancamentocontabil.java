package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

/**
 * Interface do lancamento contabil; os seus metodos nao fazem parte deste codigo.
 */
public interface ILancamentocontabil {

} // end-interface
