/*
 * Links a PagamentoEmpenho to a ProcessoPrestacaoTCE with a date and a competencia, optionally
 * with a BaixaPagamentoRestosAPagar, and checks that combination. validate checks the payment link
 * and then the date against the payment date and against the end of the competencia. It then
 * checks the process and its type and finally calls the process's own validate; validateAntes2014
 * repeats only the date checks. isPrestacaoContas reads the same process type through its code.
 * Both table methods return null, so this bean supplies no list row.
 */
package br.gov.sc.tce.esfinge.common.application.execucaoOrcamentaria.beans;

import br.gov.sc.tce.esfinge.common.Util;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.BaixaPagamentoRestosAPagar;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoProcessoPrestacaoTCE;
import br.gov.sc.tce.esfinge.common.util.DateUtils;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.generico.application.IObjectIdentifier;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrestacaoContasRecursoAntecipado implements Serializable,
        IListTableObject, IObjectIdentifier, IPrestacaoContasRecursoAntecipado {

    private static final long serialVersionUID = 1L;

    /**
     * Stays 0 until set. getIdentificador casts it to int, and setIdentificador widens the value
     * back.
     */
    private long id = 0;
    private Date dataPrestacaoContas = null;
    private boolean indicativoPrestacaoRestosAPagar;
    private int competencia = 0;
    private PagamentoEmpenho pagamentoEmpenho;
    private BaixaPagamentoRestosAPagar baixarestos;
    private ProcessoPrestacaoTCE processo;

    private int identificadorUnidadeGestora;

    public BaixaPagamentoRestosAPagar getBaixarestos() {
        return baixarestos;
    }

    public void setBaixarestos(BaixaPagamentoRestosAPagar baixarestos) {
        this.baixarestos = baixarestos;
    }

    public int getCompetencia() {
        return competencia;
    }

    public void setCompetencia(int competencia) {
        this.competencia = competencia;
    }

    public Date getDataPrestacaoContas() {
        return dataPrestacaoContas;
    }

    public void setDataPrestacaoContas(Date dataPrestacaoContas) {
        this.dataPrestacaoContas = dataPrestacaoContas;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isIndicativoPrestacaoRestosAPagar() {
        return indicativoPrestacaoRestosAPagar;
    }

    public void setIndicativoPrestacaoRestosAPagar(
            boolean indicativoPrestacaoRestosAPagar) {
        this.indicativoPrestacaoRestosAPagar = indicativoPrestacaoRestosAPagar;
    }

    public PagamentoEmpenho getPagamentoEmpenho() {
        return pagamentoEmpenho;
    }

    public void setPagamentoEmpenho(PagamentoEmpenho pagamentoEmpenho) {
        this.pagamentoEmpenho = pagamentoEmpenho;
    }

    public int getIdentificador() {
        return (int) this.id;
    }

    public void setIdentificador(int identificador) {
        this.id = identificador;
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

    /**
     * @return Returns the processo.
     */
    public ProcessoPrestacaoTCE getProcesso() {
        return processo;
    }

    /**
     * @param processo
     *            The processo to set.
     */
    public void setProcesso(ProcessoPrestacaoTCE processo) {
        this.processo = processo;
    }

    /**
     * Both table methods return null rather than arrays, so callers receive no cells and no column
     * keys.
     */
    public String[] getValuesForTable() {
        return null;
    }

    public String[] getColumnNamesForTable() {
        return null;
    }

    /**
     * True only when processo and its type exist and the type code is PRESTACAO_CONTAS or
     * PRESTACAO_CONTAS_E_TOMADA_CONTAS; && binds tighter than ||, so any other code gives false.
     */
    public boolean isPrestacaoContas() {
        if (processo == null || processo.getTipoProcesso() == null
                || processo.getTipoProcesso().getCodigo() != TipoProcessoPrestacaoTCE.PRESTACAO_CONTAS
                && processo.getTipoProcesso().getCodigo() != TipoProcessoPrestacaoTCE.PRESTACAO_CONTAS_E_TOMADA_CONTAS)
            return false;
        return true;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: payment link, date present and
     * valid, date not before the payment, date not after the end of the competencia, process
     * present, process type accepted, then the process's own rules.
     */
    public void validate() throws SfingeValidateException {
        // A payment whose identificador is below 1 counts as not yet stored and is rejected the
        // same way as a missing one.
        if (this.pagamentoEmpenho == null
                || this.pagamentoEmpenho.getIdentificador() < 1) {
            throw new SfingeValidateException(
                    IPagamentoEmpenho.MSG_PAGAMENTO_EMPENHO_NAO_ENCONTRADO,
                    new String[] { "(Vai aparecer???)" });
        }

        if (this.dataPrestacaoContas == null)
            throw new SfingeValidateException(
                    MSG_DATA_PRESTACAO_CONTAS_OBRIGATORIO);

        // Nao podera ser menor que a data do pagamento ou maior que a data final da
        // competencia

        DateUtils.verificarData(this.dataPrestacaoContas, "Prestação de contas");

        // Both dates become yyyyMMdd numbers, so the comparisons ignore the time of day. For
        // example, a date of 10 March 2014 at 15:00 and a payment that day at 09:00 both become
        // 20140310 and pass.
        SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");

        long dataPrestacao = Long.parseLong(formatador
                .format(this.dataPrestacaoContas));
        // The linked payment must have a payment date, because SimpleDateFormat.format throws on
        // null.
        long dataPagamento = Long.parseLong(formatador
                .format(this.pagamentoEmpenho.getDataPagamento()));

        if (dataPrestacao < dataPagamento) {
            throw new SfingeValidateException(
                    MSG_DATA_PRESTACAO_INFERIOR_PAGAMENTO_EMPENHO);

        }

        // The value from Util.getFimCompetencia is compared as a number with the yyyyMMdd value.
        if (dataPrestacao > Util.getFimCompetencia(this.getCompetencia())) {
            throw new SfingeValidateException(
                    MSG_DATA_PRESTACAO_SUPERIOR_COMPETENCIA_ATUAL);
        }

        if (this.processo == null)
            throw new SfingeValidateException(
                    IProcessoPrestacaoTCE.MSG_PROCESSO_OBRIGATORIO);

        // The type's own isPrestacaoContas decides whether the type is accepted. On rejection,
        // code 51505 receives the type id as its message argument, or 0 when no type is set.
        if (this.processo.getTipoProcesso() == null
                || !this.processo.getTipoProcesso().isPrestacaoContas()) {
            throw new SfingeValidateException(
                    51505L,
                    new String[] { String.valueOf(this.processo
                            .getTipoProcesso() != null ? this.processo
                            .getTipoProcesso().getId() : 0L) });
        }

        // Runs last, so the process's own number and type-id errors appear only after every check
        // in this method has passed.
        processo.validate();

    }

    /**
     * Runs the same date checks as validate, without the payment-link and process checks.
     * pagamentoEmpenho must be set beforehand, because its payment date is read without a null
     * check.
     */
    public void validateAntes2014() throws SfingeValidateException {
        if (this.dataPrestacaoContas == null)
            throw new SfingeValidateException(
                    MSG_DATA_PRESTACAO_CONTAS_OBRIGATORIO);

        // Nao podera ser menor que a data do pagamento ou maior que a data final da
        // competencia

        DateUtils.verificarData(this.dataPrestacaoContas, "Prestação de contas");

        SimpleDateFormat formatador = new SimpleDateFormat("yyyyMMdd");

        long dataPrestacao = Long.parseLong(formatador
                .format(this.dataPrestacaoContas));
        long dataPagamento = Long.parseLong(formatador
                .format(this.pagamentoEmpenho.getDataPagamento()));

        if (dataPrestacao < dataPagamento) {
            throw new SfingeValidateException(
                    MSG_DATA_PRESTACAO_INFERIOR_PAGAMENTO_EMPENHO);

        }

        if (dataPrestacao > Util.getFimCompetencia(this.getCompetencia())) {
            throw new SfingeValidateException(
                    MSG_DATA_PRESTACAO_SUPERIOR_COMPETENCIA_ATUAL);
        }
    }
}
