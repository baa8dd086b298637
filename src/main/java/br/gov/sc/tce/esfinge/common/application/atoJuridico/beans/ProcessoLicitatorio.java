/*
 * Serializable bean holding one bid process record: its numbers, classification objects from
 * tabelabasico, committee, dates, amounts, responsible person, legal text, competencia and yes/no
 * indicators. Every accessor simply reads or writes its field with no checks, so any rule linking
 * fields lies with callers. Primitive fields fall back to 0 or false when never set, while object
 * fields, including the Boolean indicators, stay null.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoSituacaoLicitacao;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;

import java.io.Serializable;
import java.util.Date;

/**
 * Processo licitatorio da unidade gestora (PROCESSOLICITATORIO.TXT).
 */
public class ProcessoLicitatorio implements Serializable {

	/**
	 * Fixed at 1, so the serialized form's identifier does not follow changes to the fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 until a caller assigns it; nothing here generates it.
	 */
	private long id;
	/**
	 * Kept as a String, so leading zeros and separators survive, unlike the numeric fields.
	 */
	private String numeroProcessoLicitatorio;
	private String numeroEdital;
	/**
	 * Classification values are held as objects from tabelabasico rather than as codes, and each
	 * stays null until set.
	 */
	private TipoCotacao tipoCotacao;
	/**
	 * Serializing this bean also writes every non-null referenced object, so each must itself be
	 * Serializable, as ComissaoLicitacao is.
	 */
	private ComissaoLicitacao comissaoLicitacao;
	private TipoObjetoLicitacao tipoObjetoLicitacao;
	private ModalidadeLicitacao modalidadeLicitacao;
	private TipoLicitacao tipoLicitacao;
	/**
	 * The Date fields are stored by reference, so mutating a passed or returned Date changes this
	 * bean too.
	 */
	private Date dataLimiteEntregaPropostas;
	/**
	 * A name held as plain text, separate from the responsavel object.
	 */
	private String nomeResponsavelJuridico;
	private Date dataAprovacaoAcessoriaJuridica;
	private String descricaoObjetoLicitacao;
	/**
	 * A double defaults to 0.0, so an unset value cannot be told from zero. Util.formataCurrency
	 * takes this type for display.
	 */
	private double valorTotalPrevisto;
	private Date dataAberturaCertame;
	private Date dataPlanilhaCustos;
	private Date dataPesquisa;
	private String descricaoOrgaoReferenciaPreco;
	private Date dataHomologacao;
	/**
	 * Like valorTotalPrevisto, this is 0.0 when unset.
	 */
	private double valorGarantiaProposta;
	/**
	 * Responsavel and TextoJuridico are held by reference, and the getters hand back the same
	 * objects.
	 */
	private Responsavel responsavel;
	private TextoJuridico textoJuridico;
	/**
	 * An int, the type that Util.getFimCompetencia and Util.isDataMaiorFimPeriodoCompetencia take.
	 * No range or month check is made here.
	 */
	private int competencia;
	/**
	 * Separate from dataHomologacao; nothing here relates the two dates.
	 */
	private Date dataHomologacaoPregoeiro;
	/**
	 * Primitive flags default to false, so an unset flag reads as no.
	 */
	private boolean indicativoRegistroPreco;
	private boolean indicativoAmbitoInternacional;
	/**
	 * Unlike the two flags above, these Boolean wrappers can be null, so three states are
	 * possible: true, false and never set.
	 */
	private Boolean indicativoParecerJuridico;
	private Boolean indicativoProposituraRecurso;
	private Boolean indicativoProposituraImpugnacaoEdital;
	private Boolean indicativoRealizacaoDespesas;
	/**
	 * Null until set, like the other classification objects.
	 */
	private TipoSituacaoLicitacao tipoSituacaoLicitacao;
	private Boolean indicativoProcessoME;
	/**
	 * Nothing here keeps this equal to the unit identifier held by comissaoLicitacao.
	 */
	private int identificadorUnidadeGestora;

	public long getId() {
		return id;
	} // end-method

	public void setId(long id) {
		this.id = id;
	} // end-method

	public String getNumeroProcessoLicitatorio() {
		return numeroProcessoLicitatorio;
	} // end-method

	public void setNumeroProcessoLicitatorio(String numeroProcessoLicitatorio) {
		this.numeroProcessoLicitatorio = numeroProcessoLicitatorio;
	} // end-method

