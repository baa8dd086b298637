/*
 * Holds one supporting document for a prestação de contas process and checks it before use. Fields
 * are filled through setters, and validate() then checks them in a fixed order, throwing
 * SfingeValidateException at the first failure, so only the first problem is reported. Validation
 * also reaches into the linked process, which must be of a prestação de contas type and must pass
 * its own validate(). The document date is bounded above by the end of the period held in
 * competencia, so competencia must be set before validating.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The unqualified MSG_ constants used in validate resolve through the implemented interfaces,
 * since there is no superclass or static import.
 */
public class DocumentoComprobatorio implements Serializable, IListTableObject, IObjectIdentifier, IDocumentoComprobatorio {

	private static final long serialVersionUID = 1L;

	//PK
	private long id 										= 0;
	private int identificadorUnidadeGestora;
	/**
	 * Defaults to 0; validate passes it to Util.getFimCompetencia to get the latest accepted
	 * document date.
	 */
	private int competencia 								= 0;
	
	private ProcessoPrestacaoTCE processo;	
	private TipoDocumentoComprobatorio tipoDocumento;
	private String numeroDocumento;
	private String chaveAcessoCodigoVerificacao;
	private Date dataDocumento								= null;
	private TipoPessoa tipoPessoaEmitente;
	private long codigoCicEmitente;
	private String nomeEmitente;
	private double valorDocumento;
	private String descricaoDespesa;

	public DocumentoComprobatorio() {
	}
	
	public int getCompetencia() {
		return competencia;
	}

	public void setCompetencia(int competencia) {
		this.competencia = competencia;
	}

	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	@Override
	public int getIdentificador() {
		// Narrows the long id to int, so ids beyond the int range lose their high bits;
		// setIdentificador widens an int back into id.
		return (int) id;
	}
	
	public void setIdentificador(int identificador) {
		this.id = identificador;
	}
	
	@Override
	public String getIdentificadorAttributeName() {
		// Names the field that holds the key, matching the id field declared above.
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}

	public ProcessoPrestacaoTCE getProcesso() {
		return processo;
	}

	public void setProcesso(ProcessoPrestacaoTCE processo) {
		this.processo = processo;
	}

	public TipoDocumentoComprobatorio getTipoDocumento() {
		return tipoDocumento;
	}

