/*
 * Edit panel for a database document element. A layout group picks the "layout" and
 * "section_title_format" attributes from the template's ccd:Layout and ccd:Format names and edits
 * "default_section_label". A pagination group edits "split_sections" and "records_per_page". Every
 * editor is registered in m_listOptions, and doDataTransfer runs all of them. The constructor
 * fills in a default section label before the controls are built, and validateForm sets records
 * per page to 0 whenever sections are not split.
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
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.IDREFComboBox;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.HCTemplate;
import com.fenrirel.hcmapedit.util.MnemonicLabel;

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
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.w3c.dom.Element;

public class DBDoc extends EditPanel
{
	public DBDoc(final Element elemNode)
	{
		super(elemNode);

		// getAttribute gives an empty string for a missing attribute, so both missing and empty
		// labels become "Table"; this runs before initComponents, so the label field is built
		// against the filled attribute.
		if(elemNode.getAttribute("default_section_label").isEmpty())
		{
			// fall back to a default section label
			elemNode.setAttribute("default_section_label", "Table");
		}

		initComponents();
	}

	@Override
	public boolean validateForm()
	{
		boolean bValidate = super.validateForm();

		// Boolean.valueOf is true only for "true" in any letter case, so a missing attribute or
		// any other value counts as not split.
		if(bValidate && !Boolean.valueOf(m_elemNode.getAttribute("split_sections")))
		{
			// Records per page is forced to "0" whenever sections are not split, and then every
			// exchange runs again with true.
			m_elemNode.setAttribute("records_per_page", "0");
			doDataTransfer(true);
		}

		return bValidate;
	}

	@Override
	public boolean doDataTransfer(boolean bLoad)
	{
		boolean bResult = false;
		// Runs every exchange without stopping early and reports true if any one of them returned
		// true.
		for (DataExchange exoption : m_listOptions)
		{
			if (exoption.doDataExchange(bLoad))
			{
				bResult = true;
			}
		}
		return bResult;
	}

	private void initComponents()
	{
		final ResourceBundle bundle = HCMapEdit.getBundle();

		// One template supplies the choices for both combos.
		final HCTemplate template = HCMapEdit.getTemplate();

		m_panelContent = new JPanel();
		m_panelLayout = new JPanel();
		m_labelLayout = new JLabel();
		m_comboLayout = new IDREFComboBox(m_elemNode, "layout", template.getElementChildren("ccd:Layout"), "name");
		m_listOptions.add((DataExchange)m_comboLayout);
		m_labelTitleFormat = new JLabel();
		// Title format choices use the name attribute of the template's ccd:Format lookup, in the
		// same way the layout combo uses ccd:Layout.
		m_comboTitleFormat = new IDREFComboBox(m_elemNode, "section_title_format", template.getElementChildren("ccd:Format"), "name");
		m_listOptions.add((DataExchange)m_comboTitleFormat);
		m_labelDefaultLabel = new JLabel();
		m_fieldDefaultLabel = new NodeTextField(m_elemNode, "default_section_label", true, false);
		m_listOptions.add((DataExchange)m_fieldDefaultLabel);
		m_panelPagination = new JPanel();
		// The records field and label are created after this checkbox but before the two
		// linkComponent calls below that tie them to it, so both exist by the time they are
		// linked.
		m_chkSplitSections = new NodeCheckBox(m_elemNode, "split_sections");
		m_listOptions.add((DataExchange)m_chkSplitSections);
		m_fieldRecords = new NodeTextField(m_elemNode, "records_per_page", true, false);
		m_listOptions.add((DataExchange)m_fieldRecords);
		m_labelRecords = new JLabel();
		m_btnHelp = new HelpButton(m_elemNode);

		CellConstraints cc = new CellConstraints();

		//======== this ========
		setBorder(Borders.TABBED_DIALOG_BORDER);
		// Columns: content filling its cell with grow weight 1, a related gap, and the help button
		// column, which is at least 25px wide.
		setLayout(new FormLayout(
			new ColumnSpec[]
			{
				new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("min(pref;25px)")
			},
			RowSpec.decodeSpecs("default")));

		//======== m_panelContent ========
		m_panelContent.setLayout(new FormLayout(
			ColumnSpec.decodeSpecs("default:grow"),
			new RowSpec[]
			{
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC
			}));

		//======== m_panelLayout ========
		m_panelLayout.setBorder(new CompoundBorder(
			new TitledBorder(null, bundle.getString("DBDoc.m_panelLayout.border"), TitledBorder.LEADING, TitledBorder.TOP),
			Borders.DLU2_BORDER));
		// Label column, label gap, then a filling column with grow weight 1; rows 1, 3 and 5 hold
		// layout, title format and default label, with related gaps in rows 2 and 4.
		m_panelLayout.setLayout(new FormLayout(
			new ColumnSpec[]
			{
				FormFactory.PREF_COLSPEC,
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1)
			},
			new RowSpec[]
			{
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.RELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC
			}));

		//---- m_labelLayout ----
		MnemonicLabel mnemonicLabel = new MnemonicLabel(bundle.getString("DBDoc.m_labelLayout.text"));
		m_labelLayout.setText(mnemonicLabel.getDisplayString());
		if (0 < mnemonicLabel.getKeyCode())
		{
			m_labelLayout.setDisplayedMnemonic(mnemonicLabel.getKeyCode());
			m_labelLayout.setDisplayedMnemonicIndex(mnemonicLabel.getKeyIndex());
		}
		m_labelLayout.setLabelFor(m_comboLayout);
		m_panelLayout.add(m_labelLayout, cc.xy(1, 1));

		m_comboLayout.setToolTipText(bundle.getString("DBDoc.m_comboLayout.toolTipText"));
		m_panelLayout.add(m_comboLayout, cc.xy(3, 1));

		//---- m_labelTitleFormat ----
		mnemonicLabel = new MnemonicLabel(bundle.getString("DBDoc.m_labelTitleFormat.text"));
		m_labelTitleFormat.setText(mnemonicLabel.getDisplayString());
		if (0 < mnemonicLabel.getKeyCode())
		{
			m_labelTitleFormat.setDisplayedMnemonic(mnemonicLabel.getKeyCode());
			m_labelTitleFormat.setDisplayedMnemonicIndex(mnemonicLabel.getKeyIndex());
		}
		m_labelTitleFormat.setLabelFor(m_comboTitleFormat);
		m_panelLayout.add(m_labelTitleFormat, cc.xy(1, 3));
		m_comboTitleFormat.setToolTipText(bundle.getString("DBDoc.m_comboTitleFormat.toolTipText"));
		m_panelLayout.add(m_comboTitleFormat, cc.xy(3, 3));

		//---- m_labelDefaultLabel ----
		mnemonicLabel = new MnemonicLabel(bundle.getString("DBDoc.m_labelDefaultLabel.text"));
		m_labelDefaultLabel.setText(mnemonicLabel.getDisplayString());
		if (0 < mnemonicLabel.getKeyCode())
		{
			m_labelDefaultLabel.setDisplayedMnemonic(mnemonicLabel.getKeyCode());
			m_labelDefaultLabel.setDisplayedMnemonicIndex(mnemonicLabel.getKeyIndex());
		}
		m_labelDefaultLabel.setLabelFor(m_fieldDefaultLabel);
		m_panelLayout.add(m_labelDefaultLabel, cc.xy(1, 5));

		//---- m_fieldDefaultLabel ----
		m_fieldDefaultLabel.setToolTipText("default section label");
		// A width hint of 20 characters; the records field later gets 3 because it holds a short
		// count.
		m_fieldDefaultLabel.setColumns(20);
		m_panelLayout.add(m_fieldDefaultLabel, cc.xy(3, 5));

		m_panelContent.add(m_panelLayout, cc.xy(1, 1));

		//======== m_panelPagination ========
		m_panelPagination.setBorder(new CompoundBorder(
			new TitledBorder(null, "Pagination", TitledBorder.LEADING, TitledBorder.TOP),
			Borders.DLU2_BORDER));
		// Columns: an 11 dlu indent, a gap, the 25 dlu records field, a gap, then the growing
		// label; row 1 is the checkbox and row 2 the records line.
		m_panelPagination.setLayout(new FormLayout(
			new ColumnSpec[]
			{
				new ColumnSpec(Sizes.DLUX11),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(Sizes.dluX(25)),
				FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
				new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1)
			},
			RowSpec.decodeSpecs("default, default")));

		//---- m_chkSplitSections ----
		mnemonicLabel = new MnemonicLabel(bundle.getString("DBDoc.m_chkSplitSections.text"));
		m_chkSplitSections.setText(mnemonicLabel.getDisplayString());
		if (0 < mnemonicLabel.getKeyCode())
		{
			// A checkbox is a button, so it takes its mnemonic through setMnemonic rather than the
			// label-only setDisplayedMnemonic.
			m_chkSplitSections.setMnemonic(mnemonicLabel.getKeyCode());
			m_chkSplitSections.setDisplayedMnemonicIndex(mnemonicLabel.getKeyIndex());
		}
		((NodeCheckBox)m_chkSplitSections).linkComponent(m_fieldRecords);
		((NodeCheckBox)m_chkSplitSections).linkComponent(m_labelRecords);
		// The checkbox spans all five columns, while the field below starts in column 3 and so
		// sits indented under it.
		m_panelPagination.add(m_chkSplitSections, cc.xywh(1, 1, 5, 1));

		// Replaces the literal tooltip set on this field earlier with the bundled text.
		m_fieldDefaultLabel.setToolTipText(bundle.getString("DBDoc.m_fieldDefaultLabel.toolTipText"));
		//---- m_fieldRecords ----
		m_fieldRecords.setColumns(3);
		m_panelPagination.add(m_fieldRecords, cc.xy(3, 2));

		//---- m_labelRecords ----
		mnemonicLabel = new MnemonicLabel(bundle.getString("DBDoc.m_labelRecords.text"));
		m_labelRecords.setText(mnemonicLabel.getDisplayString());
		if (0 < mnemonicLabel.getKeyCode())
		{
			m_labelRecords.setDisplayedMnemonic(mnemonicLabel.getKeyCode());
			m_labelRecords.setDisplayedMnemonicIndex(mnemonicLabel.getKeyIndex());
		}
		m_labelRecords.setLabelFor(m_fieldRecords);
		m_panelPagination.add(m_labelRecords, cc.xy(5, 2));

		// Pagination goes in row 3, below the layout group in row 1, with a line gap in row 2.
		m_panelContent.add(m_panelPagination, cc.xy(1, 3));

		add(m_panelContent, cc.xy(1, 1));

		//---- m_btnHelp ----
		m_btnHelp.setVerticalAlignment(SwingConstants.TOP);
		// Top-aligned in column 3 so the button stays at the top beside the taller content.
		add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
	}

	/**
	 * Holds the exchanges in build order; doDataTransfer walks this list, including the extra pass
	 * triggered from validateForm.
	 */
	private final List<DataExchange> m_listOptions = new ArrayList<>(4);

	private JPanel m_panelContent;
	private JPanel m_panelLayout;
	private JLabel m_labelLayout;
	private JComboBox m_comboLayout;
	private JLabel m_labelTitleFormat;
	private JComboBox m_comboTitleFormat;
	private JLabel m_labelDefaultLabel;
	private JTextField m_fieldDefaultLabel;
	private JPanel m_panelPagination;
	private JCheckBox m_chkSplitSections;
	private JTextField m_fieldRecords;
	private JLabel m_labelRecords;
	private JButton m_btnHelp;
}