	public String getNumeroEdital() {
		return numeroEdital;
	} // end-method

	public void setNumeroEdital(String numeroEdital) {
		this.numeroEdital = numeroEdital;
	} // end-method

	public TipoCotacao getTipoCotacao() {
		return tipoCotacao;
	} // end-method

	public void setTipoCotacao(TipoCotacao tipoCotacao) {
		this.tipoCotacao = tipoCotacao;
	} // end-method

	public ComissaoLicitacao getComissaoLicitacao() {
		return comissaoLicitacao;
	} // end-method

	/**
	 * Stores the reference given, null included; the committee object is shared, not copied.
	 */
	public void setComissaoLicitacao(ComissaoLicitacao comissaoLicitacao) {
		this.comissaoLicitacao = comissaoLicitacao;
	} // end-method

	public TipoObjetoLicitacao getTipoObjetoLicitacao() {
		return tipoObjetoLicitacao;
	} // end-method

	public void setTipoObjetoLicitacao(TipoObjetoLicitacao tipoObjetoLicitacao) {
		this.tipoObjetoLicitacao = tipoObjetoLicitacao;
	} // end-method

	public ModalidadeLicitacao getModalidadeLicitacao() {
		return modalidadeLicitacao;
	} // end-method

	public void setModalidadeLicitacao(ModalidadeLicitacao modalidadeLicitacao) {
		this.modalidadeLicitacao = modalidadeLicitacao;
	} // end-method

	public TipoLicitacao getTipoLicitacao() {
		return tipoLicitacao;
	} // end-method

	public void setTipoLicitacao(TipoLicitacao tipoLicitacao) {
		this.tipoLicitacao = tipoLicitacao;
	} // end-method

	public Date getDataLimiteEntregaPropostas() {
		return dataLimiteEntregaPropostas;
	} // end-method

	public void setDataLimiteEntregaPropostas(Date dataLimiteEntregaPropostas) {
		this.dataLimiteEntregaPropostas = dataLimiteEntregaPropostas;
	} // end-method

	public String getNomeResponsavelJuridico() {
		return nomeResponsavelJuridico;
	} // end-method

	public void setNomeResponsavelJuridico(String nomeResponsavelJuridico) {
		this.nomeResponsavelJuridico = nomeResponsavelJuridico;
	} // end-method

	public Date getDataAprovacaoAcessoriaJuridica() {
		return dataAprovacaoAcessoriaJuridica;
	} // end-method

	public void setDataAprovacaoAcessoriaJuridica(Date dataAprovacaoAcessoriaJuridica) {
		this.dataAprovacaoAcessoriaJuridica = dataAprovacaoAcessoriaJuridica;
	} // end-method

	public String getDescricaoObjetoLicitacao() {
		return descricaoObjetoLicitacao;
	} // end-method

	public void setDescricaoObjetoLicitacao(String descricaoObjetoLicitacao) {
		this.descricaoObjetoLicitacao = descricaoObjetoLicitacao;
	} // end-method

	public double getValorTotalPrevisto() {
		return valorTotalPrevisto;
	} // end-method

	/**
	 * Accepts any double, including negative values and NaN.
	 */
	public void setValorTotalPrevisto(double valorTotalPrevisto) {
		this.valorTotalPrevisto = valorTotalPrevisto;
	} // end-method

	public Date getDataAberturaCertame() {
		return dataAberturaCertame;
	} // end-method

	public void setDataAberturaCertame(Date dataAberturaCertame) {
		this.dataAberturaCertame = dataAberturaCertame;
	} // end-method

	public Date getDataPlanilhaCustos() {
		return dataPlanilhaCustos;
	} // end-method

	public void setDataPlanilhaCustos(Date dataPlanilhaCustos) {
		this.dataPlanilhaCustos = dataPlanilhaCustos;
	} // end-method

	public Date getDataPesquisa() {
		return dataPesquisa;
	} // end-method

	public void setDataPesquisa(Date dataPesquisa) {
		this.dataPesquisa = dataPesquisa;
	} // end-method

	public String getDescricaoOrgaoReferenciaPreco() {
		return descricaoOrgaoReferenciaPreco;
	} // end-method

	public void setDescricaoOrgaoReferenciaPreco(String descricaoOrgaoReferenciaPreco) {
		this.descricaoOrgaoReferenciaPreco = descricaoOrgaoReferenciaPreco;
	} // end-method