	public void setTipoDocumento(TipoDocumentoComprobatorio tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	
	public String getNumeroDocumento() {
		return numeroDocumento;
	}

	public void setNumeroDocumento(String numeroDocumento) {
		this.numeroDocumento = numeroDocumento;
	}

	public String getChaveAcessoCodigoVerificacao() {
		return chaveAcessoCodigoVerificacao;
	}

	public void setChaveAcessoCodigoVerificacao(String chaveAcessoCodigoVerificacao) {
		this.chaveAcessoCodigoVerificacao = chaveAcessoCodigoVerificacao;
	}

	public Date getDataDocumento() {
		return dataDocumento;
	}

	public void setDataDocumento(Date dataDocumento) {
		this.dataDocumento = dataDocumento;
	}

	public TipoPessoa getTipoPessoaEmitente() {
		return tipoPessoaEmitente;
	}

	public void setTipoPessoaEmitente(TipoPessoa tipoPessoaEmitente) {
		this.tipoPessoaEmitente = tipoPessoaEmitente;
	}

	public long getCodigoCicEmitente() {
		return codigoCicEmitente;
	}

	public void setCodigoCicEmitente(long codigoCicEmitente) {
		this.codigoCicEmitente = codigoCicEmitente;
	}

	public String getNomeEmitente() {
		return nomeEmitente;
	}

	public void setNomeEmitente(String nomeEmitente) {
		this.nomeEmitente = nomeEmitente;
	}

	public double getValorDocumento() {
		return valorDocumento;
	}

	public void setValorDocumento(double valorDocumento) {
		this.valorDocumento = valorDocumento;
	}

	public String getDescricaoDespesa() {
		return descricaoDespesa;
	}

	public void setDescricaoDespesa(String descricaoDespesa) {
		this.descricaoDespesa = descricaoDespesa;
	}

	@Override
	public String[] getValuesForTable() {
		return null;
	}

	@Override
	public String[] getColumnNamesForTable() {
		return null;
	}
	
	@Override
	public void validate() throws SfingeValidateException {
		
		// The process is checked before any document field, and processo.validate() runs only once
		// its type is confirmed as prestação de contas.
		if (processo == null)
			throw new SfingeValidateException(IProcessoPrestacaoTCE.MSG_PROCESSO_OBRIGATORIO);
		
		// Verificando se não esta trazendo um processo que não é de prestação de contas
		if (processo.getTipoProcesso() == null || !processo.getTipoProcesso().isPrestacaoContas())
			throw new SfingeValidateException(51504L);
		else
			processo.validate();			
				
		if (tipoDocumento == null)
			throw new SfingeValidateException(51501L);
			
		if (numeroDocumento == null || numeroDocumento.trim().length() < 1)
			throw new SfingeValidateException(MSG_NUMERO_DOCUMENTO_OBRIGATORIO);
		
		// Document types with code 2 or 3 also need a non-blank access key or verification code;
		// other types may leave it null or blank.
		if ((tipoDocumento.getCodigo() == 2L || tipoDocumento.getCodigo() == 3L) && 
				(chaveAcessoCodigoVerificacao == null || chaveAcessoCodigoVerificacao.trim().length() < 1)) {
			throw new SfingeValidateException(MSG_CHAVE_ACESSO_OBRIGATORIA);
		}
		
		if (dataDocumento == null)
			throw new SfingeValidateException(MSG_DATA_DOCUMENTO_OBRIGATORIO);
		
		DateUtils.verificarData(dataDocumento, "Documento Comprobatório");
		
		SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");

		// Formatting as yyyyMMdd and parsing gives year Y, month M, day D as Y*10000 + M*100 + D,
		// so numeric order follows calendar order.
		long dataDocumentoLong = Long.parseLong(formatador.format(dataDocumento));

		// Dates after the end of the competence period are rejected; no lower bound is checked
		// here beyond DateUtils.verificarData.
		if (dataDocumentoLong > Util.getFimCompetencia((getCompetencia()))){
			throw new SfingeValidateException(MSG_DATA_DOCUMENTO_SUPERIOR_COMPETENCIA_ATUAL);
		}
			
		// Emitter type code 1 needs a valid CPF, code 2 a valid CNPJ via Util.validaCGC, and any
		// other code only a positive number; zero or negative fails in every branch.
		if (tipoPessoaEmitente == null) {
			throw new SfingeValidateException(1651L);
		}
		else if (getTipoPessoaEmitente().getCodigoTipoPessoa() == 1l){ // Pessoa Física
			if (codigoCicEmitente < 1L){
				throw new SfingeValidateException(MSG_CPF_INVALIDO);
			} else if (!Util.validaCPF(Long.toString(codigoCicEmitente)))
				throw new SfingeValidateException(MSG_CPF_INVALIDO);
		} else if (getTipoPessoaEmitente().getCodigoTipoPessoa() == 2l){ // Pessoa Jurídica
			if (codigoCicEmitente < 1L){
				throw new SfingeValidateException(MSG_CNPJ_INVALIDO);
			} else if (!Util.validaCGC(Long.toString(codigoCicEmitente)))
				throw new SfingeValidateException(MSG_CNPJ_INVALIDO);
		} else if (codigoCicEmitente < 1L) { //outros documentos
			throw new SfingeValidateException(MSG_CIC_INVALIDO);				
		}
		
		if (nomeEmitente == null || nomeEmitente.trim().length() < 1)
			throw new SfingeValidateException(MSG_NOME_EMITENTE_OBRIGATORIO);
		
		// Zero, negative and sub-cent amounts fail, so 0.01 is the smallest accepted value.
		if (valorDocumento < 0.01)
			throw new SfingeValidateException(MSG_VALOR_DOCUMENTO_OBRIGATORIO);
		
		// The description is checked last, so its message appears only when every earlier check
		// has passed.
		if (descricaoDespesa == null || descricaoDespesa.trim().length() < 1)
			throw new SfingeValidateException(MSG_DESCRICAO_DESPESA_OBRIGATORIO);
			
	}
	
}
