package br.gov.sc.tce.esfinge.model.application.impexp.execucaoOrcamentaria;

// Placeholder: the layout of this file is not part of this code.
public class DesembolsoPUImpExpBO {
}
