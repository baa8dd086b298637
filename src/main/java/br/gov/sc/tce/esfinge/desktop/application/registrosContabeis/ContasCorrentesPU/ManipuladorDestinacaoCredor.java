/*
 * Edits the destination-and-creditor part of a current-account code on the shared panel pnlBaseCC,
 * holding it as four lookup objects plus a CPF/CNPJ number. The pieces arrive from lookup tables
 * through recieveObjectFromTable, or from a whole code string through setContaCorrente; the number
 * arrives from the panel's integer map through atualizaInteiros. Each setter stores its object and
 * writes "code - description" into the matching field. getContaCorrente concatenates the formatted
 * codes and the zero-padded number back into one DestinacaoCredor string. The competência picks
 * the layout: from 201001 the detail piece is not loaded, not validated and not used in the code.
 */
package br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU;

import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.DestinacaoCredor;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IComponente;
import br.gov.sc.tce.esfinge.common.application.registrosContabeis.beans.contaCorrente.componente.base.IConstantes;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeValidateException;
import br.gov.sc.tce.esfinge.common.tabelabasico.DetalhamentoDestinacaoRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.EspecificacaoFonteRecurso;
import br.gov.sc.tce.esfinge.common.tabelabasico.GrupoFontesRecursos;
import br.gov.sc.tce.esfinge.common.tabelabasico.IndicadorUso;
import br.gov.sc.tce.esfinge.common.view.beans.IListTableObject;
import br.gov.sc.tce.esfinge.common.view.beans.ListTableRetornoOK;
import br.gov.sc.tce.esfinge.desktop.framework.exception.SfingeScreenException;

import java.util.List;

/**
 * Classe para manipulação de campos de Destinação de credor
 */
public class ManipuladorDestinacaoCredor extends ManipuladorBaseContasCorrentes
{

	

	/**
	 * Selected lookup entries. Null means not chosen, which validateField reports field by field.
	 */
	protected IndicadorUso						idUso					= null;

	protected EspecificacaoFonteRecurso			especificacaoFonteRecurso			= null;

	protected GrupoFontesRecursos				grupoFontesRecursos			= null;

	protected DetalhamentoDestinacaoRecurso		detalhamentoDestinacaoRecurso		= null;

	/**
	 * Set only by atualizaInteiros from the txtNumeroCpfCnpj entry. It is null when that text does
	 * not parse as a long.
	 */
	protected Long								numeroCpfCnpj			= null;

	public ManipuladorDestinacaoCredor(PnlCadBaseContasCorrentesPUView pnlBaseCC,
			int competencia)
	{
		super(pnlBaseCC, competencia);
	}

