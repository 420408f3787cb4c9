/*
 * Tab panel that lists the ccd:FmtMappingRule children of one element in a table, with rows edited
 * through FmtMappingRuleDlg and a help button beside the table. Edits go straight into the table
 * model m_tm, so doDataTransfer has nothing to load into the controls and, when copying back, only
 * reports the model's changed flag.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.custom.tablemodels.FmtMappingRuleTableModel;
import com.fenrirel.hcmapedit.domgui.EditPanel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.w3c.dom.Element;

public class FmtMappingRules extends EditPanel {

	public FmtMappingRules(Element elemNode) {
		super(elemNode);
		initComponents();
	}

	public boolean doDataTransfer(boolean bToComp) {
		return bToComp ? false : m_tm.isChanged();
	}

	private void initComponents() {
		// The row dialog is named by its fully qualified class name in a string, so renaming
		// FmtMappingRuleDlg must be matched here by hand.
		m_panelElements = new TablePanel(m_elemNode, "ccd:FmtMappingRule",
				m_tm, "com.fenrirel.hcmapedit.custom.FmtMappingRuleDlg");
		m_btnHelp = new HelpButton(m_elemNode);

		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setBorder(Borders.TABBED_DIALOG_BORDER);
		setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("min(default;25px)") }, RowSpec
				.decodeSpecs("fill:pref:grow")));

		// Calculate the preferred size needed by the panel...
		Dimension sz = new Dimension();
		// Bounds are in the panel's own coordinates, so the furthest right and bottom edges
		// already include the left and top insets; a child at x=5 with width 300 gives 305, and a
		// right inset of 5 makes 310.
		for (int i = 0; i < m_panelElements.getComponentCount(); ++i) {
			Rectangle r = m_panelElements.getComponent(i).getBounds();
			sz.width = Math.max(r.x + r.width, sz.width);
			sz.height = Math.max(r.y + r.height, sz.height);
		}
		Insets ins = m_panelElements.getInsets();
		sz.width += ins.right;
		sz.height += ins.bottom;
		m_panelElements.setPreferredSize(sz);
		add(m_panelElements, cc.xy(1, 1));
		add(m_btnHelp, cc.xywh(3, 1, 1, 1, CellConstraints.DEFAULT,
				CellConstraints.TOP));
	}

	private JPanel m_panelElements;
	private JButton m_btnHelp;

	/**
	 * This runs after the superclass constructor, so it sees m_elemNode as that constructor left
	 * it, and before the constructor body, so m_tm is ready when initComponents hands it to
	 * TablePanel.
	 */
	private FmtMappingRuleTableModel m_tm = new FmtMappingRuleTableModel(
			m_elemNode, "ccd:FmtMappingRule");
}
