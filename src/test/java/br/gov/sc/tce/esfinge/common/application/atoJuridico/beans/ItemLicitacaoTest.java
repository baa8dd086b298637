/*
 * Checks ItemLicitacao.validate by building a valid item for a competence and a modality, breaking
 * one field at a time and asserting the error code of the SfingeValidateException raised. The
 * cases show which fields are demanded at which competence.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;

import java.util.GregorianCalendar;

import org.junit.Test;

public class ItemLicitacaoTest {

	/**
	 * Competence is yyyymm: 200901 gives year 2009 and zero-based month 0, so the homologation
	 * date falls on 10 January 2009, inside the competence month.
	 */
	private static ItemLicitacao item(int competencia, long idModalidade) {
		ModalidadeLicitacao modalidade = new ModalidadeLicitacao();
		modalidade.setId(idModalidade);
		ProcessoLicitatorio processo = new ProcessoLicitatorio();
		processo.setCompetencia(competencia);
		processo.setModalidadeLicitacao(modalidade);
		ItemLicitacao item = new ItemLicitacao();
		item.setProcessoLicitatorio(processo);
		item.setCompetencia(competencia);
		item.setNumeroSequencialItem(1);
		item.setDescricaoItemLicitacao("Papel A4");
		item.setQuantidadeItemLicitado(10);
		item.setDataHomologacaoItem(new GregorianCalendar(competencia / 100, competencia % 100 - 1, 10).getTime());
		return item;
	}

	/**
	 * Fails the test if validate returns normally; otherwise it compares the thrown code.
	 */
	private static void assertCodigo(long codigo, ItemLicitacao item) {
		try {
			item.validate();
			fail("esperado " + codigo);
		} catch (SfingeValidateException e) {
			assertEquals(codigo, e.getErrorCode());
		}
	}

	@Test
	public void aceitaRegistroCompleto() throws Exception {
		item(200901, 6).validate();

		// At 201105 the estimated value per item is checked: this item passes with 12.5 and fails
		// with 0 below, while the 200901 item passed without it.
		ItemLicitacao item = item(201105, 6);
		item.setValorEstimadoPorItem(new Double(12.5));
		item.validate();

		// a partir de 201701 o indicativo ME so e exigido nas modalidades 1, 2, 3, 6, 7 e 10
		item(201701, 4).validate();
		item = item(201701, 6);
		item.setIndicativoItemME(Boolean.FALSE);
		item.validate();
	}

	@Test
	public void recusaCampoAusenteOuInvalido() {
		ItemLicitacao item = item(200901, 6);
		// Both the sequence number and the description are broken, and the sequence-number error
		// is the one expected, so that field is checked first.
		item.setNumeroSequencialItem(0);
		item.setDescricaoItemLicitacao(null);
		assertCodigo(IItemLicitacao.MSG_NUM_SEQ_ITEM_OBRIGATORIO, item);

		item = item(200901, 6);
		item.setDescricaoItemLicitacao("");
		assertCodigo(IItemLicitacao.MSG_DESCRICAO_ITEM_OBRIGATORIO, item);

		item = item(200901, 6);
		item.setQuantidadeItemLicitado(0);
		assertCodigo(IItemLicitacao.MSG_QUANTIDADE_SOLICITADA_OBRIGATORIO, item);

		item = item(200901, 6);
		// A year far before the competence yields code 1311.
		item.setDataHomologacaoItem(new GregorianCalendar(1850, 0, 10).getTime());
		assertCodigo(1311L, item);

		item = item(200901, 6);
		// Zero-based month 1 gives 1 February 2009, outside competence 200901, which yields code
		// 2573.
		item.setDataHomologacaoItem(new GregorianCalendar(2009, 1, 1).getTime());
		assertCodigo(2573L, item);

		item = item(201105, 6);
		item.setValorEstimadoPorItem(new Double(0));
		assertCodigo(IItemLicitacao.MSG_VALOR_ESTIMADO_POR_ITEM_OBRIGATORIO, item);

		// Modality 10 at 201701 without the ME indicator is rejected, while modality 4 passed
		// above without it.
		assertCodigo(IItemLicitacao.MSG_INDICATIVO_ITEM_MEeEPP_OBRIGATORIO, item(201701, 10));
	}
}
