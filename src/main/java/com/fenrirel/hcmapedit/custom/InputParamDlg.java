/*
 * Modal dialog that shows an argument array in a table through ArgvTableModel and closes with a
 * single OK button. The model is created before initComponents because the JTable built there
 * takes m_tm.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.fenrirel.hcmapedit.custom.tablemodels.ArgvTableModel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class InputParamDlg extends JDialog {

	public InputParamDlg(Frame frame, String[] strArgs) {
		super(frame);
		// Must come before initComponents, which passes m_tm to the JTable; a null model at that
		// point would break the table.
		m_tm = new ArgvTableModel(strArgs);
		initComponents();
		pack();
	}

	private void initComponents() {
		m_panelDlg = new JPanel();
		m_panelButtonBar = new JPanel();
		m_btnOK = new JButton();
		m_scrollArgs = new JScrollPane();
		m_tableArgs = new JTable(m_tm);

		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setModal(true);
		setTitle("Input Parameters"); // ?i18n
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		// ======== m_panelDlg ========
		{
			m_panelDlg.setBorder(Borders.DIALOG_BORDER);
			m_panelDlg.setLayout(new BorderLayout());

			// ======== m_panelButtonBar ========
			{
				m_panelButtonBar.setBorder(Borders.BUTTON_BAR_GAP_BORDER);
				// The glue column takes all spare width and pushes the OK button to the right
				// edge.
				m_panelButtonBar
						.setLayout(new FormLayout(new ColumnSpec[] {
								FormFactory.GLUE_COLSPEC,
								FormFactory.BUTTON_COLSPEC }, RowSpec
								.decodeSpecs("pref")));

				// ---- m_btnOK ----
				m_btnOK.setText("OK"); // ?i18n
				// Being the default button, OK also answers to Enter anywhere in the dialog.
				getRootPane().setDefaultButton(m_btnOK);
				m_btnOK.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// OK only hides the dialog; nothing is read back from the table here.
						setVisible(false);
					}
				});
				m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));
			}
			m_panelDlg.add(m_panelButtonBar, BorderLayout.SOUTH);

			// ---- m_tableArgs ----
			m_scrollArgs.setViewportView(m_tableArgs);
			m_panelDlg.add(m_scrollArgs, BorderLayout.CENTER);

		}
		contentPane.add(m_panelDlg, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private ArgvTableModel m_tm;

	private JPanel m_panelDlg;
	private JPanel m_panelButtonBar;
	private JButton m_btnOK;
	private JScrollPane m_scrollArgs;
	private JTable m_tableArgs;
}
