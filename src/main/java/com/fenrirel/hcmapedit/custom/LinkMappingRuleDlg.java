/*
 * A modal dialog that edits one link mapping rule element. A combo box chooses the rule's xsi:type
 * from two entries, and a text field holds the rule's value. The value is stored in the
 * "outline_level" or "style" attribute, depending on the chosen type, and the other of the two
 * attributes is removed. doDataTransfer moves data in either direction. OK writes to the element
 * and closes the dialog only when validateForm succeeds. Cancel closes the dialog without writing
 * anything.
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
import com.fenrirel.hcmapedit.util.Pair;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.w3c.dom.Element;

public class LinkMappingRuleDlg extends EditDialog implements ActionListener {
	
	public LinkMappingRuleDlg(JDialog parent, Element elemNode) {
		super(parent, elemNode);

		// Komponenten erzeugen
		initComponents();
		endInit();
	}
	
	public boolean doDataTransfer(boolean bToScreen) {
		// The combo's exchange runs first. When writing to the element, the type read just below
		// is therefore the newly chosen one, and the value lands in that type's attribute.
		// m_bChanged is only ever set here, never cleared.
		for(DataExchange dx : m_listOptions) {
			if(dx.doDataExchange(bToScreen))
				m_bChanged = true;
		}
		
		String value;
		// DOM getAttributeNS returns an empty string for a missing attribute, so the equals calls
		// below never see null. A type matching neither entry leaves both the field and the
		// attributes untouched.
		String type = m_elemNode.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");
		if(bToScreen) {
			if(type.equals("ccd:lmrtype_olevel"))
				m_fieldValue.setText(m_elemNode.getAttribute("outline_level"));
			else if(type.equals("ccd:lmrtype_style"))
				m_fieldValue.setText(m_elemNode.getAttribute("style"));
		}
		else {
			value = m_fieldValue.getText();
			if(type.equals("ccd:lmrtype_olevel")) {
				// The attribute is rewritten only when the text differs, so reopening the dialog
				// and pressing OK without edits does not set m_bChanged.
				if(!value.equals(m_elemNode.getAttribute("outline_level"))) {
					m_bChanged = true;
					m_elemNode.setAttribute("outline_level", value);
				}
				
				// andere Belegungen entfernen
				m_elemNode.removeAttribute("style");
			}
			else if(type.equals("ccd:lmrtype_style")) {
				if(!value.equals(m_elemNode.getAttribute("style"))) {
					m_bChanged = true;
					m_elemNode.setAttribute("style", value);
				}
				
				// andere Belegungen entfernen
				m_elemNode.removeAttribute("outline_level");
			}
		}
		
		return m_bChanged;
	}

	// +++ ActionListener +++++++++++++++++++++++++++++++++++++++++++++++++++++++
	public void actionPerformed(ActionEvent e) {
		if(e.getSource().equals(m_btnOK)) {
			// The element is written before validation runs, so it holds the entered values even
			// when validateForm fails and the dialog stays open. m_bOK becomes true only on a
			// valid OK.
			doDataTransfer(false);
			if(validateForm()) {
				m_bOK = true;
				setVisible(false);
			}
		}
		else if(e.getSource().equals(m_btnCancel)) {
			setVisible(false);
		}
	}
		
	private void initComponents() {
		ResourceBundle bundle = HCMapEdit.getBundle();
		// generate components ----------------------------------------------
		m_panelHelp = new JPanel();
		m_panelDlg = new JPanel();
		m_panelContent = new JPanel();
		m_labelMatch = new JLabel();
		// The combo writes the qualified "xsi:type" attribute, which doDataTransfer later reads
		// back by namespace and the local name "type". The choices come from the static
		// m_listMatchAttrs.
		m_comboMatch = new AttrComboBox(m_elemNode, "http://www.w3.org/2001/XMLSchema-instance", "xsi:type", m_listMatchAttrs);
		// Adding the combo here is what lets doDataTransfer load and store it; a control left out
		// of m_listOptions would never be exchanged.
		m_listOptions.add((AttrComboBox)m_comboMatch);
		m_labelValue = new JLabel();
		m_fieldValue = new JTextField();
		m_panelButtonBar = new JPanel();
		m_btnOK = new JButton();
		m_btnOK.addActionListener(this);
		// Enter anywhere in the dialog triggers OK and therefore the write and validation path.
		getRootPane().setDefaultButton(m_btnOK);
		m_btnCancel = new JButton();
		m_btnCancel.addActionListener(this);
		m_btnHelp = new HelpButton(m_elemNode);
		//======== LinkMappingRuleDlg ========
		CellConstraints cc = new CellConstraints();
		setTitle(bundle.getString("LinkMappingRuleDlg.this.title"));
		setModal(true);
		setResizable(false);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		//======== m_panelHelp ========
		m_panelHelp.setBorder(Borders.DIALOG_BORDER);
		m_panelHelp.setLayout(new FormLayout(
				new ColumnSpec[] {
						new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec("min(default;25px)")},
				RowSpec.decodeSpecs("default")));
		//======== m_panelDlg ========
		m_panelDlg.setLayout(new FormLayout(
				ColumnSpec.decodeSpecs("default:grow"),
				new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC}));
		//======== m_panelContent ========
		m_panelContent.setLayout(new FormLayout(
				new ColumnSpec[] {
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						FormFactory.PREF_COLSPEC},
				new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC}));
		//---- m_labelMatch ----
		m_labelMatch.setText(bundle.getString("LinkMappingRuleDlg.m_labelMatch.text"));
		m_labelMatch.setLabelFor(m_comboMatch);
		m_panelContent.add(m_labelMatch, cc.xy(1,1));
		//---- m_comboMatch ----
		m_comboMatch.setToolTipText(bundle.getString("LinkMappingRuleDlg.m_comboMatch.toolTipText"));
		m_panelContent.add(m_comboMatch, cc.xy(3,1));
		//---- m_labelValue ----
		m_labelValue.setText(bundle.getString("LinkMappingRuleDlg.m_labelValue.text"));
		m_labelValue.setLabelFor(m_fieldValue);
		m_labelValue.setFont(m_labelValue.getFont().deriveFont(m_labelValue.getFont().getStyle() | Font.BOLD));
		m_panelContent.add(m_labelValue, cc.xy(1,3));
		//---- m_fieldValue ----
		m_fieldValue.setToolTipText(bundle.getString("LinkMappingRuleDlg.m_fieldValue.toolTipText"));
		m_fieldValue.setColumns(20);
		m_panelContent.add(m_fieldValue, cc.xy(3,3));
		m_panelDlg.add(m_panelContent, cc.xy(1,1));
		//======== m_panelButtonBar ========
		m_panelButtonBar.setLayout(new FormLayout(
				new ColumnSpec[] {
						new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
						FormFactory.BUTTON_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.BUTTON_COLSPEC},
				RowSpec.decodeSpecs("default")));
		//---- m_btnOK ----
		m_btnOK.setText(bundle.getString("LinkMappingRuleDlg.m_btnOK.text"));
		m_panelButtonBar.add(m_btnOK, cc.xy(2,1));
		//---- m_btnCancel ----
		m_btnCancel.setText(bundle.getString("LinkMappingRuleDlg.m_btnCancel.text"));
		m_panelButtonBar.add(m_btnCancel, cc.xy(4,1));
		m_panelDlg.add(m_panelButtonBar, cc.xy(1,3));
		m_panelHelp.add(m_panelDlg, cc.xy(1,1));
		m_panelHelp.add(m_btnHelp, cc.xy(3,1, CellConstraints.DEFAULT, CellConstraints.TOP));
		contentPane.add(m_panelHelp, BorderLayout.CENTER);
		// pack must come after all panels are added so the fixed-size, non-resizable dialog fits
		// its content before it is centred on its owner.
		pack();
		setLocationRelativeTo(getOwner());
		//----------------------------------------------------------------------
	}
	
	// Initialisierung der Bezeichnung der Zieltypen
	private static final List<Pair<String, String>> m_listMatchAttrs;
	static {
		// Built once when the class loads, so HCMapEdit.getBundle() must already work at that
		// point. Each pair maps a stored xsi:type value to its display text, and the two values
		// match the type strings that doDataTransfer tests.
		m_listMatchAttrs = new ArrayList<Pair<String, String>>(6);
		
		ResourceBundle bundle = HCMapEdit.getBundle();
		m_listMatchAttrs.add(Pair.create("ccd:lmrtype_olevel", bundle.getString("LinkMappingRuleDlg.olevel.text")));
		m_listMatchAttrs.add(Pair.create("ccd:lmrtype_style", bundle.getString("LinkMappingRuleDlg.style.text")));
	}
	/**
	 * This is an instance field initialiser, so the list exists before the constructor body calls
	 * initComponents, which adds to it.
	 */
	private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>(2);
	
	private JPanel m_panelHelp;
	private JPanel m_panelDlg;
	private JPanel m_panelContent;
	private JLabel m_labelMatch;
	private JComboBox m_comboMatch;
	private JLabel m_labelValue;
	private JTextField m_fieldValue;
	private JPanel m_panelButtonBar;
	private JButton m_btnOK;
	private JButton m_btnCancel;
	private JButton m_btnHelp;

}
