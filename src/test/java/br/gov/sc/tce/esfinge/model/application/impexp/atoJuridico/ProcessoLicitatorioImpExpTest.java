package br.gov.sc.tce.esfinge.model.application.impexp.atoJuridico;

import static org.junit.Assert.assertEquals;

import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ComissaoLicitacao;
import br.gov.sc.tce.esfinge.common.application.atoJuridico.beans.ProcessoLicitatorio;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeException;
import br.gov.sc.tce.esfinge.common.tabelabasico.ModalidadeLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoCotacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoLicitacao;
import br.gov.sc.tce.esfinge.common.tabelabasico.TipoObjetoLicitacao;
import br.gov.sc.tce.esfinge.generico.application.processoFuncional.beans.Responsavel;
import br.gov.sc.tce.esfinge.generico.application.textoJuridico.beans.TextoJuridico;
import br.gov.sc.tce.esfinge.model.framework.config.Constants;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Session;

import org.junit.Test;

public class ProcessoLicitatorioImpExpTest {

	private static final String SESSAO = "ProcessoLicitatorioImpExpTest";

	static {
		Constants.setProperty("jdbc.url", "jdbc:hsqldb:mem:esfinge");
	}

	private static Object gravar(Object obj, int iug) throws Exception {
		new SfingeBusinessDAO(SESSAO).salvar(obj, iug);
		SfingeBusinessDAO.commit(SESSAO);
		SfingeBusinessDAO.close(SESSAO);
		return obj;
	}

	private static Object carregar(Class classe, long id) throws Exception {
		try {
			return SfingeBusinessDAO.getHibernateSession(SESSAO).get(classe, new Long(id));
		} finally {
			SfingeBusinessDAO.close(SESSAO);
		}
	}

	private static TextoJuridico texto(int iug, String numero, long tipo) throws Exception {
		TextoJuridico texto = new TextoJuridico();
		texto.setNumeroLegislacao(numero);
		texto.setCodigoTipoTextoJuridico(tipo);
		return (TextoJuridico) gravar(texto, iug);
	}

	/**
	 * Textos juridicos (tipos 4 e 12), comissao e pregoeiro de que o arquivo depende.
	 */
	private static Object[] cadastro(int iug) throws Exception {
		TextoJuridico texto = texto(iug, "PL-12/2009", 4);
		TextoJuridico convite = texto(iug, "CV-7/2009", 12);
		ComissaoLicitacao comissao = new ComissaoLicitacao();
		comissao.setNumeroSequencial(3);
		comissao.setDataDesignacaoComissao(new GregorianCalendar(2009, 0, 5).getTime());
		gravar(comissao, iug);
		Responsavel pregoeiro = new Responsavel();
		pregoeiro.setNumeroCpf(11144477735L);
		gravar(pregoeiro, iug);
		return new Object[] { texto, comissao, pregoeiro, convite };
	}

	private static File exportar(int iug) throws Exception {
		File texto = new File(Files.createTempDirectory("licitacao").toFile(), "PROCESSOLICITATORIO.TXT");
		new ProcessoLicitatorio2009ImpExpBO(SESSAO, iug).exportar(texto, 200901);
		SfingeBusinessDAO.close(SESSAO);
		return texto;
	}

