/*
 * Holds one item of a procurement process as a serializable bean and checks its fields before use.
 * Setters fill the fields. validate then applies required-field rules, and, depending on the
 * owning process's competencia and the item's own, date, estimated-value and indicativoItemME
 * rules. It throws SfingeValidateException with the first failing code. The id field backs both
 * the long id accessors and the int identificador accessors.
 */
package br.gov.sc.tce.esfinge.common.application.atoJuridico.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.util.Date;

public class ItemLicitacao implements Serializable, IObjectIdentifier, IItemLicitacao {

	private static final long serialVersionUID = 1L;
		
	/**
	 * This field is shared by getId/setId and getIdentificador/setIdentificador.
	 */
	private long id = 0;
	private long numeroSequencialItem = 0;
	private String descricaoItemLicitacao = null;
	private Date dataHomologacaoItem = null;
	private double quantidadeItemLicitado = 0;
	private int numeroLote = 0;
	private long competencia = 0;
    private  ProcessoLicitatorio processoLicitatorio;
    private String descricaoUnidadeMedida = null;
    private Double valorEstimadoPorItem = null;
    /**
     * This field is not part of IItemLicitacao. validate tests it only for null, so an explicit
     * false passes while an unset value can fail.
     */
    private Boolean indicativoItemME = null;
    
    private int identificadorUnidadeGestora;
	    
	public ItemLicitacao() {
	}

	public long getCompetencia() {
		return competencia;
	}

	public void setCompetencia(long competencia) {
		this.competencia = competencia;
	}

	public Date getDataHomologacaoItem() {
		return dataHomologacaoItem;
	}

	public void setDataHomologacaoItem(Date dataHomologacaoItem) {
		this.dataHomologacaoItem = dataHomologacaoItem;
	}

	public String getDescricaoItemLicitacao() {
		return descricaoItemLicitacao;
	}

	public void setDescricaoItemLicitacao(String descricaoItemLicitacao) {
		this.descricaoItemLicitacao = descricaoItemLicitacao;
	}

	public long getId() {
		return id;
	}
	
	
	
	public void setId(long id) {
		this.id = id;
	}

	public int getNumeroLote() {
		return numeroLote;
	}

	public void setNumeroLote(int numeroLote) {
		this.numeroLote = numeroLote;
	}

	public long getNumeroSequencialItem() {
		return numeroSequencialItem;
	}

	public void setNumeroSequencialItem(long numeroSequencialItem) {
		this.numeroSequencialItem = numeroSequencialItem;
	}

	public ProcessoLicitatorio getProcessoLicitatorio() {
		return processoLicitatorio;
	}

	public void setProcessoLicitatorio(ProcessoLicitatorio processoLicitatorio) {
		this.processoLicitatorio = processoLicitatorio;
	}

	public double getQuantidadeItemLicitado() {
		return quantidadeItemLicitado;
	}

	public void setQuantidadeItemLicitado(double quantidadeItemLicitado) {
		this.quantidadeItemLicitado = quantidadeItemLicitado;
	}
	public int getIdentificador() {
		// Narrows the long id with a cast, so an id of 2147483648 comes back as -2147483648.
		return (int) id;
	}
	public void setIdentificador(int id) {
		this.id = id;
	}
	public String getIdentificadorAttributeName() {
		return "id";
	}

	public int getIdentificadorUnidadeGestora() {
		return identificadorUnidadeGestora;
	}

	public void setIdentificadorUnidadeGestora(int identificadorUnidadeGestora) {
		this.identificadorUnidadeGestora = identificadorUnidadeGestora;
	}
	
	public void validate() throws SfingeValidateException {
		// Checks run in a fixed order and stop at the first failure, so a bean with several
		// problems reports only the earliest.
		if (this.numeroSequencialItem == 0) {
			throw new SfingeValidateException(MSG_NUM_SEQ_ITEM_OBRIGATORIO);
		}
		if (this.descricaoItemLicitacao == null || this.descricaoItemLicitacao.isEmpty()) {
			throw new SfingeValidateException(MSG_DESCRICAO_ITEM_OBRIGATORIO);
		}
		// This is an exact comparison with zero, so a negative quantity passes this check.
		if (this.quantidadeItemLicitado == 0) {
			throw new SfingeValidateException(MSG_QUANTIDADE_SOLICITADA_OBRIGATORIO);
		}
		// processoLicitatorio is dereferenced from here on without a null check, so it must be set
		// before validate.
		if (this.processoLicitatorio.getCompetencia() < 201201) {
			if (this.dataHomologacaoItem != null) {
				DateUtils.verificarData(this.dataHomologacaoItem, "Homologação do item");
			}
		}
		if (this.processoLicitatorio.getCompetencia() < 201201) {
			if(this.dataHomologacaoItem != null){
				// Converts the long competencia to int through its decimal text; a value outside
				// int range makes Integer.parseInt throw NumberFormatException instead of a
				// validation error.
				int numeroCompetencia = Integer.parseInt(String.valueOf(this.competencia));
				if (Util.isDataMaiorFimPeriodoCompetencia(numeroCompetencia, dataHomologacaoItem)) {
					throw new SfingeValidateException(2573L);
				}
			}
			// The range uses the item's own competencia while the enclosing test uses the
			// process's. An item at 201203 under a process at 201112 needs a value, but under a
			// process at 201201 this block is skipped.
			if (this.competencia >= 201101 && this.competencia <= 201206) {
				// The null test comes first, so the unboxing in the zero comparison never sees
				// null.
				if (valorEstimadoPorItem == null || valorEstimadoPorItem == 0) {
					throw new SfingeValidateException(MSG_VALOR_ESTIMADO_POR_ITEM_OBRIGATORIO);
				}
			} 
		}
		// Short-circuit order matters here. The modalidade lookups run only when competencia is at
		// least 201701 and no indicator is set, so for 201612 a missing modalidade is never
		// touched.
		if (this.competencia >= 201701 && this.indicativoItemME == null &&
				(this.processoLicitatorio.getModalidadeLicitacao().getId() == 7 ||
				 this.processoLicitatorio.getModalidadeLicitacao().getId() == 6 ||
				 this.processoLicitatorio.getModalidadeLicitacao().getId() == 3 ||
				 this.processoLicitatorio.getModalidadeLicitacao().getId() == 2 ||
				 this.processoLicitatorio.getModalidadeLicitacao().getId() == 1 ||
				 this.processoLicitatorio.getModalidadeLicitacao().getId() == 10)) {
			throw new SfingeValidateException(MSG_INDICATIVO_ITEM_MEeEPP_OBRIGATORIO);
		}
	}
	
	public String getDescricaoUnidadeMedida() {
		return descricaoUnidadeMedida;
	}

	public void setDescricaoUnidadeMedida(String descricaoUnidadeMedida) {
		this.descricaoUnidadeMedida = descricaoUnidadeMedida;
	}
	
	public void setValorEstimadoPorItem(Double valorEstimadoPorItem) {
			
			this.valorEstimadoPorItem = valorEstimadoPorItem;
		}
	
	public Double getValorEstimadoPorItem() {
		return valorEstimadoPorItem;
	}

	public Boolean getIndicativoItemME() {
		return indicativoItemME;
	}

	public void setIndicativoItemME(Boolean indicativoItemME) {
		this.indicativoItemME = indicativoItemME;
	}
}
