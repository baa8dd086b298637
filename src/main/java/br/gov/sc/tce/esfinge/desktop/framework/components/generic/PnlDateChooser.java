/*
 * A date field whose only state is the text field: getDate parses it with DateUtils.FORMATO_DATA
 * and setDate writes it through DateUtils.formatDate. The button opens a popup spinner seeded from
 * the current text, and its OK button writes the chosen date back through setDate and hides the
 * popup.
 */
package br.gov.sc.tce.esfinge.desktop.framework.components.generic;

import br.gov.sc.tce.esfinge.desktop.framework.utils.DateUtils;
import br.gov.sc.tce.esfinge.desktop.framework.utils.MessagesApplication;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;

/**
 * Data dd/MM/yyyy: o campo de texto (componente 0) e o botao (componente 1) que escolhe a data
 * num calendario.
 */
public class PnlDateChooser extends JPanel {

	private static final long serialVersionUID = 1L;

	private JTextField txtData;

	private JButton btnEscolher;

	public PnlDateChooser() {
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		// Typed input is capped at ten characters by the field's document.
		txtData = new JLengthTextField(10);
		txtData.setColumns(8);
		btnEscolher = new JButton(MessagesApplication.getString("PnlDateChooser.escolher"));
		btnEscolher.setMargin(new Insets(0, 4, 0, 4));
		btnEscolher.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mostraCalendario();
			}
		});
		add(txtData);
		add(btnEscolher);
	} // end-constructor

	private void mostraCalendario() {
		final JPopupMenu popup = new JPopupMenu();
		Date data = getDate();
		// The spinner starts at the field's date, or at the current time when the text is empty or
		// not a valid date; null bounds leave it unbounded, and the arrows step by day of month.
		final JSpinner spinner = new JSpinner(new SpinnerDateModel(data == null ? new Date() : data, null, null,
			java.util.Calendar.DAY_OF_MONTH));
		spinner.setEditor(new JSpinner.DateEditor(spinner, DateUtils.FORMATO_DATA));
		JButton btnOk = new JButton(MessagesApplication.getString("PnlDateChooser.ok"));
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setDate((Date) spinner.getValue());
				popup.setVisible(false);
			}
		});
		popup.add(spinner);
		popup.add(btnOk);
		// The popup opens just below the button, aligned with its left edge.
		popup.show(btnEscolher, 0, btnEscolher.getHeight());
	} // end-method

	/**
	 * @return a data do campo, ou null quando o texto nao e uma data dd/MM/yyyy
	 */
	public Date getDate() {
		SimpleDateFormat formato = new SimpleDateFormat(DateUtils.FORMATO_DATA);
		// Non-lenient parsing rejects impossible days such as 31/02 instead of rolling them into
		// the next month, so such text yields null.
		formato.setLenient(false);
		try {
			return formato.parse(txtData.getText().trim());
		} catch (ParseException e) {
			return null;
		} // end-try
	} // end-method

	public void setDate(Date data) {
		txtData.setText(DateUtils.formatDate(data));
	} // end-method

	public void setEnabled(boolean enabled) {
		// The children are switched separately because disabling the panel alone leaves its child
		// components enabled.
		super.setEnabled(enabled);
		txtData.setEnabled(enabled);
		btnEscolher.setEnabled(enabled);
	} // end-method

} // end-class
