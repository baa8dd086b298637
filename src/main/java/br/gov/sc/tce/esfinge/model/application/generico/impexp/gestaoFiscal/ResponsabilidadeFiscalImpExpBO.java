package br.gov.sc.tce.esfinge.model.application.generico.impexp.gestaoFiscal;

// Placeholder: the layout of this file is not part of this code.
public class ResponsabilidadeFiscalImpExpBO {
}