	// METODO INICIADOR =========================================================

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#getContaCorrente()
	 */
	public String getContaCorrente()
	{
		DestinacaoCredor destinacao;
		// Expects idUso, the group and the specification to be set, and before 201001 the detail
		// as well, since each is dereferenced. For example, competência 200912 appends the detail
		// code. The CPF/CNPJ is appended as decimal text after DestinacaoCredor.colocaZeros has
		// padded it.
		try
		{
			// a partir de 201001 o detalhamento da destinação é preenchido com zeros
			if (this.getCompetencia() >= 201001)
				destinacao = new DestinacaoCredor(
						(new StringBuffer(String.valueOf(idUso.getCodigoIndicadorUsoFormatado())))
								.append(grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado())
								.append(especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado())
								.append("000000")
								.append(DestinacaoCredor.colocaZeros(new StringBuffer().append(numeroCpfCnpj).toString())).toString());
			
			else
				destinacao = new DestinacaoCredor(
						(new StringBuffer(String.valueOf(idUso.getCodigoIndicadorUsoFormatado())))
								.append(grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado())
								.append(especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado())
								.append(detalhamentoDestinacaoRecurso.getCodigoDetalhamentoDestinacaoRecursoFormatado())
								.append(DestinacaoCredor.colocaZeros(new StringBuffer().append(numeroCpfCnpj).toString())).toString());
		} catch (SfingeBusinessException e)
		{
			// A string DestinacaoCredor rejects gives null rather than an exception, so callers
			// receive a null code.
			e.printStackTrace();
			return null;
		}
		return destinacao.toString();
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#setContaCorrente(java.lang.String)
	 */
	public void setContaCorrente(String strContaCorrente)
	{
		DestinacaoCredor destinacao;
		
		try {
		// If the string is not a valid destination code, the error is printed and every field is
		// left unchanged.
		destinacao = new DestinacaoCredor(strContaCorrente);
		} catch (SfingeBusinessException e1) {
			e1.printStackTrace();
			return;
		}
		
		// Components are read by their IConstantes keys and trimmed. The detail component is read
		// even when the competência will leave it unused.
		String idUso = destinacao.get(IConstantes.IDUSO).toString().trim();
		String codigoGrupoFonte = destinacao.get(IConstantes.GRUPO_DESTINACAO).toString().trim();
		String codigoEspecFonte = destinacao.get(IConstantes.ESPECIFICACAO_FONTE_RECURSO).toString().trim();
		String codigoDetalheDestinacao = destinacao.get(IConstantes.DETALHAMENTO_DESTINACAO).toString().trim();
		
		
		// IDUSO ---------------------------------------------------
		try {
		  // Each piece follows the same pattern: put the code as a parameter, run the BY_CODIGO
		  // action and take the first result, with a null first result treated like a failed
		  // action.
		  pnlBaseCC.addParameter("codigoIdUso", idUso);
		  ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
				.executeAction("GET_INDICADOR_USO_BY_CODIGO");
		
		  List lst = r.getListResults();
		  if (lst.get(0) == null)
			throw new SfingeScreenException("NADA");
		  this.idUso = (IndicadorUso) lst.get(0);
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo IDUSO");
			e.printStackTrace();
			
			// On failure, a bare IndicadorUso carrying only the parsed code is used, so the field
			// still shows the code. The component must be numeric text for Integer.parseInt. The
			// "this." prefix is needed because the local String idUso shadows the field.
			this.idUso = new IndicadorUso();
			this.idUso.setCodigo(Integer.parseInt(idUso));
		}
		// Written directly rather than through setIndicadorUso, but in the same "code -
		// description" format.
		pnlBaseCC.setTextoCampoCC("getCct_txtIdUso",new StringBuffer(String.valueOf(this.idUso.getCodigoIndicadorUsoFormatado()))
			.append(" - ").append(this.idUso.getDescricao()).toString());
		
		// GRUPO DE FONTE DE RECURSOS ---------------------------------------------------
		try {
		  pnlBaseCC.addParameter("codigoGrupoFonte", codigoGrupoFonte);
		  ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
				.executeAction("GET_GRUPO_FONTE_RECURSO_BY_CODIGO");
	
		  List lst = r.getListResults();
		  if (lst.get(0) == null)
			throw new SfingeScreenException("NADA");
		  grupoFontesRecursos = (GrupoFontesRecursos) lst.get(0);
		
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo GRUPO FONTE RECURSO");
			e.printStackTrace();
			
			// Same fallback as for the indicator: a group object holding only the code parsed from
			// the string.
			grupoFontesRecursos = new GrupoFontesRecursos();
			grupoFontesRecursos.setCodigo(Integer.parseInt(codigoGrupoFonte));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoFonte",new StringBuffer(String.valueOf(grupoFontesRecursos.getCodigoGrupoFontesRecursosFormatado()))
				.append(" - ").append(grupoFontesRecursos.getDescricao()).toString());
		
		// ESPECIFICAÇÃO DE FONTE DE RECURSO ------------------------------------------------------
		try {
		  pnlBaseCC.addParameter("codigoEspecFonte", codigoEspecFonte);
		  ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
				.executeAction("GET_ESPECIFICACAO_FONTE_RECURSO_BY_CODIGO");
	
		  List lst = r.getListResults();
		  if (lst.get(0) == null)
			throw new SfingeScreenException("NADA");
		  especificacaoFonteRecurso = (EspecificacaoFonteRecurso) lst.get(0);
		
		} catch (SfingeScreenException e) {
			System.err.println("ERRO de carga do campo ESPECIFICACAO FONTE RECURSO");
			e.printStackTrace();
			
			// Same fallback for the specification, keeping only the parsed code so the field is
			// never left blank.
			especificacaoFonteRecurso = new EspecificacaoFonteRecurso();
			especificacaoFonteRecurso.setCodigo(Integer.parseInt(codigoEspecFonte));
		}
		pnlBaseCC.setTextoCampoCC("getCct_txtEspecifFonte",new StringBuffer(String.valueOf(especificacaoFonteRecurso.getCodigoEspecificacaoFonteRecursoFormatado()))
				.append(" - ").append(especificacaoFonteRecurso.getDescricao()).toString());
		
		// DETALHAMENTO DE DESTINACAO
		if (this.getCompetencia() < 201001) {
			try {
			  pnlBaseCC.addParameter("codigoDetalheDestinacao", codigoDetalheDestinacao);
			  ListTableRetornoOK r = (ListTableRetornoOK) pnlBaseCC
					.executeAction("GET_DETALHAMENTO_DESTINACAO_RECURSO_BY_CODIGO");
		
			  List lst = r.getListResults();
			  if (lst.get(0) == null)
				throw new SfingeScreenException("NADA");
			  detalhamentoDestinacaoRecurso = (DetalhamentoDestinacaoRecurso) lst.get(0);
			
			} catch (SfingeScreenException e) {
				System.err.println("ERRO de carga do campo DETALHAMENTO DESTINACAO RECURSO");
				e.printStackTrace();
				
				detalhamentoDestinacaoRecurso = new DetalhamentoDestinacaoRecurso();
				detalhamentoDestinacaoRecurso.setCodigo(Integer.parseInt(codigoDetalheDestinacao));
			}
			pnlBaseCC.setTextoCampoCC("getCct_txtDetalheDestinacao",new StringBuffer(String.valueOf(detalhamentoDestinacaoRecurso.getCodigoDetalhamentoDestinacaoRecursoFormatado()))
					.append(" - ").append(detalhamentoDestinacaoRecurso.getDescricao()).toString());
		}
		
		// CAMPO NÚMERO CNPJ/CPF
		
		String cpfCnpj = null;
		
		// The CNPJ component wins when present; the CPF is used only when there is no CNPJ.
		IComponente cnpj = destinacao.get(IConstantes.COMPONENTE_CNPJ);
		IComponente cpf = destinacao.get(IConstantes.COMPONENTE_CPF);
		
		if (cnpj != null)
			cpfCnpj = destinacao.get(IConstantes.COMPONENTE_CNPJ).toString().trim();
		else if (cpf != null)
			cpfCnpj = destinacao.get(IConstantes.COMPONENTE_CPF).toString().trim();
		
		// Converting through Long drops leading zeros, e.g. "00012345678901" shows as
		// "12345678901". Only the screen field is written; numeroCpfCnpj is filled later when
		// atualizaInteiros reads the field back.
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroCpfCnpj",new Long(cpfCnpj).toString());
		
	}
	// METODO VALIDADOR ====================================================

	public void validateField() throws SfingeValidateException
	{
		// Checks run in a fixed order and the first missing piece is reported with 51315. The
		// detail is required only before 201001.
		if (idUso == null)
			throw new SfingeValidateException(51315L, new String[]
			{ "Identificador de Uso" });

		if (grupoFontesRecursos == null)
			throw new SfingeValidateException(51315L, new String[]
			{ "Grupo Destinação Recursos" });
		
		if (especificacaoFonteRecurso == null)
			throw new SfingeValidateException(51315L, new String[]
			{ "Especificação das Destinação de Recursos" });
			
		if ((detalhamentoDestinacaoRecurso == null) && (this.getCompetencia() < 201001)) 
			throw new SfingeValidateException(51315L, new String[]
	         { "Detalhamento das Destinação de Recursos" });

		if (numeroCpfCnpj == null)
			throw new SfingeValidateException(51315L, new String[]
			{ "CPF/CNPJ" });
		// Once present, the number's decimal text must pass DestinacaoCredor.validaFormato,
		// otherwise error 51316 is raised.
		if (!DestinacaoCredor
				.validaFormato(new StringBuffer().append(numeroCpfCnpj)
						.toString()))
			throw new SfingeValidateException(51316L, new String[] { "CFP/CNPJ" });
	}

	// METODO LIMPAR CAMPOS ================================================

	public void clearFields()
	{
		// Going through the setters blanks each lookup field on screen as well. The number has no
		// setter, so its field is cleared directly.
		setDetalhamentoDestinacaoRecurso(null);
		setEspecificacaoFonteRecurso(null);
		setGrupoFontesRecursos(null);
		setIndicadorUso(null);
		numeroCpfCnpj = null;
		pnlBaseCC.setTextoCampoCC("getCct_txtNumeroCpfCnpj", "");

	}

	// METODOS SETTERS =====================================================

	/**
	 * @param especificacaoFonteRecurso
	 */
	public void setEspecificacaoFonteRecurso(
			EspecificacaoFonteRecurso especificacaoFonteRecurso)
	{
		// Passing null blanks the field; otherwise the field shows "code - description". The other
		// setters follow the same rule.
		this.especificacaoFonteRecurso = especificacaoFonteRecurso;
		String texto = "";
		if (especificacaoFonteRecurso != null)
			texto = new StringBuffer(String
					.valueOf(especificacaoFonteRecurso
							.getCodigoEspecificacaoFonteRecursoFormatado()))
					.append(" - ").append(
							especificacaoFonteRecurso.getDescricao())
					.toString();
		pnlBaseCC.setTextoCampoCC("getCct_txtEspecifFonte", texto);
	}

	/**
	 * @param idUso
	 */
	public void setIndicadorUso(IndicadorUso idUso)
	{
		this.idUso = idUso;
		String texto = "";
		if (idUso != null)
			texto = new StringBuffer(String.valueOf(idUso
					.getCodigoIndicadorUsoFormatado())).append(" - ").append(
					idUso.getDescricao()).toString();
		pnlBaseCC.setTextoCampoCC("getCct_txtIdUso", texto);
	}

	/**
	 * @param grupoFonte
	 */
	public void setGrupoFontesRecursos(GrupoFontesRecursos grupoFonte)
	{
		// The formatted code is read from the field just assigned, which holds the same object as
		// grupoFonte.
		this.grupoFontesRecursos = grupoFonte;
		String texto = "";
		if (grupoFonte != null)
			texto = new StringBuffer(String.valueOf(grupoFontesRecursos
					.getCodigoGrupoFontesRecursosFormatado())).append(" - ")
					.append(grupoFonte.getDescricao()).toString();
		pnlBaseCC.setTextoCampoCC("getCct_txtGrupoFonte", texto);
	}

	public void setDetalhamentoDestinacaoRecurso(
			DetalhamentoDestinacaoRecurso detalheDestinacao)
	{
		this.detalhamentoDestinacaoRecurso = detalheDestinacao;
		String texto = "";
		if (detalheDestinacao != null)
			texto = new StringBuffer(String
					.valueOf(detalheDestinacao
							.getCodigoDetalhamentoDestinacaoRecursoFormatado()))
					.append(" - ").append(detalheDestinacao.getDescricao())
					.toString();
		pnlBaseCC.setTextoCampoCC("getCct_txtDetalheDestinacao", texto);
	}


	// MOSTRAR COMPONENTES ==================================================

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#visibleComponents()
	 */
	public void visibleComponents()
	{
		pnlBaseCC.setVisibleDestinacaoCredor();
	}

	// RECEBE OBJETOS DE TABELA ==================================================

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#recieveObjectFromTable(br.gov.sc.tce.esfinge.common.view.beans.IListTableObject, java.lang.String)
	 */
	public void recieveObjectFromTable(IListTableObject listTableObject,
			String command)
	{
		// The checks are independent, so an unknown command changes nothing. Each cast expects the
		// row type of its lookup.
		if (command.equals("LIST_INDICADOR_USO"))
			setIndicadorUso((IndicadorUso) listTableObject);
		if (command.equals("LIST_GRUPO_FONTE_RECURSO"))
			setGrupoFontesRecursos((GrupoFontesRecursos) listTableObject);
		if (command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO"))
			setEspecificacaoFonteRecurso(
					(EspecificacaoFonteRecurso) listTableObject);
		if (command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO"))
			setDetalhamentoDestinacaoRecurso(
					(DetalhamentoDestinacaoRecurso) listTableObject);
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#deselectObjectFromTable(java.lang.String)
	 */
	public void deselectObjectFromTable(String command)
	{
		// Deselecting clears the matching piece and blanks its field through the setter.
		if (command.equals("LIST_INDICADOR_USO"))
			setIndicadorUso(null);
		if (command.equals("LIST_GRUPO_FONTE_RECURSO"))
			setGrupoFontesRecursos(null);
		if (command.equals("LIST_ESPECIFICACAO_FONTE_RECURSO"))
			setEspecificacaoFonteRecurso(null);
		if (command.equals("LIST_DETALHAMENTO_DESTINACAO_RECURSO"))
			setDetalhamentoDestinacaoRecurso(null);
	}

	
	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#atualizaInteiros()
	 */
	protected void atualizaInteiros()
	{
		// An absent map or key leaves the previous number. Text that is present but not numeric,
		// e.g. "123abc", sets null, which validateField then reports as a missing CPF/CNPJ.
		if ((getInteiros() != null) && (getInteiros().get("txtNumeroCpfCnpj") != null))
		{
			try
			{
				numeroCpfCnpj = new Long((String) getInteiros().get("txtNumeroCpfCnpj"));
			} catch (NumberFormatException e)
			{
				this.numeroCpfCnpj = null;
			}
		}
	}

	/* (non-Javadoc)
	 * @see br.gov.sc.tce.esfinge.desktop.application.registrosContabeis.ContasCorrentesPU.ManipuladorBaseContasCorrentes#atualizaStrings()
	 */
	protected void atualizaStrings()
	{
		// No string fields to copy, because every other piece is held as a lookup object.
		return;
	} 

}
