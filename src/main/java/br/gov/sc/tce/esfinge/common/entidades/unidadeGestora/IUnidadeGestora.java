/*
 * Read-only view of a unidade gestora, passed to IComponente.verificaComponente and implemented by
 * UnidadeGestora.
 */
package br.gov.sc.tce.esfinge.common.entidades.unidadeGestora;

import br.gov.sc.tce.esfinge.common.tabelabasico.TipoUnidade;

/**
 * Unidade gestora: o ente a que pertence (com a sua esfera) e o tipo de
 * unidade.
 */
public interface IUnidadeGestora {

	int getIdentificador();

	String getSiglaUnidade();

	Ente getEnte();

	TipoUnidade getTipoUnidade();

} // end-interface
