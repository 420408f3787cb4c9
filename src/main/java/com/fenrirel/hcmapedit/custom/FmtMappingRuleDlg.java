/*
 * Modal dialog that edits one format-mapping-rule DOM element. One combo box picks the referenced
 * format, a second picks the rule's xsi:type match kind, and a text field holds a value that is
 * stored as either the outline_level or the style attribute. The constructor builds the controls
 * and then calls endInit from the base class. doDataTransfer copies values in either direction:
 * first through the two combo boxes collected in m_listOptions, then by hand for the value field.
 * actionPerformed serves both buttons and the match combo box: it writes back and validates on OK,
 * and enables or disables the value field as the match type changes.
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
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.IDREFComboBox;
import com.fenrirel.hcmapedit.util.Pair;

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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.w3c.dom.Element;

public class FmtMappingRuleDlg extends EditDialog implements ActionListener {

	public FmtMappingRuleDlg(Frame frAncestor, Element elemNode) {
		super(frAncestor, elemNode);
		initComponents();
		endInit();
	}

	/// Override the base to allow the combo box entries to map the value onto
	/// the corresponding attribute or element...
	public boolean doDataTransfer(boolean bToComp) {

		// Each combo box moves its own value, and any one that returns true marks the dialog
		// changed; the flag is never cleared here, so it builds up over repeated calls.
		for (DataExchange de : m_listOptions) {
			if (de.doDataExchange(bToComp))
				m_bChanged = true;
		}
		// The match type is read after the combo boxes have run, so when copying back it sees the
		// xsi:type the match combo box has just handled; getAttributeNS gives an empty string when
		// the attribute is absent, so an untyped rule falls into the last branch.
		String strMatchType = m_elemNode.getAttributeNS(
				"http://www.w3.org/2001/XMLSchema-instance", "type");
		if (bToComp) {
			// Only the outline-level and style match types carry a value; for any other type the
			// field is left as it was.
			if (strMatchType.equals("ccd:fmrtype_olevel"))
				m_fieldValue.setText(m_elemNode.getAttribute("outline_level"));
			else if (strMatchType.equals("ccd:fmrtype_style"))
				m_fieldValue.setText(m_elemNode.getAttribute("style"));
		} else {
			String strValue = m_fieldValue.getText();
			// The element keeps at most one of the two value attributes: switching a rule from
			// style "Heading" to outline level with the text "2" leaves outline_level="2" and no
			// style. Only a changed value counts as a change; dropping the other attribute does
			// not.
			if (strMatchType.equals("ccd:fmrtype_olevel")) {
				if (!strValue.equals(m_elemNode.getAttribute("outline_level"))) {
					m_bChanged = true;
					m_elemNode.setAttribute("outline_level", strValue);
				}
				m_elemNode.removeAttribute("style");
			} else if (strMatchType.equals("ccd:fmrtype_style")) {
				if (!strValue.equals(m_elemNode.getAttribute("style"))) {
					m_bChanged = true;
					m_elemNode.setAttribute("style", strValue);
				}
				m_elemNode.removeAttribute("outline_level");
			} else {
				if (m_elemNode.hasAttribute("outline_level")) {
					m_bChanged = true;
					m_elemNode.removeAttribute("outline_level");
				} else if (m_elemNode.hasAttribute("style")) {
					m_bChanged = true;
					m_elemNode.removeAttribute("style");
				}
			}
		}
		// The result reports whether anything changed in this call or in any earlier one.
		return m_bChanged;
	}

	/// Handles the OK and Cancel buttons, and enables the value field to suit
	/// the selected match type...
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(m_btnOK)) {
			// The DOM is written before validation, so when validateForm fails the element already
			// holds the edited values and the dialog stays open.
			doDataTransfer(false); // Copy values from controls back to DOM.
			if (validateForm()) {
				m_bOK = true; // Set only when the form validates.
				setVisible(false);
			}
		} else if (e.getSource().equals(m_btnCancel))
			this.setVisible(false);
		else {
			// Enable the match value field only if we're handling attributes:
			int nIndex = m_comboMatch.getSelectedIndex();
			// Indexes 0 and 1 are the first two entries of m_listMatchAttrs, outline level and
			// style, the only types that use a value; choosing footnote (index 2) disables the
			// field.
			m_fieldValue.setEnabled(nIndex == 0 || nIndex == 1);
		}
	}

	private void initComponents() {
		ResourceBundle bundle = HCMapEdit.getBundle();

		m_panelHelp = new JPanel();
		m_panelDlg = new JPanel();
		m_panelContent = new JPanel();
		m_labelFormat = new JLabel();
		// The format choices come from the template's ccd:Format elements, keyed by their name
		// attribute, and the choice applies to this element's format attribute.
		m_comboFormat = new IDREFComboBox(m_elemNode, "format", HCMapEdit
				.getTemplate().getElementChildren("ccd:Format"), "name");
		// Registering the combo box here is what makes doDataTransfer move its value; a control
		// left out of m_listOptions is never synchronised.
		m_listOptions.add((IDREFComboBox) m_comboFormat);
		m_labelMatch = new JLabel();
		// The match combo box binds the namespaced xsi:type attribute to the six type/label pairs
		// in m_listMatchAttrs.
		m_comboMatch = new AttrComboBox(m_elemNode,
				"http://www.w3.org/2001/XMLSchema-instance", "xsi:type",
				m_listMatchAttrs);
		m_listOptions.add((AttrComboBox) m_comboMatch);
		m_labelValue = new JLabel();
		m_fieldValue = new JTextField();
		m_panelButtonBar = new JPanel();
		m_btnOK = new JButton();
		m_btnOK.addActionListener(this);
		// OK is the root pane's default button, so Enter in the value field runs the same
		// write-back and validation as a click.
		getRootPane().setDefaultButton(m_btnOK);
		m_btnCancel = new JButton();
		m_btnCancel.addActionListener(this);
		m_btnHelp = new HelpButton(m_elemNode);

		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setTitle(bundle.getString("FmtMappingRuleDlg.this.title"));
		// Modal, so the caller's setVisible(true) returns only after OK or Cancel hides the
		// dialog.
		setModal(true);
		setResizable(false);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout(4, 0));

		// ======== m_panelHelp ========
		{
			m_panelHelp.setBorder(Borders.DLU2_BORDER);
			m_panelHelp.setLayout(new FormLayout(new ColumnSpec[] {
					new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec("min(default;25px)") }, RowSpec
					.decodeSpecs("default")));

			// ======== m_panelDlg ========
			{
				m_panelDlg.setLayout(new FormLayout(ColumnSpec
						.decodeSpecs("default:grow"), new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC }));

				// ======== m_panelContent ========
				{
					m_panelContent.setLayout(new FormLayout(new ColumnSpec[] {
							new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED,
									0),
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							FormFactory.PREF_COLSPEC }, new RowSpec[] {
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC }));

					// ---- m_labelFormat ----
					m_labelFormat.setText(bundle
							.getString("FmtMappingRuleDlg.m_labelFormat.text"));
					m_panelContent.add(m_labelFormat, cc.xy(1, 1));

					// ---- m_comboFormat ----
					m_comboFormat
							.setToolTipText(bundle
									.getString("FmtMappingRuleDlg.m_comboFormat.toolTipText"));
					m_panelContent.add(m_comboFormat, cc.xy(3, 1));

					// ---- m_labelMatch ----
					m_labelMatch.setText(bundle
							.getString("FmtMappingRuleDlg.m_labelMatch.text"));
					m_panelContent.add(m_labelMatch, cc.xy(1, 3));

					// ---- m_comboMatch ----
					m_comboMatch
							.setToolTipText(bundle
									.getString("FmtMappingRuleDlg.m_comboMatch.toolTipText"));
					// Apart from the two buttons, this combo box is the only control reporting to
					// actionPerformed, which is why that method's last branch can treat any other
					// source as a match-type change.
					m_comboMatch.addActionListener(this);
					m_panelContent.add(m_comboMatch, cc.xy(3, 3));

					// ---- m_labelValue ----
					m_labelValue.setText(bundle
							.getString("FmtMappingRuleDlg.m_labelValue.text"));
					m_labelValue.setFont(m_labelValue.getFont().deriveFont(
							m_labelValue.getFont().getStyle() | Font.BOLD));
					m_panelContent.add(m_labelValue, cc.xy(1, 5));

					// ---- m_fieldValue ----
					m_fieldValue
							.setToolTipText(bundle
									.getString("FmtMappingRuleDlg.m_fieldValue.toolTipText"));
					m_fieldValue.setColumns(20);
					m_panelContent.add(m_fieldValue, cc.xy(3, 5));
				}
				m_panelDlg.add(m_panelContent, cc.xy(1, 1));

				// ======== m_panelButtonBar ========
				{
					m_panelButtonBar.setLayout(new FormLayout(new ColumnSpec[] {
							new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
							FormFactory.BUTTON_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.BUTTON_COLSPEC }, RowSpec
							.decodeSpecs("default")));

					// ---- m_btnOK ----
					m_btnOK.setText(bundle
							.getString("FmtMappingRuleDlg.m_btnOK.text"));
					m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));

					// ---- m_btnCancel ----
					m_btnCancel
							.setText(bundle
									.getString("FmtMappingRuleDlg.m_btnCancel.text"));
					m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));
				}
				m_panelDlg.add(m_panelButtonBar, cc.xy(1, 3));
			}
			m_panelHelp.add(m_panelDlg, cc.xy(1, 1));
			// The help button sits in its own narrow column, pinned to the top right next to the
			// form.
			m_panelHelp.add(m_btnHelp, cc.xy(3, 1, CellConstraints.RIGHT,
					CellConstraints.TOP));
		}
		contentPane.add(m_panelHelp, BorderLayout.CENTER);
		// Packing before positioning gives the final size, so setLocationRelativeTo centres the
		// real dialog over its owner.
		pack();
		setLocationRelativeTo(getOwner());
	}

	private JPanel m_panelHelp;
	private JPanel m_panelDlg;
	private JPanel m_panelContent;
	private JLabel m_labelFormat;
	private JComboBox m_comboFormat;
	private JLabel m_labelMatch;
	private JComboBox m_comboMatch;
	private JLabel m_labelValue;
	private JTextField m_fieldValue;
	private JPanel m_panelButtonBar;
	private JButton m_btnOK;
	private JButton m_btnCancel;
	private JButton m_btnHelp;

	/**
	 * Shared by all instances. Each pair holds the xsi:type value and its localised label, and the
	 * list order fixes the combo box indexes tested in actionPerformed.
	 */
	private static final List<Pair<String, String>> m_listMatchAttrs = new ArrayList<Pair<String, String>>(
			6);
	static {
		// Filled during class initialisation, so the bundle must already be available the first
		// time this class is used.
		ResourceBundle bundle = HCMapEdit.getBundle();
		m_listMatchAttrs.add(Pair.create("ccd:fmrtype_olevel", bundle
				.getString("FmtMappingRuleDlg.olevel.text")));
		m_listMatchAttrs.add(Pair.create("ccd:fmrtype_style", bundle
				.getString("FmtMappingRuleDlg.style.text")));
		m_listMatchAttrs.add(Pair.create("ccd:fmrtype_footnote", bundle
				.getString("FmtMappingRuleDlg.footnote.text")));
		m_listMatchAttrs.add(Pair.create("ccd:fmrtype_endnote", bundle
				.getString("FmtMappingRuleDlg.endnote.text")));
		m_listMatchAttrs.add(Pair.create("ccd:fmrtype_header", bundle
				.getString("FmtMappingRuleDlg.header.text")));
		m_listMatchAttrs.add(Pair.create("ccd:fmrtype_footer", bundle
				.getString("FmtMappingRuleDlg.footer.text")));
	}

	/**
	 * Instance initialisers run before the constructor body, so this list already exists when
	 * initComponents adds the combo boxes.
	 */
	private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>(
			2);
}
