/*
 * Helpers for counting dependent records per bean class before a delete: a null-safe list size,
 * and a merge that adds one class-to-count map into another.
 */
package br.gov.sc.tce.esfinge.common.util;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Contagem dos registros que dependem de um registro a excluir, por classe do bean.
 */
public class ExclusaoUtil {

	/**
	 * @return o tamanho da lista, ou 0 quando ela e nula
	 */
	public static int getTamanhoLista(List lista) {
		if (lista == null)
			return 0;
		return lista.size();
	} // end-method

	/**
	 * Soma em retorno as contagens de map (chave = classe, valor = Integer).
	 */
	public static void addMap(Map retorno, Map map) {
		if (map == null)
			return;
		for (Iterator it = map.keySet().iterator(); it.hasNext();) {
			Object chave = it.next();
			// Values must be Integer or the cast fails; counts for a key already in retorno are
			// summed, so merging {A=2} into {A=3, B=1} gives {A=5, B=1}.
			int valor = ((Integer) map.get(chave)).intValue();
			Integer atual = (Integer) retorno.get(chave);
			if (atual != null)
				valor += atual.intValue();
			retorno.put(chave, new Integer(valor));
		} // end-for
	} // end-method

} // end-class
