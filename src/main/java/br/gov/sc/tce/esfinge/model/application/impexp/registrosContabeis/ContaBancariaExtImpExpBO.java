package br.gov.sc.tce.esfinge.model.application.impexp.registrosContabeis;

// Placeholder: the layout of this file is not part of this code.
public class ContaBancariaExtImpExpBO {
}