	/**
	 * @return os codigos dos erros das linhas, na ordem
	 */
	private static List importar(int iug, String[] linhas) throws Exception {
		File texto = new File(Files.createTempDirectory("licitacao").toFile(), "PROCESSOLICITATORIO.TXT");
		OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(texto), "ISO-8859-1");
		for (int i = 0; i < linhas.length; i++)
			out.write(linhas[i] + "\n");
		out.close();
		List erros = new ProcessoLicitatorio2009ImpExpBO(SESSAO, iug).importar(texto);
		SfingeBusinessDAO.commit(SESSAO);
		SfingeBusinessDAO.close(SESSAO);
		List codigos = new ArrayList();
		for (Iterator it = erros.iterator(); it.hasNext();)
			codigos.add(new Long(((SfingeException) it.next()).getErrorCode()));
		return codigos;
	}

	private static List linhas(File texto) throws Exception {
		return Files.readAllLines(texto.toPath(), Charset.forName("ISO-8859-1"));
	}

	private static String trocar(String linha, int inicio, String texto) {
		return linha.substring(0, inicio) + texto + linha.substring(inicio + texto.length());
	}

	private static int contar(int iug) throws Exception {
		try {
			Session session = SfingeBusinessDAO.getHibernateSession(SESSAO);
			return session.createQuery("SELECT p FROM ProcessoLicitatorio p WHERE p.identificadorUnidadeGestora = ?")
					.setInteger(0, iug).list().size();
		} finally {
			SfingeBusinessDAO.close(SESSAO);
		}
	}

	/**
	 * Pregao (6) com comissao, cotacao e pregoeiro, e convite (1) sem eles.
	 */
	private static void processos(int iug, Object[] cadastro) throws Exception {
		for (int i = 0; i < 2; i++) {
			ProcessoLicitatorio processo = new ProcessoLicitatorio();
			processo.setNumeroProcessoLicitatorio(i == 0 ? "PL-12/2009" : "CV-7/2009");
			processo.setNumeroEdital(i == 0 ? "ED-12/2009" : null);
			processo.setTextoJuridico((TextoJuridico) cadastro[i == 0 ? 0 : 3]);
			processo.setModalidadeLicitacao((ModalidadeLicitacao) carregar(ModalidadeLicitacao.class, i == 0 ? 6 : 1));
			processo.setTipoObjetoLicitacao((TipoObjetoLicitacao) carregar(TipoObjetoLicitacao.class, 2));
			processo.setTipoLicitacao((TipoLicitacao) carregar(TipoLicitacao.class, 1));
			if (i == 0) {
				processo.setTipoCotacao((TipoCotacao) carregar(TipoCotacao.class, 1));
				processo.setComissaoLicitacao((ComissaoLicitacao) cadastro[1]);
				processo.setResponsavel((Responsavel) cadastro[2]);
				processo.setDataHomologacaoPregoeiro(new GregorianCalendar(2009, 0, 6).getTime());
				processo.setIndicativoRegistroPreco(true);
			}
			processo.setDescricaoObjetoLicitacao("Aquisicao de material de expediente");
			processo.setValorTotalPrevisto(15432.1);
			processo.setValorGarantiaProposta(150);
			processo.setNomeResponsavelJuridico("Maria da Silva");
			processo.setDataAprovacaoAcessoriaJuridica(new GregorianCalendar(2009, 0, 8).getTime());
			processo.setDataLimiteEntregaPropostas(new GregorianCalendar(2009, 0, 20).getTime());
			processo.setDataAberturaCertame(new GregorianCalendar(2009, 0, 21).getTime());
			processo.setDataHomologacao(new GregorianCalendar(2009, 0, 28).getTime());
			processo.setCompetencia(200901);
			gravar(processo, iug);
		}
	}

	/**
	 * PROCESSOLICITATORIO.TXT de 200901: exportado de uma unidade gestora e importado noutra,
	 * vazia, com o mesmo cadastro, guarda os mesmos processos e sai igual.
	 */
	@Test
	public void exportaEImportaNumaUnidadeVazia() throws Exception {
		Constants.setProperty("esfinge.competenciaLiberada", "200901");
		processos(711, cadastro(711));
		cadastro(712);

		List origem = linhas(exportar(711));
		assertEquals(2, origem.size());
		assertEquals(new ArrayList(), importar(712, (String[]) origem.toArray(new String[0])));
		assertEquals(2, contar(712));
		assertEquals(origem, linhas(exportar(712)));
	}

	/**
	 * Linhas com modalidade, comissao ou texto juridico desconhecidos, ou de processo ja
	 * cadastrado, sao recusadas com as suas mensagens; nada e gravado.
	 */
	@Test
	public void recusaLinhasComCadastroDesconhecido() throws Exception {
		Constants.setProperty("esfinge.competenciaLiberada", "200901");
		processos(713, cadastro(713));
		String linha = (String) linhas(exportar(713)).get(0);

		assertEquals(Arrays.asList(new Long[] { new Long(1019) }), importar(713, new String[] { trocar(linha, 46, "99") }));
		assertEquals(Arrays.asList(new Long[] { new Long(1017) }), importar(713, new String[] { trocar(linha, 34, "09") }));
		assertEquals(Arrays.asList(new Long[] { new Long(7010) }), importar(713, new String[] { trocar(linha, 0, "PL-99") }));
		assertEquals(Arrays.asList(new Long[] { new Long(2306) }), importar(713, new String[] { linha }));
		assertEquals(2, contar(713));
	}
}