	public Date getDataHomologacao() {
		return dataHomologacao;
	} // end-method

	public void setDataHomologacao(Date dataHomologacao) {
		this.dataHomologacao = dataHomologacao;
	} // end-method

	public double getValorGarantiaProposta() {
		return valorGarantiaProposta;
	} // end-method

	public void setValorGarantiaProposta(double valorGarantiaProposta) {
		this.valorGarantiaProposta = valorGarantiaProposta;
	} // end-method

	public Responsavel getResponsavel() {
		return responsavel;
	} // end-method

	public void setResponsavel(Responsavel responsavel) {
		this.responsavel = responsavel;
	} // end-method

	public TextoJuridico getTextoJuridico() {
		return textoJuridico;
	} // end-method

	/**
	 * Stores the TextoJuridico reference as given; null clears it.
	 */
	public void setTextoJuridico(TextoJuridico textoJuridico) {
		this.textoJuridico = textoJuridico;
	} // end-method

	public int getCompetencia() {
		return competencia;
	} // end-method

	/**
	 * Accepts any int without checking that it forms a valid year and month.
	 */
	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	} // end-method

	public Date getDataHomologacaoPregoeiro() {
		return dataHomologacaoPregoeiro;
	} // end-method

	public void setDataHomologacaoPregoeiro(Date dataHomologacaoPregoeiro) {
		this.dataHomologacaoPregoeiro = dataHomologacaoPregoeiro;
	} // end-method

	/**
	 * Reads false when never set, since the field is primitive.
	 */
	public boolean isIndicativoRegistroPreco() {
		return indicativoRegistroPreco;
	} // end-method

	public void setIndicativoRegistroPreco(boolean indicativoRegistroPreco) {
		this.indicativoRegistroPreco = indicativoRegistroPreco;
	} // end-method

	public boolean isIndicativoAmbitoInternacional() {
		return indicativoAmbitoInternacional;
	} // end-method

	public void setIndicativoAmbitoInternacional(boolean indicativoAmbitoInternacional) {
		this.indicativoAmbitoInternacional = indicativoAmbitoInternacional;
	} // end-method

	/**
	 * Returns null when never set, and unboxing that result into a boolean throws
	 * NullPointerException.
	 */
	public Boolean getIndicativoParecerJuridico() {
		return indicativoParecerJuridico;
	} // end-method

	/**
	 * Passing null returns the indicator to the unset state.
	 */
	public void setIndicativoParecerJuridico(Boolean indicativoParecerJuridico) {
		this.indicativoParecerJuridico = indicativoParecerJuridico;
	} // end-method

	public Boolean getIndicativoProposituraRecurso() {
		return indicativoProposituraRecurso;
	} // end-method

	public void setIndicativoProposituraRecurso(Boolean indicativoProposituraRecurso) {
		this.indicativoProposituraRecurso = indicativoProposituraRecurso;
	} // end-method

	public Boolean getIndicativoProposituraImpugnacaoEdital() {
		return indicativoProposituraImpugnacaoEdital;
	} // end-method

	public void setIndicativoProposituraImpugnacaoEdital(Boolean indicativoProposituraImpugnacaoEdital) {
		this.indicativoProposituraImpugnacaoEdital = indicativoProposituraImpugnacaoEdital;
	} // end-method

	public Boolean getIndicativoRealizacaoDespesas() {
		return indicativoRealizacaoDespesas;
	} // end-method

	public void setIndicativoRealizacaoDespesas(Boolean indicativoRealizacaoDespesas) {
		this.indicativoRealizacaoDespesas = indicativoRealizacaoDespesas;
	} // end-method

	public TipoSituacaoLicitacao getTipoSituacaoLicitacao() {
		return tipoSituacaoLicitacao;
	} // end-method

	public void setTipoSituacaoLicitacao(TipoSituacaoLicitacao tipoSituacaoLicitacao) {
		this.tipoSituacaoLicitacao = tipoSituacaoLicitacao;
	} // end-method

	/**
	 * Despite the is prefix, this returns the Boolean wrapper, which can be null; unboxing it then
	 * throws NullPointerException.
	 */
	public Boolean isIndicativoProcessoME() {
		return indicativoProcessoME;
	} // end-method

	public void setIndicativoProcessoME(Boolean indicativoProcessoME) {
		this.indicativoProcessoME = indicativoProcessoME;
	} // end-method

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	} // end-method

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	} // end-method

} // end-class
