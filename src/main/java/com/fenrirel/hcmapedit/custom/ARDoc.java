/*
 * Edit panel for an element with two attributes: "layout", chosen from the name attributes that
 * the template's ccd:Layout lookup yields, and "method", chosen from two fixed values that are
 * shown with localized text. Each editor is registered in m_listOptions as it is built, and
 * doDataTransfer runs them all, so a new editor has to be added there to take part in the
 * transfer. The form is a two-row labeled grid placed beside a help button bound to the same
 * element.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.IDREFComboBox;
import com.fenrirel.hcmapedit.util.MnemonicLabel;
import com.fenrirel.hcmapedit.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.w3c.dom.Element;

public class ARDoc extends EditPanel
{
	/**
	 * Each pair holds the stored attribute value first and the localized display text second.
	 */
	private static final List<Pair<String, String>> m_listMethodValues = new ArrayList<>(2);
	static
	{
		// Runs once at class load, so the resource bundle must already be available when ARDoc is
		// first used.
		final ResourceBundle bundle = HCMapEdit.getBundle();
		m_listMethodValues.add(Pair.create("filenames", bundle.getString("ARDoc.filenames.text")));
		m_listMethodValues.add(Pair.create("decompressed files", bundle.getString("ARDoc.decompressed_files.text")));
	}

	public ARDoc(final Element elemNode)
	{
		super(elemNode);
		initComponents();
	}

	@Override
	public boolean doDataTransfer(boolean bLoad)
	{
		boolean bResult = false;
		// Every exchange runs, with no short-circuit; the result is true if at least one of them
		// returned true.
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

		m_panelContent = new JPanel();
		m_labelLayout = new JLabel();
		// The choices come from the template's ccd:Layout lookup keyed by "name", read once when
		// the panel is built.
		m_comboLayout = new IDREFComboBox(m_elemNode, "layout", HCMapEdit.getTemplate().getElementChildren("ccd:Layout"), "name");
		m_listOptions.add((DataExchange)m_comboLayout);
		m_labelDisplayMethod = new JLabel();
		m_comboDisplayMethod = new AttrComboBox(m_elemNode, "method", m_listMethodValues);
		m_listOptions.add((DataExchange)m_comboDisplayMethod);
		m_btnHelp = new HelpButton(m_elemNode);

		CellConstraints cc = new CellConstraints();

		//======== this ========
		setBorder(Borders.TABBED_DIALOG_BORDER);
		// Three columns: content at preferred width, glue that takes the spare width, and the help
		// button column, which is at least 25px wide.
		setLayout(new FormLayout(
			new ColumnSpec[]
			{
				FormFactory.PREF_COLSPEC,
				FormFactory.GLUE_COLSPEC,
				new ColumnSpec("min(default;25px)")
			},
			RowSpec.decodeSpecs("default")));

		//======== m_panelContent ========
		m_panelContent.setLayout(new FormLayout(
			ColumnSpec.decodeSpecs("right:pref, pref:grow"),
			new RowSpec[]
			{
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.UNRELATED_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC
			}));

		//---- m_labelLayout ----
		MnemonicLabel mnemonicLabel = new MnemonicLabel(bundle.getString("ARDoc.m_labelLayout.text"));
		m_labelLayout.setText(mnemonicLabel.getDisplayString());
		// A key code of 0 or less means the bundle text carried no mnemonic, so none is set.
		if (0 < mnemonicLabel.getKeyCode())
		{
			m_labelLayout.setDisplayedMnemonic(mnemonicLabel.getKeyCode());
			m_labelLayout.setDisplayedMnemonicIndex(mnemonicLabel.getKeyIndex());
		}
		// Binding the label to the combo lets the label's mnemonic move focus to the combo.
		m_labelLayout.setLabelFor(m_comboLayout);
		m_panelContent.add(m_labelLayout, cc.xy(1, 1));

		m_comboLayout.setToolTipText(bundle.getString("ARDoc.m_comboLayout.toolTipText"));
		m_panelContent.add(m_comboLayout, cc.xy(2, 1));

		//---- m_labelDisplayMethod ----
		mnemonicLabel = new MnemonicLabel(bundle.getString("ARDoc.m_labelDisplayMethod.text"));
		m_labelDisplayMethod.setText(mnemonicLabel.getDisplayString());
		if (0 < mnemonicLabel.getKeyCode())
		{
			m_labelDisplayMethod.setDisplayedMnemonic(mnemonicLabel.getKeyCode());
			m_labelDisplayMethod.setDisplayedMnemonicIndex(mnemonicLabel.getKeyIndex());
		}
		m_labelDisplayMethod.setLabelFor(m_comboDisplayMethod);
		m_panelContent.add(m_labelDisplayMethod, cc.xy(1, 3));

		m_comboDisplayMethod.setToolTipText(bundle.getString("ARDoc.m_comboDisplayMethod.toolTipText"));
		m_panelContent.add(m_comboDisplayMethod, cc.xy(2, 3));

		// Content sits in column 1; column 2 is only glue between it and the help button.
		add(m_panelContent, cc.xy(1, 1));

		//---- m_btnHelp ----
		m_btnHelp.setVerticalAlignment(SwingConstants.TOP);
		// Top-aligned in column 3 so the button stays at the top when the content is taller than
		// it.
		add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
	}

	/**
	 * Holds the editors in build order; doDataTransfer walks this list.
	 */
	private final List<DataExchange> m_listOptions = new ArrayList<>(2);

	private JPanel m_panelContent;
	private JLabel m_labelLayout;
	private JComboBox m_comboLayout;
	private JLabel m_labelDisplayMethod;
	private JComboBox m_comboDisplayMethod;
	private JButton m_btnHelp;
}
