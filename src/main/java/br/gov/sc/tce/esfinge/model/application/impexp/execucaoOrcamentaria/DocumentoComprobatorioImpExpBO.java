/*
 * Converts supporting-document records for accountability processes between fixed-width text lines
 * and DocumentoComprobatorio beans, in both directions. On import, gerarBean reads a map keyed by
 * the field names that iniciar registers, checks each value, and adds any errors to lstErro
 * instead of throwing. It then builds the bean, and verificarChaveUnica and incluir pass it to
 * DocumentoComprobatorioBO. On export, getListaRegistro loads the beans for a competência and
 * gerarLinha writes each one in the same field order as the layout. iniciar must run before the
 * methods that use documentoBO, and the lookup BOs are created on first use and kept for the life
 * of the instance.
 */
package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.DocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.IProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans.ProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoDocumentoComprobatorio;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoPessoa;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.documentoComprobatorio.DocumentoComprobatorioBO;
import br.gov.sc.tce.esfinge.model.application.execucaoOrcamentaria.processoPrestacaoContasTCE.ProcessoPrestacaoTCEBO;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfig;
import br.gov.sc.tce.esfinge.model.application.generico.impexp.ImpExpConfigBO;
import br.gov.sc.tce.esfinge.model.application.generico.remessa.core.IRemConfigBO;
import br.gov.sc.tce.esfinge.model.tabelabasico.cache.TabelaBasicaCacheBO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DocumentoComprobatorioImpExpBO extends ImpExpConfigBO implements
        IRemConfigBO {

    /**
     * Name that getNomeArquivoIntermediario returns for this record type's text file.
     */
    public static final String NOME_ARQUIVO_INTERMEDIARIO = "DOCUMENTOCOMPROBATORIO.TXT";

    /**
     * These keys are used twice: to register each field's layout in iniciar and to read its value
     * from the map in gerarBean.
     */
    private static final String CAMPO_TIPO_PROCESSO = "tipoProcesso";
    private static final String CAMPO_NUMERO_PROCESSO = "numeroProcesso";
    private static final String CAMPO_TIPO_DOCUMENTO = "tipoDocumento";
    private static final String CAMPO_NUMERO_DOCUMENTO = "numeroDocumento";
    private static final String CAMPO_CHAVE_ACESSO_CODIGO_VERIFICACAO = "chaveAcessoCodigoVerificacao";
    private static final String CAMPO_DATA_DOCUMENTO = "dataDocumento";
    private static final String CAMPO_TIPO_PESSOA_EMITENTE = "tipoPessoaEmitente";
    private static final String CAMPO_CODIGO_CIC_EMITENTE = "codigoCicEmitente";
    private static final String CAMPO_NOME_EMITENTE = "nomeEmitente";
    private static final String CAMPO_VALOR_DOCUMENTO = "valorDocumento";
    private static final String CAMPO_DESCRICAO_DESPESA = "descricaoDespesa";

    /**
     * Assigned only in iniciar; verificarChaveUnica, incluir and both getListaRegistro overloads
     * use it without a null check.
     */
    private DocumentoComprobatorioBO documentoBO;

    /**
     * Each lookup BO starts null and is created by its getter on the first call, then reused for
     * every later record this instance handles.
     */
    private TabelaBasicaCacheBO instanceTipoProcessoBO;
    private ProcessoPrestacaoTCEBO instanceProcessoBO;
    private TabelaBasicaCacheBO instanceTipoPessoaBO;
    private TabelaBasicaCacheBO instanceTipoDocumentoBO;

    public DocumentoComprobatorioImpExpBO(String sessionID,
            int identificadorUnidadeGestora) {
        super(sessionID, identificadorUnidadeGestora);
    }

    /**
     * Registers the line layout in order: eleven fields with their types and widths, such as 16
     * characters for the process number, 14 digits for the emitter CIC and 2048 characters for the
     * expense description. gerarLinha writes the fields in this same sequence, so the two must
     * change together.
     */
    public void iniciar() {
        this.documentoBO = new DocumentoComprobatorioBO(super.getSessionID(),
                super.getIdentificadorUnidadeGestora());

        super.add(new ImpExpConfig(CAMPO_TIPO_PROCESSO,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_PROCESSO,
                ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_TIPO_DOCUMENTO,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, true));
        super.add(new ImpExpConfig(CAMPO_NUMERO_DOCUMENTO,
                ImpExpConfig.TIPO_CARACTER, 16, true, true));
        super.add(new ImpExpConfig(CAMPO_CHAVE_ACESSO_CODIGO_VERIFICACAO,
                ImpExpConfig.TIPO_CARACTER, 50, false, false));
        super.add(new ImpExpConfig(CAMPO_DATA_DOCUMENTO,
                ImpExpConfig.TIPO_VALOR_DATA, 8, false, false));
        super.add(new ImpExpConfig(CAMPO_TIPO_PESSOA_EMITENTE,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 2, true, false));
        super.add(new ImpExpConfig(CAMPO_CODIGO_CIC_EMITENTE,
                ImpExpConfig.TIPO_VALOR_INTEIRO, 14, true, false));
        super.add(new ImpExpConfig(CAMPO_NOME_EMITENTE,
                ImpExpConfig.TIPO_CARACTER, 100, true, false));
        super.add(new ImpExpConfig(CAMPO_VALOR_DOCUMENTO,
                ImpExpConfig.TIPO_VALOR_FINACEIRO, 16, true, false));
        super.add(new ImpExpConfig(CAMPO_DESCRICAO_DESPESA,
                ImpExpConfig.TIPO_CARACTER, 2048, true, false));

    }

    /**
     * Left empty because every per-record check for import runs inside gerarBean.
     */
    public void verificarRegraNegocioImp(Object bean, List lstErro)
            throws SfingeHibernateException, SfingeApplicationException {

    }

    public void verificarChaveUnica(Object bean)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeUniqueKeyException {

        // Uniqueness is decided entirely by DocumentoComprobatorioBO.
        this.documentoBO.verificarChaveUnica(bean);
    }

    public void incluir(Object bean) throws SfingeApplicationException,
            SfingeHibernateException, SfingeBusinessException {

        // The cast assumes the bean came from gerarBean; any other type fails with
        // ClassCastException.
        this.documentoBO.incluirDocumento((DocumentoComprobatorio) bean);
    }

    public void finalizar() {
    }

    /**
     * Collects every validation failure into lstErro and keeps going, so one bad line can report
     * several errors at once. A bean is returned even when errors were found, and its process or
     * type references may be null. The caller must check lstErro before it includes the bean.
     */
    public Object gerarBean(Map map, List lstErro)
            throws SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {

        DocumentoComprobatorio documento = new DocumentoComprobatorio();

        int idTipoProcesso = super.getValorInt(map, CAMPO_TIPO_PROCESSO);
        String numeroProcesso = super
                .getValorString(map, CAMPO_NUMERO_PROCESSO);
        int idTipoDocumento = super.getValorInt(map, CAMPO_TIPO_DOCUMENTO);
        String numeroDocumento = super.getValorString(map,
                CAMPO_NUMERO_DOCUMENTO);
        String chaveAcessoCodigoVerificacao = super.getValorString(map,
                CAMPO_CHAVE_ACESSO_CODIGO_VERIFICACAO);
        Date dataDocumento = super.getValorDate(map, CAMPO_DATA_DOCUMENTO);
        int idTipoPessoaEmitente = super.getValorInt(map,
                CAMPO_TIPO_PESSOA_EMITENTE);
        long codigoCicEmitente = super.getValorLong(map,
                CAMPO_CODIGO_CIC_EMITENTE);
        String nomeEmitente = super
                .getValorString(map, CAMPO_NOME_EMITENTE);
        double valorDocumento = super.getValorDouble(map,
                CAMPO_VALOR_DOCUMENTO);
        String descricaoDespesa = super.getValorString(map,
                CAMPO_DESCRICAO_DESPESA);

        // The released competência sets the upper limit for the document date and is also stored
        // on the bean.
        int competencia = super.getCompetenciaLiberada();

        // Variáveis auxiliares utilizadas nas verificações do processo.
        ProcessoPrestacaoTCE processoBean = null;
        // Both flags must be true before the process is searched in the database, so a missing
        // type or number produces its own error and no lookup is made.
        boolean tipoProcessoOk = false;
        boolean numeroProcessoOk = false;

        // Verifica o associado à obrigação 51503.
        if (idTipoProcesso == 0) {
            // A type of zero is reported as missing (51503), while a non-zero type that is not a
            // prestação de contas type is reported with 51504 and the value.
            lstErro.add(new SfingeBusinessException(51503L));
        } else if (!TipoProcessoPrestacaoTCE.isPrestacaoContas(idTipoProcesso)) {
            lstErro
                    .add(new SfingeBusinessException(51504L,
                            new String[] { String.valueOf(idTipoProcesso) }));
        }
        // Deu tudo OK com o controle.
        else {
            tipoProcessoOk = true;
        }

        // Número do processo obrigatório.
        if (numeroProcesso == null || numeroProcesso.length() < 1) {
            lstErro.add(new SfingeBusinessException(IProcessoPrestacaoTCE.MSG_NUMERO_PROCESSO_OBRIGATORIO));
        }
        // Deu tudo OK com o controle.
        else {
            numeroProcessoOk = true;
        }

        // Consistência entre tipoProcesso e processo informados.
        if (tipoProcessoOk && numeroProcessoOk) {

            // isPrestacaoContas accepted the id, but the cached table may still lack it; that case
            // reports the same 51504 error.
            TipoProcessoPrestacaoTCE tipoProcessoBean = (TipoProcessoPrestacaoTCE) this
                    .getTipoProcessoPrestacaoTCEBO().get(idTipoProcesso);

            // Tipo de processo não encontrado.
            if (tipoProcessoBean == null) {
                lstErro
                        .add(new SfingeBusinessException(
                                51504L,
                                new String[] { String.valueOf(idTipoProcesso) }));
            }
            // Busca o processo pela chave única.
            else {
                // The process is found by unidade gestora, type and number; if none exists,
                // processoBean stays null and an error carries both type and number.
                processoBean = this.getProcessoPrestacaoTCEBO().getChaveUnica(
                        this.getIdentificadorUnidadeGestora(), idTipoProcesso,
                        numeroProcesso);

                // Processo não cadastrado.
                if (processoBean == null) {
                    lstErro
                            .add(new SfingeBusinessException(
                                    IProcessoPrestacaoTCE.MSG_PROCESSO_NAO_CADASTRADO_PRESTACAO_CONTAS_TCE,
                                    new String[] {
                                            String.valueOf(idTipoProcesso),
                                            numeroProcesso }));
                }
            }
        }

        // Verifica o associado à obrigação 51501.
        TipoDocumentoComprobatorio tipoDocumentoBean = (TipoDocumentoComprobatorio) this
                .getTipoDocumentoBO().get(idTipoDocumento);
        // The lookup result is checked with code 51501, and the bean is set on the document even
        // when it is null.
        super.verificarBean(tipoDocumentoBean, 51501L, lstErro);

        // Chave de acesso obrigatória para os tipos de documento 2 e 3.
        if ((idTipoDocumento == 2)
                || (idTipoDocumento == 3)) {
            // Valida o CAMPO_CHAVE_ACESSO_CODIGO_VERIFICACAO
            if ((chaveAcessoCodigoVerificacao == null)
                    || (chaveAcessoCodigoVerificacao.length() < 1)) {
                // Only document types 2 and 3 require an access key or verification code; for
                // every other type, an empty key is accepted.
                lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_CHAVE_ACESSO_OBRIGATORIA));
            }
        }

        // Data do documento obrigatória.
        if (dataDocumento == null) {
            lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_DATA_DOCUMENTO_OBRIGATORIO));
        }

        // Runs even when the date is null, after the missing-date error has already been added.
        super.verificarData(dataDocumento, "Data do documento", lstErro);

        // Data do documento posterior ao fim da competência.
        if (dataDocumento != null) {
            // Formatting as yyyyMMdd and parsing to a long gives an eight-digit number (year,
            // month, day) in which later days are always larger, so it can be compared directly
            // with Util.getFimCompetencia.
            SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");
            long dataDocumentoLong = Long
                    .parseLong(formatador.format(dataDocumento));

            // The comparison is strictly greater, so a date equal to the value from
            // Util.getFimCompetencia passes.
            if (dataDocumentoLong > Util.getFimCompetencia(competencia)) {
                lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_DATA_DOCUMENTO_SUPERIOR_COMPETENCIA_ATUAL));
            }
        }

        // Verifica o associado à obrigações 1651.
        TipoPessoa tipoPessoaBean = (TipoPessoa) this.getTipoPessoaBO().get(
                idTipoPessoaEmitente);
        // Error code 1651 covers an unknown emitter person type; the null bean is still set on the
        // document.
        super.verificarBean(tipoPessoaBean, 1651L, lstErro);

        // Verifica o códigoCiC, se for PF ou PJ.
        if (tipoPessoaBean != null) {
            // Se for Pessoa Física
            if (tipoPessoaBean.getCodigoTipoPessoa() == 1) {
                // Person type code 1 requires a valid CPF. A value of zero or less fails before
                // validaCPF is called, and both paths report the same message.
                if (codigoCicEmitente < 1) {
                    lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_CPF_INVALIDO));
                } else if (!Util.validaCPF(Long.toString(codigoCicEmitente))) {
                    lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_CPF_INVALIDO));
                }
            }
            // Se for Pessoa Jurídica
            else if (tipoPessoaBean.getCodigoTipoPessoa() == 2) {
                if (codigoCicEmitente < 1) {
                    // Code 2 requires a CNPJ, which is checked with validaCGC. Any code other than
                    // 1 or 2 skips CIC validation entirely.
                    lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_CNPJ_INVALIDO));
                } else if (!Util.validaCGC(Long.toString(codigoCicEmitente))) {
                    lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_CNPJ_INVALIDO));
                }
            }
        }
        // Tipo de Pessoa não informado.
        else {
            // With no known person type, only positivity is checked, so any positive number passes
            // with the generic CIC message not raised.
            if (codigoCicEmitente < 1) {
                lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_CIC_INVALIDO));
            }
        }

        // Nome do emitente obrigatório.
        if (nomeEmitente == null || nomeEmitente.length() < 1) {
            lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_NOME_EMITENTE_OBRIGATORIO));
        }

        // Valor do documento obrigatório.
        if (valorDocumento < 0.01) {
            // A value below 0.01 is rejected, so zero, negatives and amounts such as 0.005 all
            // fail.
            lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_VALOR_DOCUMENTO_OBRIGATORIO));
        }

        // Descrição da despesa obrigatória.
        if (descricaoDespesa == null || descricaoDespesa.length() < 1) {
            lstErro.add(new SfingeBusinessException(IDocumentoComprobatorio.MSG_DESCRICAO_DESPESA_OBRIGATORIO));
        }

        // Every field is copied even when errors were recorded, so a failed bean can still hold
        // null references.
        documento.setProcesso(processoBean);
        documento.setTipoDocumento(tipoDocumentoBean);
        documento.setNumeroDocumento(numeroDocumento);
        documento.setChaveAcessoCodigoVerificacao(chaveAcessoCodigoVerificacao);
        documento.setDataDocumento(dataDocumento);
        documento.setTipoPessoaEmitente(tipoPessoaBean);
        documento.setCodigoCicEmitente(codigoCicEmitente);
        documento.setNomeEmitente(nomeEmitente);
        documento.setValorDocumento(valorDocumento);
        documento.setDescricaoDespesa(descricaoDespesa);

        // Stamped with the released competência, which is the same one getListaRegistro() later
        // uses to read records back.
        documento.setCompetencia(competencia);

        return documento;
    }

    /**
     * Lazily builds the cached process-type table for the released competência; later calls return
     * the same instance.
     */
    public TabelaBasicaCacheBO getTipoProcessoPrestacaoTCEBO()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        if (instanceTipoProcessoBO == null) {
            this.instanceTipoProcessoBO = new TabelaBasicaCacheBO(super.getSessionID(),
                    TipoProcessoPrestacaoTCE.class, super.getCompetenciaLiberada());
        }
        return this.instanceTipoProcessoBO;
    }

    /**
     * Created on first use for this unidade gestora and reused.
     */
    public ProcessoPrestacaoTCEBO getProcessoPrestacaoTCEBO()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        // Bound to the unidade gestora given at construction, matching the key used in
        // getChaveUnica.
        if (instanceProcessoBO == null) {
            this.instanceProcessoBO = new ProcessoPrestacaoTCEBO(super
                    .getSessionID(), super.getIdentificadorUnidadeGestora());
        }
        return this.instanceProcessoBO;
    }

    /**
     * Cached person-type table, created once per instance for the released competência.
     */
    public TabelaBasicaCacheBO getTipoPessoaBO()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        if (instanceTipoPessoaBO == null) {
            this.instanceTipoPessoaBO = new TabelaBasicaCacheBO(super.getSessionID(),
                    TipoPessoa.class, super.getCompetenciaLiberada());
        }
        return this.instanceTipoPessoaBO;
    }

    /**
     * Cached document-type table, built on first use and shared by every gerarBean call.
     */
    public TabelaBasicaCacheBO getTipoDocumentoBO()
            throws SfingeHibernateException, SfingeApplicationException,
            SfingeBusinessException {
        if (instanceTipoDocumentoBO == null) {
            this.instanceTipoDocumentoBO = new TabelaBasicaCacheBO(super.getSessionID(),
                    TipoDocumentoComprobatorio.class, super.getCompetenciaLiberada());
        }
        return this.instanceTipoDocumentoBO;
    }

    public String getNomeArquivoIntermediario() {
        return DocumentoComprobatorioImpExpBO.NOME_ARQUIVO_INTERMEDIARIO;
    }

    public List getListaRegistro() throws NumberFormatException,
            SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // Reads the records of the currently released competência; the overload below accepts any
        // competência.
        return documentoBO.getLstDocumento(super.getCompetenciaLiberada());
    }

    public List getListaRegistro(int competencia) throws NumberFormatException,
            SfingeApplicationException, SfingeHibernateException,
            SfingeBusinessException {
        // Same lookup as above, but with a competência chosen by the caller.
        return documentoBO.getLstDocumento(competencia);
    }

    /**
     * Writes one line from a bean, with fields in the order registered in iniciar. The process,
     * its type, the document type and the emitter person type are all dereferenced to produce the
     * line.
     */
    public String gerarLinha(Object bean) throws SfingeApplicationException,
            SfingeBusinessException, SfingeHibernateException {
        DocumentoComprobatorio documento = (DocumentoComprobatorio) bean;

        super.criarLinha();
        // For each lookup reference, the identificador is written, which is the same value
        // gerarBean reads back as the type id.
        super.addCampo(documento.getProcesso().getTipoProcesso()
                .getIdentificador());
        super.addCampo(documento.getProcesso().getNumeroProcesso());
        super.addCampo(documento.getTipoDocumento().getIdentificador());
        super.addCampo(documento.getNumeroDocumento());
        super.addCampo(documento.getChaveAcessoCodigoVerificacao());
        super.addCampo(documento.getDataDocumento());
        super.addCampo(documento.getTipoPessoaEmitente().getIdentificador());
        super.addCampo(documento.getCodigoCicEmitente());
        super.addCampo(documento.getNomeEmitente());
        super.addCampo(documento.getValorDocumento());
        super.addCampo(documento.getDescricaoDespesa());

        // Returns the line built since criarLinha.
        return super.getLinha();
    }

    /**
     * Record-level remittance check; does nothing for this record type.
     */
    public void verificarRegraNegocioRem(Object bean, List lstErro) {
    }

    public boolean verificarRegraIndividual() {
        // Always false for this record type.
        return false;
    }

    /**
     * List-level remittance check; adds no errors.
     */
    public void verificarRegraNegocioRem(List lstErro) {
    }
}
