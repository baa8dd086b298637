package br.gov.sc.tce.esfinge.model.application.generico.impexp.processoFuncional;

// Placeholder: the layout of this file is not part of this code.
public class VereadorImpExpBO {
}
