/*
 * Checks MembroDiretoriaEmpresa.validate starting from a valid member, with posse on 15 January
 * 2009 and competence 2009-01-01, and asserts the error code for each broken field.
 */
package br.gov.sc.tce.esfinge.common.application.atoPessoal.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;

import java.util.GregorianCalendar;

import org.junit.Test;

public class MembroDiretoriaEmpresaTest {

	private static MembroDiretoriaEmpresa membro() {
		MembroDiretoriaEmpresa membro = new MembroDiretoriaEmpresa();
		// This CPF passes the check; the test below changes only the last digit to get the
		// invalid-CPF error.
		membro.setNumeroCpf(11144477735L);
		membro.setDataPosse(new GregorianCalendar(2009, 0, 15).getTime());
		membro.setDataCompetencia("2009-01-01");
		return membro;
	}

	private static void assertCodigo(long codigo, MembroDiretoriaEmpresa membro) {
		try {
			membro.validate();
			fail("esperado " + codigo);
		} catch (SfingeValidateException e) {
			assertEquals(codigo, e.getErrorCode());
		}
	}

	@Test
	public void aceitaRegistroCompleto() throws Exception {
		membro().validate();

		// renuncia no dia da posse e posse no dia da competencia passam
		MembroDiretoriaEmpresa membro = membro();
		// Renuncia on the posse day and a competence dated on the posse day both pass; only a
		// strictly earlier renuncia and a posse in a month before the competence are rejected
		// below.
		membro.setDataRenunciaTerminoMandato(membro.getDataPosse());
		membro.setDataCompetencia("2009-01-15");
		membro.validate();
	}

	@Test
	public void recusaCampoAusenteOuInvalido() {
		MembroDiretoriaEmpresa membro = membro();
		membro.setDataPosse(null);
		// With posse missing and CPF zero, the posse error is expected, so posse is checked before
		// the CPF.
		membro.setNumeroCpf(0);
		assertCodigo(MembroDiretoriaEmpresa.MSG_DATA_POSSE_OBRIGATORIA, membro);

		membro = membro();
		membro.setNumeroCpf(0);
		assertCodigo(MembroDiretoriaEmpresa.MSG_NUMERO_CPF_OBRIGATORIO, membro);

		membro = membro();
		membro.setNumeroCpf(11144477736L);
		assertCodigo(MembroDiretoriaEmpresa.MSG_NUMERO_CPF_INVALIDO, membro);

		membro = membro();
		membro.setDataRenunciaTerminoMandato(new GregorianCalendar(2009, 0, 14).getTime());
		assertCodigo(MembroDiretoriaEmpresa.MSG_DATA_RENUNCIA_TERMINO_MENOR_DATA_POSSE, membro);

		membro = membro();
		// Posse in January with competence in February gives the posse-before-competence-month
		// error.
		membro.setDataCompetencia("2009-02-01");
		assertCodigo(MembroDiretoriaEmpresa.MSG_DATA_POSSE_MENOR_MES_COMPETENCIA, membro);
	}
}
