package br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans;

/**
 * Define atributos estáticos das classes representantes de Contas Contábeis 
 * definidas pelo Plano Único da Contabilidade Pública.
 */
public interface IContaContabilPlanoUnico
{
    /** Tipo que representa uma conta de Despesas */
    public static final int CONTA_DESPESA = 3;

    /** Tipo que representa uma conta de Receita */
    public static final int CONTA_RECEITA = 4;

    /** Tipo que representa uma conta de Deduções de Receitas */
    public static final int CONTA_DEDUCAO_RECEITA = 9;

    /** Conta Contábil padrão para depesas orçamentárias */
    public static final int PREFIXO_CONTA_DESPESA_ORCAMENTARIA = 511;

    /** Conta Contábil padrão para Receitas orçamentárias */
    public static final int PREFIXO_CONTA_RECEITA_ORCAMENTARIA = 19114;

    /** Conta Contábil padrão para crédito disponível*/
    public static final int PREFIXO_CONTA_CREDITO_DISPONIVEL = 29211;
    
    /** Conta Contábil padrão para crédito empenhado a liquidar*/
    public static final int PREFIXO_CONTA_CREDITO_EMPENHADO_A_LIQUIDAR = 2921301;
    
    /** Conta Contábil padrão para crédito empenhado liquidado*/
    public static final int PREFIXO_CONTA_CREDITO_EMPENHADO_LIQUIDADO = 292130201;
    
    /** Conta Contábil padrão para valores pagos*/
    public static final int PREFIXO_CONTA_VALORES_PAGOS = 292410403;
    
    /** Sufixo de conta contábil sintética, com os demais níveis zerados. */
    public static final String MAX_SUFIX_CONTA_CONTABIL_SINTETICA = ".0.0.0.0.00.00";
    
    /** Conta Contábil de Despesas definida pelo Plano Único
	 * da Contabilidade Pública. */
    public static final String CONTA_CONTABIL_PLANO_UNICO_DESPESA = CONTA_DESPESA + MAX_SUFIX_CONTA_CONTABIL_SINTETICA; 
    
    /** Conta Contábil de Receita definida pelo Plano Único
	 * da Contabilidade Pública. */
    public static final String CONTA_CONTABIL_PLANO_UNICO_RECEITA = CONTA_RECEITA + MAX_SUFIX_CONTA_CONTABIL_SINTETICA; 
    
    /** Conta Contábil de Deduções da Receita definida pelo Plano Único
	 * da Contabilidade Pública. */
    public static final String CONTA_CONTABIL_PLANO_UNICO_DEDUCAO_RECEITA = CONTA_DEDUCAO_RECEITA + MAX_SUFIX_CONTA_CONTABIL_SINTETICA; 
    
	/**
	 * Tamanho das contas de receita e despesa.
	 */
	public static final int TAMANHO_CONTA_RECEITA_DESPESA = 9;
	
	/**
	 * Tamanho das contas de receita e despesa formatadas.
	 */
	public static final int TAMANHO_CONTA_RECEITA_DESPESA_FORMATADA = 15;
	
	/** Código da mensagem de conta imprópria para a operação no Plano Único */
	public static final int MSG_CONTA_IMPROPRIA_OPERACAO_PLANO_UNICO = 51320;
}
