/*
 * A modal dialog that edits one element's name and value attributes, an apply_format flag, and a
 * format reference chosen from the template's ccd:Format elements. Each control is bound to a part
 * of the node and registered in m_listOptions. doDataTransfer moves values from the node to the
 * controls or back by calling each control's doDataExchange. OK writes the controls into the node
 * and then validates the whole document, closing only if validation passes; Cancel closes without
 * writing. After setVisible returns, the caller reads the OK and changed flags.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.IDREFComboBox;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.w3c.dom.Element;

public class TextElementDlg extends EditDialog implements ActionListener
{
	/** Creates new form TextElementDlg */

	public TextElementDlg(Frame p_parent, Element p_elemNode)
	{
		super(p_parent, p_elemNode);
		// initComponents must run before endInit, since it creates the controls and fills
		// m_listOptions.
		initComponents();
		endInit();
	}

	/**
	 * Transfer data to or from the variables displayed in the dialog.
	 *
	 * @param	p_bToDialog		true to transfer from node to dialog.
	 */
	public boolean doDataTransfer(boolean p_bToDialog)
	{
		// Every control is exchanged even after one reports a change, in the order the controls
		// were added in initComponents.
		for (DataExchange dx : m_listOptions)
		{
			// m_bChanged is only ever set to true here, so it stays set on later calls. Example:
			// exchanges returning false, true, false, false leave it true.
			if (dx.doDataExchange(p_bToDialog))
				m_bChanged = true;
		}
		return m_bChanged;
	}

	/**
	 * Respond to the OK and Cancel buttons.
	 */
	public void actionPerformed(ActionEvent p_e)
	{
		// The source is compared with m_btnOK, and any other source, including the Cancel button,
		// is treated as cancel.
		if (p_e.getSource().equals(m_btnOK))
		{
			// Values are written into the node before validation because validation checks the
			// whole document, and that includes this element.
			doDataTransfer(false);
			// If validation fails, the dialog stays open, m_bOK is not set, and the values written
			// to the node remain; TablePanel restores its copy in that case.
			if (HCMapEdit.validateDoc(true))
			{
				m_bOK = true;
				setVisible(false);
			}
		}
		else // Cancel
		{
			// Cancel writes nothing back, so the node holds only what an earlier failed OK may
			// have written.
			setVisible(false);
		}
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		final ResourceBundle rb = HCMapEdit.getBundle();
		m_panelHelp = new JPanel();
		m_panelDialog = new JPanel();
		m_panelContent = new JPanel();
		m_labelName = new JLabel();
		// The name and value fields are bound to those attributes of m_elemNode. The casts let
		// them join the DataExchange list, since the fields are declared as plain Swing types.
		m_fieldName = new NodeTextField(m_elemNode, "name", true, false);
		m_listOptions.add((NodeTextField)m_fieldName);
		m_labelValue = new JLabel();
		m_fieldValue = new NodeTextField(m_elemNode, "value", true, false);
		m_listOptions.add((NodeTextField)m_fieldValue);
		m_chkApplyFormat = new NodeCheckBox(m_elemNode,"apply_format");
		m_listOptions.add((NodeCheckBox)m_chkApplyFormat);
		// The combo's choices are the template's ccd:Format children, listed by their name
		// attribute, and its value goes to the format attribute.
		m_comboFormat = new IDREFComboBox(
			m_elemNode, "format",
			HCMapEdit.getTemplate().getElementChildren("ccd:Format"), "name");
		m_listOptions.add((IDREFComboBox)m_comboFormat);
		m_panelButtonBar = new JPanel();
		m_btnOK = new JButton();
		// Enter presses OK, which runs the same write, validate and close path.
		getRootPane().setDefaultButton(m_btnOK);
		m_btnOK.addActionListener(this);
		m_btnCancel = new JButton();
		m_btnCancel.addActionListener(this);
		m_btnHelp = new HelpButton(m_elemNode);
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setTitle(rb.getString("TextElementDlg.this.title"));
		// Modal, so setVisible(true) blocks until OK or Cancel hides the dialog, which TablePanel
		// depends on.
		setModal(true);
		setResizable(false);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		//======== m_panelHelp ========
		{
			m_panelHelp.setBorder(Borders.DLU2_BORDER);
			m_panelHelp.setLayout(new FormLayout(
				new ColumnSpec[] {
					new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("min(default;25px)")
				},
				RowSpec.decodeSpecs("default")));

			//======== m_panelDialog ========
			{
				m_panelDialog.setLayout(new FormLayout(
					ColumnSpec.decodeSpecs("pref:grow"),
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.RELATED_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 0)
					}));

				//======== m_panelContent ========
				{
					m_panelContent.setLayout(new FormLayout(
							new ColumnSpec[] {
								FormFactory.PREF_COLSPEC,
								FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
								new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
								FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
								FormFactory.PREF_COLSPEC
							},
							new RowSpec[]
							{
								FormFactory.DEFAULT_ROWSPEC,
								FormFactory.LINE_GAP_ROWSPEC,
								FormFactory.DEFAULT_ROWSPEC,
								FormFactory.LINE_GAP_ROWSPEC,
								FormFactory.DEFAULT_ROWSPEC
							}));
					((FormLayout)m_panelContent.getLayout()).setRowGroups(new int[][] { { 1, 3 } });

					//---- m_labelName ----
					m_labelName.setText(rb.getString("TextElementDlg.m_labelName.text"));
					m_labelName.setLabelFor(m_fieldName);
					m_labelName.setFont(m_labelName.getFont().deriveFont(m_labelName.getFont().getStyle() | Font.BOLD));
					m_panelContent.add(m_labelName, cc.xy(1, 1));

					//---- m_fieldName ----
					m_fieldName.setToolTipText(rb.getString("TextElementDlg.m_fieldName.toolTipText"));
					m_fieldName.setColumns(20);
					// The field spans columns 3 to 5, so both text fields line up with the right
					// edge of the combo in row 5.
					m_panelContent.add(m_fieldName, cc.xywh(3, 1, 3, 1));

					//---- m_labelValue ----
					m_labelValue.setText(rb.getString("TextElementDlg.m_labelValue.text"));
					m_labelValue.setLabelFor(m_fieldValue);
					m_labelValue.setFont(m_labelValue.getFont().deriveFont(m_labelValue.getFont().getStyle() | Font.BOLD));
					m_panelContent.add(m_labelValue, cc.xy(1, 3));

					//---- m_fieldValue ----
					m_fieldValue.setToolTipText(rb.getString("TextElementDlg.m_fieldValue.toolTipText"));
					m_fieldValue.setColumns(20);
					m_panelContent.add(m_fieldValue, cc.xywh(3, 3, 3, 1));

					//---- m_chkApplyFormat ----
					m_chkApplyFormat.setText(rb.getString("TextElementDlg.m_chkApplyFormat.text"));
					((NodeCheckBox)m_chkApplyFormat).linkComponent(m_comboFormat);
					// The check box spans columns 1 to 3, and the combo sits in column 5 of the
					// same row.
					m_panelContent.add(m_chkApplyFormat, cc.xywh(1, 5, 3, 1));

					//---- m_comboFormat ----
					m_comboFormat.setToolTipText(rb.getString("TextElementDlg.m_comboFormat.toolTipText"));
					m_panelContent.add(m_comboFormat, cc.xy(5, 5));
				}
				m_panelDialog.add(m_panelContent, cc.xy(1, 1));

				//======== m_panelButtonBar ========
				{
					m_panelButtonBar.setLayout(new FormLayout(
						new ColumnSpec[] {
							FormFactory.GLUE_COLSPEC,
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							FormFactory.BUTTON_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.BUTTON_COLSPEC
						},
						RowSpec.decodeSpecs("default")));

					//---- m_btnOK ----
					m_btnOK.setText(rb.getString("TextElementDlg.m_btnOK.text"));
					m_panelButtonBar.add(m_btnOK, cc.xy(3, 1));

					//---- m_btnCancel ----
					m_btnCancel.setText(rb.getString("TextElementDlg.m_btnCancel.text"));
					m_panelButtonBar.add(m_btnCancel, cc.xy(5, 1));
				}
				m_panelDialog.add(m_panelButtonBar, cc.xy(1, 3));
			}
			m_panelHelp.add(m_panelDialog, cc.xy(1, 1));

			//---- m_btnHelp ----
			m_btnHelp.setVerticalAlignment(SwingConstants.TOP);
			// The help button sits top-right in the narrow column beside the whole dialog panel.
			m_panelHelp.add(m_btnHelp, cc.xy(3, 1, CellConstraints.RIGHT, CellConstraints.TOP));
		}
		contentPane.add(m_panelHelp, BorderLayout.CENTER);
		// pack sizes the dialog first so that centring on the owner uses the final size.
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** List used for transfering data out of the dialog. */
	private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>(4);

	private JPanel m_panelHelp;
	private JPanel m_panelDialog;
	private JPanel m_panelContent;
	private JLabel m_labelName;
	private JTextField m_fieldName;
	private JLabel m_labelValue;
	private JTextField m_fieldValue;
	private JCheckBox m_chkApplyFormat;
	private JComboBox m_comboFormat;
	private JPanel m_panelButtonBar;
	private JButton m_btnOK;
	private JButton m_btnCancel;
	private JButton m_btnHelp;
}
