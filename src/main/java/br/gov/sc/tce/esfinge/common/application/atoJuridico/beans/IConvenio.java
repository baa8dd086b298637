/*
 * Declares the contract for a convenio bean. Its dates, text, value, type, legal text and
 * competencia each have a getter and setter pair, and an int identifier view sits beside the long
 * id. It also holds a set of long message codes and validation entry points that signal failure
 * with SfingeValidateException. Callers fill the bean through setters and then call validate or
 * the narrower check methods. The two table methods expose the bean as string arrays.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoConvenio;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.util.Date;

public interface IConvenio {
		/**
		 * Interface fields are implicitly public static final, so implementers use these codes by
		 * simple name, the way ItemLicitacao uses the codes of IItemLicitacao.
		 */
		final long MSG_DESCRICAO_OBJETO_OBRIGATORIO = 2202;
		final long MSG_NOME_RESPONSAVEL_OBRIGATORIO = 2203;
		final long MSG_DATA_ASSINATURA_OBRIGATORIO = 2204;
		final long MSG_DATA_FIM_VIGENCIA_OBRIGATORIO = 2205;
		final long MSG_VALOR_CONVENIO_OBRIGATORIO = 2206;
		final long MSG_DATA_LEI_AUTORIZATIVA_OBRIGATORIO = 2207;
		final long MSG_DATA_AUTORIZACAO_EXEC_OBRIGATORIO = 2208;
		final long MSG_TIPO_CONVENIO_OBRIGATORIO = 2209;
		final long MSG_TEXTO_JURIDICO_OBRIGATORIO = 2210;
		final long MSG_DATA_AUTORIZACAO_EXEC_INVALIDO = 2211;
		final long MSG_DATA_ASSINATURA_INVALIDO = 2212;
		final long MSG_DATA_FIM_VIGENCIA_INVALIDO = 2213;
		final long MSG_CONVENIO_INSERIDO_SUCESSO = 2214;
		final long MSG_CONVENIO_ERRO_UNICIDADE = 2215;
		final long MSG_CONVENIO_ALTERADO_SUCESSO = 2216;
		final long MSG_CONVENIO_EXCLUIDO_SUCESSO = 2217;
		final long MSG_CONVENIO_INTEGRIDADE_EMPENHO = 2218;
		/**
		 * IItemLicitacao and IProcessoLicitatorio declare this same name with other values, so a
		 * class implementing two of these interfaces must qualify it, or the simple name is
		 * ambiguous.
		 */
		final long MSG_REGISTRO_NAO_ENCONTRADO = 1029;
		final long MSG_VERIFICA_CERT_NEGATIVAS_CONVENIOS = 51239;
		final long MSG_ERROVERIFICA_CERT_NEGATIVAS_CONVENIOS = 51240;
		final long MSG_AUSENCIA_PARTICIPANTE_CONVENIO = 51241;
		final long MSG_ERRO_INTEGRIDADE_CONVENIO_SUPERIOR = 1676;
		final long MSG_EXISTEM_CONVENIOS_ASSOCIADOS = 51349;
		final long MSG_DATA_FIM_VIGENCIA_MENOR_DATA_ASSINATURA = 51475;
		final long MSG_CONVENIO_TRANS_VOLU_SEM_PLANO_TRABALHO = 51555;

		/**
		 * Competencia is an int here but a long in IItemLicitacao, so copying it from an item into
		 * this type needs an explicit narrowing cast.
		 */
		public abstract int getCompetencia();

		public abstract void setCompetencia(int competencia);

		public abstract Date getDataAssinatura();

		public abstract void setDataAssinatura(Date dataAssinatura);

		public abstract Date getDataAutorizacaoExecutivo();

		public abstract void setDataAutorizacaoExecutivo(
				Date dataAutorizacaoExecutivo);

		public abstract Date getDataFimVigencia();

		public abstract void setDataFimVigencia(Date dataFimVigencia);

		public abstract String getDescricaoObjeto();

		public abstract void setDescricaoObjeto(String descricaoObjeto);

		public abstract long getId();

		public abstract void setId(long id);

		public abstract String getNomeResponsavelJuridico();

		public abstract void setNomeResponsavelJuridico(
				String nomeResponsavelJuridico);

		public abstract String getNumeroConvenio();

		public abstract void setNumeroConvenio(String numeroConvenio);

		public abstract TextoJuridico getTextoJuridico();

		public abstract void setTextoJuridico(TextoJuridico textoJuridico);

		public abstract TipoConvenio getTipoConvenio();

		public abstract void setTipoConvenio(TipoConvenio tipoConvenio);

		public abstract double getValorConvenio();

		public abstract void setValorConvenio(double valorConvenio);

		/**
		 * This contract lets callers write the esfera and the competencia string but declares no
		 * getter for either.
		 */
		public abstract void setEsferaEnte(long esferaEnte);

		public abstract void setDataCompetencia(String dataCompetencia);

		public abstract String getDataInicioCompetencia();

		public abstract void setDataInicioCompetencia(String dataInicioCompetencia);
		
		/**
		 * This is an int view of the identity beside the long getId. ItemLicitacao backs both with
		 * one field, so an implementer doing the same loses ids outside int range.
		 */
		public abstract int getIdentificador();

		public abstract void setIdentificador(int id);

		public abstract String getIdentificadorAttributeName();
		
		public abstract int getIdentificadorUnidadeGestora();

		public abstract void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora);
		
		public abstract void validate() throws SfingeValidateException;

		/**
		 * The check methods are declared apart from validate, so whether validate calls them
		 * depends on the implementer.
		 */
		public abstract void verificaEsferaEnte()
				throws SfingeValidateException;

		public abstract void DtAssinaturaMenorIgualMesAnoCompetencia()
				throws SfingeValidateException;

		public abstract void DtCompetenciaMenorIgualDtFimVigencia()
				throws SfingeValidateException;

		public abstract String[] getColumnNamesForTable();

		public abstract String[] getValuesForTable();
}
